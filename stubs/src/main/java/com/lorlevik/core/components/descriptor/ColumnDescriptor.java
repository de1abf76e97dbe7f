// Stand-in for Windchill's com.lorlevik.core.components.descriptor.ColumnDescriptor: descriptor of one table column (header label, width, resizing).
package com.lorlevik.core.components.descriptor;

public interface ColumnDescriptor extends ComponentDescriptor {

	boolean isDisplayHeaderLabel();

	void setDisplayHeaderLabel(boolean displayHeaderLabel);

	boolean isResizable();

	void setResizable(boolean resizable);

	int getWidth();

	void setWidth(int width);
}
