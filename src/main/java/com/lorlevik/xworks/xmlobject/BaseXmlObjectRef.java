package com.lorlevik.xworks.xmlobject;

import com.lorlevik.xworks.util.Assert;

import java.io.IOException;
import java.io.ObjectOutputStream;

import wt.fc.Persistable;

/**
 * Plain {@link XmlObjectRef}: type and id of an XmlObject or a Windchill object. String form is the Windchill
 * reference string <code>OR:type:id</code>.
 * <p>
 * A reference made from an XmlObject follows the identifier of that object until the type or id is set explicitly,
 * so a reference taken before the object is saved still points to it afterwards.
 * </p>
 */
public class BaseXmlObjectRef implements XmlObjectRef {

	private static final long serialVersionUID = 4690915312764735147L;

	private String type;

	private long id;

	private transient XmlObject xmlObject;

	public BaseXmlObjectRef() {
	}

	public BaseXmlObjectRef(String type, long id) {
		this.type = type;
		this.id = id;
	}

	public BaseXmlObjectRef(XmlObjectIdentifier identifier) {
		Assert.notNull(identifier, "XmlObjectIdentifier cannot be null!");
		this.type = identifier.getType();
		this.id = identifier.getId();
	}

	public BaseXmlObjectRef(XmlObject xmlObject) {
		Assert.notNull(xmlObject, "XmlObject cannot be null!");
		this.xmlObject = xmlObject;
		this.type = xmlObject.getIdentifier().getType();
		this.id = xmlObject.getIdentifier().getId();
	}

	/**
	 * @param persistable a stored Windchill object (e.g. a ContentHolder or a ContentItem)
	 * @return reference with the class name and object id of the Windchill object
	 */
	public static BaseXmlObjectRef newBaseXmlObjectRef(Persistable persistable) {
		Assert.notNull(persistable, "Persistable cannot be null!");
		return new BaseXmlObjectRef(XmlObjectIdentifier.newXmlObjectIdentifier(persistable));
	}

	private void syncFromXmlObject() {
		if (xmlObject != null) {
			this.type = xmlObject.getIdentifier().getType();
			this.id = xmlObject.getIdentifier().getId();
		}
	}

	@Override
	public String getType() {
		syncFromXmlObject();
		return type;
	}

	public void setType(String type) {
		syncFromXmlObject();
		this.xmlObject = null;
		this.type = type;
	}

	@Override
	public long getId() {
		syncFromXmlObject();
		return id;
	}

	public void setId(long id) {
		syncFromXmlObject();
		this.xmlObject = null;
		this.id = id;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		syncFromXmlObject();
		out.defaultWriteObject();
	}

	public XmlObjectIdentifier toXmlObjectIdentifier() {
		return new XmlObjectIdentifier(getType(), getId());
	}

	@Override
	public int hashCode() {
		String t = getType();
		long i = getId();
		return (t == null ? 0 : t.hashCode()) * 31 + (int) (i ^ (i >>> 32));
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof XmlObjectRef)) {
			return false;
		}
		XmlObjectRef other = (XmlObjectRef) obj;
		String t = getType();
		return getId() == other.getId() && (t == null ? other.getType() == null : t.equals(other.getType()));
	}

	@Override
	public String toString() {
		return "OR:" + getType() + ":" + getId();
	}
}
