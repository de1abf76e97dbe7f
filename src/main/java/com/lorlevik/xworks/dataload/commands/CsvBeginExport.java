/*
 * Carries an export-mechanism record, made of a class name and a parameters string, as a bean that
 * XStream reads from and writes to a csvBeginExport element. A handler string is stored with the
 * record as an attribute. The handler and the two settings drive toString, hashCode and equals in
 * the same order, which keeps equality and hashing consistent with each other.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvBeginExport")
public class CsvBeginExport extends BaseDataLoadCommand {
   /**
    * Serialized as the handler attribute, not as a child element. Because equals includes it, two
    * records with the same settings but different handler values are not equal.
    */
   @XStreamAsAttribute
   @XStreamAlias("handler")
   private String COMMAND_HANDLER = "wt.export.Export.createExportMechanism";
   
   /**
    * Both field names start with a capital letter, and the accessors and XML child names keep that
    * spelling after the get, set or csv prefix.
    */
   @XStreamAlias("csvExportMechanismClassName")
   private String ExportMechanismClassName = "";
   @XStreamAlias("csvExportMechanismParameters")
   private String ExportMechanismParameters = "";

    /**
    * @return the ExportMechanismClassName
    */
    public String getExportMechanismClassName() {
         return ExportMechanismClassName;
     }

    /**
    * @param ExportMechanismClassName the ExportMechanismClassName to set
    */
    public String setExportMechanismClassName(String ExportMechanismClassName) {
        // Returns the argument rather than this, so setters cannot be chained. Null is stored
        // unchanged.
        this.ExportMechanismClassName = ExportMechanismClassName;
        return ExportMechanismClassName;
    }
    /**
    * @return the ExportMechanismParameters
    */
    public String getExportMechanismParameters() {
         return ExportMechanismParameters;
     }

    /**
    * @param ExportMechanismParameters the ExportMechanismParameters to set
    */
    public String setExportMechanismParameters(String ExportMechanismParameters) {
        this.ExportMechanismParameters = ExportMechanismParameters;
        return ExportMechanismParameters;
    }



   @Override
   public String toString() {
      ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
      builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
      builder.append("ExportMechanismClassName", ExportMechanismClassName);
      builder.append("ExportMechanismParameters", ExportMechanismParameters);
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // With the builder's start value of 17 and multiplier of 37, the result is ((17*37 +
      // h(handler))*37 + h(className))*37 + h(parameters). Here h(null) counts as 0.
      HashCodeBuilder builder = new HashCodeBuilder();
      builder.append(this.COMMAND_HANDLER);
      builder.append(ExportMechanismClassName);
      builder.append(ExportMechanismParameters);
      return builder.toHashCode();
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      else if (obj instanceof CsvBeginExport) {
         // Reached only for a non-null instance of this class. Null or other types return false at
         // the final branch.
         CsvBeginExport theOther = (CsvBeginExport) obj;
         EqualsBuilder builder = new EqualsBuilder();
         builder.append(this.COMMAND_HANDLER, theOther.COMMAND_HANDLER );
         builder.append(this.ExportMechanismClassName, theOther.ExportMechanismClassName);
         builder.append(this.ExportMechanismParameters, theOther.ExportMechanismParameters);
         return builder.isEquals();
     }
     else {
         return false;
     }
   }

}
