// Stand-in for Windchill's com.lorlevik.core.lwc.common.view.GroupMembershipReadView: the placement (row, column, column span) of a member in a layout group, with layout properties ("label", "inputRequired", ...).
package com.lorlevik.core.lwc.common.view;

public class GroupMembershipReadView extends PropertyHolderReadView {

	private static final long serialVersionUID = 1L;

	private final GroupMemberView member;
	private final Integer row;
	private final Integer col;
	private final Integer colspan;

	public GroupMembershipReadView(GroupMemberView member, Integer row, Integer col, Integer colspan) {
		super(member.getName());
		this.member = member;
		this.row = row;
		this.col = col;
		this.colspan = colspan;
	}

	public GroupMemberView getMember() {
		return member;
	}

	public Integer getRow() {
		return row;
	}

	public Integer getCol() {
		return col;
	}

	public Integer getColspan() {
		return colspan;
	}
}
