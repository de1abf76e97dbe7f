package com.lorlevik.xworks.xmlobject.attribute;

import wt.org.WTUser;

/**
 * Gives two lookups, by user name or by DN; callers choose by the form of the input.
 */
public interface UserResolver {
    /**
     * return the user by user name
     * 
     * @param name
     * @return
     */
    WTUser getUser(String name);

    /**
     * return the user by DN
     * 
     * @param name
     * @return
     */
    WTUser getUserByDN(String name);
}
