/*
 * Base class of stored objects: it holds the identifier, create/update stamps and users that the
 * column markers below map to columns of the base table, and keeps them out of the XML text by
 * omitting them from XStream. The constructor assigns a temporary identifier, and so does
 * getIdentifier for instances built without a constructor; the identifier's type is the runtime
 * class name. hashCode, equals and toString all read the identifier through getIdentifier.
 * Externalization writes and reads a version number and then the five fields in one fixed order,
 * and subclasses extend it by wrapping these calls with their own version and fields.
 */
package com.lorlevik.xworks.xmlobject;

import com.lorlevik.xworks.xmlobject.annotation.XmlObjectColumnMarker;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;
import com.lorlevik.xworks.xmlobject.util.XmlObjectUtils;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Base class of the stored XmlObjects. The identifier, stamps and users are kept in columns of the base table
 * {@value #TABLE_NAME}; everything else of a subclass goes to the XML column {@value #XML_COLUMN} unless the subclass
 * maps it to a column of its own. A new instance already carries a temporary (negative) id, so it is
 * {@link PersistentState#NON_PERSISTED} until the store gives it a real one.
 */
@XmlObjectMarker(tableName = BaseXmlObject.TABLE_NAME, xmlColumn = BaseXmlObject.XML_COLUMN, columns = {
		@XmlObjectColumnMarker(attribute = BaseXmlObject.COLUMN_ID, columnName = "ID", sqlType = Types.NUMERIC, javaType = long.class),
		@XmlObjectColumnMarker(attribute = BaseXmlObject.COLUMN_TYPE, columnName = "TYPE", sqlType = Types.VARCHAR, javaType = String.class),
		@XmlObjectColumnMarker(attribute = BaseXmlObject.COLUMN_CREATE_STAMP, columnName = "CREATESTAMP", sqlType = Types.TIMESTAMP, javaType = Timestamp.class),
		@XmlObjectColumnMarker(attribute = BaseXmlObject.COLUMN_UPDATE_STAMP, columnName = "UPDATESTAMP", sqlType = Types.TIMESTAMP, javaType = Timestamp.class),
		@XmlObjectColumnMarker(attribute = BaseXmlObject.COLUMN_CREATOR, columnName = "CREATOR", sqlType = Types.VARCHAR, javaType = String.class),
		@XmlObjectColumnMarker(attribute = BaseXmlObject.COLUMN_UPDATED_BY, columnName = "UPDATEDBY", sqlType = Types.VARCHAR, javaType = String.class) })
public class BaseXmlObject implements XmlObject, Externalizable {

	public static final String TABLE_NAME = "A_XML_OBJECT";

	public static final String XML_COLUMN = "XML_CONTENT";

	public static final String COLUMN_ID = "identifier.id";

	public static final String COLUMN_TYPE = "identifier.type";

	public static final String COLUMN_CREATE_STAMP = "createStamp";

	public static final String COLUMN_UPDATE_STAMP = "updateStamp";

	public static final String COLUMN_CREATOR = "creator";

	public static final String COLUMN_UPDATED_BY = "updatedBy";

	private static final long serialVersionUID = 1L;

	// Written first by writeExternal and checked by readExternal; a stream whose leading long
	// differs is rejected with an IOException before any field is read.
	private static final long EXTERNALIZATION_VERSION_UID = -4215783051296683370L;

	// Omitted from the XML text because this value lives in its own column; the same holds for the
	// four fields below.
	@XStreamOmitField
	private XmlObjectIdentifier identifier;

	@XStreamOmitField
	private Timestamp createStamp;

	@XStreamOmitField
	private Timestamp updateStamp;

	@XStreamOmitField
	private String creator;

	@XStreamOmitField
	private String updatedBy;

	public BaseXmlObject() {
		this.identifier = newTemporaryIdentifier();
	}

	private XmlObjectIdentifier newTemporaryIdentifier() {
		// The type is the runtime class, so each subclass gets its own class name. The id is the
		// random value negated, and XmlObjectIdentifier.getState reads it as not persisted when it
		// comes out at zero or below.
		return new XmlObjectIdentifier(getClass().getName(), 0 - XmlObjectUtils.generateRandomLong());
	}

	@Override
	public XmlObjectIdentifier getIdentifier() {
		if (identifier == null) {
			// instances made without constructor (e.g. by XStream) get one on first use
			identifier = newTemporaryIdentifier();
		}
		return identifier;
	}

	@Override
	public void setIdentifier(XmlObjectIdentifier identifier) {
		this.identifier = identifier;
	}

	@Override
	public Timestamp getCreateStamp() {
		return createStamp;
	}

	@Override
	public void setCreateStamp(Timestamp createStamp) {
		this.createStamp = createStamp;
	}

	@Override
	public Timestamp getUpdateStamp() {
		return updateStamp;
	}

	@Override
	public void setUpdateStamp(Timestamp updateStamp) {
		this.updateStamp = updateStamp;
	}

	@Override
	public String getCreator() {
		return creator;
	}

	@Override
	public void setCreator(String creator) {
		this.creator = creator;
	}

	@Override
	public String getUpdatedBy() {
		return updatedBy;
	}

	@Override
	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// The order of these writes is the stream format: readExternal reads the same five objects
		// in the same order after the version, so adding a field means changing both methods and
		// the version value.
		out.writeLong(EXTERNALIZATION_VERSION_UID);
		out.writeObject(identifier);
		out.writeObject(createStamp);
		out.writeObject(updateStamp);
		out.writeObject(creator);
		out.writeObject(updatedBy);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		long versionId = in.readLong();
		if (versionId != EXTERNALIZATION_VERSION_UID) {
			throw new IOException("Invalid version id:" + versionId);
		}
		this.identifier = (XmlObjectIdentifier) in.readObject();
		this.createStamp = (Timestamp) in.readObject();
		this.updateStamp = (Timestamp) in.readObject();
		this.creator = (String) in.readObject();
		this.updatedBy = (String) in.readObject();
	}

	@Override
	public int hashCode() {
		// The hash follows the identifier, so replacing the identifier through setIdentifier
		// changes the hash of an object already held in a hash set or used as a map key.
		return getIdentifier().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Exact class match: instances of different classes never compare equal, even when their
		// identifiers are equal.
		if (obj == null || obj.getClass() != getClass()) {
			return false;
		}
		return getIdentifier().equals(((BaseXmlObject) obj).getIdentifier());
	}

	@Override
	public String toString() {
		return getClass().getName() + "[" + getIdentifier() + "]";
	}
}
