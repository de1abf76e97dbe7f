// Stand-in for Windchill's com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView: an attribute of a type: data type, kind, constraints, defaults, measure, IBA reference, properties.
package com.lorlevik.core.lwc.common.view;

import com.lorlevik.core.meta.common.AttributeTypeIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import wt.iba.definition.litedefinition.AttributeDefDefaultView;
import wt.units.service.QuantityOfMeasureDefaultView;

public class AttributeDefinitionReadView extends PropertyHolderReadView implements GroupMemberView {

	private static final long serialVersionUID = 1L;

	public static final String IBA_ATT_DEF = "com.lorlevik.core.lwc.server.LWCIBAAttDefinition";
	public static final String FLEX_ATT_DEF = "com.lorlevik.core.lwc.server.LWCFlexAttDefinition";
	public static final String HARD_ATT_DEF = "com.lorlevik.core.lwc.server.LWCHardAttDefinition";
	public static final String NON_PERSISTED_ATT_DEF = "com.lorlevik.core.lwc.server.LWCNonPersistedAttDefinition";
	public static final String LOGICAL_ATT_DEF = "com.lorlevik.core.lwc.server.LWCLogicalAttDefinition";

	private final DatatypeReadView datatype;
	private final String attDefClass;
	private TypeDefinitionReadView contextTypeView;
	private QuantityOfMeasureDefaultView qom;
	private AttributeDefDefaultView ibaRefView;
	private final List<ConstraintDefinitionReadView> constraints = new ArrayList<ConstraintDefinitionReadView>();
	private final List<AttributeDefaultValueReadView> defaultValues = new ArrayList<AttributeDefaultValueReadView>();
	private boolean deleted;
	private boolean systemHidden;
	private boolean protectedAttribute;

	public AttributeDefinitionReadView(String name, DatatypeReadView datatype, String attDefClass) {
		super(name);
		this.datatype = datatype;
		this.attDefClass = attDefClass;
	}

	public AttributeDefinitionReadView(String name, Class<?> datatype, String attDefClass) {
		this(name, new DatatypeReadView(datatype), attDefClass);
	}

	public DatatypeReadView getDatatype() {
		return datatype;
	}

	/** One of the *_ATT_DEF class names. */
	public String getAttDefClass() {
		return attDefClass;
	}

	public boolean isModeled() {
		return HARD_ATT_DEF.equals(attDefClass);
	}

	/** The type or classification node holding this attribute. */
	public TypeDefinitionReadView getContextTypeView() {
		return contextTypeView;
	}

	void setContextTypeView(TypeDefinitionReadView contextTypeView) {
		this.contextTypeView = contextTypeView;
	}

	public AttributeTypeIdentifier getAttributeTypeIdentifier() {
		return new AttributeTypeIdentifier(getName(), contextTypeView == null ? null : contextTypeView.getTypeIdentifier());
	}

	public QuantityOfMeasureDefaultView getQoM() {
		return qom;
	}

	public void setQoM(QuantityOfMeasureDefaultView qom) {
		this.qom = qom;
	}

	/** The IBA definition an IBA attribute stores its values in, or null. */
	public AttributeDefDefaultView getIBARefView() {
		return ibaRefView;
	}

	public void setIBARefView(AttributeDefDefaultView ibaRefView) {
		this.ibaRefView = ibaRefView;
	}

	public Collection<ConstraintDefinitionReadView> getAllConstraints() {
		return new ArrayList<ConstraintDefinitionReadView>(constraints);
	}

	public ConstraintDefinitionReadView addConstraint(ConstraintDefinitionReadView constraint) {
		constraints.add(constraint);
		return constraint;
	}

	public Collection<AttributeDefaultValueReadView> getAllDefaultValues() {
		return new ArrayList<AttributeDefaultValueReadView>(defaultValues);
	}

	public AttributeDefaultValueReadView addDefaultValue(Serializable value) {
		AttributeDefaultValueReadView defaultValue = new AttributeDefaultValueReadView(value);
		defaultValues.add(defaultValue);
		return defaultValue;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public boolean isSystemHidden() {
		return systemHidden;
	}

	public void setSystemHidden(boolean systemHidden) {
		this.systemHidden = systemHidden;
	}

	public boolean isProtected() {
		return protectedAttribute;
	}

	public void setProtected(boolean protectedAttribute) {
		this.protectedAttribute = protectedAttribute;
	}
}
