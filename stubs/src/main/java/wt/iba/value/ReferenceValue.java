// Stand-in for Windchill's wt.iba.value.ReferenceValue: a stored Reference IBA value.
package wt.iba.value;

import wt.fc.ObjectIdentifier;

import wt.iba.definition.ReferenceDefinitionReference;

public class ReferenceValue extends AbstractValue {

	private static final long serialVersionUID = 1L;

	private ReferenceDefinitionReference definitionReference;
	private ObjectIdentifier value;

	public ReferenceValue(IBAHolderReference holder, ReferenceDefinitionReference definitionReference, ObjectIdentifier value) {
		super(holder);
		this.definitionReference = definitionReference;
		this.value = value;
	}

	@Override
	public ReferenceDefinitionReference getDefinitionReference() {
		return definitionReference;
	}

	public void setDefinitionReference(ReferenceDefinitionReference definitionReference) {
		this.definitionReference = definitionReference;
	}

	/** The referenced object. */
	public ObjectIdentifier getValue() {
		return value;
	}

	public void setValue(ObjectIdentifier value) {
		this.value = value;
	}

	@Override
	public Object getValueObject() {
		return value;
	}
}
