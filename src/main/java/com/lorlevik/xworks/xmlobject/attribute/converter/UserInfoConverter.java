/*
 * Turns a user DN from StringValues.value into a UserInfo by looking the user up through the
 * injected UserResolver. It copies the user's name, full name and principal reference string into
 * the UserInfo. Writing a UserInfo passes the DN, name, full name and reference back to
 * StringValues.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;
import com.lorlevik.xworks.xmlobject.attribute.UserInfo;
import com.lorlevik.xworks.xmlobject.attribute.UserResolver;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.org.WTPrincipalReference;
import wt.org.WTUser;
import wt.util.WTException;

public class UserInfoConverter implements AttributeConverter {
    private static final Logger logger = Logger.getLogger(UserInfoConverter.class);

    /**
     * Has to be injected before fromString receives a non-blank DN.
     */
    private UserResolver userResolver;

    public void setUserResolver( UserResolver userResolver ) {
        this.userResolver = userResolver;
    }

    @Override
    public boolean isSupported( Class type ) {
        return UserInfo.class.isAssignableFrom(type);
    }

    @Override
    public Object fromString( StringValues stringValues, Class<?> toType ) {
        if (stringValues == null) {
            return null;
        }
        String userDN = stringValues.getValue();
        if (userDN == null) {
            return null;
        }
        // Null input, a null or blank DN, and a DN the resolver cannot find all give null.
        if (StringUtils.isNotBlank(userDN)) {
            WTUser user = userResolver.getUserByDN(userDN);
            if (user == null) {
                return null;
            }
            String name = user.getName();
            String fullName = user.getFullName();

            String refStr = null;
            // If the principal reference cannot be built, the error is logged and the UserInfo is
            // still created, with a null reference.
            try {
                WTPrincipalReference ref = WTPrincipalReference.newWTPrincipalReference(user);
                refStr = ref.toString();
            } catch (WTException e) {
                logger.error(e);
            }
            UserInfo info = new UserInfo(userDN, name, fullName, refStr);
            return info;
        }
        return null;
    }

    @Override
    public StringValues toString( Object obj ) {
        if (obj == null) {
            return new StringValues();
        }
        UserInfo info = (UserInfo) obj;
        // The DN is passed first, followed by name, full name and reference.
        return new StringValues(info.getDn(), info.getName(), info.getFullName(), info.getPrincipalRef());
    }

}
