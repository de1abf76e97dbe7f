// Stand-in for Windchill's com.lorlevik.core.meta.type.server.TypeInstanceUtility: builds type instances from IBA holders and adds the constraints of attribute definitions to them.
package com.lorlevik.core.meta.type.server;

import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.core.lwc.common.view.ConstraintDefinitionReadView;
import com.lorlevik.core.lwc.common.view.TypeDefinitionReadView;
import com.lorlevik.core.lwc.server.TypeDefinitionServiceHelper;
import com.lorlevik.core.meta.common.AttributeTypeIdentifier;
import com.lorlevik.core.meta.common.OperationIdentifier;
import com.lorlevik.core.meta.common.impl.WCTypeIdentifier;
import com.lorlevik.core.meta.common.impl.WCTypeInstanceIdentifier;
import com.lorlevik.core.meta.type.common.TypeInstance;
import com.lorlevik.core.meta.type.common.impl.DefaultTypeInstance;

import java.rmi.RemoteException;

import wt.fc.ObjectIdentifier;
import wt.fc.Persistable;
import wt.iba.value.AttributeContainer;
import wt.iba.value.DefaultAttributeContainer;
import wt.iba.value.IBAHolder;
import wt.iba.value.litevalue.AbstractValueView;
import wt.iba.value.service.IBAValueHelper;
import wt.type.TypedUtilityServiceHelper;
import wt.util.WTException;

public class TypeInstanceUtility {

	/**
	 * A type instance holding the holder's IBA values, named by IBA definition name (loaded when the holder has no
	 * container yet).
	 */
	public static TypeInstance getIBAValues(IBAHolder holder) throws WTException {
		AttributeContainer container = holder.getAttributeContainer();
		if (container == null) {
			try {
				IBAValueHelper.service.refreshAttributeContainer(new IBAHolder[] { holder });
			}
			catch (RemoteException e) {
				throw new WTException(e);
			}
			container = holder.getAttributeContainer();
		}
		ObjectIdentifier oid = holder instanceof Persistable && ((Persistable) holder).getPersistInfo() != null
				? ((Persistable) holder).getPersistInfo().getObjectIdentifier() : null;
		DefaultTypeInstance ti = new DefaultTypeInstance(
				new WCTypeInstanceIdentifier(new WCTypeIdentifier(getTypeName(holder)), oid == null ? 0 : oid.getId()));
		if (container instanceof DefaultAttributeContainer) {
			for (AbstractValueView value : ((DefaultAttributeContainer) container).getAttributeValues()) {
				ti.addValue(value.getDefinition().getName(), value.getValueObject());
			}
		}
		return ti;
	}

	/** The external type name of an object (its class name when the type service does not know it). */
	public static String getTypeName(Object object) {
		try {
			String name = TypedUtilityServiceHelper.service.getExternalTypeIdentifier(object);
			if (name != null) {
				return name;
			}
		}
		catch (Exception e) {
			// not a known type: fall back to the class
		}
		return object.getClass().getName();
	}

	/**
	 * Adds to the instance's constraint container the enabled constraints of each attribute (found by the context
	 * type of its identifier); an IBA attribute's constraints check the values of its IBA definition.
	 */
	public static void populateConstraints(TypeInstance ti, AttributeTypeIdentifier[] atis, OperationIdentifier operation)
			throws WTException {
		for (AttributeTypeIdentifier ati : atis) {
			TypeDefinitionReadView type = TypeDefinitionServiceHelper.service.getTypeDefView(ati.getContext());
			AttributeDefinitionReadView attribute = type == null ? null : type.getAttributeByName(ati.getAttributeName());
			if (attribute != null) {
				addConstraints(ti, ati, attribute);
			}
		}
	}

	/** Adds the enabled constraints of one attribute definition. */
	public static void addConstraints(TypeInstance ti, AttributeTypeIdentifier ati, AttributeDefinitionReadView attribute) {
		String valueName = attribute.getIBARefView() != null ? attribute.getIBARefView().getName() : attribute.getName();
		for (ConstraintDefinitionReadView constraint : attribute.getAllConstraints()) {
			if (!constraint.isDisabled()) {
				ti.getConstraintContainer().addConstraint(ati, valueName, constraint);
			}
		}
	}
}
