/*
 * Models an exception-action entry as a data-load command that XStream serializes to a
 * csvWfExceptionAction element. The handler string becomes its attribute, and the action and its
 * flag become two child values. The flag is held as a string like every other field, so no boolean
 * parsing happens here; whatever text is set or loaded is kept and compared as is.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWfExceptionAction")
public class CsvWfExceptionAction extends BaseDataLoadCommand {
    @XStreamAsAttribute
    @XStreamAlias("handler")	
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.addExceptionAction";
	
	@XStreamAlias("csvexceptionAction")
	private String exceptionAction="";

	/**
	 * Text such as "true" and "TRUE" counts as different here, both in equals and in hashCode.
	 */
	@XStreamAlias("csvexceptionActionFlag")
	private String exceptionActionFlag="";

	/**
	 * @return returns the exceptionAction
	 */
	public String getExceptionAction() {
		return exceptionAction;
	}

	  /**
	   * @param exceptionAction
	   * @return exceptionAction
	   */
	  public String setExceptionAction(String exceptionAction) {
		this.exceptionAction = exceptionAction;
		return exceptionAction;
	  }

  	/**
   	  * @return returns the exceptionActionFlag
   	  */
  	public String getExceptionActionFlag() {
		return exceptionActionFlag;
  	}

	  /**
	   * @param exceptionActionFlag
	   * @return exceptionActionFlag
	   */
	  public String setExceptionActionFlag(String exceptionActionFlag) {
		this.exceptionActionFlag = exceptionActionFlag;
		return exceptionActionFlag;
	  }


      /**
       *  Return a String containing the property values of this object
       */
      @Override
      public String toString() {
          // Output lists the handler first and then both values; an empty field shows as name=
          // with nothing after it.
          ToStringBuilder tsb = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);

  		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
  		tsb.append("exceptionAction", exceptionAction);
  		tsb.append("exceptionActionFlag", exceptionActionFlag);

          return tsb.toString();
      }
      
      @Override
      public int hashCode() {
  		HashCodeBuilder hcb = new HashCodeBuilder();    	
          
    		// Uses the same three values as equals below, in the same order, so objects that
    		// compare equal share a hash code.
    		hcb.append(COMMAND_HANDLER);
    		hcb.append(exceptionAction);
    		hcb.append(exceptionActionFlag);

  		return hcb.toHashCode();
      }       
      
      @Override
     public boolean equals(final Object obj) {
     	if(this == obj) {
     		return true;
     	}
     	// A null argument or any object of another class falls to the else branch and yields
     	// false.
     	if( obj instanceof CsvWfExceptionAction ) {             
     		final CsvWfExceptionAction other = (CsvWfExceptionAction) obj;
     		final EqualsBuilder eb = new EqualsBuilder();
     		
    		eb.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
    		eb.append(exceptionAction, other.exceptionAction);
    		eb.append(exceptionActionFlag, other.exceptionActionFlag);
    		return eb.isEquals();            
     	} else {
     		return false;
     	}
       }     
}
