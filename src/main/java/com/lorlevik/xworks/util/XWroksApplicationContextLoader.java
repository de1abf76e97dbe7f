/*
 * Empty marker interface, annotated as a Windchill remote interface, implemented by the loader
 * manager.
 */
package com.lorlevik.xworks.util;

import wt.method.RemoteInterface;

@RemoteInterface
public interface XWroksApplicationContextLoader {

	

}
