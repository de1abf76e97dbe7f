/*
 * Carries a single render string as a bean that XStream maps to a csvRenderChoice element with a
 * handler attribute and one csvrender child. toString, hashCode and equals each use both fields.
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
* Data Load Command Object to Render a Choice 
* Command Handler: wt.workflow.definer.LoadWorkflow.renderTemplate
* Source Header: wt.workflow.definer.LoadWorkflow
*/ 

@XStreamAlias("csvRenderChoice") 
public class CsvRenderChoice extends BaseDataLoadCommand 
{ 
    /**
     * Handler method as a string attribute; it has no setter and still counts in equals and
     * hashCode.
     */
    @XStreamAsAttribute 
    @XStreamAlias("handler") 
    private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.renderTemplate"; 

    @XStreamAlias("csvrender")
    private String render = "";

    public CsvRenderChoice() 
    { 
        // do nothing 
    } 

    /** 
    * options: csvrender
    * <br><i>Rendered Text</i>
    */
    public String getRender() 
    { 
        return this.render; 
    } 

    /**
     * Returns the stored value; null replaces the empty default.
     */
    public String setRender(final String render) 
    { 
        return this.render = render; 
    } 


    @Override 
    public String toString() 
    { 
        final ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE); 
        
        tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER); 
        tsb.append("render", this.render); 

        return tsb.toString(); 
    } 

    @Override 
    public int hashCode() 
    { 
        // With render empty the hash is 17 times 37 plus the handler's hash, that is 629 plus it,
        // then times 37 plus 0, wrapping in int arithmetic.
        final HashCodeBuilder hcb = new HashCodeBuilder(); 
        
        hcb.append(this.COMMAND_HANDLER); 
        hcb.append(this.render); 

        return hcb.toHashCode(); 
    } 

    @Override 
    public boolean equals(final Object obj) 
    { 
        if (this == obj) 
        { 
            return true; 
        } 
        else if (obj instanceof CsvRenderChoice) 
        { 
            // Null fails instanceof and returns false below; subclasses are compared on these two
            // fields only.
            final CsvRenderChoice other = (CsvRenderChoice) obj; 
            final EqualsBuilder eb = new EqualsBuilder(); 

            eb.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER); 
            eb.append(this.render, other.render); 

            return eb.isEquals(); 
        } 
        else 
        { 
            return false; 
        } 
    } 
}
