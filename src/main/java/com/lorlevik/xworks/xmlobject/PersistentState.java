package com.lorlevik.xworks.xmlobject;

/**
 * Persistence state of an {@link XmlObject}, told by the id of its {@link XmlObjectIdentifier}: a positive id means
 * the object is stored, zero or a negative (temporary) id means it is not stored yet.
 */
public enum PersistentState {
	SAVED, NON_PERSISTED
}
