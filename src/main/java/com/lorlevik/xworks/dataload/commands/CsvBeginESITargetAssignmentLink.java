/*
 * Describes one load command as an XStream-mapped bean. The alias names the element, the handler
 * becomes an attribute, and seven string fields become child elements named with a csv prefix.
 * Setters store values that the getters return unchanged. toString, hashCode and equals all read
 * the handler and the seven fields, so equality depends on every one of them, including the
 * handler.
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
 * The handler is an instance field with the default below and no setter, and it is serialized as
 * the handler attribute.
 */
@XStreamAlias("csvBeginESITargetAssignmentLink")
public class CsvBeginESITargetAssignmentLink extends BaseDataLoadCommand {
   // ATTRIBUTES

	@XStreamAsAttribute()
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.esi.load.LoadESI.beginCreateESITargetAssignmentLink";
	@XStreamAlias("csvtypedef")
	private String typedef = "";
	/**
	 * The releasable object is given by a number and a type held in separate strings, and neither
	 * is checked here.
	 */
	@XStreamAlias("csvreleasableObjectNumber")
	private String releasableObjectNumber = "";
	@XStreamAlias("csvreleasableObjectType")
	private String releasableObjectType = "";
	/**
	 * Version and iteration are separate strings with no parsing, so their text is kept exactly as
	 * supplied.
	 */
	@XStreamAlias("csvversion")
	private String version = "";
	@XStreamAlias("csviteration")
	private String iteration = "";
	@XStreamAlias("csvnumber")
	private String number = "";
	@XStreamAlias("csvview")
	private String view = "";

	// OPERATIONS

	public String getTypedef() {
		return typedef;
	}

	/**
	 * Returns the stored argument instead of this, so calls cannot be chained.
	 */
	public String setTypedef(String typedef) {
		this.typedef = typedef;
		return typedef;
	}
	public String getReleasableObjectNumber() {
		return releasableObjectNumber;
	}

	public String setReleasableObjectNumber(String releasableObjectNumber) {
		this.releasableObjectNumber = releasableObjectNumber;
		return releasableObjectNumber;
	}
	public String getReleasableObjectType() {
		return releasableObjectType;
	}

	public String setReleasableObjectType(String releasableObjectType) {
		this.releasableObjectType = releasableObjectType;
		return releasableObjectType;
	}
	public String getVersion() {
		return version;
	}

	public String setVersion(String version) {
		this.version = version;
		return version;
	}
	public String getIteration() {
		return iteration;
	}

	public String setIteration(String iteration) {
		this.iteration = iteration;
		return iteration;
	}
	public String getNumber() {
		return number;
	}

	public String setNumber(String number) {
		this.number = number;
		return number;
	}
	public String getView() {
		return view;
	}

	public String setView(String view) {
		this.view = view;
		return view;
	}

	@Override
	public String toString( ) {
		// Prints the handler and then each field as name=value, with <null> for any field set to
		// null.
		ToStringBuilder tsb = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );

		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("typedef", this.typedef);
		tsb.append("releasableObjectNumber", this.releasableObjectNumber);
		tsb.append("releasableObjectType", this.releasableObjectType);
		tsb.append("version", this.version);
		tsb.append("iteration", this.iteration);
		tsb.append("number", this.number);
		tsb.append("view", this.view);
		return tsb.toString();
	}

	@Override
	public int hashCode() {
		// Folds eight values as total * 37 + hash, starting from 17. A field set to null
		// contributes 0 after its multiply, and this method does not throw.
		HashCodeBuilder hcb = new HashCodeBuilder();

		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.typedef);
		hcb.append(this.releasableObjectNumber);
		hcb.append(this.releasableObjectType);
		hcb.append(this.version);
		hcb.append(this.iteration);
		hcb.append(this.number);
		hcb.append(this.view);
		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if( this == obj ) {
			return true;
		}

		// Anything not an instance of this class, null included, takes the false branch.
		if( obj instanceof CsvBeginESITargetAssignmentLink ) {
			CsvBeginESITargetAssignmentLink cmp = (CsvBeginESITargetAssignmentLink) obj;
			EqualsBuilder eb = new EqualsBuilder();

			// The pairs are compared in the same order that hashCode reads them. After the first
			// mismatch, the builder skips the rest.
			eb.append(this.COMMAND_HANDLER, cmp.COMMAND_HANDLER);
			eb.append(this.typedef, cmp.typedef);
			eb.append(this.releasableObjectNumber, cmp.releasableObjectNumber);
			eb.append(this.releasableObjectType, cmp.releasableObjectType);
			eb.append(this.version, cmp.version);
			eb.append(this.iteration, cmp.iteration);
			eb.append(this.number, cmp.number);
			eb.append(this.view, cmp.view);
			return eb.isEquals();
		}
		else {
			return false;
		}
	}
}
