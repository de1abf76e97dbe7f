/*
 * Tells whether code runs in a background method server, and returns the base URL while turning
 * its checked exception into an unchecked one.
 */
package com.lorlevik.xworks.windchill.util;

import com.lorlevik.windchill.enterprise.attachments.dataUtilities.AttachmentsDataUtilityHelper;

import org.apache.log4j.Logger;

import wt.method.RemoteMethodServer;
import wt.util.WTException;
import wt.util.WTRuntimeException;

public class WindchillMiscUtils {
  
  private static Logger logger = Logger.getLogger(WindchillMiscUtils.class);
  
  /**
   * @return true if running in a server whose service name is not MethodServer
   */
  public static boolean isBackgroundMethodServer() {
    boolean isBMS = true;
    
    // The manager service name property is preferred, and the method service name is read only
    // when it is absent. Any name other than MethodServer, compared without case, counts as
    // background, including a missing name. The result is also gated on
    // RemoteMethodServer.ServerFlag.
    String serviceName = System.getProperty("wt.manager.serviceName");
    if (serviceName == null)
    {
      serviceName = System.getProperty("wt.method.serviceName");
    }
    
    if ("MethodServer".equalsIgnoreCase(serviceName)) {
      isBMS = false;
    }
    
    
    // only true when running inside a server
    return RemoteMethodServer.ServerFlag && isBMS;
  }
  
  public static String getBaseUrl() {
    try {
      return AttachmentsDataUtilityHelper.getBaseURL();
    } catch (WTException e) {
      throw new WTRuntimeException(e);
    }
  }

}
