/*
 * Holds one load record with six text columns and a fixed handler path. XStream maps it to a
 * csvESITargetAssignmentLink element: the handler path becomes an attribute, and each column
 * becomes a child element with a csv prefix, such as csvview. Every column starts as an empty
 * string, so a record with no setter calls still writes all six child elements instead of dropping
 * them, as XStream does with null fields. toString, hashCode and equals each read the same seven
 * fields in the same order, which keeps equal records on equal hash codes.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvESITargetAssignmentLink")
public class CsvESITargetAssignmentLink extends BaseDataLoadCommand {
    
    /**
     * Serialized as the handler attribute. It has no setter, so only XStream or reflection can
     * change it after construction, yet it still counts in equals and hashCode.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.esi.load.LoadESI.createESITargetAssignmentLink";
    
    @XStreamAlias("csvreleasableObjectNumber")
    private String releasableObjectNumber = "";
    
    @XStreamAlias("csvreleasableObjectType")
    private String releasableObjectType = "";
    
    @XStreamAlias("csvversion")
    private String version = "";
    
    @XStreamAlias("csviteration")
    private String iteration = "";
    
    @XStreamAlias("csvnumber")
    private String number = "";
    
    @XStreamAlias("csvview")
    private String view = "";
    
    public String getReleasableObjectNumber() {
        return releasableObjectNumber;
    }
    
    /**
     * Returns the stored value rather than this, so setter calls cannot be chained. Null is stored
     * as given; it then prints as <null> in toString and equals only another null.
     */
    public String setReleasableObjectNumber(String releasableObjectNumber) {
        this.releasableObjectNumber = releasableObjectNumber;
        
        return releasableObjectNumber;
    }
    
    public String getReleasableObjectType() {
        return releasableObjectType;
    }
    
    public String setReleasableObjectType(String releasableObjectType) {
        this.releasableObjectType = releasableObjectType;
        
        return releasableObjectType;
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
    
    public String getNumber() {
        return number;
    }
    
    public String setNumber(String number) {
        this.number = number;
        
        return number;
    }
    
    public String getView() {
        return view;
    }
    
    public String setView(String view) {
        this.view = view;
        
        return view;
    }
    
    @Override
    public String toString() {
        // DEFAULT_STYLE prints the class name, an @ sign and the identity hash in hex, then
        // name=value pairs in brackets. For example, a record with view set to A ends its text in
        // view=A].
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
        builder.append("releasableObjectNumber", releasableObjectNumber);
        builder.append("releasableObjectType", releasableObjectType);
        builder.append("version", version);
        builder.append("iteration", iteration);
        builder.append("number", number);
        builder.append("view", view);
        
        return builder.toString();
    }
    
    @Override
    public int hashCode() {
        // Starts from 17 and, for each field in turn, multiplies by 37 and adds that field's hash,
        // or adds nothing for null. With two fields hashing to h1 and h2 the result is
        // (17*37+h1)*37+h2; here that fold runs over seven fields.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
        builder.append(releasableObjectNumber);
        builder.append(releasableObjectType);
        builder.append(version);
        builder.append(iteration);
        builder.append(number);
        builder.append(view);
        
        return builder.toHashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof turns away null and unrelated types but admits subclasses, and only the seven
        // fields declared here are compared.
        if (obj instanceof CsvESITargetAssignmentLink) {
            CsvESITargetAssignmentLink csvESITargetAssignmentLink = (CsvESITargetAssignmentLink) obj;
            EqualsBuilder builder = new EqualsBuilder();
            // Fields are compared in the same order hashCode hashes them, each with null-safe
            // String equality. Once one pair differs, the builder skips the remaining comparisons.
            builder.append(COMMAND_HANDLER, csvESITargetAssignmentLink.COMMAND_HANDLER);
            builder.append(releasableObjectNumber, csvESITargetAssignmentLink.releasableObjectNumber);
            builder.append(releasableObjectType, csvESITargetAssignmentLink.releasableObjectType);
            builder.append(version, csvESITargetAssignmentLink.version);
            builder.append(iteration, csvESITargetAssignmentLink.iteration);
            builder.append(number, csvESITargetAssignmentLink.number);
            builder.append(view, csvESITargetAssignmentLink.view);
            
            return builder.isEquals();
        }
        
        return false;
    }
}
