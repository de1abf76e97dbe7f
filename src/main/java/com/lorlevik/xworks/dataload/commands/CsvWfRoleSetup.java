/*
 * Holds one role-setup row as six strings: the assignee type and name, the role, and the view, add
 * and remove permissions. XStream maps it to a csvWfRoleSetup element, with the handler string as
 * an attribute and each value as a csv-prefixed child element. The permission values are stored as
 * text and never interpreted here. Setters store and return their argument. toString, hashCode and
 * equals each cover the handler and all six values in declaration order, so changing any one of
 * them changes equality.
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
 * Data-load command handled by LoadWorkflow.addRoleSetup.
 */
@XStreamAlias("csvWfRoleSetup")
public class CsvWfRoleSetup extends BaseDataLoadCommand
{
	/**
	 * Stored per instance and serialized as the handler attribute. Because equals compares it too,
	 * two setups with identical rows but different handler text are not equal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.addRoleSetup";

	@XStreamAlias("csvassigneeType")
	private String assigneeType = "";

	@XStreamAlias("csvassigneeName")
	private String assigneeName = "";

	@XStreamAlias("csvrole")
	private String role = "";

	/**
	 * The three permission fields are independent strings. Nothing ties them to each other or to
	 * role, so any combination is accepted, including all empty.
	 */
	@XStreamAlias("csvviewPermission")
	private String viewPermission = "";

	@XStreamAlias("csvaddPermission")
	private String addPermission = "";

	@XStreamAlias("csvremovePermission")
	private String removePermission = "";

	/**
	 * @return assigneeType.
	 */
	public String getAssigneeType()
	{
		return assigneeType;
	}

	/**
	 * @param assigneeType: The object type of the Assignee.
	 * @return assigneeType.
	 */
	public String setAssigneeType( String assigneeType )
	{
		this.assigneeType = assigneeType;
		return assigneeType;
	}

	/**
	 * @return assigneeName.
	 */
	public String getAssigneeName()
	{
		return assigneeName;
	}

	/**
	 * @param assigneeName: The name of the Assignee.
	 * @return assigneeName.
	 */
	public String setAssigneeName( String assigneeName )
	{
		this.assigneeName = assigneeName;
		return assigneeName;
	}

	/**
	 * @return role.
	 */
	public String getRole()
	{
		return role;
	}

	/**
	 * @param role: The Assignee's Role.
	 * @return role.
	 */
	public String setRole( String role )
	{
		this.role = role;
		return role;
	}

	/**
	 * @return viewPermission.
	 */
	public String getViewPermission()
	{
		return viewPermission;
	}

	/**
	 * @param viewPermission: The view permission of the Assignee.
	 * @return viewPermission.
	 */
	public String setViewPermission( String viewPermission )
	{
		this.viewPermission = viewPermission;
		return viewPermission;
	}

	/**
	 * @return addPermission.
	 */
	public String getAddPermission()
	{
		return addPermission;
	}

	/**
	 * @param addPermission: The add permission of the Assignee.
	 * @return addPermission.
	 */
	public String setAddPermission( String addPermission )
	{
		this.addPermission = addPermission;
		return addPermission;
	}

	/**
	 * @return removePermission.
	 */
	public String getRemovePermission()
	{
		return removePermission;
	}

	/**
	 * @param removePermission: The remove permission of the Assignee.
	 * @return removePermission.
	 */
	public String setRemovePermission( String removePermission )
	{
		this.removePermission = removePermission;
		return removePermission;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		ToStringBuilder b = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
		b.append( "COMMAND_HANDLER", COMMAND_HANDLER );
		b.append( "assigneeType", assigneeType );
		b.append( "assigneeName", assigneeName );
		b.append( "role", role );
		b.append( "viewPermission", viewPermission );
		b.append( "addPermission", addPermission );
		b.append( "removePermission", removePermission );

		return b.toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// Adds the seven fields in the same order that equals compares them, which keeps equal
		// objects at equal hashes. A null field contributes 0, the same as an empty string, so
		// null and "" hash alike even though equals tells them apart.
		HashCodeBuilder b = new HashCodeBuilder();
		b.append( COMMAND_HANDLER );
		b.append( assigneeType );
		b.append( assigneeName );
		b.append( role );
		b.append( viewPermission );
		b.append( addPermission );
		b.append( removePermission );

		return b.toHashCode();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals( Object o )
	{
		if( this == o )
		{
			return true;
		}
		if( !( o instanceof CsvWfRoleSetup ) )
		{
			return false;
		}

		CsvWfRoleSetup that = ( CsvWfRoleSetup )o;

		EqualsBuilder b = new EqualsBuilder();
		// EqualsBuilder stops comparing once a pair differs, so later fields are not inspected.
		// The instanceof test above has already rejected null and other classes.
		b.append( COMMAND_HANDLER, that.COMMAND_HANDLER );
		b.append( assigneeType, that.assigneeType );
		b.append( assigneeName, that.assigneeName );
		b.append( role, that.role );
		b.append( viewPermission, that.viewPermission );
		b.append( addPermission, that.addPermission );
		b.append( removePermission, that.removePermission );

		return b.isEquals();
	}

}
