package com.lorlevik.xworks.xmlobject.annotation;

/**
 *
 * Basic GUI component type in PTC page.<br>
 *
 */
public enum GuiComponentType
{
	/**
	 * Display text read only attribute in view page
	 */
	TEXT("TEXT"),

	/**
	 * Input text field
	 */
	NUMERIC("NUMERIC"),

	/**
	 * Input text field
	 */
	TEXTBOX("TEXTBOX"),

	/**
	 * Input text area which is a multi-line input field. This is typically sized larger than a regular input field to
	 * allow users to view and edit more text than they could in an inline edit box.
	 */
	TEXTAREA("TEXTAREA"),

	/**
	 * The combobox component is available for the USER to provide uniform appearance and behaviour. This component
	 * should be used when a straightforward selection from a list (preset options) is needed.
	 */
	COMBOBOX("COMBOBOX"),

	/**
	 * Based it's configuration(EnumerationProviderType) to viewing/editing a boolean value on page.
	 */
	BOOLEAN_RADIO("BOOLEAN_RADIO"),

	/**
	 * The Checkbox component is to display check boxes and a label. The checkbox is unchecked by default.
	 */
	CHECKBOX("CHECKBOX"),

	/**
	 * According to the configuration(EnumerationProviderType), generate radio buttons to capture a single enumeration
	 * value.
	 */
	RADIO_GROUP("RADIO_GROUP"),

	/**
	 * The DatePicker component is a pop-up calendar used for selecting a date.
	 */
	DATE_PICKER("DATE_PICKER"),

	/**
	 * The DateTimepicker component is a pop-up calendar used for selecting a date, time, time zone which is different
	 * from the date picker.
	 */
	DATE_TIME("DATE_TIME"),

	/**
	 * The URL field class will display a set of URL text boxs on page. <br>
	 * Host name field ( with text box using column width 40). <br>
	 * Access method ( with default combo box using column width 5). <br>
	 * URL path ( with text box using column width 40).
	 */
	URL("URL"),

	/**
	 * Hyperlink component which doesn't render from DB.
	 */
	GENERATED_HYPERLINK("GENERATED_HYPERLINK"),

	/**
	 * User picker field, allow user to pick/cancel user
	 */
	USER_PICKER("USER_PICKER"),

	/**
	 * File upload field
	 */
	FILE_UPLOADER("FILE_UPLOADER"),

	/**
	 * PickerInputComponent in common package. cannot be used in Edit/Create page.
	 */
	ITEM_PICKER("ITEM_PICKER"),

	/**
	 * The Button component is used to display an action using a PTC styled button.
	 */
	ACTION_BUTTON("ACTION_BUTTON"),

	/**
	 * It is used to display an action using a PTC styled link.
	 */
	ACTION_LINK("ACTION_LINK"),

	/**
	 * It is used to display different Icons on the Gui based on the Action defined.
	 */
	ACTION_ICON("ACTION_ICON"),

	/**
	 * TypeIcon
	 */
	TYPE_ICON("TYPE_ICON"),

	/**
	 * The SuggestBox field class will display a set of SuggestBox text boxs on page.Display selected item in a text
	 * box. Click text box, a pop up layer will be display for user to select/filter. Click selected item, a pop up
	 * layer to unselect.
	 */
	SUGGEST_BOX("SUGGEST_BOX"),

	/**
	 * It is used to display HTML content on the Gui
	 */
	HTML("HTML"),

	/**
	 * It is used to display AttributesContainer on the Gui
	 */
	ATTRIBUTES_CONTAINER("ATTRIBUTES_CONTAINER"),

	/**
	 * It is used to pick classification from the Gui
	 */
	CLASSIFICATION_PICKER("CLASSIFICATION_PICKER"),

	/**
	 * It is used to pick Folder from the Gui
	 */
	FOLDER_PICKER("FOLDER_PICKER"),

	/**
	 * The MULTI_SELECT_CHECKBOX component is to display check boxes and a label. The checkbox is one allow multi
	 * selection
	 */
	MULTI_SELECT_CHECKBOX("MULTI_SELECT_CHECKBOX"),

	/**
	 * The MULTI_SELECT_COMBOBOX component.
	 */
	MULTI_SELECT_COMBOBOX("MULTI_SELECT_COMBOBOX"),

	/**
	 * walk around implementation for enumeration gui component, support to edit multi value in page
	 */
	MULTIVALUED_TEXTBOX("MULTIVALUED_TEXTBOX"),

	/**
	 * walk around implementation for enumeration gui component, support to edit multi value in page
	 */
	MULTIVALUED_TEXTAREA("MULTIVALUED_TEXTAREA"),

	/**
	 * walk around implementation for enumeration gui component, support to edit multi value in page
	 */
	MULTIVALUED_NUMERIC("MULTIVALUED_NUMERIC"),

	/**
	 * walk around implementation for enumeration gui component, support to edit multi value in page
	 */
	MULTIVALUED_COMBOBOX("MULTIVALUED_COMBOBOX"),

	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_1("CUSTOMIZED_GUI_1"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_2("CUSTOMIZED_GUI_2"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_3("CUSTOMIZED_GUI_3"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_4("CUSTOMIZED_GUI_4"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_5("CUSTOMIZED_GUI_5"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_6("CUSTOMIZED_GUI_6"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_7("CUSTOMIZED_GUI_7"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_8("CUSTOMIZED_GUI_8"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_9("CUSTOMIZED_GUI_9"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_10("CUSTOMIZED_GUI_10"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_11("CUSTOMIZED_GUI_11"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_12("CUSTOMIZED_GUI_12"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_13("CUSTOMIZED_GUI_13"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_14("CUSTOMIZED_GUI_14"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_15("CUSTOMIZED_GUI_15"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_16("CUSTOMIZED_GUI_16"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_17("CUSTOMIZED_GUI_17"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_18("CUSTOMIZED_GUI_18"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_19("CUSTOMIZED_GUI_19"),
	/**
	 * FOR EXTEND GUI COMPONENT
	 */
	CUSTOMIZED_GUI_20("CUSTOMIZED_GUI_20");

	/**
	 * Every code equals its constant's name. CUSTOMIZED_GUI_1 to CUSTOMIZED_GUI_20 are spare slots
	 * for extension components.
	 */
	private String code;

	/**
	 * The lookup uses valueOf, which matches the constant name, not the code field. It finds a
	 * code only while each code equals its name. The match is case-sensitive: an unknown code
	 * throws IllegalArgumentException, and null throws NullPointerException.
	 */
	public static GuiComponentType getGuiComponentType(String code)
	{
		return GuiComponentType.valueOf(code);
	}

	private GuiComponentType(String code)
	{
		this.code = code;
	}

	/**
	 * For every constant, this returns the same text as name().
	 */
	public String getCode()
	{
		return code;
	}

}
