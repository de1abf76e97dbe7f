/*
 * Holds the column values of one part create-or-update record as plain strings that XStream maps
 * to and from the XML element csvBeginCreateOrUpdateWTPart. The handler attribute carries the name
 * of the loader method the record is addressed to. Each column field starts as an empty string and
 * changes only through its setter or when XStream fills it from XML. toString, hashCode and equals
 * walk the same fields in the same order. Two commands that compare equal therefore also hash
 * alike.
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
 *  LoadPart.beginCreateOrUpdateWTPart
 */
@XStreamAlias("csvBeginCreateOrUpdateWTPart")
public class CsvBeginCreateOrUpdateWTPart extends BaseDataLoadCommand {
	/**
	 * Written as the XML attribute "handler" rather than as a child element. No setter exists for
	 * it, so code in this class never changes it after initialisation. Because equals compares it,
	 * a command read from XML with a different handler attribute never equals one built in code.
	 */
	@XStreamAsAttribute        
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.part.LoadPart.beginCreateOrUpdateWTPart";

	
	/**
	 * Each column is written as a child element whose alias is "csv" followed by the Java field
	 * name, for example partName becomes csvpartName. With the empty-string default, a column that
	 * was never set still appears as an empty element. XStream leaves out fields that hold null,
	 * so such a column would otherwise be missing.
	 */
	@XStreamAlias("csvpartName")
    private String partName = "";
    @XStreamAlias("csvpartNumber")
    private String partNumber = "";
    @XStreamAlias("csvtype")
    private String type = "";
    @XStreamAlias("csvgenericType")
    private String genericType = "";
    @XStreamAlias("csvcollapsible")
    private String collapsible = "";
    @XStreamAlias("csvlogicbasePath")
    private String logicbasePath = "";
    @XStreamAlias("csvsource")
    private String source = "";
    @XStreamAlias("csvfolder")
    private String folder = "";
    @XStreamAlias("csvlifecycle")
    private String lifecycle = "";
    @XStreamAlias("csvview")
    private String view = "";
    @XStreamAlias("csvvariation1")
    private String variation1 = "";
    @XStreamAlias("csvvariation2")
    private String variation2 = "";
    @XStreamAlias("csvteamTemplate")
    private String teamTemplate = "";
    @XStreamAlias("csvlifecyclestate")
    private String lifecyclestate = "";
    @XStreamAlias("csvtypedef")
    private String typedef = "";
    @XStreamAlias("csvclassToUpdate")
    private String classToUpdate = "";
    @XStreamAlias("csvorganizationName")
    private String organizationName = "";
    @XStreamAlias("csvorganizationID")
    private String organizationID = "";
    @XStreamAlias("csvsecurityLabels")
    private String securityLabels = "";
    @XStreamAlias("csvserviceable")
    private String serviceable = "";
    @XStreamAlias("csvservicekit")
    private String servicekit = "";
    @XStreamAlias("csvauthoringLanguage")
    private String authoringLanguage = "";

    
    /**
     * Only delegates to the base constructor, so every column keeps its empty-string initialiser
     * and the handler keeps its fixed method name.
     */
    public CsvBeginCreateOrUpdateWTPart () {
    	super();
    }

	public String getPartName() {
		return partName;
	}

	/**
	 * Accepts any value, null included, and returns the field just written, which is the same
	 * reference as the argument. The new value can therefore be used directly in an expression.
	 * All setters below follow this pattern.
	 */
	public String setPartName(String theName) {
		this.partName = theName;
		return partName;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String setPartNumber(String theNumber) {
		this.partNumber = theNumber;
		return partNumber;
	}

	public String getType() {
		return type;
	}

	public String setType(String theType) {
		this.type = theType;
		return type;
	}

	public String getGenericType() {
		return genericType;
	}

	public String setGenericType(String theGenericType) {
		this.genericType = theGenericType;
		return genericType;
	}
	
	public String getCollapsible() {
		return collapsible;
	}

	public String setCollapsible(String theCollapsible) {
		this.collapsible = theCollapsible;
		return collapsible;
	}

	public String getLogicbasePath() {
		return logicbasePath;
	}

	public String setLogicbasePath(String theLogicbasePath) {
		this.logicbasePath = theLogicbasePath;
		return logicbasePath;
	}

	public String getSource() {
		return source;
	}

	public String setSource(String theSource) {
		this.source = theSource;
		return source;
	}

	public String getFolder() {
		return folder;
	}

	public String setFolder(String theFolder) {
		this.folder = theFolder;
		return folder;
	}

	public String getLifecycle() {
		return lifecycle;
	}

	public String setLifecycle(String theLifecycle) {
		this.lifecycle = theLifecycle;
		return lifecycle;
	}

	public String getView() {
		return view;
	}

	public String setView(String theView) {
		this.view = theView;
		return view;
	}

	public String getVariation1() {
		return variation1;
	}

	public String setVariation1(String theVariation1) {
		this.variation1 = theVariation1;
		return variation1;
	}

	public String getVariation2() {
		return variation2;
	}

	public String setVariation2(String theVariation2) {
		this.variation2 = theVariation2;
		return variation2;
	}

	public String getTeamTemplate() {
		return teamTemplate;
	}

	public String setTeamTemplate(String theTeamTemplate) {
		this.teamTemplate = theTeamTemplate;
		return teamTemplate;
	}

	public String getLifecyclestate() {
		return lifecyclestate;
	}

	public String setLifecyclestate(String theLifecyclestate) {
		this.lifecyclestate = theLifecyclestate;
		return lifecyclestate;
	}

	public String getTypedef() {
		return typedef;
	}

	public String setTypedef(String theTypedef) {
		this.typedef = theTypedef;
		return typedef;
	}

	public String getClassToUpdate() {
		return classToUpdate;
	}

	/**
	 * Like the other columns, this value is kept verbatim; nothing here checks that it names a
	 * real class.
	 */
	public String setClassToUpdate(String theClassToUpdate) {
		this.classToUpdate = theClassToUpdate;
		return classToUpdate;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public String setOrganizationName(String theOrganizationName) {
		this.organizationName = theOrganizationName;
		return organizationName;
	}

	public String getOrganizationID() {
		return organizationID;
	}

	public String setOrganizationID(String theOrganizationID) {
		this.organizationID = theOrganizationID;
		return organizationID;
	}

	public String getSecurityLabels() {
		return securityLabels;
	}

	/**
	 * The parameter shadows the field, so this.securityLabels is required for the write. The bare
	 * name in the return reads the parameter, which holds the value just stored. The same applies
	 * to the three setters below.
	 */
	public String setSecurityLabels(String securityLabels) {
		this.securityLabels = securityLabels;
		return securityLabels;
	}
	
	public String getServiceable() {
		return serviceable;
	}

	public String setServiceable(String serviceable) {
		this.serviceable = serviceable;
		return serviceable;
	}
	
	public String getServicekit() {
		return servicekit;
	}

	public String setServicekit(String servicekit) {
		this.servicekit = servicekit;
		return servicekit;
	}

	public String getAuthoringLanguage() {
		return authoringLanguage;
	}

	public String setAuthoringLanguage(String authoringLanguage) {
		this.authoringLanguage = authoringLanguage;
		return authoringLanguage;
	}

	@Override
	public String toString() {
		// DEFAULT_STYLE prints the short class name, an @ and the identity hash in hex, then
		// name=value pairs in square brackets. With all defaults the part name prints as
		// "partName=" with nothing after the equals sign, and a null set through a setter prints
		// as <null>.
		ToStringBuilder build = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		// The field list here matches hashCode and equals. A field added to the class has to be
		// appended in all three methods, or it is missing from the output and from comparisons.
		build.append("COMMAND_HANDLER", COMMAND_HANDLER);
		build.append("partName", partName);
		build.append("partNumber", partNumber);
		build.append("type", type);
		build.append("genericType", genericType);
		build.append("collapsible", collapsible);
		build.append("logicbasePath", logicbasePath);
		build.append("source", source);
		build.append("folder", folder);
		build.append("lifecycle", lifecycle);
		build.append("view", view);	
		build.append("variation1", variation1);	
		build.append("variation2", variation2);	
		build.append("teamTemplate", teamTemplate);	
		build.append("lifecyclestate", lifecyclestate);	
		build.append("typedef", typedef);	
		build.append("classToUpdate", classToUpdate);
		build.append("organizationName", organizationName);	
		build.append("organizationID", organizationID);
		build.append("securityLabels", securityLabels);
		build.append("serviceable", serviceable);
		build.append("servicekit", servicekit);
		build.append("authoringLanguage", authoringLanguage);		
		return build.toString();
	}
	@Override
	public int hashCode() {
		// HashCodeBuilder starts at 17 and multiplies the running total by 37 before adding each
		// value, so the order of the appends changes the result. With a handler hash h, the total
		// after the first append is 17*37 + h = 629 + h, and int overflow simply wraps. A null
		// field contributes only the multiplication.
		HashCodeBuilder build = new HashCodeBuilder();
		build.append(COMMAND_HANDLER);
		build.append(partName);
		build.append(partNumber);
		build.append(type);
		build.append(genericType);
		build.append(collapsible);
		build.append(logicbasePath);
		build.append(source);
		build.append(folder);
		build.append(lifecycle);
		build.append(view);
		build.append(variation1);
		build.append(variation2);
		build.append(teamTemplate);
		build.append(lifecyclestate);
		build.append(typedef);
		build.append(classToUpdate);
		build.append(organizationName);
		build.append(organizationID);
		build.append(securityLabels);
		build.append(serviceable);
		build.append(servicekit);
		build.append(authoringLanguage);
		// The result depends only on field contents. A command changed through a setter while
		// stored in a HashSet or as a HashMap key is left in its old bucket.
		return build.toHashCode();
	}
	@Override
	public boolean equals(final Object obj) {
		// Identity short-circuits before any field comparison is built.
		if (this == obj) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false without a separate check.
		// Subclass instances also pass this test.
		if (obj instanceof CsvBeginCreateOrUpdateWTPart) {
			final CsvBeginCreateOrUpdateWTPart other = (CsvBeginCreateOrUpdateWTPart) obj;
			// EqualsBuilder compares each pair with equals and stops checking once one pair
			// differs. Two nulls count as equal, but an empty string and a null do not.
			EqualsBuilder builder = new EqualsBuilder();
			// Only the fields declared in this class are compared; nothing inherited from
			// BaseDataLoadCommand takes part, which matches hashCode.
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(partName, other.partName);
			builder.append(partNumber, other.partNumber);
			builder.append(type, other.type);
			builder.append(genericType, other.genericType);
			builder.append(collapsible, other.collapsible);
			builder.append(logicbasePath, other.logicbasePath);
			builder.append(source, other.source);
			builder.append(folder, other.folder);
			builder.append(lifecycle, other.lifecycle);
			builder.append(view, other.view);
			builder.append(variation1, other.variation1);
			builder.append(variation2, other.variation2);
			builder.append(teamTemplate, other.teamTemplate);
			builder.append(lifecyclestate, other.lifecyclestate);
			builder.append(typedef, other.typedef);
			builder.append(classToUpdate, other.classToUpdate);
			builder.append(organizationName, other.organizationName);
			builder.append(organizationID, other.organizationID);
			builder.append(securityLabels, other.securityLabels);
			builder.append(serviceable, other.serviceable);
			builder.append(servicekit, other.servicekit);
			builder.append(authoringLanguage, other.authoringLanguage);
			return builder.isEquals();
		} else {
			return false;
		}
	}
}
