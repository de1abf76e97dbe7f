/*
 * Declares a test XmlObject with one plain form attribute, name, and two fields whose definitions
 * come from platform attributes: finish from a soft type of the document type, and grade from a
 * classification node.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.core.lwc.common.AttributeTemplateFlavor;
import com.lorlevik.xworks.xmlobject.BaseXmlObject;
import com.lorlevik.xworks.xmlobject.annotation.UseWindchillAttributeDefinition;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttribute;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;

/** An XmlObject whose "finish" field takes its definition from the attribute of a Windchill soft type. */
@XmlObjectMarker
public class SpecSheet extends BaseXmlObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Appended to the type name below, after the parent document type, to name the soft type that
	 * defines finish.
	 */
	public static final String SOFT_TYPE = "com.acme.gtest.SpecDocument";

	public static final String CLASSIFICATION_NODE = "gtestValveNode";

	@WebFormAttribute
	private String name;

	@UseWindchillAttributeDefinition(flavor = AttributeTemplateFlavor.LWCTYPE, typeName = "WCTYPE|wt.doc.WTDocument|" + SOFT_TYPE, attributeName = "finish")
	private String finish;

	/**
	 * Uses the LWCSTRUCT flavor with the node name as typeName. A Long field can stay null when no
	 * grade is set.
	 */
	@UseWindchillAttributeDefinition(flavor = AttributeTemplateFlavor.LWCSTRUCT, typeName = CLASSIFICATION_NODE, attributeName = "grade")
	private Long grade;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFinish() {
		return finish;
	}

	public void setFinish(String finish) {
		this.finish = finish;
	}

	public Long getGrade() {
		return grade;
	}

	public void setGrade(Long grade) {
		this.grade = grade;
	}
}
