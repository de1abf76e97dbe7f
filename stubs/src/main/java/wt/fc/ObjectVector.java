// Stand-in for Windchill's wt.fc.ObjectVector: a growable list of result objects (the content of a
// QueryResult).
package wt.fc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class ObjectVector implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<Object> elements = new ArrayList<>();

	public ObjectVector() {
	}

	public ObjectVector(Collection<?> elements) {
		this.elements.addAll(elements);
	}

	public void addElement(Object element) {
		elements.add(element);
	}

	public Object elementAt(int index) {
		return elements.get(index);
	}

	public int size() {
		return elements.size();
	}

	public Enumeration<Object> elements() {
		return Collections.enumeration(elements);
	}

	List<Object> list() {
		return elements;
	}
}
