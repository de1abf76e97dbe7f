package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/** Instance variable mapping for CsvBeginNavStruct. */
@XStreamAlias(value="csvBeginNavStruct")
public class CsvBeginNavStruct extends BaseDataLoadCommand {
	
	/** The command handler. */
	@XStreamAsAttribute
	@XStreamAlias(value="handler")
	private String COMMAND_HANDLER = "wt.csm.navigation.NavigationLoader.beginNavStructure";
	
	/** navType Field for csv. */
	@XStreamAlias(value="csvnavType")
	private String navType = "";
	
	/** name Field for csv. */
	@XStreamAlias(value="csvname")
	private String name = "";
	
	/** label Field for csv. */
	@XStreamAlias(value="csvlabel")
	private String label = "";
	
	/** targetClassName Field for csv. */
	@XStreamAlias(value="csvtargetClassName")
	private String targetClassName = "";
	
	/** showGraphTab Field for csv. */
	@XStreamAlias(value="csvshowGraphTab")
	private String showGraphTab = "";
	
	/** showAllAttributes Field for csv. */
	@XStreamAlias(value="csvshowAllAttributes")
	private String showAllAttributes = "";
	
	/** Empty Constructor for CsvBeginNavStruct */
	public CsvBeginNavStruct() {
	}
	
	/** getNavType.
	 * @return the navType. */ 
	public String getNavType() {
		return navType;
	}

	/** setNavType.
	 * @param aNavType - new navType for navType. */
	public String setNavType(final String aNavType) {
		// Returns the argument rather than the previous value. A null argument is stored as null,
		// replacing the empty-string default, and later prints as <null> in toString.
		navType = aNavType;
		return aNavType;
	}
	
	/** getName.
	 * @return the name. */ 
	public String getName() {
		return name;
	}

	/** setName.
	 * @param aName - new name for name. */
	public String setName(final String aName) {
		name = aName;
		return aName;
	}
	
	/** getLabel.
	 * @return the label. */ 
	public String getLabel() {
		return label;
	}

	/** setLabel.
	 * @param aLabel - new label for label. */
	public String setLabel(final String aLabel) {
		label = aLabel;
		return aLabel;
	}
	
	/** getTargetClassName.
	 * @return the targetClassName. */ 
	public String getTargetClassName() {
		return targetClassName;
	}

	/** setTargetClassName.
	 * @param aTargetClassName - new targetClassName for targetClassName. */
	public String setTargetClassName(final String aTargetClassName) {
		targetClassName = aTargetClassName;
		return aTargetClassName;
	}
	
	/** getShowGraphTab.
	 * @return the showGraphTab. */ 
	public String getShowGraphTab() {
		return showGraphTab;
	}

	/** setShowGraphTab.
	 * @param aShowGraphTab - new showGraphTab for showGraphTab. */
	public String setShowGraphTab(final String aShowGraphTab) {
		showGraphTab = aShowGraphTab;
		return aShowGraphTab;
	}
	
	/** getShowAllAttributes.
	 * @return the showAllAttributes. */ 
	public String getShowAllAttributes() {
		return showAllAttributes;
	}

	/** setShowAllAttributes.
	 * @param aShowAllAttributes - new showAllAttributes for showAllAttributes. */
	public String setShowAllAttributes(final String aShowAllAttributes) {
		showAllAttributes = aShowAllAttributes;
		return aShowAllAttributes;
	}
	
	@Override
	public String toString() {
		final ToStringBuilder builder =
				new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
	
		// The handler is an instance field read from and written to the handler attribute, so it
		// is printed, hashed and compared like the data fields.
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("navType", navType);
		builder.append("name", name);
		builder.append("label", label);
		builder.append("targetClassName", targetClassName);
		builder.append("showGraphTab", showGraphTab);
		builder.append("showAllAttributes", showAllAttributes);
		return builder.toString();
	}
	
	@Override
	public int hashCode() {
		// HashCodeBuilder starts at 17 and multiplies by 37 before adding each field's hash, so
		// the result depends on append order. It must cover exactly the fields equals compares.
		// Because every field has a setter, changing one while the object is a hash key makes it
		// unfindable.
		final HashCodeBuilder builder = new HashCodeBuilder();
	
		builder.append(COMMAND_HANDLER);
		builder.append(navType);
		builder.append(name);
		builder.append(label);
		builder.append(targetClassName);
		builder.append(showGraphTab);
		builder.append(showAllAttributes);
		return builder.toHashCode();
	}
	
	@Override
	public boolean equals(final Object o) {
		if (this == o) { return true; }
		// instanceof is false for null, so equals(null) returns false. Subclasses also pass this
		// check.
		if (o instanceof CsvBeginNavStruct) {
			final CsvBeginNavStruct rhs = (CsvBeginNavStruct) o;
	
			final EqualsBuilder builder = new EqualsBuilder();
	
			// EqualsBuilder treats two nulls as equal and a null against a value as unequal. It
			// skips the remaining comparisons after the first mismatch.
			builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			builder.append(navType, rhs.navType);
			builder.append(name, rhs.name);
			builder.append(label, rhs.label);
			builder.append(targetClassName, rhs.targetClassName);
			builder.append(showGraphTab, rhs.showGraphTab);
			builder.append(showAllAttributes, rhs.showAllAttributes);
	
			return builder.isEquals();
		}

		return false;
	}
}
