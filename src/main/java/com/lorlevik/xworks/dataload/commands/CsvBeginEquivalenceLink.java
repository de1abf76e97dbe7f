/*
 * Holds one equivalence-link record as a plain bean that XStream maps to and from a
 * csvBeginEquivalenceLink element. Thirteen string fields describe a parent and a child by number,
 * version, iteration and view, together with a type definition, a description, upstream and
 * downstream contexts and a consumable value. Each of these fields starts as an empty string. A
 * handler string travels with every record as an XML attribute. toString, hashCode and equals each
 * walk the handler and all thirteen fields in the same order, so two instances of this class
 * compare equal when every one of those fourteen values matches.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvBeginEquivalenceLink")
public class CsvBeginEquivalenceLink extends BaseDataLoadCommand {
   /**
    * Written as an attribute named handler on the element rather than as a child element. The
    * initializer gives each constructed instance its default value. The field also takes part in
    * equals and hashCode, so records whose handler values differ never compare equal.
    */
   @XStreamAsAttribute
   @XStreamAlias("handler")
   private String COMMAND_HANDLER = "wt.associativity.LoadAssociativityLinks.beginEquivalenceLink";
   
   /**
    * Each data field maps to a child element named with a csv prefix followed by the field name.
    * The fields start at the empty string rather than null, so a constructed instance whose field
    * was never set prints an empty value in toString instead of <null>.
    */
   @XStreamAlias("csvtypedef")
   private String typedef = "";
   @XStreamAlias("csvparentNumber")
   private String parentNumber = "";
   @XStreamAlias("csvparentVersion")
   private String parentVersion = "";
   @XStreamAlias("csvparentIteration")
   private String parentIteration = "";
   @XStreamAlias("csvparentView")
   private String parentView = "";
   @XStreamAlias("csvchildNumber")
   private String childNumber = "";
   @XStreamAlias("csvchildVersion")
   private String childVersion = "";
   @XStreamAlias("csvchildIteration")
   private String childIteration = "";
   @XStreamAlias("csvchildView")
   private String childView = "";
   @XStreamAlias("csvdescription")
   private String description = "";
   @XStreamAlias("csvupstreamContext")
   private String upstreamContext = "";
   @XStreamAlias("csvdownstreamContext")
   private String downstreamContext = "";
   @XStreamAlias("csvconsumable")
   private String consumable = "";

    /**
    * @return the typedef
    */
    public String getTypedef() {
         return typedef;
     }

    /**
    * @param typedef the typedef to set
    */
    public String setTypedef(String typedef) {
        // Every setter in this class returns the value it received rather than this, so calls
        // cannot be chained. A null argument is stored as it is, and the commons-lang builders
        // used in toString, hashCode and equals all accept null fields.
        this.typedef = typedef;
        return typedef;
    }
    /**
    * @return the parentNumber
    */
    public String getParentNumber() {
         return parentNumber;
     }

    /**
    * @param parentNumber the parentNumber to set
    */
    public String setParentNumber(String parentNumber) {
        this.parentNumber = parentNumber;
        return parentNumber;
    }
    /**
    * @return the parentVersion
    */
    public String getParentVersion() {
         return parentVersion;
     }

    /**
    * @param parentVersion the parentVersion to set
    */
    public String setParentVersion(String parentVersion) {
        this.parentVersion = parentVersion;
        return parentVersion;
    }
    /**
    * @return the parentIteration
    */
    public String getParentIteration() {
         return parentIteration;
     }

    /**
    * @param parentIteration the parentIteration to set
    */
    public String setParentIteration(String parentIteration) {
        this.parentIteration = parentIteration;
        return parentIteration;
    }
    /**
    * @return the parentView
    */
    public String getParentView() {
         return parentView;
     }

    /**
    * @param parentView the parentView to set
    */
    public String setParentView(String parentView) {
        this.parentView = parentView;
        return parentView;
    }
    /**
    * @return the childNumber
    */
    public String getChildNumber() {
         return childNumber;
     }

    /**
    * @param childNumber the childNumber to set
    */
    public String setChildNumber(String childNumber) {
        this.childNumber = childNumber;
        return childNumber;
    }
    /**
    * @return the childVersion
    */
    public String getChildVersion() {
         return childVersion;
     }

    /**
    * @param childVersion the childVersion to set
    */
    public String setChildVersion(String childVersion) {
        this.childVersion = childVersion;
        return childVersion;
    }
    /**
    * @return the childIteration
    */
    public String getChildIteration() {
         return childIteration;
     }

    /**
    * @param childIteration the childIteration to set
    */
    public String setChildIteration(String childIteration) {
        this.childIteration = childIteration;
        return childIteration;
    }
    /**
    * @return the childView
    */
    public String getChildView() {
         return childView;
     }

    /**
    * @param childView the childView to set
    */
    public String setChildView(String childView) {
        this.childView = childView;
        return childView;
    }
    /**
    * @return the description
    */
    public String getDescription() {
         return description;
     }

    /**
    * @param description the description to set
    */
    public String setDescription(String description) {
        this.description = description;
        return description;
    }
    /**
    * @return the upstreamContext
    */
    public String getUpstreamContext() {
         return upstreamContext;
     }

    /**
    * @param upstreamContext the upstreamContext to set
    */
    public String setUpstreamContext(String upstreamContext) {
        this.upstreamContext = upstreamContext;
        return upstreamContext;
    }
    /**
    * @return the downstreamContext
    */
    public String getDownstreamContext() {
         return downstreamContext;
     }

    /**
    * @param downstreamContext the downstreamContext to set
    */
    public String setDownstreamContext(String downstreamContext) {
        this.downstreamContext = downstreamContext;
        return downstreamContext;
    }
    /**
    * @return the consumable
    */
    public String getConsumable() {
         return consumable;
     }

    /**
    * @param consumable the consumable to set
    */
    public String setConsumable(String consumable) {
        this.consumable = consumable;
        return consumable;
    }



   @Override
   public String toString() {
      // DEFAULT_STYLE prints the class name and a hex identity hash, then the name=value pairs in
      // the order they are appended, inside brackets. For example, a fresh instance prints as
      // CsvBeginEquivalenceLink@<hash>[COMMAND_HANDLER=wt.associativity...,typedef=,parentNumber=,...].
      ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
      builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
      builder.append("typedef", typedef);
      builder.append("parentNumber", parentNumber);
      builder.append("parentVersion", parentVersion);
      builder.append("parentIteration", parentIteration);
      builder.append("parentView", parentView);
      builder.append("childNumber", childNumber);
      builder.append("childVersion", childVersion);
      builder.append("childIteration", childIteration);
      builder.append("childView", childView);
      builder.append("description", description);
      builder.append("upstreamContext", upstreamContext);
      builder.append("downstreamContext", downstreamContext);
      builder.append("consumable", consumable);
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // The no-argument builder starts at 17. For each appended value it multiplies the running
      // total by 37 and then adds that value's hash, so the order of appends changes the result. A
      // null field adds nothing beyond the multiply. The values appended here are the same ones
      // equals compares, so equal records produce equal hashes.
      HashCodeBuilder builder = new HashCodeBuilder();
      builder.append(this.COMMAND_HANDLER);
      builder.append(typedef);
      builder.append(parentNumber);
      builder.append(parentVersion);
      builder.append(parentIteration);
      builder.append(parentView);
      builder.append(childNumber);
      builder.append(childVersion);
      builder.append(childIteration);
      builder.append(childView);
      builder.append(description);
      builder.append(upstreamContext);
      builder.append(downstreamContext);
      builder.append(consumable);
      return builder.toHashCode();
   }

   @Override
   public boolean equals(Object obj) {
      // Comparing an object with itself returns at once, without walking the fields.
      if (this == obj) {
         return true;
      }
      else if (obj instanceof CsvBeginEquivalenceLink) {
         // The instanceof test rejects null and objects of unrelated types, so those cases fall
         // through to false. The private fields of theOther are readable directly because the
         // access happens inside the same class.
         CsvBeginEquivalenceLink theOther = (CsvBeginEquivalenceLink) obj;
         // Once any pair differs, EqualsBuilder ignores every later append and isEquals stays
         // false. Each pair is compared null-safely, so two nulls count as equal while null
         // against a non-null value does not.
         EqualsBuilder builder = new EqualsBuilder();
         builder.append(this.COMMAND_HANDLER, theOther.COMMAND_HANDLER );
         builder.append(this.typedef, theOther.typedef);
         builder.append(this.parentNumber, theOther.parentNumber);
         builder.append(this.parentVersion, theOther.parentVersion);
         builder.append(this.parentIteration, theOther.parentIteration);
         builder.append(this.parentView, theOther.parentView);
         builder.append(this.childNumber, theOther.childNumber);
         builder.append(this.childVersion, theOther.childVersion);
         builder.append(this.childIteration, theOther.childIteration);
         builder.append(this.childView, theOther.childView);
         builder.append(this.description, theOther.description);
         builder.append(this.upstreamContext, theOther.upstreamContext);
         builder.append(this.downstreamContext, theOther.downstreamContext);
         builder.append(this.consumable, theOther.consumable);
         return builder.isEquals();
     }
     else {
         return false;
     }
   }

}
