package com.lorlevik.xworks.xmlobject;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.Assert;

import java.io.Serializable;

import wt.fc.ObjectIdentifier;
import wt.fc.Persistable;
import wt.fc.PersistInfo;

/**
 * Identifies an {@link XmlObject} (or a Windchill object) by its type (Java class name) and id. String form is
 * <code>type:id</code>. A positive id is a stored object, zero or a negative id a new one.
 */
public class XmlObjectIdentifier implements Serializable {

	private static final long serialVersionUID = -2207364512476322951L;

	private String type;

	private long id;

	public XmlObjectIdentifier() {
	}

	/**
	 * @param oid string form <code>type:id</code>, optionally prefixed by <code>OR:</code>
	 */
	public XmlObjectIdentifier(String oid) {
		Assert.notBlank(oid, "XmlObjectIdentifier string cannot be blank!");
		String value = oid.trim();
		if (value.startsWith("OR:")) {
			value = value.substring(3);
		}
		int pos = value.lastIndexOf(':');
		if (pos <= 0) {
			throw new ConfigurationException("Invalid XmlObjectIdentifier:" + oid);
		}
		this.type = value.substring(0, pos);
		String idText = value.substring(pos + 1).trim();
		try {
			this.id = idText.isEmpty() ? 0 : Long.parseLong(idText);
		} catch (NumberFormatException e) {
			throw new ConfigurationException("Invalid id in XmlObjectIdentifier:" + oid, e);
		}
	}

	public XmlObjectIdentifier(String type, long id) {
		this.type = type;
		this.id = id;
	}

	public XmlObjectIdentifier(Class<?> type, long id) {
		this(type.getName(), id);
	}

	/**
	 * @param persistable a stored Windchill object
	 * @return identifier with the class name and the object id (ida2a2) of the Windchill object
	 */
	public static XmlObjectIdentifier newXmlObjectIdentifier(Persistable persistable) {
		Assert.notNull(persistable, "Persistable cannot be null!");
		long id = 0;
		PersistInfo persistInfo = persistable.getPersistInfo();
		if (persistInfo != null) {
			ObjectIdentifier objectIdentifier = persistInfo.getObjectIdentifier();
			if (objectIdentifier != null) {
				id = objectIdentifier.getId();
			}
		}
		return new XmlObjectIdentifier(persistable.getClass().getName(), id);
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Class<?> getObjectClass() {
		try {
			return Class.forName(type);
		} catch (ClassNotFoundException e) {
			throw new ConfigurationException("Cannot find class of XmlObjectIdentifier:" + this, e);
		}
	}

	public PersistentState getState() {
		return id > 0 ? PersistentState.SAVED : PersistentState.NON_PERSISTED;
	}

	public boolean isPersisted() {
		return getState() == PersistentState.SAVED;
	}

	@Override
	public int hashCode() {
		return (type == null ? 0 : type.hashCode()) * 31 + (int) (id ^ (id >>> 32));
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof XmlObjectIdentifier)) {
			return false;
		}
		XmlObjectIdentifier other = (XmlObjectIdentifier) obj;
		return id == other.id && (type == null ? other.type == null : type.equals(other.type));
	}

	@Override
	public String toString() {
		return type + ":" + id;
	}
}
