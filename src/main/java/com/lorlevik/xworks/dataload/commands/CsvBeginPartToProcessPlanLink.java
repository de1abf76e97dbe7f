/*
 * Holds the parameters of one part-to-process-plan link command as strings, so that XStream can
 * write or read it as an element aliased csvBeginPartToProcessPlanLink. The handler value becomes
 * an attribute, and every other field becomes a child element whose name carries a csv prefix. The
 * payload is a link typedef plus two matching groups of four fields: number, version, iteration
 * and view for the parent side, then the same four for the child side. Callers fill the fields
 * through the setters before the command is serialized, and nothing here validates them or orders
 * them. toString, hashCode and equals all visit the same ten fields, handler included, so two
 * commands holding identical values can stand in for each other as map keys or set members.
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
 * This class represents the beginPartToProcessPlanLink command.<br>
 * The command parameters are described in the below table :
 *<table border='1', width=500>
 * <thead>
 * <tr>
 * <th>Command Parameter </th> <th>Description </th><th>Comments</th>
 * </tr>
 * </thead>
 * <tr><td>COMMAND_HANDLER</td><td>Predefined handler</td><td>  </td></tr>
 * <tr><td>typedef</td><td>Link Type Definition </td><td>  </td></tr>
 * <tr><td>parentNumber</td><td>Part number.</td><td>  </td></tr>
 * <tr><td>parentVersion</td><td>Part version.</td><td>  </td></tr>
 * <tr><td>parentIteration</td><td>Part iteration.</td><td>  </td></tr>
 * <tr><td>parentView</td><td>Part view.</td><td>  </td></tr>
 * <tr><td>childNumber</td><td>Process plan number.</td><td>  </td></tr>
 * <tr><td>childVersion</td><td>Process plan version.</td><td>  </td></tr>
 * <tr><td>childIteration</td><td>Process plan iteration.</td><td>  </td></tr>
 * <tr><td>childView</td><td>Process plan view.</td><td>  </td></tr>
 * 
 *</table>
 * 
 */
@XStreamAlias("csvBeginPartToProcessPlanLink")
public class CsvBeginPartToProcessPlanLink extends BaseDataLoadCommand {
	
	//	The id of the java class to handle this command
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER	= "com.lorlevik.windchill.mpml.processplan.LoadProcessPlan.beginPartToProcessPlanLink" ;

	/**
	 * Every field starts as an empty string rather than null, so a command whose setters were
	 * never called still gives XStream a value to write for each element, and toString shows
	 * nothing instead of a <null> marker.
	 */
	@XStreamAlias("csvtypedef")
	private String typedef = "" ;

	/**
	 * The four parent fields together pick out one iteration of the part: its number plus version,
	 * iteration and view. All four are kept as raw text and are never parsed.
	 */
	@XStreamAlias("csvparentNumber")
	private String parentNumber = "" ;

	@XStreamAlias("csvparentVersion")
	private String parentVersion = "" ;

	@XStreamAlias("csvparentIteration")
	private String parentIteration = "" ;

	@XStreamAlias("csvparentView")
	private String parentView = "" ;

	/**
	 * The child fields mirror the parent group field for field and name the process plan end of
	 * the link.
	 */
	@XStreamAlias("csvchildNumber")
	private String childNumber = "" ;

	@XStreamAlias("csvchildVersion")
	private String childVersion = "" ;

	@XStreamAlias("csvchildIteration")
	private String childIteration = "" ;

	@XStreamAlias("csvchildView")
	private String childView = "" ;

	
	public String getTypedef() { return this.typedef; }
	/**
	 * Each setter returns the value it just stored, not this, so it can sit inside an expression
	 * but cannot be chained. Passing null stores null, which toString prints as <null> and which
	 * the builders in equals and hashCode accept without throwing.
	 */
	public String setTypedef(final String s) { return this.typedef = s;}
	

	public String getParentNumber() { return this.parentNumber; }
	public String setParentNumber(final String s) { return this.parentNumber = s;}
	

	public String getParentVersion() { return this.parentVersion; }
	public String setParentVersion(final String s) { return this.parentVersion = s;}
	

	public String getParentIteration() { return this.parentIteration; }
	public String setParentIteration(final String s) { return this.parentIteration = s;}
	

	public String getParentView() { return this.parentView; }
	public String setParentView(final String s) { return this.parentView = s;}
	

	public String getChildNumber() { return this.childNumber; }
	public String setChildNumber(final String s) { return this.childNumber = s;}
	

	public String getChildVersion() { return this.childVersion; }
	public String setChildVersion(final String s) { return this.childVersion = s;}
	

	public String getChildIteration() { return this.childIteration; }
	public String setChildIteration(final String s) { return this.childIteration = s;}
	

	public String getChildView() { return this.childView; }
	public String setChildView(final String s) { return this.childView = s;}
	

	/**
	 * DEFAULT_STYLE renders the class name, an identity hash and a bracketed name=value list, for
	 * example ...[COMMAND_HANDLER=...,typedef=,parentNumber=P1,...]. An empty field therefore
	 * shows nothing after its equals sign.
	 */
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder (this, ToStringStyle.DEFAULT_STYLE) ;
	 	builder.append("COMMAND_HANDLER", COMMAND_HANDLER) ; 
		builder.append("typedef", typedef) ; 
		builder.append("parentNumber", parentNumber) ; 
		builder.append("parentVersion", parentVersion) ; 
		builder.append("parentIteration", parentIteration) ; 
		builder.append("parentView", parentView) ; 
		builder.append("childNumber", childNumber) ; 
		builder.append("childVersion", childVersion) ; 
		builder.append("childIteration", childIteration) ; 
		builder.append("childView", childView) ; 
		return builder.toString() ; 
	}  

	/**
	 * The fields are folded in the same order as in equals. HashCodeBuilder starts at 17, and for
	 * each value it multiplies by 37 and adds that value's hash. For two fields a and b the result
	 * is (17*37+a.hashCode())*37+b.hashCode(), wrapping on int overflow. Reordering these lines
	 * changes the hash of every command.
	 */
	public int hashCode() {
	   HashCodeBuilder builder = new HashCodeBuilder() ;
	   builder.append(COMMAND_HANDLER) ;
		builder.append(typedef) ;
		builder.append(parentNumber) ;
		builder.append(parentVersion) ;
		builder.append(parentIteration) ;
		builder.append(parentView) ;
		builder.append(childNumber) ;
		builder.append(childVersion) ;
		builder.append(childIteration) ;
		builder.append(childView) ;
		return builder.toHashCode() ;
	}

	/**
	 * Compares only the fields declared in this class, handler included, and never calls
	 * super.equals. A null argument fails the instanceof test and yields false, and every pair of
	 * fields must match for isEquals to stay true.
	 */
	public boolean equals(final Object obj) {
	   if (obj == this) return true ;
	   if (!(obj instanceof CsvBeginPartToProcessPlanLink)) return false ;
	   CsvBeginPartToProcessPlanLink that = (CsvBeginPartToProcessPlanLink) obj ;
	   EqualsBuilder builder = new EqualsBuilder() ;
	   builder.append(this.COMMAND_HANDLER, that.COMMAND_HANDLER) ;
	   	builder.append(this.typedef, that.typedef) ;
		builder.append(this.parentNumber, that.parentNumber) ;
		builder.append(this.parentVersion, that.parentVersion) ;
		builder.append(this.parentIteration, that.parentIteration) ;
		builder.append(this.parentView, that.parentView) ;
		builder.append(this.childNumber, that.childNumber) ;
		builder.append(this.childVersion, that.childVersion) ;
		builder.append(this.childIteration, that.childIteration) ;
		builder.append(this.childView, that.childView) ;
		return builder.isEquals() ;
	}
}
