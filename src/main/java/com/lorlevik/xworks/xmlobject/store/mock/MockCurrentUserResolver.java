/*
 * Resolves the current user to one fixed object reference string, whatever the caller or thread.
 */
package com.lorlevik.xworks.xmlobject.store.mock;

import com.lorlevik.xworks.xmlobject.store.CurrentUserResolver;

public class MockCurrentUserResolver implements CurrentUserResolver {

  @Override
  public String getCurrentUser() {
    return "OR:wt.org.WTUser:123";
  }

}
