/*
 * Describes one plant assignment link command as a flat set of strings that XStream maps to an
 * element aliased csvBeginPlantAssignmentLink, with the handler value as an attribute and a
 * csv-prefixed child element for each field. The parent side is richer than in the other link
 * commands, adding a type next to number, version, iteration and view. The child side is reduced
 * to a number alone. Values enter through the setters with no checks, and toString, hashCode and
 * equals all walk the same eight fields in one fixed order.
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
 * This class represents the beginPlantAssignmentLink command.<br>
 * The command parameters are described in the below table :
 *<table border='1', width=500>
 * <thead>
 * <tr>
 * <th>Command Parameter </th> <th>Description </th><th>Comments</th>
 * </tr>
 * </thead>
 * <tr><td>COMMAND_HANDLER</td><td>Predefined handler</td><td>  </td></tr>
 * <tr><td>typedef</td><td>Link type definition</td><td>  </td></tr>
 * <tr><td>parentNumber</td><td>Parent Number.</td><td>  </td></tr>
 * <tr><td>parentVersion</td><td>Parent Version.</td><td>  </td></tr>
 * <tr><td>parentIteration</td><td>Parent Iteration.</td><td>  </td></tr>
 * <tr><td>parentView</td><td>Parent View.</td><td>  </td></tr>
 * <tr><td>parentType</td><td>Parent Type.</td><td>  </td></tr>
 * <tr><td>childNumber</td><td>Child Number.</td><td>  </td></tr>
 * 
 *</table>
 * 
 */
@XStreamAlias("csvBeginPlantAssignmentLink")
public class CsvBeginPlantAssignmentLink extends BaseDataLoadCommand {
	
	//	The id of the java class to handle this command
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER	= "com.lorlevik.windchill.mpml.LoadCommonMPMLinks.beginPlantAssignmentLink" ;

	/**
	 * Each field defaults to an empty string, so an unset parameter is still written by XStream
	 * and compares equal to another unset one.
	 */
	@XStreamAlias("csvtypedef")
	private String typedef = "" ;

	@XStreamAlias("csvparentNumber")
	private String parentNumber = "" ;

	@XStreamAlias("csvparentVersion")
	private String parentVersion = "" ;

	@XStreamAlias("csvparentIteration")
	private String parentIteration = "" ;

	@XStreamAlias("csvparentView")
	private String parentView = "" ;

	/**
	 * parentType is the only type field on either side of this link, so it qualifies the parent
	 * lookup and not the child's.
	 */
	@XStreamAlias("csvparentType")
	private String parentType = "" ;

	/**
	 * The child is named by number only, with no version, iteration or view, unlike the parent.
	 */
	@XStreamAlias("csvchildNumber")
	private String childNumber = "" ;

	
	public String getTypedef() { return this.typedef; }
	public String setTypedef(final String s) { return this.typedef = s;}
	

	public String getParentNumber() { return this.parentNumber; }
	public String setParentNumber(final String s) { return this.parentNumber = s;}
	

	public String getParentVersion() { return this.parentVersion; }
	public String setParentVersion(final String s) { return this.parentVersion = s;}
	

	public String getParentIteration() { return this.parentIteration; }
	public String setParentIteration(final String s) { return this.parentIteration = s;}
	

	public String getParentView() { return this.parentView; }
	public String setParentView(final String s) { return this.parentView = s;}
	

	public String getParentType() { return this.parentType; }
	public String setParentType(final String s) { return this.parentType = s;}
	

	public String getChildNumber() { return this.childNumber; }
	/**
	 * As with every setter here, the assigned value is returned rather than this, and null is
	 * stored as given.
	 */
	public String setChildNumber(final String s) { return this.childNumber = s;}
	

	/**
	 * Output follows DEFAULT_STYLE, the class name and identity hash followed by
	 * [COMMAND_HANDLER=...,typedef=...,childNumber=...]. The field order matches the order of the
	 * appends below.
	 */
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder (this, ToStringStyle.DEFAULT_STYLE) ;
	 	builder.append("COMMAND_HANDLER", COMMAND_HANDLER) ; 
		builder.append("typedef", typedef) ; 
		builder.append("parentNumber", parentNumber) ; 
		builder.append("parentVersion", parentVersion) ; 
		builder.append("parentIteration", parentIteration) ; 
		builder.append("parentView", parentView) ; 
		builder.append("parentType", parentType) ; 
		builder.append("childNumber", childNumber) ; 
		return builder.toString() ; 
	}  

	/**
	 * Each append multiplies the running total by 37 before adding the field's hash, starting from
	 * 17. Swapping parentView and parentType here would give a different result for the same data,
	 * although equals would still agree.
	 */
	public int hashCode() {
	   HashCodeBuilder builder = new HashCodeBuilder() ;
	   builder.append(COMMAND_HANDLER) ;
		builder.append(typedef) ;
		builder.append(parentNumber) ;
		builder.append(parentVersion) ;
		builder.append(parentIteration) ;
		builder.append(parentView) ;
		builder.append(parentType) ;
		builder.append(childNumber) ;
		return builder.toHashCode() ;
	}

	/**
	 * Mirrors hashCode field by field, so equal commands always hash alike. Base class state is
	 * left out because super.equals is not consulted, and null or another type returns false.
	 */
	public boolean equals(final Object obj) {
	   if (obj == this) return true ;
	   if (!(obj instanceof CsvBeginPlantAssignmentLink)) return false ;
	   CsvBeginPlantAssignmentLink that = (CsvBeginPlantAssignmentLink) obj ;
	   EqualsBuilder builder = new EqualsBuilder() ;
	   builder.append(this.COMMAND_HANDLER, that.COMMAND_HANDLER) ;
	   	builder.append(this.typedef, that.typedef) ;
		builder.append(this.parentNumber, that.parentNumber) ;
		builder.append(this.parentVersion, that.parentVersion) ;
		builder.append(this.parentIteration, that.parentIteration) ;
		builder.append(this.parentView, that.parentView) ;
		builder.append(this.parentType, that.parentType) ;
		builder.append(this.childNumber, that.childNumber) ;
		return builder.isEquals() ;
	}
}
