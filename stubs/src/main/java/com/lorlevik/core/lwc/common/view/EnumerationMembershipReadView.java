// Stand-in for Windchill's com.lorlevik.core.lwc.common.view.EnumerationMembershipReadView: an entry's place (sort order) in an enumeration.
package com.lorlevik.core.lwc.common.view;

public class EnumerationMembershipReadView extends PropertyHolderReadView {

	private static final long serialVersionUID = 1L;

	private final EnumerationEntryReadView member;
	private final Integer sortOrder;

	public EnumerationMembershipReadView(EnumerationEntryReadView member, Integer sortOrder) {
		super(member.getName());
		this.member = member;
		this.sortOrder = sortOrder;
	}

	public EnumerationEntryReadView getMember() {
		return member;
	}

	public Integer getSortOrder() {
		return sortOrder;
	}
}
