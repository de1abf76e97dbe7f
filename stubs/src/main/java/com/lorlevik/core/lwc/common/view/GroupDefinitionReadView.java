// Stand-in for Windchill's com.lorlevik.core.lwc.common.view.GroupDefinitionReadView: a group of a layout and its ordered members.
package com.lorlevik.core.lwc.common.view;

import java.util.ArrayList;
import java.util.List;

public class GroupDefinitionReadView extends PropertyHolderReadView {

	private static final long serialVersionUID = 1L;

	private final List<GroupMembershipReadView> members = new ArrayList<GroupMembershipReadView>();

	public GroupDefinitionReadView(String name) {
		super(name);
	}

	public List<GroupMembershipReadView> getAllMembers() {
		return new ArrayList<GroupMembershipReadView>(members);
	}

	public GroupMembershipReadView addMember(GroupMembershipReadView membership) {
		members.add(membership);
		return membership;
	}

	/** Places a member at row/column (null: layout default). */
	public GroupMembershipReadView addMember(GroupMemberView member, Integer row, Integer col, Integer colspan) {
		return addMember(new GroupMembershipReadView(member, row, col, colspan));
	}
}
