// Stand-in for Windchill's com.lorlevik.core.lwc.common.view.EnumerationDefinitionReadView: a global enumeration (ordered entries).
package com.lorlevik.core.lwc.common.view;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class EnumerationDefinitionReadView extends PropertyHolderReadView {

	private static final long serialVersionUID = 1L;

	private final List<EnumerationMembershipReadView> memberships = new ArrayList<EnumerationMembershipReadView>();

	public EnumerationDefinitionReadView(String name) {
		super(name);
	}

	public Collection<EnumerationMembershipReadView> getAllMemberships() {
		return new ArrayList<EnumerationMembershipReadView>(memberships);
	}

	/** Adds an entry after the existing ones. */
	public EnumerationMembershipReadView addEntry(EnumerationEntryReadView entry) {
		EnumerationMembershipReadView membership = new EnumerationMembershipReadView(entry, memberships.size() + 1);
		memberships.add(membership);
		return membership;
	}

	/** Adds an entry with a display name. */
	public EnumerationEntryReadView addEntry(String value, String displayName) {
		EnumerationEntryReadView entry = new EnumerationEntryReadView(value);
		if (displayName != null) {
			entry.setPropertyValue("displayName", displayName);
		}
		addEntry(entry);
		return entry;
	}

	/** The entry of that name (value), or null. */
	public EnumerationEntryReadView getEntry(String name) {
		for (EnumerationMembershipReadView membership : memberships) {
			if (membership.getMember().getName().equals(name)) {
				return membership.getMember();
			}
		}
		return null;
	}

	/** Orders memberships by sort order, then display name in the locale, then name. */
	public Comparator<EnumerationMembershipReadView> getEnumerationMembershipComparator(final Locale locale) {
		return new Comparator<EnumerationMembershipReadView>() {
			@Override
			public int compare(EnumerationMembershipReadView a, EnumerationMembershipReadView b) {
				int x = a.getSortOrder() == null ? Integer.MAX_VALUE : a.getSortOrder().intValue();
				int y = b.getSortOrder() == null ? Integer.MAX_VALUE : b.getSortOrder().intValue();
				if (x != y) {
					return x < y ? -1 : 1;
				}
				int c = a.getMember().getDisplayName(locale).compareTo(b.getMember().getDisplayName(locale));
				return c != 0 ? c : a.getMember().getName().compareTo(b.getMember().getName());
			}
		};
	}
}
