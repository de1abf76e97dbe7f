// Stand-in for Windchill's com.lorlevik.core.meta.common.DataSet: a set of allowed attribute values (the data of a constraint rule) that can test membership and be intersected with another set.
package com.lorlevik.core.meta.common;

import java.io.Serializable;

public interface DataSet extends Serializable {

	boolean contains(Object value);

	/** The values in both sets. */
	DataSet getIntersection(DataSet other);
}
