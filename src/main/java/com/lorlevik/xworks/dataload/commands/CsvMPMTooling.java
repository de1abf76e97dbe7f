/*
 * Holds one tooling record's text fields as a command object that XStream can read from or write
 * to XML, with the class, each field and the handler attribute mapped to the names given in the
 * annotations. Every field is a String that starts empty and is read and written through plain
 * getter and setter pairs, with no state shared between instances. The toString, hashCode and
 * equals methods each walk the same fixed list of fields, from COMMAND_HANDLER through
 * description, with commons-lang builders, so a field added here has to be added to all three to
 * keep equal objects hashing alike.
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
 * Names the root XML element for this class when XStream processes its annotations; the field
 * aliases below all carry a csv prefix while this alias does not.
 */
@XStreamAlias("csvMPMTooling")
public class CsvMPMTooling extends BaseDataLoadCommand {
  /**
   * Written as an attribute named handler on the element instead of as a child element; the value
   * is a class name followed by a method name, it has no getter or setter, and it takes part in
   * equals and hashCode, so a record read with a different handler value is unequal to one built
   * here.
   */
  @XStreamAsAttribute @XStreamAlias("handler") private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.resource.LoadResource.createTooling";
  /**
   * Like every data field below, this starts as an empty string rather than null when the object
   * is made with new, so the builders see a non-null string until a setter stores null.
   */
  @XStreamAlias("csvuser") private String user = "";
  @XStreamAlias("csvname") private String name = "";
  @XStreamAlias("csvnumber") private String number = "";
  @XStreamAlias("csvsource") private String source = "";
  @XStreamAlias("csvdefaultUnit") private String defaultUnit = "";
  @XStreamAlias("csvcategory") private String category = "";
  @XStreamAlias("csvusage") private String usage = "";
  @XStreamAlias("csvfolder") private String folder = "";
  @XStreamAlias("csvlifecycle") private String lifecycle = "";
  @XStreamAlias("csvview") private String view = "";
  @XStreamAlias("csvteamTemplate") private String teamTemplate = "";
  @XStreamAlias("csvlifecyclestate") private String lifecyclestate = "";
  @XStreamAlias("csvtypedef") private String typedef = "";
  @XStreamAlias("csvparentContainerPath") private String parentContainerPath = "";
  @XStreamAlias("csvversion") private String version = "";
  @XStreamAlias("csviteration") private String iteration = "";
  @XStreamAlias("csvorganizationName") private String organizationName = "";
  @XStreamAlias("csvorganizationID") private String organizationID = "";
  @XStreamAlias("csvcreateTimestamp") private String createTimestamp = "";
  @XStreamAlias("csvmodifyTimestamp") private String modifyTimestamp = "";
  @XStreamAlias("csvdescription") private String description = "";
  


public String getUser()  
{

return user;
}

/**
 * Stores the argument and hands back that same value instead of returning void, so a call can sit
 * inside an expression; null is stored as given with no check, and every setter in this class
 * follows the same pattern.
 */
public String setUser(String user)  
{

this.user = user;
return user;
}

public String getName()  
{

return name;
}

public String setName(String name)  
{

this.name = name;
return name;
}

public String getNumber()  
{

return number;
}

public String setNumber(String number)  
{

this.number = number;
return number;
}

public String getSource()  
{

return source;
}

public String setSource(String source)  
{

this.source = source;
return source;
}

public String getDefaultUnit()  
{

return defaultUnit;
}

public String setDefaultUnit(String defaultUnit)  
{

this.defaultUnit = defaultUnit;
return defaultUnit;
}

public String getCategory()  
{

return category;
}

public String setCategory(String category)  
{

this.category = category;
return category;
}

public String getUsage()  
{

return usage;
}

public String setUsage(String usage)  
{

this.usage = usage;
return usage;
}

public String getFolder()  
{

return folder;
}

public String setFolder(String folder)  
{

this.folder = folder;
return folder;
}

public String getLifecycle()  
{

return lifecycle;
}

public String setLifecycle(String lifecycle)  
{

this.lifecycle = lifecycle;
return lifecycle;
}

public String getView()  
{

return view;
}

public String setView(String view)  
{

this.view = view;
return view;
}

public String getTeamTemplate()  
{

return teamTemplate;
}

public String setTeamTemplate(String teamTemplate)  
{

this.teamTemplate = teamTemplate;
return teamTemplate;
}

public String getLifecyclestate()  
{

return lifecyclestate;
}

public String setLifecyclestate(String lifecyclestate)  
{

this.lifecyclestate = lifecyclestate;
return lifecyclestate;
}

public String getTypedef()  
{

return typedef;
}

public String setTypedef(String typedef)  
{

this.typedef = typedef;
return typedef;
}

public String getParentContainerPath()  
{

return parentContainerPath;
}

public String setParentContainerPath(String parentContainerPath)  
{

this.parentContainerPath = parentContainerPath;
return parentContainerPath;
}

public String getVersion()  
{

return version;
}

public String setVersion(String version)  
{

this.version = version;
return version;
}

public String getIteration()  
{

return iteration;
}

public String setIteration(String iteration)  
{

this.iteration = iteration;
return iteration;
}

public String getOrganizationName()  
{

return organizationName;
}

public String setOrganizationName(String organizationName)  
{

this.organizationName = organizationName;
return organizationName;
}

public String getOrganizationID()  
{

return organizationID;
}

public String setOrganizationID(String organizationID)  
{

this.organizationID = organizationID;
return organizationID;
}

public String getCreateTimestamp()  
{

return createTimestamp;
}

public String setCreateTimestamp(String createTimestamp)  
{

this.createTimestamp = createTimestamp;
return createTimestamp;
}

public String getModifyTimestamp()  
{

return modifyTimestamp;
}

public String setModifyTimestamp(String modifyTimestamp)  
{

this.modifyTimestamp = modifyTimestamp;
return modifyTimestamp;
}

public String getDescription()  
{

return description;
}

public String setDescription(String description)  
{

this.description = description;
return description;
}




  
  
  @Override
public String toString(){
    // DEFAULT_STYLE prints the class name, an @ and the identity hash code in hex, then the fields
    // in brackets as name=value pairs separated by commas; a fresh object shows user= with nothing
    // after the equals sign.
    ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
            
    // The appends run in declaration order, which fixes the order of pairs in the output; a field
    // holding null prints as <null>.
    tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
	tsb.append("user", user);    
	tsb.append("name", name);    
	tsb.append("number", number);    
	tsb.append("source", source);    
	tsb.append("defaultUnit", defaultUnit);    
	tsb.append("category", category);    
	tsb.append("usage", usage);    
	tsb.append("folder", folder);    
	tsb.append("lifecycle", lifecycle);    
	tsb.append("view", view);    
	tsb.append("teamTemplate", teamTemplate);    
	tsb.append("lifecyclestate", lifecyclestate);    
	tsb.append("typedef", typedef);    
	tsb.append("parentContainerPath", parentContainerPath);    
	tsb.append("version", version);    
	tsb.append("iteration", iteration);    
	tsb.append("organizationName", organizationName);    
	tsb.append("organizationID", organizationID);    
	tsb.append("createTimestamp", createTimestamp);    
	tsb.append("modifyTimestamp", modifyTimestamp);    
	tsb.append("description", description);    

    return tsb.toString();
   }

@Override
public int hashCode(){
    // The no-argument builder starts from 17 and, for each appended value, multiplies the running
    // total by 37 and adds that value's hash code, using 0 for null; with only COMMAND_HANDLER
    // appended the result would be 17 * 37 + COMMAND_HANDLER.hashCode().
    HashCodeBuilder hcb = new HashCodeBuilder();

    // Swapping two of these appends changes the resulting hash but not the outcome of equals.
    hcb.append(COMMAND_HANDLER);
	hcb.append(user);    
	hcb.append(name);    
	hcb.append(number);    
	hcb.append(source);    
	hcb.append(defaultUnit);    
	hcb.append(category);    
	hcb.append(usage);    
	hcb.append(folder);    
	hcb.append(lifecycle);    
	hcb.append(view);    
	hcb.append(teamTemplate);    
	hcb.append(lifecyclestate);    
	hcb.append(typedef);    
	hcb.append(parentContainerPath);    
	hcb.append(version);    
	hcb.append(iteration);    
	hcb.append(organizationName);    
	hcb.append(organizationID);    
	hcb.append(createTimestamp);    
	hcb.append(modifyTimestamp);    
	hcb.append(description);    
    return hcb.toHashCode();
}

@Override
public boolean equals(Object obj){
    if(this == obj) 
      return true;
    // The instanceof test also returns false for null, and it lets a subclass instance compare
    // equal when every field listed here matches; fields declared in BaseDataLoadCommand are not
    // compared.
    if(!(obj instanceof CsvMPMTooling)) 
      return false;

    CsvMPMTooling other = (CsvMPMTooling)obj;
    // EqualsBuilder stops comparing after the first differing pair and treats two nulls as equal,
    // so a field set to null differs from one left at its empty default.
    EqualsBuilder eb = new EqualsBuilder();

    eb.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
	eb.append(user, other.user);    
	eb.append(name, other.name);    
	eb.append(number, other.number);    
	eb.append(source, other.source);    
	eb.append(defaultUnit, other.defaultUnit);    
	eb.append(category, other.category);    
	eb.append(usage, other.usage);    
	eb.append(folder, other.folder);    
	eb.append(lifecycle, other.lifecycle);    
	eb.append(view, other.view);    
	eb.append(teamTemplate, other.teamTemplate);    
	eb.append(lifecyclestate, other.lifecyclestate);    
	eb.append(typedef, other.typedef);    
	eb.append(parentContainerPath, other.parentContainerPath);    
	eb.append(version, other.version);    
	eb.append(iteration, other.iteration);    
	eb.append(organizationName, other.organizationName);    
	eb.append(organizationID, other.organizationID);    
	eb.append(createTimestamp, other.createTimestamp);    
	eb.append(modifyTimestamp, other.modifyTimestamp);    
	eb.append(description, other.description);    
    // True only when every pair above matched under String.equals, so the comparison is
    // case-sensitive and does not trim whitespace.
    return eb.isEquals();

    }

}
