// Stand-in for Windchill's com.lorlevik.mvc.components.ComponentData: the data of a component after conversion (rows or objects).
package com.lorlevik.mvc.components;

public interface ComponentData {
}
