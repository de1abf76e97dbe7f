/*
 * Fallback picker settings used when no picker configuration is given. They describe a search
 * picker over any wt.fc.Persistable object that picks the name attribute into a read-only text box
 * 25 wide. A clear action is shown, and a tree-style type picker displays both sub-type modes.
 * Most string settings are empty.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import wt.util.LocalizableMessage;

public class DefaultPickerConfigInfo implements PickerConfigInfo
{

	@Override
	public String componentId()
	{
		return "pickerSearch";
	}

	@Override
	public String objectType()
	{
		return "wt.fc.Persistable";
	}

	@Override
	public String pickerCallback()
	{
		return "PickerInputComponentCallback";
	}

	@Override
	public String pickedAttributes()
	{
		return "name";
	}

	@Override
	public String pickedDataFetcher()
	{
		return "";
	}

	@Override
	public int width()
	{
		return 25;
	}

	/**
	 * ALL and LATEST are the default version and iteration values offered to the search.
	 */
	@Override
	public String defaultVersionValue()
	{
		return "ALL";
	}

	@Override
	public String defaultIterationValue()
	{
		return "LATEST";
	}

	@Override
	public boolean showClearAction()
	{
		return true;
	}

	@Override
	public PickerConfig.PickerType pickerType()
	{
		return PickerConfig.PickerType.SEARCH;
	}

	@Override
	public boolean readOnlyPickerTextBox()
	{
		return true;
	}

	@Override
	public String searchResultsViewId()
	{
		return "";
	}

	@Override
	public String baseWhereClause()
	{
		return "";
	}

	/**
	 * NONE_MESSAGE is not declared in this class, so it comes from PickerConfigInfo.
	 */
	@Override
	public LocalizableMessage pickerTitle()
	{
		return NONE_MESSAGE;
	}

	@Override
	public boolean showTypePicker()
	{
		return true;
	}

	@Override
	public String typePickerFormat()
	{
		return "tree";
	}

	@Override
	public String excludeSubTypes()
	{
		return "";
	}

	@Override
	public String typePickerSubTypeDisplay()
	{
		return "BOTH";
	}

	@Override
	public String typePickerDefaultType()
	{
		return "";
	}

	@Override
	public String typePickerObjectList()
	{
		return "";
	}

	@Override
	public String typeComponentId()
	{
		return "";
	}

}
