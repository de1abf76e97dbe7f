// Stand-in for Windchill's com.lorlevik.core.components.descriptor.DefaultColumnDescriptor: in-memory ColumnDescriptor (values kept as properties).
package com.lorlevik.core.components.descriptor;

public class DefaultColumnDescriptor extends DefaultComponentDescriptor implements ColumnDescriptor {

	public DefaultColumnDescriptor() {
	}

	public DefaultColumnDescriptor(String id) {
		super(id);
	}

	public boolean isDisplayHeaderLabel() {
		return !Boolean.FALSE.equals(getProperty(DescriptorConstants.ColumnProperty.DISPLAY_HEADER_LABEL));
	}

	public void setDisplayHeaderLabel(boolean displayHeaderLabel) {
		setProperty(DescriptorConstants.ColumnProperty.DISPLAY_HEADER_LABEL, Boolean.valueOf(displayHeaderLabel));
	}

	public boolean isResizable() {
		return !Boolean.FALSE.equals(getProperty(DescriptorConstants.ColumnProperty.RESIZABLE));
	}

	public void setResizable(boolean resizable) {
		setProperty(DescriptorConstants.ColumnProperty.RESIZABLE, Boolean.valueOf(resizable));
	}

	public int getWidth() {
		Object width = getProperty(DescriptorConstants.ColumnProperty.WIDTH);
		return width instanceof Integer ? ((Integer) width).intValue() : 0;
	}

	public void setWidth(int width) {
		setProperty(DescriptorConstants.ColumnProperty.WIDTH, Integer.valueOf(width));
	}
}
