// Stand-in for Windchill's com.lorlevik.core.components.beans.ObjectBean: one object a form works on, with the form's data.
package com.lorlevik.core.components.beans;

import com.lorlevik.netmarkets.model.NmOid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wt.util.WTException;

public class ObjectBean implements FormDataHolder, Serializable {

	private static final long serialVersionUID = 1L;

	private Object object;
	private FormDataHolder formData;
	private final List<ObjectBean> children = new ArrayList<ObjectBean>();

	public ObjectBean() {
	}

	public ObjectBean(FormDataHolder formData) {
		this.formData = formData;
	}

	public static ObjectBean newInstance() {
		return new ObjectBean();
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public FormDataHolder getFormData() {
		return formData;
	}

	public void setFormData(FormDataHolder formData) {
		this.formData = formData;
	}

	public List<ObjectBean> getChildren() {
		return children;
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

	@Override
	public String toString() {
		return "ObjectBean[" + object + "]";
	}
}
