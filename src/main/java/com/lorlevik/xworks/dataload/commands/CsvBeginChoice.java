/*
 * Holds the six text fields of one choice command as a bean that XStream writes as a
 * csvBeginChoice element, with the handler string as an attribute and each field as a child
 * element named by its alias. toString, hashCode and equals all read the handler and then the
 * fields in declaration order, so two instances with the same strings compare equal and hash the
 * same.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvBeginChoice")
public class CsvBeginChoice extends BaseDataLoadCommand {

    /**
     * Kept per instance and non-final, so it travels with each serialized command and can be
     * overwritten when a document supplying the attribute is read.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.beginChoice";
	
    /**
     * Empty-string defaults mean a new instance has no null fields until a setter passes null in.
     */
    @XStreamAlias("csvname")
	private String name = ""; 
    @XStreamAlias("csvdescription")
	private String description = ""; 
    @XStreamAlias("csvchoiceDataValue")
	private String choiceDataValue = ""; 
    @XStreamAlias("csvoption")
	private String option = ""; 
    @XStreamAlias("csvtypedef")
	private String typedef = ""; 
    @XStreamAlias("csvnumber")
	private String number = ""; 

	public String getName() {
		return name;
	}
	/**
	 * Hands back its own argument after storing it, not the replaced value.
	 */
	public String setName(String name) {
		this.name = name;
		return name;
	}
	public String getDescription() {
		return description;
	}
	public String setDescription(String description) {
		this.description = description;
		return description;
	}
	public String getChoiceDataValue() {
		return choiceDataValue;
	}
	public String setChoiceDataValue(String choiceDataValue) {
		this.choiceDataValue = choiceDataValue;
		return choiceDataValue;
	}
	public String getOption() {
		return option;
	}
	public String setOption(String option) {
		this.option = option;
		return option;
	}
	public String getTypedef() {
		return typedef;
	}
	public String setTypedef(String typedef) {
		this.typedef = typedef;
		return typedef;
	}
	public String getNumber() {
		return number;
	}
	public String setNumber(String number) {
		this.number = number;
		return number;
	}
	
	@Override
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
        builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("name", this.name);
		builder.append("description", this.description);
		builder.append("choiceDataValue", this.choiceDataValue);
		builder.append("option", this.option);
		builder.append("typedef", this.typedef);
		builder.append("number", this.number);
        return builder.toString();
    }

    /**
     * For two fields a and b the result is ((17*37 + h(handler))*37 + h(a))*37 + h(b), a null
     * adding 0; with all six fields empty the sum reduces to 17*37^7 + h(handler)*37^6, computed
     * with int overflow wrapping.
     */
    @Override
    public int hashCode() {
        final HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(COMMAND_HANDLER);
		builder.append(this.name);
		builder.append(this.description);
		builder.append(this.choiceDataValue);
		builder.append(this.option);
		builder.append(this.typedef);
		builder.append(this.number);
         return builder.toHashCode();
     }

	@Override
	public boolean equals(final Object obj) {
	    if (this == obj) {
	        return true;
	    }
	    if (obj instanceof CsvBeginChoice) {
	        final CsvBeginChoice rhs = (CsvBeginChoice) obj;
	        final EqualsBuilder builder = new EqualsBuilder();
	        // Handler, then name, description, choiceDataValue, option, typedef and number,
	        // matching the hashCode order; a false result on any pair makes the whole comparison
	        // false.
	        builder.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			builder.append(this.name, rhs.name);
			builder.append(this.description, rhs.description);
			builder.append(this.choiceDataValue, rhs.choiceDataValue);
			builder.append(this.option, rhs.option);
			builder.append(this.typedef, rhs.typedef);
			builder.append(this.number, rhs.number);
	        return builder.isEquals();
	    } else {
	        return false;
	    }
	}

    
}
