// Stand-in for Windchill's wt.fc.ObjectIdentifier: a class name and a numeric id ("class:id").
package wt.fc;

public class ObjectIdentifier implements QueryKey {

	private static final long serialVersionUID = 1L;

	private final String classname;
	private final long id;

	public ObjectIdentifier(Class<?> clazz, long id) {
		this(clazz.getName(), id);
	}

	private ObjectIdentifier(String classname, long id) {
		this.classname = classname;
		this.id = id;
	}

	public static ObjectIdentifier newObjectIdentifier(String classname, long id) {
		return new ObjectIdentifier(classname, id);
	}

	public static ObjectIdentifier newObjectIdentifier(Class<?> clazz, long id) {
		return new ObjectIdentifier(clazz.getName(), id);
	}

	/** @param stringValue "class:id", optionally with a leading "OR:" */
	public static ObjectIdentifier newObjectIdentifier(String stringValue) {
		String value = stringValue.startsWith("OR:") ? stringValue.substring(3) : stringValue;
		int colon = value.lastIndexOf(':');
		if (colon <= 0) {
			throw new IllegalArgumentException("Not an object identifier: " + stringValue);
		}
		return new ObjectIdentifier(value.substring(0, colon), Long.parseLong(value.substring(colon + 1)));
	}

	@Override
	public String getClassname() {
		return classname;
	}

	public long getId() {
		return id;
	}

	public String getStringValue() {
		return classname + ":" + id;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ObjectIdentifier)) {
			return false;
		}
		ObjectIdentifier other = (ObjectIdentifier) obj;
		return id == other.id && classname.equals(other.classname);
	}

	@Override
	public int hashCode() {
		return classname.hashCode() * 31 + Long.hashCode(id);
	}

	@Override
	public String toString() {
		return getStringValue();
	}
}
