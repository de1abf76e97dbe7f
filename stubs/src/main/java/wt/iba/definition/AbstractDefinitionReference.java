// Stand-in for Windchill's wt.iba.definition.AbstractDefinitionReference: the object identifier of a stored definition, resolved through IBADefinitionCache (base of the IBA definition references (StringDefinitionReference ...)).
package wt.iba.definition;

import java.io.Serializable;

import wt.fc.ObjectIdentifier;
import wt.iba.definition.service.IBADefinitionCache;
import wt.util.WTException;

public abstract class AbstractDefinitionReference implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ObjectIdentifier objectId;

	protected AbstractDefinitionReference(ObjectIdentifier objectId) {
		this.objectId = objectId;
	}

	protected AbstractDefinitionReference(AttributeDefinition definition) {
		this(definition.getPersistInfo().getObjectIdentifier());
	}

	public ObjectIdentifier getObjectId() {
		return objectId;
	}

	/** The query key ("definitionReference.key.id" in queries). */
	public ObjectIdentifier getKey() {
		return objectId;
	}

	public AttributeDefinition getObject() throws WTException {
		return IBADefinitionCache.getIBADefinitionCache().getAttributeDefinition(objectId);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof AbstractDefinitionReference && objectId.equals(((AbstractDefinitionReference) obj).objectId);
	}

	@Override
	public int hashCode() {
		return objectId.hashCode();
	}

	@Override
	public String toString() {
		return "OR:" + objectId;
	}
}
