/*
 * Fallback table column settings. A column is sortable, ascending and frozen by default. It is not
 * the default or secondary sort column, and is not wrapped, exact-width, auto-sized or variable in
 * height. It has no data type and no JavaScript compare function.
 */
package com.lorlevik.xworks.xmlobject.annotation;

public class DefaultTableColumnConfigInfo implements TableColumnConfigInfo
{

	@Override
	public boolean sortable()
	{
		return true;
	}

	@Override
	public boolean columnWrapped()
	{
		return false;
	}

	@Override
	public boolean ascending()
	{
		return true;
	}

	@Override
	public boolean defaultFreeze()
	{
		return true;
	}

	@Override
	public boolean defaultSort()
	{
		return false;
	}

	@Override
	public boolean defaultSecondarySort()
	{
		return false;
	}

	@Override
	public boolean dataStoreOnly()
	{
		return false;
	}

	@Override
	public int width()
	{
		return -1;
	}

	@Override
	public boolean variableHeight()
	{
		return false;
	}

	@Override
	public boolean exactWidth()
	{
		return false;
	}

	@Override
	public boolean autoSize()
	{
		return false;
	}

	@Override
	public String dataType()
	{
		return "";
	}

	@Override
	public String compareJsFunction()
	{
		return "";
	}

}
