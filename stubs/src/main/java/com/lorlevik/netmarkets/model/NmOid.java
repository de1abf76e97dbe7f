// Stand-in for Windchill's com.lorlevik.netmarkets.model.NmOid: the id of an object in the web layer; a reference string (OR:/VR:) resolved through wt.fc.ReferenceFactory.
package com.lorlevik.netmarkets.model;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wt.fc.ObjectIdentifier;
import wt.fc.Persistable;
import wt.fc.ReferenceFactory;
import wt.fc.WTReference;
import wt.util.WTException;
import wt.util.WTRuntimeException;

public class NmOid implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Pattern CLASS_AND_ID = Pattern.compile("(?:(?:OR|VR):)?([\\w$]+(?:\\.[\\w$]+)+):(-?\\d+).*");

	private String type;
	private String referenceString;
	private WTReference wtRef;

	public NmOid() {
	}

	public NmOid(Persistable persistable) throws WTException {
		this.referenceString = new ReferenceFactory().getReferenceString(persistable);
	}

	public NmOid(ObjectIdentifier oid) {
		this.referenceString = "OR:" + oid.getStringValue();
	}

	public NmOid(String type, ObjectIdentifier oid) {
		this(oid);
		this.type = type;
	}

	/**
	 * "OR:cls:id" / "VR:cls:id", or "cls:id" of a persistable class, give a Windchill NmOid; any other string
	 * (e.g. "pkg.Class:id" of a non-Windchill class) gives an {@link NmSimpleOid} whose toString() is the string.
	 */
	public static NmOid newNmOid(String oidString) throws WTException {
		if (oidString == null || oidString.trim().length() == 0) {
			throw new WTException("Empty oid string");
		}
		String s = oidString.trim();
		if (s.startsWith("OR:") || s.startsWith("VR:")) {
			NmOid oid = new NmOid();
			oid.referenceString = s;
			return oid;
		}
		Class<?> clazz = classOf(s);
		if (clazz != null && Persistable.class.isAssignableFrom(clazz)) {
			NmOid oid = new NmOid();
			oid.referenceString = "OR:" + s;
			return oid;
		}
		NmSimpleOid simple = new NmSimpleOid();
		simple.setInternalName(s);
		return simple;
	}

	static Class<?> classOf(String oidString) {
		if (oidString == null) {
			return null;
		}
		Matcher m = CLASS_AND_ID.matcher(oidString);
		if (!m.matches()) {
			return null;
		}
		try {
			return Class.forName(m.group(1));
		} catch (ClassNotFoundException e) {
			return null;
		} catch (LinkageError e) {
			return null;
		}
	}

	public String getType() {
		if (type != null) {
			return type;
		}
		Matcher m = getReferenceString() == null ? null : CLASS_AND_ID.matcher(getReferenceString());
		return (m != null && m.matches()) ? m.group(1) : null;
	}

	public void setType(String type) {
		this.type = type;
	}

	public WTReference getWtRef() {
		if (wtRef == null && referenceString != null) {
			try {
				wtRef = new ReferenceFactory().getReference(referenceString);
			} catch (WTException e) {
				throw new WTRuntimeException(e);
			}
		}
		return wtRef;
	}

	public void setWtRef(WTReference wtRef) {
		this.wtRef = wtRef;
		this.referenceString = null;
	}

	/** The object this oid points to. */
	public Object getRefObject() throws WTException {
		WTReference ref = getWtRef();
		return ref == null ? null : ref.getObject();
	}

	public Object getRef() throws WTException {
		return getRefObject();
	}

	public ObjectIdentifier getOidObject() throws WTException {
		Object obj = getRefObject();
		if (obj instanceof Persistable) {
			return ((Persistable) obj).getPersistInfo().getObjectIdentifier();
		}
		return null;
	}

	public String getReferenceString() {
		if (referenceString == null && wtRef != null) {
			try {
				referenceString = new ReferenceFactory().getReferenceString(wtRef);
			} catch (WTException e) {
				throw new WTRuntimeException(e);
			}
		}
		return referenceString;
	}

	public boolean isVerOid() {
		String s = getReferenceString();
		return s != null && s.startsWith("VR:");
	}

	/** True when the referenced class is the given class or a subtype of it. */
	public boolean isA(Class<?> clazz) {
		Class<?> referenced = classOf(getReferenceString());
		if (referenced == null && wtRef != null) {
			referenced = wtRef.getReferencedClass();
		}
		return referenced != null && clazz.isAssignableFrom(referenced);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof NmOid) || obj instanceof NmSimpleOid) {
			return false;
		}
		String mine = getReferenceString();
		return mine != null && mine.equals(((NmOid) obj).getReferenceString());
	}

	@Override
	public int hashCode() {
		String s = getReferenceString();
		return s == null ? 0 : s.hashCode();
	}

	@Override
	public String toString() {
		return getReferenceString();
	}
}
