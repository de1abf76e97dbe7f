/*
 * Link object that joins a parent and a child reference, each with an optional role. It maps their
 * types, ids and roles to columns of the link table, besides the base columns it inherits. Both
 * ends are held as BaseXmlObjectRef: the constructor and setters convert any other XmlObjectRef by
 * copying its type and id, and the getters create an empty reference when an end is null.
 * Externalization nests the base class stream between this class's version number and the four
 * link fields.
 */
package com.lorlevik.xworks.xmlobject;

import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectColumnMarker;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.Types;

/**
 * Default {@link XmlObjectLink}, kept in the link table {@value #TABLE_NAME} (the base columns plus parent and child
 * type, id and role). Either end may be an XmlObject or a Windchill object.
 */
@XmlObjectMarker(tableName = BaseXmlObjectLink.TABLE_NAME, columns = {
		@XmlObjectColumnMarker(attribute = BaseXmlObjectLink.COLUMN_PARENT_TYPE, columnName = "PARENT_TYPE", sqlType = Types.VARCHAR, javaType = String.class),
		@XmlObjectColumnMarker(attribute = BaseXmlObjectLink.COLUMN_PARENT_ID, columnName = "PARENT_ID", sqlType = Types.NUMERIC, javaType = long.class),
		@XmlObjectColumnMarker(attribute = BaseXmlObjectLink.COLUMN_PARENT_ROLE, columnName = "PARENT_ROLE", sqlType = Types.VARCHAR, javaType = String.class),
		@XmlObjectColumnMarker(attribute = BaseXmlObjectLink.COLUMN_CHILD_TYPE, columnName = "CHILD_TYPE", sqlType = Types.VARCHAR, javaType = String.class),
		@XmlObjectColumnMarker(attribute = BaseXmlObjectLink.COLUMN_CHILD_ID, columnName = "CHILD_ID", sqlType = Types.NUMERIC, javaType = long.class),
		@XmlObjectColumnMarker(attribute = BaseXmlObjectLink.COLUMN_CHILD_ROLE, columnName = "CHILD_ROLE", sqlType = Types.VARCHAR, javaType = String.class) })
public class BaseXmlObjectLink extends BaseXmlObject implements XmlObjectLink {

	public static final String TABLE_NAME = "A_XML_OBJECT_LINK";

	public static final String COLUMN_PARENT_TYPE = "parent.type";

	public static final String COLUMN_PARENT_ID = "parent.id";

	public static final String COLUMN_PARENT_ROLE = "parentRole";

	public static final String COLUMN_CHILD_TYPE = "child.type";

	public static final String COLUMN_CHILD_ID = "child.id";

	public static final String COLUMN_CHILD_ROLE = "childRole";

	private static final long serialVersionUID = 1L;

	// Checked by readExternal before the base fields; it is separate from the base class version,
	// which the base part of the stream carries on its own.
	private static final long EXTERNALIZATION_VERSION_UID = 3106712745862931457L;

	@XStreamOmitField
	private BaseXmlObjectRef parent;

	@XStreamOmitField
	private String parentRole;

	@XStreamOmitField
	private BaseXmlObjectRef child;

	@XStreamOmitField
	private String childRole;

	public BaseXmlObjectLink() {
		this.parent = new BaseXmlObjectRef();
		this.child = new BaseXmlObjectRef();
	}

	public BaseXmlObjectLink(XmlObjectRef parent, String parentRole, XmlObjectRef child, String childRole) {
		Assert.notNull(parent, "parent XmlObjectRef cannot be null!");
		Assert.notNull(child, "child XmlObjectRef cannot be null!");
		this.parent = toBaseRef(parent);
		this.parentRole = parentRole;
		this.child = toBaseRef(child);
		this.childRole = childRole;
	}

	// A BaseXmlObjectRef is kept as the same instance, so one made from an XmlObject still follows
	// that object's identifier. Any other implementation is copied by its current type and id, and
	// the copy no longer follows its source.
	private static BaseXmlObjectRef toBaseRef(XmlObjectRef ref) {
		if (ref instanceof BaseXmlObjectRef) {
			return (BaseXmlObjectRef) ref;
		}
		return new BaseXmlObjectRef(ref.getType(), ref.getId());
	}

	@Override
	public XmlObjectRef getParent() {
		if (parent == null) {
			parent = new BaseXmlObjectRef();
		}
		return parent;
	}

	public void setParent(XmlObjectRef parent) {
		// Null is stored as null here; the next getParent call then replaces it with an empty
		// reference.
		this.parent = parent == null ? null : toBaseRef(parent);
	}

	@Override
	public String getParentRole() {
		return parentRole;
	}

	public void setParentRole(String parentRole) {
		this.parentRole = parentRole;
	}

	@Override
	public XmlObjectRef getChild() {
		if (child == null) {
			child = new BaseXmlObjectRef();
		}
		return child;
	}

	public void setChild(XmlObjectRef child) {
		this.child = child == null ? null : toBaseRef(child);
	}

	@Override
	public String getChildRole() {
		return childRole;
	}

	public void setChildRole(String childRole) {
		this.childRole = childRole;
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Stream layout: this class's version, then the whole base stream (its own version and
		// fields), then parent, parentRole, child and childRole; readExternal must read in exactly
		// this order.
		out.writeLong(EXTERNALIZATION_VERSION_UID);
		super.writeExternal(out);
		out.writeObject(parent);
		out.writeObject(parentRole);
		out.writeObject(child);
		out.writeObject(childRole);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		long versionId = in.readLong();
		if (versionId != EXTERNALIZATION_VERSION_UID) {
			throw new IOException("Invalid version id:" + versionId);
		}
		super.readExternal(in);
		// The cast holds because the fields are declared as BaseXmlObjectRef, so writeExternal
		// only ever writes that type or null.
		this.parent = (BaseXmlObjectRef) in.readObject();
		this.parentRole = (String) in.readObject();
		this.child = (BaseXmlObjectRef) in.readObject();
		this.childRole = (String) in.readObject();
	}

	@Override
	public String toString() {
		// Example: parent OR:A:5 with role p and child OR:B:7 with role c give the base text
		// followed by " OR:A:5(p) -> OR:B:7(c)". The fields are read directly rather than through
		// the getters, so null ends print as null.
		return super.toString() + " " + parent + "(" + parentRole + ") -> " + child + "(" + childRole + ")";
	}
}
