/*
 * Wraps a single container name in a bean that XStream maps to a csvBeginIBAContainer element,
 * with a handler string carried as an attribute. toString, hashCode and equals each use the
 * handler and the container name, in that order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvBeginIBAContainer")
public class CsvBeginIBAContainer extends BaseDataLoadCommand {
   @XStreamAsAttribute
   @XStreamAlias("handler")
   private String COMMAND_HANDLER = "wt.iba.value.service.LoadValue.beginIBAContainer";
   
   /**
    * The XML child name uses a hyphen, csvcontainer-name, while the Java field uses an underscore.
    * Renaming either side breaks the mapping between them.
    */
   @XStreamAlias("csvcontainer-name")
   private String container_name = "";

    /**
    * @return the container_name
    */
    public String getContainer_name() {
         return container_name;
     }

    /**
    * @param container_name the container_name to set
    */
    public String setContainer_name(String container_name) {
        // Returns the value passed in, not this. Null is stored as it is.
        this.container_name = container_name;
        return container_name;
    }



   @Override
   public String toString() {
      ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
      builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
      builder.append("container_name", container_name);
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Trace with the builder's defaults of 17 and 37: total = (17*37 + h(handler))*37 +
      // h(container_name), which is (629 + h(handler))*37 + h(container_name). A null field counts
      // as 0.
      HashCodeBuilder builder = new HashCodeBuilder();
      builder.append(this.COMMAND_HANDLER);
      builder.append(container_name);
      return builder.toHashCode();
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      else if (obj instanceof CsvBeginIBAContainer) {
         // Both fields are compared null-safely, so two records whose container names are both
         // null still match when their handlers match.
         CsvBeginIBAContainer theOther = (CsvBeginIBAContainer) obj;
         EqualsBuilder builder = new EqualsBuilder();
         builder.append(this.COMMAND_HANDLER, theOther.COMMAND_HANDLER );
         builder.append(this.container_name, theOther.container_name);
         return builder.isEquals();
     }
     else {
         return false;
     }
   }

}
