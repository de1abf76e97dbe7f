// Stand-in for Windchill's wt.fc.PersistInfo: the id, stamps and update count of a persistable.
package wt.fc;

import java.io.Serializable;
import java.sql.Timestamp;

public class PersistInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private ObjectIdentifier objectIdentifier;
	private Timestamp createStamp;
	private Timestamp modifyStamp;
	private int updateCount;
	private boolean persisted;

	public ObjectIdentifier getObjectIdentifier() {
		return objectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifier objectIdentifier) {
		this.objectIdentifier = objectIdentifier;
		this.persisted = objectIdentifier != null;
	}

	/** Bean path "theObjectIdentifier" as the host's queries and tables name it. */
	public ObjectIdentifier getTheObjectIdentifier() {
		return objectIdentifier;
	}

	/** True while the object is in the store (the id stays after a delete, for the delete events). */
	public boolean isPersisted() {
		return persisted;
	}

	public void setPersisted(boolean persisted) {
		this.persisted = persisted;
	}

	public Timestamp getCreateStamp() {
		return createStamp;
	}

	public void setCreateStamp(Timestamp createStamp) {
		this.createStamp = createStamp;
	}

	public Timestamp getModifyStamp() {
		return modifyStamp;
	}

	public void setModifyStamp(Timestamp modifyStamp) {
		this.modifyStamp = modifyStamp;
	}

	public int getUpdateCount() {
		return updateCount;
	}

	public void setUpdateCount(int updateCount) {
		this.updateCount = updateCount;
	}
}
