/*
 * Three modes a build can run in: viewing, creating or editing an object.
 */
package com.lorlevik.xworks.xmlobject.web;

public enum OperationType {
	VIEW,CREATE,EDIT;
}
