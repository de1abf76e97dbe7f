// Stand-in for Windchill's wt.iba.value.DefaultAttributeContainer: the IBA value views of a holder, with a dirty flag (changes are stored by IBAValueHelper.service.updateIBAHolder).
package wt.iba.value;

import java.util.ArrayList;
import java.util.List;

import wt.iba.constraint.IBAConstraintException;
import wt.iba.definition.litedefinition.AttributeDefDefaultView;
import wt.iba.value.litevalue.AbstractValueView;
import wt.util.WTPropertyVetoException;

public class DefaultAttributeContainer implements AttributeContainer {

	private static final long serialVersionUID = 1L;

	private final List<AbstractValueView> values = new ArrayList<AbstractValueView>();
	private boolean containerDirty;
	private Object constraintParameter;

	public synchronized AbstractValueView[] getAttributeValues() {
		return values.toArray(new AbstractValueView[values.size()]);
	}

	/** The values of one definition. */
	public synchronized AbstractValueView[] getAttributeValues(AttributeDefDefaultView definition) {
		List<AbstractValueView> result = new ArrayList<AbstractValueView>();
		for (AbstractValueView value : values) {
			if (value.getDefinition().equals(definition)) {
				result.add(value);
			}
		}
		return result.toArray(new AbstractValueView[result.size()]);
	}

	public synchronized void addAttributeValue(AbstractValueView value) throws IBAConstraintException {
		if (value == null || value.getDefinition() == null) {
			throw new IBAConstraintException("An attribute value needs a definition");
		}
		if (!values.contains(value)) {
			values.add(value);
		}
		containerDirty = true;
	}

	/** Marks a value of this container as changed. */
	public synchronized void updateAttributeValue(AbstractValueView value) throws IBAConstraintException {
		if (!values.contains(value)) {
			throw new IBAConstraintException("The value is not in this container: " + value);
		}
		containerDirty = true;
	}

	public synchronized void deleteAttributeValue(AbstractValueView value) throws IBAConstraintException {
		if (values.remove(value)) {
			containerDirty = true;
		}
	}

	public synchronized boolean isContainerDirty() {
		return containerDirty;
	}

	public synchronized void setContainerDirty(boolean containerDirty) {
		this.containerDirty = containerDirty;
	}

	public Object getConstraintParameter() {
		return constraintParameter;
	}

	public void setConstraintParameter(Object constraintParameter) throws WTPropertyVetoException {
		this.constraintParameter = constraintParameter;
	}
}
