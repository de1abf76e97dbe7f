/*
 * Pairs an expression string with a reference designator in a bean that XStream maps to and from a
 * csvBeginIndependentAssignExpression element, with a handler string carried as an attribute. Both
 * data fields start as empty strings. toString, hashCode and equals each combine the handler and
 * the two fields in the same order, so equal records always hash alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvBeginIndependentAssignExpression")
public class CsvBeginIndependentAssignExpression extends BaseDataLoadCommand {
   /**
    * Stored as the handler attribute. Unlike the data fields it has no accessors, so it changes
    * only through serialization or reflection.
    */
   @XStreamAsAttribute
   @XStreamAlias("handler")
   private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.beginIndependentAssignExpression";
   
   /**
    * Each of these maps to a child element named with a csv prefix followed by the field name.
    */
   @XStreamAlias("csvexpression")
   private String expression = "";
   @XStreamAlias("csvreferenceDesignator")
   private String referenceDesignator = "";

    /**
    * @return the expression
    */
    public String getExpression() {
         return expression;
     }

    /**
    * @param expression the expression to set
    */
    public String setExpression(String expression) {
        // Returns the argument instead of this, so the setter cannot be chained. Null is accepted.
        this.expression = expression;
        return expression;
    }
    /**
    * @return the referenceDesignator
    */
    public String getReferenceDesignator() {
         return referenceDesignator;
     }

    /**
    * @param referenceDesignator the referenceDesignator to set
    */
    public String setReferenceDesignator(String referenceDesignator) {
        this.referenceDesignator = referenceDesignator;
        return referenceDesignator;
    }



   @Override
   public String toString() {
      ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
      builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
      builder.append("expression", expression);
      builder.append("referenceDesignator", referenceDesignator);
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Result is ((17*37 + h(handler))*37 + h(expression))*37 + h(referenceDesignator), where
      // h(null) is 0. Swapping the two data appends would change the hash.
      HashCodeBuilder builder = new HashCodeBuilder();
      builder.append(this.COMMAND_HANDLER);
      builder.append(expression);
      builder.append(referenceDesignator);
      return builder.toHashCode();
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      else if (obj instanceof CsvBeginIndependentAssignExpression) {
         // Only instances of this class reach here. The fields are then compared pairwise and
         // null-safely, and the first mismatch fixes the result at false.
         CsvBeginIndependentAssignExpression theOther = (CsvBeginIndependentAssignExpression) obj;
         EqualsBuilder builder = new EqualsBuilder();
         builder.append(this.COMMAND_HANDLER, theOther.COMMAND_HANDLER );
         builder.append(this.expression, theOther.expression);
         builder.append(this.referenceDesignator, theOther.referenceDesignator);
         return builder.isEquals();
     }
     else {
         return false;
     }
   }

}
