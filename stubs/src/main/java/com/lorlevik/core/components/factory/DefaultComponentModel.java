// Stand-in for Windchill's com.lorlevik.core.components.factory.DefaultComponentModel: converted table data, one Info*Engine element per row.
package com.lorlevik.core.components.factory;

import com.infoengine.object.factory.Group;
import com.lorlevik.core.components.descriptor.ComponentDescriptor;
import com.lorlevik.core.components.descriptor.ComponentModel;

public class DefaultComponentModel implements ComponentModel {

	private ComponentDescriptor descriptor;
	private Group dataModel;

	public DefaultComponentModel() {
		this(null, new Group());
	}

	public DefaultComponentModel(ComponentDescriptor descriptor, Group dataModel) {
		this.descriptor = descriptor;
		this.dataModel = dataModel;
	}

	public ComponentDescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(ComponentDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	/** The rows: each element has an att "nmObject" (the row's NmObject) and one att per column. */
	public Group getDataModel() {
		return dataModel;
	}

	public void setDataModel(Group dataModel) {
		this.dataModel = dataModel;
	}
}
