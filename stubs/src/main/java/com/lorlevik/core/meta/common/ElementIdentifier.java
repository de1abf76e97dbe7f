// Stand-in for Windchill's com.lorlevik.core.meta.common.ElementIdentifier: identifies a type, attribute or instance element.
package com.lorlevik.core.meta.common;

import java.io.Serializable;

public interface ElementIdentifier extends Serializable {
}
