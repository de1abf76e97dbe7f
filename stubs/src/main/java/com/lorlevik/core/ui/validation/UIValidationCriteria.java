// Stand-in for Windchill's com.lorlevik.core.ui.validation.UIValidationCriteria: what a validator sees: context/page objects, component context and the form data.
package com.lorlevik.core.ui.validation;

import com.lorlevik.core.components.beans.FormDataHolder;
import com.lorlevik.core.components.descriptor.ComponentContext;
import com.lorlevik.netmarkets.model.NmOid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wt.fc.WTReference;
import wt.util.WTException;

public class UIValidationCriteria implements FormDataHolder, Serializable {

	private static final long serialVersionUID = 1L;

	private WTReference contextObject;
	private WTReference pageObject;
	private transient ComponentContext componentContext;
	private FormDataHolder formData;
	private List<WTReference> targetObjects = new ArrayList<WTReference>();

	public static UIValidationCriteria newInstance() {
		return new UIValidationCriteria();
	}

	public WTReference getContextObject() {
		return contextObject;
	}

	public void setContextObject(WTReference contextObject) {
		this.contextObject = contextObject;
	}

	/** The object of the page; the context object when no page object is set. */
	public WTReference getPageObject() {
		return pageObject != null ? pageObject : contextObject;
	}

	public void setPageObject(WTReference pageObject) {
		this.pageObject = pageObject;
	}

	public ComponentContext getComponentContext() {
		return componentContext;
	}

	public void setComponentContext(ComponentContext componentContext) {
		this.componentContext = componentContext;
	}

	public FormDataHolder getFormData() {
		return formData;
	}

	public void setFormData(FormDataHolder formData) {
		this.formData = formData;
	}

	public List<WTReference> getTargetObjects() {
		return targetObjects;
	}

	public void setTargetObjects(List<WTReference> targetObjects) {
		this.targetObjects = targetObjects;
	}

	public HashMap<String, String> getText() {
		return formData == null ? new HashMap<String, String>() : formData.getText();
	}

	public HashMap<String, String> getTextArea() {
		return formData == null ? new HashMap<String, String>() : formData.getTextArea();
	}

	public HashMap<String, String> getRadio() {
		return formData == null ? new HashMap<String, String>() : formData.getRadio();
	}

	public HashMap<String, List<String>> getComboBox() {
		return formData == null ? new HashMap<String, List<String>>() : formData.getComboBox();
	}

	public HashMap<String, List<String>> getChecked() {
		return formData == null ? new HashMap<String, List<String>>() : formData.getChecked();
	}

	public HashMap<String, List<String>> getUnChecked() throws WTException {
		return formData == null ? new HashMap<String, List<String>>() : formData.getUnChecked();
	}

	public String getTextParameter(String name) {
		return formData == null ? null : formData.getTextParameter(name);
	}

	public List<NmOid> getInitialItemsByName(String name) {
		return formData == null ? new ArrayList<NmOid>() : formData.getInitialItemsByName(name);
	}

	public List<NmOid> getAddedItemsByName(String name) {
		return formData == null ? new ArrayList<NmOid>() : formData.getAddedItemsByName(name);
	}

	public List<NmOid> getRemovedItemsByName(String name) {
		return formData == null ? new ArrayList<NmOid>() : formData.getRemovedItemsByName(name);
	}
}
