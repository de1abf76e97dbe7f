// Stand-in for Windchill's wt.fc.QueryResult: an enumeration over the objects a query (or a service)
// returned, which can be reset and read again.
package wt.fc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.NoSuchElementException;

public class QueryResult implements Enumeration<Object>, Serializable {

	private static final long serialVersionUID = 1L;

	private final List<Object> elements;
	private int position;

	public QueryResult() {
		this.elements = new ArrayList<>();
	}

	public QueryResult(ObjectVector vector) {
		this.elements = new ArrayList<>(vector.list());
	}

	public QueryResult(Collection<?> elements) {
		this.elements = new ArrayList<>(elements);
	}

	@Override
	public boolean hasMoreElements() {
		return position < elements.size();
	}

	@Override
	public Object nextElement() {
		if (position >= elements.size()) {
			throw new NoSuchElementException();
		}
		return elements.get(position++);
	}

	public int size() {
		return elements.size();
	}

	public void reset() {
		position = 0;
	}

	public ObjectVector getObjectVectorIfc() {
		return new ObjectVector(elements);
	}

	/** Stand-in convenience: every element, whatever has been read already. */
	public List<Object> toList() {
		return new ArrayList<>(elements);
	}
}
