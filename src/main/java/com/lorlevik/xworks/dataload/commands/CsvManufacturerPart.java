/*
 * Holds one manufacturer-part row as a bean of strings that XStream maps to and from XML. Each
 * field sits under an element alias with a csv prefix, and the handler string is written as the
 * handler attribute. Every field starts as an empty string when the object is built with new, and
 * each setter stores a value and hands it back. toString, hashCode and equals each walk the same
 * 22 fields in the same order, handler included, so two instances are equal exactly when all 22
 * strings match. Fields declared in BaseDataLoadCommand take no part in those three methods.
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
 * The alias sets the XML element name XStream uses for this class once its annotations are
 * processed, so an element named csvManufacturerPart maps here.
 */
@XStreamAlias("csvManufacturerPart")
public class CsvManufacturerPart extends BaseDataLoadCommand {
    
    // Handler class for creating a manufacturer part.
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.suma.part.LoadPart.createManufacturerPart";
    
    // User 
    @XStreamAlias("csvuser")
    private String user = "";
    // Name 
    @XStreamAlias("csvpartName")
    private String partName = "";
    // Number 
    @XStreamAlias("csvpartNumber")
    private String partNumber = "";
    // Type
    @XStreamAlias("csvtype")
    private String type = "";
    // Source
    @XStreamAlias("csvsource")
    private String source = "";
    // Folder 
    @XStreamAlias("csvfolder")
    private String folder = "";
    // Lifecycle 
    @XStreamAlias("csvlifecycle")
    private String lifecycle = "";
    // View 
    @XStreamAlias("csvview")
    private String view = "";
    /**
     * The two variation fields are free-form strings like the rest, and nothing in this class
     * reads, checks or combines them.
     */
    @XStreamAlias("csvvariation1")
    private String variation1 = "";
    @XStreamAlias("csvvariation2")
    private String variation2 = "";
    // Team template 
    @XStreamAlias("csvteamTemplate")
    private String teamTemplate = "";
    // State 
    @XStreamAlias("csvlifecyclestate")
    private String lifecyclestate = ""; 
    // Type definition 
    @XStreamAlias("csvtypedef")
    private String typedef = "";
    // Version 
    @XStreamAlias("csvversion")
    private String version = "";
    // Iteration 
    @XStreamAlias("csviteration")
    private String iteration = "";
    // Parent path 
    @XStreamAlias("csvparentContainerPath")
    private String parentContainerPath = "";
    
    // --------------------------------------------------------------------------------------------
    // part specifics
    
    @XStreamAlias("csvmanufacturerID")
    private String manufacturerID = "";
    /**
     * Like manufacturerID, this is stored unchecked: nothing here requires the two to agree or be
     * non-empty, so the empty default passes straight through to toString, hashCode and equals.
     */
    @XStreamAlias("csvmanufacturerName")
    private String manufacturerName = "";

    // Security 
    @XStreamAlias("csvsecurityLabels")
    private String securityLabels = "";
    // Serviceable 
    @XStreamAlias("csvserviceable")
    private String serviceable = "";
    // Service kit 
    @XStreamAlias("csvservicekit")
    private String servicekit = "";
    
    public String getUser() {
        return user;
    }
    /**
     * Returns the argument it just stored instead of void, as every setter in these command
     * classes does. A null argument is stored as is and replaces the empty-string default.
     */
    public String setUser(String user) {
        this.user = user;
        return user;
    }
    /**
     * @return the partName
     */
    public String getPartName() {
        return partName;
    }
    /**
     * @param partName
     *            the partName to set
     */
    public String setPartName(String partName) {
        this.partName = partName;
        return partName;
    }
    /**
     * @return the partNumber
     */
    public String getPartNumber() {
        return partNumber;
    }
    /**
     * @param partNumber
     *            the partNumber to set
     */
    public String setPartNumber(String partNumber) {
        this.partNumber = partNumber;
        return partNumber;
    }
    /**
     * @return the type
     */
    public String getType() {
        return type;
    }
    /**
     * @param type
     *            the type to set
     */
    public String setType(String type) {
        this.type = type;
        return type;
    }
    /**
     * @return the source
     */
    public String getSource() {
        return source;
    }
    /**
     * @param source
     *            the source to set
     */
    public String setSource(String source) {
        this.source = source;
        return source;
    }
    /**
     * @return the folder
     */
    public String getFolder() {
        return folder;
    }
    /**
     * @param folder
     *            the folder to set
     */
    public String setFolder(String folder) {
        this.folder = folder;
        return folder;
    }
    /**
     * @return the lifecycle
     */
    public String getLifecycle() {
        return lifecycle;
    }
    /**
     * @param lifecycle
     *            the lifecycle to set
     */
    public String setLifecycle(String lifecycle) {
        this.lifecycle = lifecycle;
        return lifecycle;
    }
    public String getView() {
        return view;
    }
    public String setView(String view) {
        this.view = view;
        return view;
    }
    public String getVariation1() {
        return variation1;
    }
    public String setVariation1(String variation1) {
        this.variation1 = variation1;
        return variation1;
    }
    public String getVariation2() {
        return variation2;
    }
    public String setVariation2(String variation2) {
        this.variation2 = variation2;
        return variation2;
    }
    public String getTeamTemplate() {
        return teamTemplate;
    }
    public String setTeamTemplate(String teamTemplate) {
        this.teamTemplate = teamTemplate;
        return teamTemplate;
    }
    public String getLifecyclestate() {
        return lifecyclestate;
    }
    public String setLifecyclestate(String lifecyclestate) {
        this.lifecyclestate = lifecyclestate;
        return lifecyclestate;
    }
    public String getTypedef() {
        return typedef;
    }
    public String setTypedef(String typedef) {
        this.typedef = typedef;
        return typedef;
    }
    public String getVersion() {
        return version;
    }
    public String setVersion(String version) {
        this.version = version;
        return version;
    }
    public String getIteration() {
        return iteration;
    }
    public String setIteration(String iteration) {
        this.iteration = iteration;
        return iteration;
    }
    public String getParentContainerPath() {
        return parentContainerPath;
    }
    public String setParentContainerPath(String parentContainerPath) {
        this.parentContainerPath = parentContainerPath;
        return parentContainerPath;
    }
    
    public String getManufacturerID() {
        return manufacturerID;
    }
    public String setManufacturerID(String manufacturerID) {
        this.manufacturerID = manufacturerID;
        return manufacturerID;
    }
    public String getManufacturerName() {
        return manufacturerName;
    }
    public String setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
        return manufacturerName;
    }
    public String getSecurityLabels() {
        return securityLabels;
    }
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
        
    /**
     * Produces DEFAULT_STYLE output: the fully qualified class name, an @ and the identity hash in
     * hex, then name=value pairs in brackets, for example
     * ...[COMMAND_HANDLER=com...createManufacturerPart,user=,partName=Bolt,...]. An empty field
     * prints nothing after the equals sign, and a null one prints <null>.
     */
    @Override
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        // The handler is listed first, so a logged command shows its handler string before its
        // data.
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("user", user);
        builder.append("partName", partName);
        builder.append("partNumber", partNumber);
        builder.append("type", type);
        builder.append("source", source);
        builder.append("folder", folder);
        builder.append("lifecycle", lifecycle);
        builder.append("view", view);
        builder.append("variation1", variation1);
        builder.append("variation2", variation2);
        builder.append("teamTemplate", teamTemplate);
        builder.append("lifecyclestate", lifecyclestate);
        builder.append("typedef", typedef);
        builder.append("version", version);
        builder.append("iteration", iteration);
        builder.append("parentContainerPath", parentContainerPath);
        builder.append("manufacturerID", manufacturerID);
        builder.append("manufacturerName", manufacturerName);
        builder.append("securityLabels", securityLabels);
        builder.append("serviceable", serviceable);
        builder.append("servicekit", servicekit);
        return builder.toString();
    }
    
    /**
     * Builds the hash from the same fields, in the same order, that equals compares, which keeps
     * equal objects on equal hashes. A field added to equals but not here, or the reverse, breaks
     * that contract for hash-based collections.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
        builder.append(user);
        builder.append(partName);
        builder.append(partNumber);
        builder.append(type);
        builder.append(source);
        builder.append(folder);
        builder.append(lifecycle);
        builder.append(view);
        builder.append(variation1);
        builder.append(variation2);
        builder.append(teamTemplate);
        builder.append(lifecyclestate);
        builder.append(typedef);
        builder.append(version);
        builder.append(iteration);
        builder.append(parentContainerPath);
        builder.append(manufacturerID);
        builder.append(manufacturerName);
        builder.append(securityLabels);
        builder.append(serviceable);
        builder.append(servicekit);   
        // With HashCodeBuilder's defaults the total starts at 17, and each append multiplies the
        // running total by 37 and adds the field's hash. A null field adds 0 instead.
        return builder.toHashCode();
    }
    
    /**
     * Identity short-cuts to true. Otherwise the argument must be a CsvManufacturerPart or a
     * subclass, and all 22 fields must be equal by String.equals, with two nulls counting as
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so a null argument falls through to the final false
        // without a cast.
        if (obj instanceof CsvManufacturerPart) {
            CsvManufacturerPart rhs = (CsvManufacturerPart) obj;
            EqualsBuilder builder = new EqualsBuilder();
            // The handler takes part in equality, so two rows with identical data but different
            // handler strings compare unequal.
            builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);
            builder.append(user, rhs.user);
            builder.append(partName, rhs.partName);
            builder.append(partNumber, rhs.partNumber);
            builder.append(type, rhs.type);
            builder.append(source, rhs.source);
            builder.append(folder, rhs.folder);
            builder.append(lifecycle, rhs.lifecycle);
            builder.append(view, rhs.view);
            builder.append(variation1, rhs.variation1);
            builder.append(variation2, rhs.variation2);
            builder.append(teamTemplate, rhs.teamTemplate);
            builder.append(lifecyclestate, rhs.lifecyclestate);
            builder.append(typedef, rhs.typedef);
            builder.append(version, rhs.version);
            builder.append(iteration, rhs.iteration);
            builder.append(parentContainerPath, rhs.parentContainerPath);
            builder.append(manufacturerID, rhs.manufacturerID);
            builder.append(manufacturerName, rhs.manufacturerName);
            builder.append(securityLabels, rhs.securityLabels);
            builder.append(serviceable, rhs.serviceable);
            builder.append(servicekit, rhs.servicekit);
            // EqualsBuilder skips the remaining comparisons after the first mismatch, and isEquals
            // then reports false.
            return builder.isEquals();
        }
        // Reached for null or for any object that is not a CsvManufacturerPart, including other
        // command types that share BaseDataLoadCommand.
        return false;
    }

}
