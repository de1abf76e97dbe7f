/*
 * Describes a node-template record by name, label and target class name, and XStream maps it to
 * and from a csvBeginExportNodeTemplate element with a handler attribute. The three fields start
 * as empty strings, and their accessors read and write them directly. toString, hashCode and
 * equals all use the handler plus the three fields in one fixed order, so any two instances of
 * this class holding the same four values are equal and hash alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvBeginExportNodeTemplate")
public class CsvBeginExportNodeTemplate extends BaseDataLoadCommand {
   /**
    * Becomes the handler attribute on the element. The initializer sets its default value, and
    * equals and hashCode treat it like any other field.
    */
   @XStreamAsAttribute
   @XStreamAlias("handler")
   private String COMMAND_HANDLER = "wt.csm.navigation.NavigationLoader.beginExportNodeTemplate";
   
   /**
    * Each of these maps to a child element whose name is the field name with a csv prefix.
    */
   @XStreamAlias("csvname")
   private String name = "";
   @XStreamAlias("csvlabel")
   private String label = "";
   @XStreamAlias("csvtargetClassName")
   private String targetClassName = "";

    /**
    * @return the name
    */
    public String getName() {
         return name;
     }

    /**
    * @param name the name to set
    */
    public String setName(String name) {
        // Returns the stored argument rather than this. A null value is accepted and later
        // compared null-safely.
        this.name = name;
        return name;
    }
    /**
    * @return the label
    */
    public String getLabel() {
         return label;
     }

    /**
    * @param label the label to set
    */
    public String setLabel(String label) {
        this.label = label;
        return label;
    }
    /**
    * @return the targetClassName
    */
    public String getTargetClassName() {
         return targetClassName;
     }

    /**
    * @param targetClassName the targetClassName to set
    */
    public String setTargetClassName(String targetClassName) {
        this.targetClassName = targetClassName;
        return targetClassName;
    }



   @Override
   public String toString() {
      ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
      builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
      builder.append("name", name);
      builder.append("label", label);
      builder.append("targetClassName", targetClassName);
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Append order matters, because the builder multiplies the running total by 37 before adding
      // each hash. Reordering these lines changes every hash without changing equals.
      HashCodeBuilder builder = new HashCodeBuilder();
      builder.append(this.COMMAND_HANDLER);
      builder.append(name);
      builder.append(label);
      builder.append(targetClassName);
      return builder.toHashCode();
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      else if (obj instanceof CsvBeginExportNodeTemplate) {
         // The cast is safe because the instanceof test just above has already passed. Null
         // arguments fail that test and return false.
         CsvBeginExportNodeTemplate theOther = (CsvBeginExportNodeTemplate) obj;
         EqualsBuilder builder = new EqualsBuilder();
         builder.append(this.COMMAND_HANDLER, theOther.COMMAND_HANDLER );
         builder.append(this.name, theOther.name);
         builder.append(this.label, theOther.label);
         builder.append(this.targetClassName, theOther.targetClassName);
         return builder.isEquals();
     }
     else {
         return false;
     }
   }

}
