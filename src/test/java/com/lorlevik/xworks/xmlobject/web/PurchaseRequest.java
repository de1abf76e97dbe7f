/*
 * Declares a test XmlObject with five form attributes and the layouts that arrange them. The class
 * annotations define one DEFAULT panel with a single group, main, that places title, remark,
 * quantity, priority and urgent on rows 1 to 5. They also define a form layout, approval, that
 * hides remark and shows title read-only. The field annotations pick the GUI used on create and
 * edit, make title required and limited to 20 characters with a client pattern, and give priority
 * a key:label choice list.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.xworks.xmlobject.BaseXmlObject;
import com.lorlevik.xworks.xmlobject.annotation.AttributeClientValidator;
import com.lorlevik.xworks.xmlobject.annotation.AttributeClientValidatorType;
import com.lorlevik.xworks.xmlobject.annotation.AttributeLayout;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelGroupConfig;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelLayout;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelLayoutSet;
import com.lorlevik.xworks.xmlobject.annotation.AttributePosition;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProvider;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderType;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttribute;
import com.lorlevik.xworks.xmlobject.annotation.WebFormLayout;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;

/** An XmlObject class as a customizer writes one: stored in the base table, shown in forms and tables. */
@XmlObjectMarker(description = @ResourceBundleKey(resourceBundle = "com.lorlevik.xworks.xmlobject.web.webTestResource", key = webTestResource.REQUEST))
@AttributePanelLayoutSet(layouts = @AttributePanelLayout(name = "DEFAULT", groupConfigs = @AttributePanelGroupConfig(id = "main",
		label = @ResourceBundleKey(resourceBundle = "com.lorlevik.xworks.xmlobject.web.webTestResource", key = webTestResource.MAIN_GROUP), attributes = {
				@AttributePosition(attributeName = "title", row = 1), @AttributePosition(attributeName = "remark", row = 2),
				@AttributePosition(attributeName = "quantity", row = 3), @AttributePosition(attributeName = "priority", row = 4),
				@AttributePosition(attributeName = "urgent", row = 5) })))
@WebFormLayout(id = "approval", attributeLayouts = { @AttributeLayout(name = "remark", displayMode = DisplayMode.HIDE),
		@AttributeLayout(name = "title", displayMode = DisplayMode.READ_ONLY) })
public class PurchaseRequest extends BaseXmlObject {

	private static final long serialVersionUID = 1L;

	// Required and limited to 20 characters. The REGEXP client check needs an upper-case first
	// letter, so 'Pumps' passes and 'pumps' fails.
	@WebFormAttribute(required = true, maxLength = 20, label = @ResourceBundleKey(resourceBundle = "com.lorlevik.xworks.xmlobject.web.webTestResource", key = webTestResource.TITLE),
			clientValidator = @AttributeClientValidator(type = AttributeClientValidatorType.REGEXP, value = "^[A-Z].*"))
	private String title;

	// Drawn as a text area both on create and on edit.
	@WebFormAttribute(createGui = GuiComponentType.TEXTAREA, editGui = GuiComponentType.TEXTAREA)
	private String remark;

	// A numeric input bound to a primitive int.
	@WebFormAttribute(createGui = GuiComponentType.NUMERIC, editGui = GuiComponentType.NUMERIC)
	private int quantity;

	// The list has the entries L:Low and H:High, separated by '|'; the metadata test refuses a
	// plain comma list.
	@WebFormAttribute(createGui = GuiComponentType.COMBOBOX, editGui = GuiComponentType.COMBOBOX,
			enumerationProvider = @EnumerationProvider(provierType = EnumerationProviderType.STRING_LIST, value = "L:Low|H:High"))
	private String priority;

	// A check box bound to a primitive boolean.
	@WebFormAttribute(createGui = GuiComponentType.CHECKBOX, editGui = GuiComponentType.CHECKBOX)
	private boolean urgent;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public boolean isUrgent() {
		return urgent;
	}

	public void setUrgent(boolean urgent) {
		this.urgent = urgent;
	}
}
