/*
 * Setter-injection hook for components that need a ClientMessageSourceManager.
 */
package com.lorlevik.xworks.xmlobject.web;

public interface ClientMessageSourceManagerAware {

	void setClientMessageSourceManager(final ClientMessageSourceManager clientMessageSourceManager);
}
