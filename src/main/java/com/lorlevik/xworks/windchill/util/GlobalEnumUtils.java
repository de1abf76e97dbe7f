/*
 * Resolves one entry of a global enumeration to a localizable label. getEntryDescription loads the
 * enumeration definition through the type definition service and walks its memberships in the
 * order set by the session locale's comparator. For the entry whose internal name matches, it
 * returns the entry's displayName property as a message that carries per-locale text.
 */
package com.lorlevik.xworks.windchill.util;

import com.lorlevik.core.lwc.common.view.EnumerationDefinitionReadView;
import com.lorlevik.core.lwc.common.view.EnumerationEntryReadView;
import com.lorlevik.core.lwc.common.view.EnumerationMembershipReadView;
import com.lorlevik.core.lwc.common.view.PropertyValueReadView;
import com.lorlevik.core.lwc.server.TypeDefinitionServiceHelper;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.LocalizableTextMessage;

import java.util.Collection;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import wt.session.SessionHelper;
import wt.util.LocalizableMessage;
import wt.util.WTException;

public class GlobalEnumUtils {
	
	/**
	 * Throws ConfigurationException in three cases: the definition is missing, it has no
	 * memberships, or no entry matches.
	 */
	public static LocalizableMessage getEntryDescription(String enumInternalName, String entryValue) throws WTException{
		EnumerationDefinitionReadView enumDefView = TypeDefinitionServiceHelper.service.getEnumDefView(enumInternalName);
		if(enumDefView == null)
			throw new ConfigurationException("Cannot get EnumerationDefinitionReadView by internal name:" + enumInternalName);
	    Collection<EnumerationMembershipReadView> allMembers = enumDefView.getAllMemberships();
	    if(allMembers == null || allMembers.isEmpty())
	    	throw new ConfigurationException("No entry defined for global enumeration " + enumInternalName);
	    // The order only decides which member is checked first, because the loop returns on the
	    // first name match.
	    Comparator<EnumerationMembershipReadView> comparator = enumDefView.getEnumerationMembershipComparator(SessionHelper.getLocale());
	    TreeSet<EnumerationMembershipReadView> enumSet = new TreeSet<>(comparator);
	    enumSet.addAll(allMembers);
	    for (EnumerationMembershipReadView member : enumSet)
	    {
	      EnumerationEntryReadView entryView  = member.getMember();
	      String value = entryView.getName();
	      // The match is exact and case-sensitive, and a null entryValue never matches, so it ends
	      // in the exception below.
	      if(value.equals(entryValue))
	      {
	    	  LocalizableTextMessage displayName = null;
	          PropertyValueReadView displayNameView = entryView.getPropertyValueByName("displayName");
	          if(displayNameView != null)
	          {
	        	  // The property's plain string becomes the default text, and any per-locale
	        	  // values are layered on top.
	        	  displayName = new LocalizableTextMessage(displayNameView.getValueAsString());
	        	  Map<Locale, String> textMap = displayNameView.getLocalizedValues();
	        	  if(textMap != null)
	        	    displayName.addTextMessage(textMap);
	          }
	          else{
	        	  // Without a displayName property, the internal name itself becomes the label,
	        	  // with no localized variants.
	        	  displayName = new LocalizableTextMessage(value);
	          }
	          
	          return displayName;
	      }
	    }
	    throw new ConfigurationException("Cannot get entry '" + entryValue +"' from global enumeration :" + enumInternalName);
	}

}
