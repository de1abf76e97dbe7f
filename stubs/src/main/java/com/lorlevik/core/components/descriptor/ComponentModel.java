// Stand-in for Windchill's com.lorlevik.core.components.descriptor.ComponentModel: converted component data together with its descriptor.
package com.lorlevik.core.components.descriptor;

import com.lorlevik.mvc.components.ComponentData;

public interface ComponentModel extends ComponentData {

	ComponentDescriptor getDescriptor();
}
