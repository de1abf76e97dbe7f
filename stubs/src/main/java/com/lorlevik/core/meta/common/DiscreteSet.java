// Stand-in for Windchill's com.lorlevik.core.meta.common.DiscreteSet: an explicit list of allowed values.
package com.lorlevik.core.meta.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class DiscreteSet implements DataSet {

	private static final long serialVersionUID = 1L;

	private final List<Object> elements;

	public DiscreteSet(Object[] elements) {
		this(elements == null ? new ArrayList<Object>() : Arrays.asList(elements));
	}

	public DiscreteSet(Collection<?> elements) {
		this.elements = new ArrayList<Object>(elements);
	}

	public Object[] getElements() {
		return elements.toArray();
	}

	public int size() {
		return elements.size();
	}

	public boolean isEmpty() {
		return elements.isEmpty();
	}

	@Override
	public boolean contains(Object value) {
		for (Object element : elements) {
			if (DataSetUtility.same(element, value)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public DataSet getIntersection(DataSet other) {
		return DataSetUtility.intersect(this, other);
	}

	/** The elements of this set that the other set contains. */
	protected DiscreteSet filter(DataSet other) {
		List<Object> kept = new ArrayList<Object>();
		for (Object element : elements) {
			if (other.contains(element)) {
				kept.add(element);
			}
		}
		return new DiscreteSet(kept);
	}

	@Override
	public String toString() {
		return "DiscreteSet" + elements;
	}
}
