/*
 * Holds one data-load command for a new view version of a part: 24 string fields that XStream
 * binds to XML elements whose names are the field name with a csv prefix, plus a fixed handler
 * attribute. Every field starts as an empty string, and plain getters and setters read and write
 * it. toString, hashCode and equals walk the handler and all 24 fields in the same order. Two
 * commands with equal handler and field values therefore hash alike and compare equal.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * XStream uses csvNewViewVersion as the element name for this class instead of the fully qualified
 * class name, so the XML stays the same if the class is moved or renamed, as long as the alias is
 * kept.
 */
@XStreamAlias("csvNewViewVersion")
public class CsvNewViewVersion extends BaseDataLoadCommand {
	
	/**
	 * This is an ordinary instance field, not a constant. XStream writes it as the handler
	 * attribute of the command element and fills it from that attribute when reading. It also
	 * takes part in toString, hashCode and equals, so two commands whose handler strings differ
	 * are never equal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER="wt.part.LoadPart.createNewViewVersion";
	
	/**
	 * Each alias is the field name with a csv prefix, so partName is read from and written to the
	 * element csvpartName. Changing an alias changes which XML element fills the field.
	 */
	@XStreamAlias("csvpartName")
	private String partName="";
	@XStreamAlias("csvpartNumber")
	private String partNumber="";
	@XStreamAlias("csvpartVersion")
	private String partVersion="";
	@XStreamAlias("csvpartIteration")
	private String partIteration="";
	/**
	 * partView and the later view field are separate values bound to csvpartView and csvview. The
	 * same holds for partVariation1 and variation1, and for partVariation2 and variation2. Setting
	 * one of a pair leaves the other unchanged.
	 */
	@XStreamAlias("csvpartView")
	private String partView="";
	@XStreamAlias("csvpartVariation1")
	private String partVariation1="";
	@XStreamAlias("csvpartVariation2")
	private String partVariation2="";
	@XStreamAlias("csvtype")
	private String type="";
	@XStreamAlias("csvgenericType")
	private String genericType="";
	@XStreamAlias("csvlogicbasePath")
	private String logicbasePath="";
	@XStreamAlias("csvsource")
	private String source="";
	@XStreamAlias("csvfolder")
	private String folder="";
	@XStreamAlias("csvlifecycle")
	private String lifecycle="";
	@XStreamAlias("csvview")
	private String view="";
	@XStreamAlias("csvvariation1")
	private String variation1="";
	@XStreamAlias("csvvariation2")
	private String variation2="";
	@XStreamAlias("csvteamTemplate")
	private String teamTemplate="";
	@XStreamAlias("csvlifecyclestate")
	private String lifecyclestate="";
	@XStreamAlias("csvtypedef")
	private String typedef="";
	/**
	 * version and iteration are kept apart from partVersion and partIteration and are bound to
	 * csvversion and csviteration.
	 */
	@XStreamAlias("csvversion")
	private String version="";
	@XStreamAlias("csviteration")
	private String iteration="";
	@XStreamAlias("csvparentContainerPath")
	private String parentContainerPath="";
	@XStreamAlias("csvorganizationName")
	private String organizationName="";
	@XStreamAlias("csvorganizationID")
	private String organizationID="";
	
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()	{
		// DEFAULT_STYLE renders the class name, an @ with a hex identity hash, then a bracketed
		// list such as COMMAND_HANDLER=wt.part.LoadPart.createNewViewVersion,partName=,partNumber=
		// and so on for a fresh instance. The labels are the Java field names, not the XML
		// aliases, and their order follows these calls.
		ToStringBuilder sb = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
		sb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		sb.append("partName",this.partName);
		sb.append("partNumber",this.partNumber);
		sb.append("partVersion",this.partVersion);
		sb.append("partIteration",this.partIteration);
		sb.append("partView",this.partView);
		sb.append("partVariation1",this.partVariation1);
		sb.append("partVariation2",this.partVariation2);
		sb.append("type",this.type);
		sb.append("genericType",this.genericType);
		sb.append("logicbasePath",this.logicbasePath);
		sb.append("source",this.source);
		sb.append("folder",this.folder);
		sb.append("lifecycle",this.lifecycle);
		sb.append("view",this.view);
		sb.append("variation1",this.variation1);
		sb.append("variation2",this.variation2);
		sb.append("teamTemplate",this.teamTemplate);
		sb.append("lifecyclestate",this.lifecyclestate);
		sb.append("typedef",this.typedef);
		sb.append("version",this.version);
		sb.append("iteration",this.iteration);
		sb.append("parentContainerPath",this.parentContainerPath);
		sb.append("organizationName",this.organizationName);
		sb.append("organizationID",this.organizationID);
		return sb.toString();
	}
	
	public String getPartName()	{
		return partName;
	}
	
	/**
	 * Like every setter in this class, this returns the value just stored, not the previous one,
	 * so the call can be used inline. Null is accepted and stored as given, replacing the
	 * empty-string default.
	 */
	public String setPartName(String partName)	{
		this.partName=partName;
		return partName;
		}
	
	public String getPartNumber()	{
		return partNumber;
	}
	
	public String setPartNumber(String partNumber)	{
		this.partNumber=partNumber;
		return partNumber;
		}
	
	public String getPartVersion()	{
		return partVersion;
	}
	
	public String setPartVersion(String partVersion)	{
		this.partVersion=partVersion;
		return partVersion;
		}
	
	public String getPartIteration()	{
		return partIteration;
	}
	
	public String setPartIteration(String partIteration)	{
		this.partIteration=partIteration;
		return partIteration;
		}
	
	public String getPartView()	{
		return partView;
	}
	
	public String setPartView(String partView)	{
		this.partView=partView;
		return partView;
		}
	
	public String getPartVariation1()	{
		return partVariation1;
	}
	
	public String setPartVariation1(String partVariation1)	{
		this.partVariation1=partVariation1;
		return partVariation1;
		}
	
	public String getPartVariation2()	{
		return partVariation2;
	}
	
	public String setPartVariation2(String partVariation2)	{
		this.partVariation2=partVariation2;
		return partVariation2;
		}
	
	public String getType()	{
		return type;
	}
	
	public String setType(String type)	{
		this.type=type;
		return type;
		}
	
	public String getGenericType()	{
		return genericType;
	}
	
	public String setGenericType(String genericType)	{
		this.genericType=genericType;
		return genericType;
		}
	
	public String getLogicbasePath()	{
		return logicbasePath;
	}
	
	public String setLogicbasePath(String logicbasePath)	{
		this.logicbasePath=logicbasePath;
		return logicbasePath;
		}
	
	public String getSource()	{
		return source;
	}
	
	public String setSource(String source)	{
		this.source=source;
		return source;
		}
	
	public String getFolder()	{
		return folder;
	}
	
	public String setFolder(String folder)	{
		this.folder=folder;
		return folder;
		}
	
	public String getLifecycle()	{
		return lifecycle;
	}
	
	public String setLifecycle(String lifecycle)	{
		this.lifecycle=lifecycle;
		return lifecycle;
		}
	
	/**
	 * This returns the csvview value, not partView.
	 */
	public String getView()	{
		return view;
	}
	
	public String setView(String view)	{
		this.view=view;
		return view;
		}
	
	public String getVariation1()	{
		return variation1;
	}
	
	public String setVariation1(String variation1)	{
		this.variation1=variation1;
		return variation1;
		}
	
	public String getVariation2()	{
		return variation2;
	}
	
	public String setVariation2(String variation2)	{
		this.variation2=variation2;
		return variation2;
		}
	
	public String getTeamTemplate()	{
		return teamTemplate;
	}
	
	public String setTeamTemplate(String teamTemplate)	{
		this.teamTemplate=teamTemplate;
		return teamTemplate;
		}
	
	public String getLifecyclestate()	{
		return lifecyclestate;
	}
	
	public String setLifecyclestate(String lifecyclestate)	{
		this.lifecyclestate=lifecyclestate;
		return lifecyclestate;
		}
	
	public String getTypedef()	{
		return typedef;
	}
	
	public String setTypedef(String typedef)	{
		this.typedef=typedef;
		return typedef;
		}
	
	public String getVersion()	{
		return version;
	}
	
	public String setVersion(String version)	{
		this.version=version;
		return version;
		}
	
	public String getIteration()	{
		return iteration;
	}
	
	public String setIteration(String iteration)	{
		this.iteration=iteration;
		return iteration;
		}
	
	public String getParentContainerPath()	{
		return parentContainerPath;
	}
	
	public String setParentContainerPath(String parentContainerPath)	{
		this.parentContainerPath=parentContainerPath;
		return parentContainerPath;
		}
	
	public String getOrganizationName()	{
		return organizationName;
	}
	
	public String setOrganizationName(String organizationName)	{
		this.organizationName=organizationName;
		return organizationName;
		}
	
	/**
	 * organizationID and organizationName are stored independently, and nothing here checks that
	 * they refer to the same organization.
	 */
	public String getOrganizationID()	{
		return organizationID;
	}
	
	public String setOrganizationID(String organizationID)	{
		this.organizationID=organizationID;
		return organizationID;
		}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()	{
		// HashCodeBuilder folds each appended value into a running total, so the result depends on
		// the order of these calls. The set of fields must stay the same as the one compared in
		// equals, or equal commands could hash differently. A null field is accepted and adds a
		// fixed amount rather than throwing.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.partName);
		builder.append(this.partNumber);
		builder.append(this.partVersion);
		builder.append(this.partIteration);
		builder.append(this.partView);
		builder.append(this.partVariation1);
		builder.append(this.partVariation2);
		builder.append(this.type);
		builder.append(this.genericType);
		builder.append(this.logicbasePath);
		builder.append(this.source);
		builder.append(this.folder);
		builder.append(this.lifecycle);
		builder.append(this.view);
		builder.append(this.variation1);
		builder.append(this.variation2);
		builder.append(this.teamTemplate);
		builder.append(this.lifecyclestate);
		builder.append(this.typedef);
		builder.append(this.version);
		builder.append(this.iteration);
		builder.append(this.parentContainerPath);
		builder.append(this.organizationName);
		builder.append(this.organizationID);
		return builder.toHashCode();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)	{
		// most common case - same object
		if (obj == this)
			return true;
		// if obj is null -> result is false
		// if obj is not the same type, handle that special case
		if (!(obj instanceof CsvNewViewVersion))
		{
			// Because the test is instanceof rather than an exact class match, an instance of a
			// subclass can compare equal when the fields declared here match.
			return false;
		}
		CsvNewViewVersion rhs = (CsvNewViewVersion) obj;
		// EqualsBuilder compares each pair with equals and treats two nulls as equal, so a null
		// field matches only another null; an empty string and null differ. Fields inherited from
		// BaseDataLoadCommand are not compared.
		EqualsBuilder builder = new EqualsBuilder();
		builder.append(this.COMMAND_HANDLER,rhs.COMMAND_HANDLER);
		builder.append(this.partName,rhs.partName);
		builder.append(this.partNumber,rhs.partNumber);
		builder.append(this.partVersion,rhs.partVersion);
		builder.append(this.partIteration,rhs.partIteration);
		builder.append(this.partView,rhs.partView);
		builder.append(this.partVariation1,rhs.partVariation1);
		builder.append(this.partVariation2,rhs.partVariation2);
		builder.append(this.type,rhs.type);
		builder.append(this.genericType,rhs.genericType);
		builder.append(this.logicbasePath,rhs.logicbasePath);
		builder.append(this.source,rhs.source);
		builder.append(this.folder,rhs.folder);
		builder.append(this.lifecycle,rhs.lifecycle);
		builder.append(this.view,rhs.view);
		builder.append(this.variation1,rhs.variation1);
		builder.append(this.variation2,rhs.variation2);
		builder.append(this.teamTemplate,rhs.teamTemplate);
		builder.append(this.lifecyclestate,rhs.lifecyclestate);
		builder.append(this.typedef,rhs.typedef);
		builder.append(this.version,rhs.version);
		builder.append(this.iteration,rhs.iteration);
		builder.append(this.parentContainerPath,rhs.parentContainerPath);
		builder.append(this.organizationName,rhs.organizationName);
		builder.append(this.organizationID,rhs.organizationID);
		// After one pair differs, later appends are skipped and the builder stays false. The order
		// of appends therefore changes only how many comparisons run, not the result.
		return builder.isEquals();
	}


}
