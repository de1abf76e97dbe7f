package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ExtraOption
{
	/**
	 * Show enumeration code when it is enumeration attribute. Only is used for TEXT type.<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#TEXT}
	 */
	String TEXT_SHOW_ENUMERATION_CODE = "text.showEnumerationCode";

	/**
	 * For DatePicker, when it is editable and it is empty when save data, it will auto generate the date.<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#DATE_PICKER}
	 */
	String DATE_PICKER_AUTO_GENERATE_DATE = "datePicker.auto.generate.date";

	/**
	 * For DateTime, when it is editable and it is empty when save data, it will auto generate the date and time.<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#DATE_TIME}
	 */
	String DATE_TIME_AUTO_GENERATE_DATE = "datetime.auto.generate.datetime";

	/**
	 * When it is read only, it will display text<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#HTML}
	 */
	String DISPLAY_TEXT_WHEN_READONLY = "display.text.when.readOnly";

	/**
	 * RadioGroup is align vertical.<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#RADIO_GROUP}
	 */
	String RADIO_GROUP_ALIGN_VERTICAL = "radio.group.align.vertical";

	/**
	 * RadioGroup will show an undefined value to user.<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#RADIO_GROUP}
	 */
	String RADIO_GROUP_SHOW_UNDEFINED_VALUE = "radio.group.show.undefined.value";

	/**
	 * Configuration for SuggestBox when component id is not same as value<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#SUGGEST_BOX}
	 */
	String SUGGEST_BOX_SUGGESTABLE_ID = "suggest.box.Suggestable.id";

	/**
	 * FileUploader will show {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#ACTION_ICON} for customer to
	 * clear it<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#FILE_UPLOADER}
	 */
	String FILE_UPLOADER_SHOW_CLEAR_ACTION = "file.uploader.show.clear.action";

	/**
	 * FileUploader will download file in a new Window<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#FILE_UPLOADER}<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#ACTION_LINK}
	 */
	String FILE_UPLOADER_DOWNLOAD_IN_NEW_WINDOW = "file.uploader.download.in.new.window";

	/**
	 * Combobox will show a empty option<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#COMBOBOX}<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#MULTI_SELECT_COMBOBOX}<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#MULTIVALUED_COMBOBOX}
	 */
	String COMBOBOX_SHOW_BLANK_OPTION = "combobox.show.blank.option";

	/**
	 * For review related object as dropdown button groups.<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.RelatedObjectsConfigInfo}<br>
	 */
	String REVIEW_RELATED_OBJECT_GROUPS = "review.Related.Object.groups";

	/**
	 * For SuggestBox, display objectSoftType. soft type of root node of tree.<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#SUGGEST_BOX}<br>
	 */
	String OBJECT_SOFT_TYPE = "objectSoftType";

	/**
	 * For SuggestBox, display cstNode. root node of tree.<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#SUGGEST_BOX}<br>
	 */
	String CLASSIFICATION_NODE = "classificationNode";

	/**
	 * name of attributes used for suggest box result view. use ';' as separator<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#SUGGEST_BOX}<br>
	 */
	String ATTRIBUTE_NAMES = "ATTRIBUTE_NAMES";

	/**
	 * Setting to show all IBA attributes on GUI<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#ATTRIBUTES_CONTAINER}<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#RADIO_GROUP}<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#BOOLEAN_RADIO}<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#CHECKBOX}<br>
	 */
	String ALL_IBA_ATTRIBUTES = "ALL_IBA_ATTRIBUTES";

	/**
	 * Setting to show all standard attributes on GUI<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#ATTRIBUTES_CONTAINER}<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#RADIO_GROUP}<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#BOOLEAN_RADIO}<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#CHECKBOX}<br>
	 */
	String ALL_STANDARD_ATTRIBUTES = "ALL_STANDARD_ATTRIBUTES";

	/**
	 * Setting the attributeDef to attributes container. it is used for registerToContainer<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#ATTRIBUTES_CONTAINER}<br>
	 */
	String LAYOUT_FOR_ATTRIBUTE_DEF = "layoutForAttributeDef";

	/**
	 *
	 * Render radio button as dropdown list for boolean data type attribute in edit/create page <br>
	 *
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#BOOLEAN_RADIO}<br>
	 */
	String BOOLEAN_RADIO_USE_DROPDOWN_STYLE = "boolean.radio.use.dropdown.style";

	/**
	 * Render radio button as checkbox for boolean data type attribute in edit/create page <br>
	 *
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#BOOLEAN_RADIO}<br>
	 */
	String BOOLEAN_RADIO_USE_CHECKBOX_STYLE = "boolean.radio.use.checkbox.style";

	/**
	 * callback for folder picker<br>
	 *
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#FOLDER_PICKER}<br>
	 */
	String FOLDER_PICKER_CALLBACK = "folderPicker.callback";

	/**
	 * callback for classification tree picker<br>
	 *
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#CLASSIFICATION_PICKER}<br>
	 */
	String CLASSIFICATION_PICKER_CALLBACK = "classification.picker.callback";

	/**
	 * Special separator for multi select checkbox (default is ;)<br>
	 *
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#MULTI_SELECT_CHECKBOX}<br>
	 */
	String MULTI_SELECT_CHECKBOX_SEPARATOR = "multi.select.checkbox.separator";

	/**
	 * Special separator for multi select combobox (default is ;)<br>
	 *
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#MULTI_SELECT_COMBOBOX}<br>
	 */
	String MULTI_SELECT_COMBOBOX_SEPARATOR = "multi.select.combobox.separator";

	/**
	 * Special separator for multi valued gui (default is ___)<br>
	 *
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#MULTIVALUED_TEXTBOX}<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#MULTIVALUED_NUMERIC}<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#MULTIVALUED_TEXTAREA}<br>
	 * See {@link com.lorlevik.xworks.xmlobject.annotation.GuiComponentType#MULTIVALUED_COMBOBOX}<br>
	 */
	String MULTIVALUED_GUI_VALUE_SEPARATOR = "multivalued.gui.value.separator";

	/**
	 * Name of Extra Option Name
	 */
	public String name();

	/**
	 * Value of Extra Option Name
	 */
	public String value();
}
