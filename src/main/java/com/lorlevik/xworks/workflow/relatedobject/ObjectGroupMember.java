/*
 * Contract for one member of an object group: it carries its parent group's id, the member object,
 * whether it is a seed and its seed object, a sub-group id, and eleven free-text annotation slots
 * (annotation and annotation1 to annotation10) with getters, setters and a bulk clearAnnotations.
 * Members are Serializable and XmlObject.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.xworks.xmlobject.XmlObject;

import java.io.Serializable;

import wt.fc.Persistable;
import wt.util.WTException;

public interface ObjectGroupMember extends Serializable, XmlObject {
	
	long getParentGroupId();
	
	/**
	 * Unlike getSeedObject, resolving the member object may throw WTException.
	 */
	Persistable getObject() throws WTException;
	
	boolean isSeed();
	
	Persistable getSeedObject();
	
	String getSubGroupId();
	
	void clearAnnotations();
	
	String getAnnotation();
	
	void setAnnotation(String annotation);
	
	String getAnnotation1();
	
	void setAnnotation1(String annotation1);
	
	String getAnnotation2();
	
	void setAnnotation2(String annotation2);
	
	String getAnnotation3();
	
	void setAnnotation3(String annotation3);
	
	String getAnnotation4();
	
	void setAnnotation4(String annotation4);
	
	String getAnnotation5();
	
	void setAnnotation5(String annotation5);
	
	String getAnnotation6();
	
	void setAnnotation6(String annotation6);
	
	String getAnnotation7();
	
	void setAnnotation7(String annotation7);
	
	String getAnnotation8();
	
	void setAnnotation8(String annotation8);
	
	String getAnnotation9();
	
	void setAnnotation9(String annotation9);
	
	String getAnnotation10();
	
	void setAnnotation10(String annotation10);
}
