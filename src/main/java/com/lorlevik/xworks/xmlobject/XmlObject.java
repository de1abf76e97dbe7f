package com.lorlevik.xworks.xmlobject;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * An object kept in the XmlObject store: its attributes live in an XML column, some of them also in mapped columns
 * (see {@link com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker}).
 */
public interface XmlObject extends Serializable {

	XmlObjectIdentifier getIdentifier();

	void setIdentifier(XmlObjectIdentifier identifier);

	Timestamp getCreateStamp();

	void setCreateStamp(Timestamp createStamp);

	Timestamp getUpdateStamp();

	void setUpdateStamp(Timestamp updateStamp);

	/**
	 * @return reference string of the principal who created the object
	 */
	String getCreator();

	void setCreator(String creator);

	/**
	 * @return reference string of the principal who updated the object last
	 */
	String getUpdatedBy();

	void setUpdatedBy(String updatedBy);
}
