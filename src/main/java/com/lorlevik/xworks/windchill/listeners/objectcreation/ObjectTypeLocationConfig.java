/*
 * Holds one spreadsheet row of object location settings, filled by ObjectTypeLocationConfigReader
 * and read by the listener's getLocation; no field is validated.
 */
package com.lorlevik.xworks.windchill.listeners.objectcreation;

public class ObjectTypeLocationConfig {
	/**
	 * Type name tested with ObjectTypeUtils.isInstance; the first matching row in sheet order
	 * wins.
	 */
	private String internalName;
	private String displayName;
	private String containerPath;
	private String folderPath;
	private String domainPath;
	/**
	 * Defaults to false and is set only when the sheet cell holds a recognised yes value.
	 */
	private boolean autoCreateFolder;
	/**
	 * When non-blank, getLocation instantiates this class as the delegate and does not use the
	 * path fields.
	 */
	private String delegateClassName;
	public String getInternalName() {
		return internalName;
	}
	public void setInternalName(String internalName) {
		this.internalName = internalName;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public String getContainerPath() {
		return containerPath;
	}
	public void setContainerPath(String containerPath) {
		this.containerPath = containerPath;
	}
	public String getFolderPath() {
		return folderPath;
	}
	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}
	public String getDomainPath() {
		return domainPath;
	}
	public void setDomainPath(String domainPath) {
		this.domainPath = domainPath;
	}
	public boolean isAutoCreateFolder() {
		return autoCreateFolder;
	}
	public void setAutoCreateFolder(boolean autoCreateFolder) {
		this.autoCreateFolder = autoCreateFolder;
	}
	public String getDelegateClassName() {
		return delegateClassName;
	}
	public void setDelegateClassName(String className) {
		this.delegateClassName = className;
	}

}
