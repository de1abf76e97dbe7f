// Stand-in for Windchill's com.lorlevik.mvc.components.ComponentDataBuilder: builds the row/object data of a component.
package com.lorlevik.mvc.components;

public interface ComponentDataBuilder {

	Object buildComponentData(ComponentConfig config, ComponentParams params) throws Exception;
}
