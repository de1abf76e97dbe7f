// Stand-in for Windchill's com.lorlevik.netmarkets.model.NmSimpleOid: an oid of a non-persistent row, known by its internal name.
package com.lorlevik.netmarkets.model;

public class NmSimpleOid extends NmOid {

	private static final long serialVersionUID = 1L;

	private String internalName;
	private String displayType;

	public NmSimpleOid() {
	}

	public NmSimpleOid(String internalName) {
		this.internalName = internalName;
	}

	public String getInternalName() {
		return internalName;
	}

	public void setInternalName(String internalName) {
		this.internalName = internalName;
	}

	public String getDisplayType() {
		return displayType;
	}

	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	@Override
	public String getReferenceString() {
		return internalName;
	}

	@Override
	public Object getRefObject() {
		return null;
	}

	@Override
	public boolean isVerOid() {
		return false;
	}

	@Override
	public boolean isA(Class<?> clazz) {
		Class<?> referenced = classOf(internalName);
		return referenced != null && clazz.isAssignableFrom(referenced);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof NmSimpleOid)) {
			return false;
		}
		String other = ((NmSimpleOid) obj).internalName;
		return internalName == null ? other == null : internalName.equals(other);
	}

	@Override
	public int hashCode() {
		return internalName == null ? 0 : internalName.hashCode();
	}

	@Override
	public String toString() {
		return internalName;
	}
}
