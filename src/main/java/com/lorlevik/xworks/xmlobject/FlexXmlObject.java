/*
 * Object with a map of named attributes kept in insertion order beside its Java properties. Every
 * method reaches the map through attributes(), which rebuilds it when the field is null.
 * Externalization appends the map after the base stream, under this class's own version number.
 */
package com.lorlevik.xworks.xmlobject;

import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * An XmlObject that keeps, besides its Java properties, flexible attributes by name. They are stored in the XML
 * column with the rest of the object.
 */
@XmlObjectMarker
public class FlexXmlObject extends BaseXmlObject implements FlexibleAttributeHolder {

	private static final long serialVersionUID = 1L;

	private static final long EXTERNALIZATION_VERSION_UID = -7301158329427064951L;

	private Map<String, Object> flexAttributes = new LinkedHashMap<String, Object>();

	private Map<String, Object> attributes() {
		if (flexAttributes == null) {
			// instances made without constructor (e.g. by XStream) may miss the map
			flexAttributes = new LinkedHashMap<String, Object>();
		}
		return flexAttributes;
	}

	@Override
	public Object getAttribute(String attributeName) {
		return attributes().get(attributeName);
	}

	@Override
	public void setAttribute(String attributeName, Object value) {
		Assert.notNull(attributeName, "attributeName cannot be null!");
		// A null value is stored under the name, so hasAttribute then returns true while
		// getAttribute returns null, the same result getAttribute gives for an absent name.
		attributes().put(attributeName, value);
	}

	public boolean hasAttribute(String attributeName) {
		return attributes().containsKey(attributeName);
	}

	public Object removeAttribute(String attributeName) {
		return attributes().remove(attributeName);
	}

	public Set<String> getAttributeNames() {
		// Read-only view: it reflects later puts and removes but cannot be changed through itself.
		return Collections.unmodifiableSet(attributes().keySet());
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeLong(EXTERNALIZATION_VERSION_UID);
		super.writeExternal(out);
		// A copy of the map is written, so the stream always holds a LinkedHashMap in the current
		// insertion order.
		out.writeObject(new LinkedHashMap<String, Object>(attributes()));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		long versionId = in.readLong();
		if (versionId != EXTERNALIZATION_VERSION_UID) {
			throw new IOException("Invalid version id:" + versionId);
		}
		super.readExternal(in);
		this.flexAttributes = (Map<String, Object>) in.readObject();
	}
}
