/*
 * Holds the three values of one begin-conditional-rule load command plus its handler string,
 * mapped to XML by XStream as element csvBeginConditionalRule with a handler attribute and
 * csv-prefixed child elements. Values default to empty strings, and toString, hashCode and equals
 * all use the four fields in the same order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvBeginConditionalRule")
public class CsvBeginConditionalRule extends BaseDataLoadCommand {
	/**
	 * Written as the handler attribute, not as a child element, and has no setter.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.beginConditionalRule";
	@XStreamAlias("csvnumber")
	private String number = "";
	@XStreamAlias("csvruleType")
	private String ruleType = "";
	@XStreamAlias("csvcontainerPath")
	private String containerPath = "";

	public CsvBeginConditionalRule() {
	}

	public String getNumber() {
		return this.number;
	}

	/**
	 * Returns the stored argument so the call can be used as an expression; the other setters do
	 * the same.
	 */
	public String setNumber(String number) {
		this.number = number;
		return number;
	}

	public String getRuleType() {
		return this.ruleType;
	}

	public String setRuleType(String ruleType) {
		this.ruleType = ruleType;
		return ruleType;
	}

	public String getContainerPath() {
		return this.containerPath;
	}

	public String setContainerPath(String containerPath) {
		this.containerPath = containerPath;
		return containerPath;
	}

	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("number", this.number);
		builder.append("ruleType", this.ruleType);
		builder.append("containerPath", this.containerPath);
		return builder.toString();
	}

	/**
	 * Starts at 17 and for each field multiplies by 37 before adding its hash, so the four appends
	 * must stay in the same order and set as in equals.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.number);
		builder.append(this.ruleType);
		builder.append(this.containerPath);
		return builder.toHashCode();
	}

	/**
	 * Handler is compared too, so two rules with equal number, ruleType and containerPath still
	 * differ if their handler strings differ.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		else if (obj instanceof CsvBeginConditionalRule) {
			CsvBeginConditionalRule other = (CsvBeginConditionalRule) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(this.number, other.number);
			builder.append(this.ruleType, other.ruleType);
			builder.append(this.containerPath, other.containerPath);
			return builder.isEquals();
		}
		else {
			return false;
		}
	}
}
