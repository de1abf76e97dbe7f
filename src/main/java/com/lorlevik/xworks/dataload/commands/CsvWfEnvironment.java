/*
 * Carries one environment value as an XStream-mapped data-load command. It serializes as a
 * csvWfEnvironment element, with the handler string as its handler attribute and the value under
 * csvenvironment. equals, hashCode and toString all use both the handler and the value.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWfEnvironment")
public class CsvWfEnvironment extends BaseDataLoadCommand {
    @XStreamAsAttribute
    @XStreamAlias("handler")	
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.addEnvironment";
	
	@XStreamAlias("csvenvironment")
	private String environment="";

	/**
	 * @return returns the environment
	 */
	public String getEnvironment() {
		return environment;
	}

	  /**
	   * @param environment
	   * @return environment
	   */
	  public String setEnvironment(String environment) {
		// Accepts null as well as any string and hands back the argument it was given.
		this.environment = environment;
		return environment;
	  }


      /**
       *  Return a String containing the property values of this object
       */
      @Override
      public String toString() {
          ToStringBuilder tsb = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);

  		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
  		tsb.append("environment", environment);

          return tsb.toString();
      }
      
      @Override
      public int hashCode() {
  		// With the default seed 17 and multiplier 37, the result is (17*37 + hash(handler))*37 +
  		// hash(environment), which is (629 + hash(handler))*37 + hash(environment).
  		HashCodeBuilder hcb = new HashCodeBuilder();    	
          
    		hcb.append(COMMAND_HANDLER);
    		hcb.append(environment);

  		return hcb.toHashCode();
      }       
      
      @Override
     public boolean equals(final Object obj) {
     	if(this == obj) {
     		return true;
     	}
     	if( obj instanceof CsvWfEnvironment ) {             
     		final CsvWfEnvironment other = (CsvWfEnvironment) obj;
     		final EqualsBuilder eb = new EqualsBuilder();
     		
    		// Two instances are equal only when both the handler and environment strings match,
    		// and null matches only null.
    		eb.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
    		eb.append(environment, other.environment);
    		return eb.isEquals();            
     	} else {
     		return false;
     	}
       }     
}
