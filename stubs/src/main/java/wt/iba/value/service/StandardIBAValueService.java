// Stand-in for Windchill's wt.iba.value.service.StandardIBAValueService: IBA values stored through PersistenceHelper (queryable as StringValue, IntegerValue, ... by definition and holder) and indexed in memory by holder.
package wt.iba.value.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import wt.fc.ObjectIdentifier;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.iba.definition.AbstractAttributeDefinition;
import wt.iba.definition.BooleanDefinitionReference;
import wt.iba.definition.FloatDefinitionReference;
import wt.iba.definition.IntegerDefinitionReference;
import wt.iba.definition.StringDefinitionReference;
import wt.iba.definition.TimestampDefinitionReference;
import wt.iba.definition.URLDefinitionReference;
import wt.iba.definition.UnitDefinitionReference;
import wt.iba.definition.litedefinition.AttributeDefDefaultView;
import wt.iba.definition.litedefinition.BooleanDefView;
import wt.iba.definition.litedefinition.FloatDefView;
import wt.iba.definition.litedefinition.IntegerDefView;
import wt.iba.definition.litedefinition.StringDefView;
import wt.iba.definition.litedefinition.TimestampDefView;
import wt.iba.definition.litedefinition.URLDefView;
import wt.iba.definition.litedefinition.UnitDefView;
import wt.iba.definition.service.IBADefinitionCache;
import wt.iba.definition.service.IBADefinitionHelper;
import wt.iba.value.AbstractValue;
import wt.iba.value.AttributeContainer;
import wt.iba.value.BooleanValue;
import wt.iba.value.DefaultAttributeContainer;
import wt.iba.value.FloatValue;
import wt.iba.value.IBAHolder;
import wt.iba.value.IBAHolderReference;
import wt.iba.value.IntegerValue;
import wt.iba.value.StringValue;
import wt.iba.value.TimestampValue;
import wt.iba.value.URLValue;
import wt.iba.value.UnitValue;
import wt.iba.value.litevalue.AbstractValueView;
import wt.iba.value.litevalue.BooleanValueDefaultView;
import wt.iba.value.litevalue.FloatValueDefaultView;
import wt.iba.value.litevalue.IntegerValueDefaultView;
import wt.iba.value.litevalue.StringValueDefaultView;
import wt.iba.value.litevalue.TimestampValueDefaultView;
import wt.iba.value.litevalue.URLValueDefaultView;
import wt.iba.value.litevalue.UnitValueDefaultView;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

public class StandardIBAValueService implements IBAValueService {

	private final Map<ObjectIdentifier, List<AbstractValue>> valuesByHolder = new HashMap<ObjectIdentifier, List<AbstractValue>>();

	private static ObjectIdentifier holderId(IBAHolder holder) {
		if (holder instanceof Persistable) {
			Persistable p = (Persistable) holder;
			return p.getPersistInfo() == null ? null : p.getPersistInfo().getObjectIdentifier();
		}
		return null;
	}

	@Override
	public IBAHolder[] refreshAttributeContainer(IBAHolder[] holders) throws WTException {
		for (IBAHolder holder : holders) {
			ObjectIdentifier id = holderId(holder);
			if (id == null && holder.getAttributeContainer() != null) {
				continue; // a new object keeps the values it has
			}
			List<AbstractValue> stored;
			synchronized (this) {
				stored = id == null ? null : valuesByHolder.get(id);
				stored = stored == null ? new ArrayList<AbstractValue>() : new ArrayList<AbstractValue>(stored);
			}
			DefaultAttributeContainer container = new DefaultAttributeContainer();
			for (AbstractValue value : stored) {
				container.addAttributeValue(toView(value));
			}
			container.setContainerDirty(false);
			holder.setAttributeContainer(container);
		}
		return holders;
	}

	@Override
	public IBAHolder refreshAttributeConstraint(IBAHolder holder, Object constraintParameter, Locale locale) throws WTException {
		if (holder.getAttributeContainer() == null) {
			refreshAttributeContainer(new IBAHolder[] { holder });
		}
		AttributeContainer container = holder.getAttributeContainer();
		if (container instanceof DefaultAttributeContainer) {
			try {
				((DefaultAttributeContainer) container).setConstraintParameter(constraintParameter);
			} catch (WTPropertyVetoException e) {
				throw new WTException(e);
			}
		}
		return holder;
	}

	@Override
	public IBAHolder updateIBAHolder(IBAHolder holder, Object constraintParameter, Locale locale, Object measurementSystemCache)
			throws WTException {
		ObjectIdentifier id = holderId(holder);
		if (id == null) {
			throw new WTException("The IBA holder must be stored before its values: " + holder);
		}
		AttributeContainer container = holder.getAttributeContainer();
		if (!(container instanceof DefaultAttributeContainer)) {
			return holder;
		}
		DefaultAttributeContainer values = (DefaultAttributeContainer) container;
		IBAHolderReference holderRef = new IBAHolderReference(id);
		List<AbstractValue> stored = new ArrayList<AbstractValue>();
		for (AbstractValueView view : values.getAttributeValues()) {
			stored.add((AbstractValue) PersistenceHelper.manager.save(toValue(holderRef, view)));
		}
		List<AbstractValue> old;
		synchronized (this) {
			old = valuesByHolder.put(id, stored);
		}
		if (old != null) {
			for (AbstractValue value : old) {
				PersistenceHelper.manager.delete(value);
			}
		}
		values.setContainerDirty(false);
		return holder;
	}

	private static ObjectIdentifier definitionId(AbstractValueView view) {
		return view.getDefinition().getObjectID();
	}

	private static AbstractValue toValue(IBAHolderReference holder, AbstractValueView view) throws WTException {
		ObjectIdentifier def = definitionId(view);
		if (view instanceof StringValueDefaultView) {
			return new StringValue(holder, new StringDefinitionReference(def), ((StringValueDefaultView) view).getValue());
		}
		if (view instanceof IntegerValueDefaultView) {
			return new IntegerValue(holder, new IntegerDefinitionReference(def), ((IntegerValueDefaultView) view).getValue());
		}
		if (view instanceof BooleanValueDefaultView) {
			return new BooleanValue(holder, new BooleanDefinitionReference(def), ((BooleanValueDefaultView) view).isValue());
		}
		if (view instanceof FloatValueDefaultView) {
			FloatValueDefaultView f = (FloatValueDefaultView) view;
			return new FloatValue(holder, new FloatDefinitionReference(def), f.getValue(), f.getPrecision());
		}
		if (view instanceof UnitValueDefaultView) {
			UnitValueDefaultView u = (UnitValueDefaultView) view;
			return new UnitValue(holder, new UnitDefinitionReference(def), u.getValue(), u.getPrecision());
		}
		if (view instanceof TimestampValueDefaultView) {
			return new TimestampValue(holder, new TimestampDefinitionReference(def), ((TimestampValueDefaultView) view).getValue());
		}
		if (view instanceof URLValueDefaultView) {
			URLValueDefaultView u = (URLValueDefaultView) view;
			return new URLValue(holder, new URLDefinitionReference(def), u.getValue(), u.getDescription());
		}
		throw new WTException("Unsupported IBA value " + view);
	}

	private static AbstractValueView toView(AbstractValue value) throws WTException {
		AbstractAttributeDefinition definition = (AbstractAttributeDefinition) IBADefinitionCache.getIBADefinitionCache()
				.getAttributeDefinition(value.getDefinitionReference().getObjectId());
		if (definition == null) {
			throw new WTException("Unknown IBA definition " + value.getDefinitionReference());
		}
		AttributeDefDefaultView def = IBADefinitionHelper.service.getAttributeDefDefaultView(definition);
		if (value instanceof StringValue) {
			return new StringValueDefaultView((StringDefView) def, ((StringValue) value).getValue());
		}
		if (value instanceof IntegerValue) {
			return new IntegerValueDefaultView((IntegerDefView) def, ((IntegerValue) value).getValue());
		}
		if (value instanceof BooleanValue) {
			return new BooleanValueDefaultView((BooleanDefView) def, ((BooleanValue) value).isValue());
		}
		if (value instanceof FloatValue) {
			FloatValue f = (FloatValue) value;
			return new FloatValueDefaultView((FloatDefView) def, f.getValue(), f.getPrecision());
		}
		if (value instanceof UnitValue) {
			UnitValue u = (UnitValue) value;
			return new UnitValueDefaultView((UnitDefView) def, u.getValue(), u.getPrecision());
		}
		if (value instanceof TimestampValue) {
			return new TimestampValueDefaultView((TimestampDefView) def, ((TimestampValue) value).getValue());
		}
		if (value instanceof URLValue) {
			URLValue u = (URLValue) value;
			return new URLValueDefaultView((URLDefView) def, u.getValue(), u.getDescription());
		}
		throw new WTException("Unsupported IBA value " + value);
	}
}
