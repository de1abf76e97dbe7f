/*
 * Contract for turning a submitted form into XmlObjects, throwing ValidationException when values
 * fail validation; the second overload also takes a deepCheck flag.
 */
package com.lorlevik.xworks.xmlobject.web.form;

import com.lorlevik.core.components.beans.FormDataHolder;
import com.lorlevik.xworks.validation.ValidationException;
import com.lorlevik.xworks.xmlobject.XmlObject;

import java.util.List;

public interface WebFormExtractor
{
	public List<XmlObject> extract(FormDataHolder formDataHolder) throws ValidationException;
	
	public List<XmlObject> extract(FormDataHolder formDataHolder, boolean deepCheck)  throws ValidationException;
}
