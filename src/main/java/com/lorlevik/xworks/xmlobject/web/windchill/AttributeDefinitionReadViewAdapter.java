/*
 * Adapts one attribute definition read view, plus an optional classification layout group
 * membership, to the WebFormAttributeInfo contract by deriving every form setting from them: Java
 * data type, attribute kind, required flag, default value, unit, length limits, text box sizes,
 * GUI component types, enumeration provider, converter, validators, tooltip, label and extra
 * options. The view is either passed to a constructor or looked up lazily from annotation info
 * through the type definition service, then cached in the current MethodContext under a key built
 * from flavor, type name and attribute name. Most methods reach the view through
 * getAttributeDefinitionInfo on each call, so the annotation-based form needs a live MethodContext
 * for them. Group membership properties take precedence over, or narrow, the definition's own
 * properties in several methods. Most constraint checks scan enabled LWCBasicConstraint entries
 * that have a rule and match on the rule class name.
 */
package com.lorlevik.xworks.xmlobject.web.windchill;

import com.lorlevik.core.lwc.common.AttributeTemplateFlavor;
import com.lorlevik.core.lwc.common.view.AttributeDefaultValueReadView;
import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.core.lwc.common.view.ConstraintDefinitionReadView;
import com.lorlevik.core.lwc.common.view.ConstraintRuleDefinitionReadView;
import com.lorlevik.core.lwc.common.view.DatatypeReadView;
import com.lorlevik.core.lwc.common.view.GroupMembershipReadView;
import com.lorlevik.core.lwc.common.view.PropertyValueReadView;
import com.lorlevik.core.lwc.common.view.TypeDefinitionReadView;
import com.lorlevik.core.lwc.server.TypeDefinitionServiceHelper;
import com.lorlevik.core.meta.common.AnalogSet;
import com.lorlevik.core.meta.common.DataSet;
import com.lorlevik.core.meta.common.FloatingPoint;
import com.lorlevik.core.meta.common.RegularExpressionSet;
import com.lorlevik.windchill.csm.common.CsmConstants;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.LocalizableTextMessage;
import com.lorlevik.xworks.util.StringMessage;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.ClassificationUtils;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.windchill.util.PreferencesUtils;
import com.lorlevik.xworks.xmlobject.AttributeAccessor;
import com.lorlevik.xworks.xmlobject.FlexAttributeAccessor;
import com.lorlevik.xworks.xmlobject.JavaPropertyAccessor;
import com.lorlevik.xworks.xmlobject.annotation.AttributeClientValidatorInfo;
import com.lorlevik.xworks.xmlobject.annotation.AttributeClientValidatorInfoBean;
import com.lorlevik.xworks.xmlobject.annotation.AttributeClientValidatorType;
import com.lorlevik.xworks.xmlobject.annotation.AttributeContainerConfigInfo;
import com.lorlevik.xworks.xmlobject.annotation.AttributeType;
import com.lorlevik.xworks.xmlobject.annotation.DefaultAttributeClientValidatorInfo;
import com.lorlevik.xworks.xmlobject.annotation.DefaultAttributeContainerConfigInfo;
import com.lorlevik.xworks.xmlobject.annotation.DefaultEnumerationProviderInfo;
import com.lorlevik.xworks.xmlobject.annotation.DefaultHtmlWrapperInfo;
import com.lorlevik.xworks.xmlobject.annotation.DefaultPickerConfigInfo;
import com.lorlevik.xworks.xmlobject.annotation.DefaultServerAttributeValueValidatorInfo;
import com.lorlevik.xworks.xmlobject.annotation.DefaultTableColumnConfigInfo;
import com.lorlevik.xworks.xmlobject.annotation.DefaultUnitConfigInfo;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderInfo;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderType;
import com.lorlevik.xworks.xmlobject.annotation.ExtraOptionInfo;
import com.lorlevik.xworks.xmlobject.annotation.ExtraOptionInfoBean;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.HtmlAttributeInfo;
import com.lorlevik.xworks.xmlobject.annotation.HtmlWrapperInfo;
import com.lorlevik.xworks.xmlobject.annotation.JavascriptActionInfo;
import com.lorlevik.xworks.xmlobject.annotation.PickerConfigInfo;
import com.lorlevik.xworks.xmlobject.annotation.ServerAttributeValueValidatorInfo;
import com.lorlevik.xworks.xmlobject.annotation.TableColumnConfigInfo;
import com.lorlevik.xworks.xmlobject.annotation.UnitConfigInfo;
import com.lorlevik.xworks.xmlobject.annotation.UnitType;
import com.lorlevik.xworks.xmlobject.annotation.UseWindchillAttributeDefinition;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.annotation.processor.UseWindchillAttributeDefinitionAnnotationInfo;
import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.FloatingNumber;
import com.lorlevik.xworks.xmlobject.attribute.FloatingPointUnit;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;
import com.lorlevik.xworks.xmlobject.attribute.converter.ArrayAttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.converter.CompositeAttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.converter.DefaultAttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.converter.FloatingPointNumberWithUnitConverter;
import com.lorlevik.xworks.xmlobject.attribute.validator.AttributeValueValidator;
import com.lorlevik.xworks.xmlobject.attribute.validator.PrimitiveTypeNumberValidator;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentModifier;
import com.lorlevik.xworks.xmlobject.web.DefaultAttributeGuiComponentModifier;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;

import wt.iba.definition.litedefinition.AttributeDefDefaultView;
import wt.iba.definition.litedefinition.UnitDefView;
import wt.method.MethodContext;
import wt.units.FloatingPointWithUnits;
import wt.units.service.QuantityOfMeasureDefaultView;
import wt.util.LocalizableMessage;
import wt.util.WTException;
import wt.util.WTMessage;
import wt.util.WTRuntimeException;

/**
 * Wrap an AttributeDefinitionReadView object as an instance of WebFormAttributeInfo.
 *
 */
public class AttributeDefinitionReadViewAdapter implements WebFormAttributeInfo {
  
  /**
   * Prefix of the MethodContext key whose value "true" marks that the lookup for one attribute has
   * already been done in this context.
   */
  private static final String ATTRIBUTE_DEFINITION_READ_VIEW_LOADED = "AttributeDefinitionReadViewAdapter.AttributeDefinitionReadView.loaded";
  /**
   * Prefix of the MethodContext key that holds the cached AttributeDefinitionInfo; it is read only
   * after the matching loaded key says "true".
   */
  private static final String ATTRIBUTE_DEFINITION_READ_VIEW = "AttributeDefinitionReadViewAdapter.AttributeDefinitionReadView";
  /**
   * Set by two of the constructors; it is read only when useWindchillAttributeDef is null.
   */
  private AttributeDefinitionReadView attributeDefReadView;
  /**
   * Layout data for the attribute. It stays null unless it is passed in or unless an LWCSTRUCT
   * lookup supplies it, and every layout-based override in this class is skipped when it is null.
   */
  private GroupMembershipReadView groupMembership;
  /**
   * When non-null, it takes precedence over the two fields above: the view is resolved from its
   * annotation, and name, dataType, attributeType and label read it directly.
   */
  private UseWindchillAttributeDefinitionAnnotationInfo useWindchillAttributeDef;
  
  /**
   * Bundles the view with its group membership so that both can be cached as a single
   * MethodContext value and returned together.
   */
  static class AttributeDefinitionInfo {
    
    private AttributeDefinitionReadView attributeDefReadView;
    private GroupMembershipReadView groupMembership;
    
    /**
     * groupMembership may be null, for example for LWCTYPE lookups or when the two-argument
     * constructor is not used.
     */
    AttributeDefinitionInfo(AttributeDefinitionReadView attributeDefReadView, GroupMembershipReadView groupMembership) {
      this.attributeDefReadView = attributeDefReadView;
      this.groupMembership = groupMembership;
    }
    
    public AttributeDefinitionReadView getAttributeDefinitionReadView() {
      return attributeDefReadView;
    }
    
    public GroupMembershipReadView getGroupMembershipReadView() {
      return groupMembership;
    }
  }
  
  /**
   * The lookup is deferred until a method first needs the view, so building the adapter does no
   * service call and needs no MethodContext.
   */
  public AttributeDefinitionReadViewAdapter(UseWindchillAttributeDefinitionAnnotationInfo useWindchillAttributeDef) {
    this.useWindchillAttributeDef = useWindchillAttributeDef;
  }
  
  /**
   * Without a group membership, getGroupMembershipReadView returns null, so layout properties such
   * as inputRequired or characterEntryLimit never apply.
   */
  public AttributeDefinitionReadViewAdapter(AttributeDefinitionReadView attributeDefReadView) {
    this.attributeDefReadView = attributeDefReadView;
  }
  
  public AttributeDefinitionReadViewAdapter(AttributeDefinitionReadView attributeDefReadView, GroupMembershipReadView groupMembership) {
    this.attributeDefReadView = attributeDefReadView;
    this.groupMembership = groupMembership;
  }
  
  /**
   * Resolves the view pair on every call: it uses the fields directly when there is no annotation,
   * and otherwise uses the per-MethodContext cache, filling it on first use.
   */
  protected AttributeDefinitionInfo getAttributeDefinitionInfo() {
    // Direct mode: a missing view fails at once with NullPointerException rather than later inside
    // a caller.
    if (useWindchillAttributeDef == null) {
      if (attributeDefReadView == null) {
        throw new NullPointerException("AttributeDefinitionReadView is null!");
      }
      return new AttributeDefinitionInfo(attributeDefReadView, groupMembership);
    }
    boolean loadedForMethodContext=false;
    // Annotation mode needs a MethodContext both to cache the result and to scope it, so a null
    // context is a configuration error.
    MethodContext methodContext = MethodContext.getContext();
    if (methodContext == null) {
      throw new ConfigurationException("Cannot get AttributeDefinitionReadView from MethodContext, because MethodContext is null!");
    }
    UseWindchillAttributeDefinition annotation = useWindchillAttributeDef.getUseWindchillAttributeDefinition();
    // Builds the cache identity from the annotation's flavor string, type name and attribute name
    // joined by "|". Annotations that agree on all three share one cached lookup within a context.
    String attributeUniqueId = annotation.flavor().toString()+"|"+annotation.typeName()+"|"+annotation.attributeName();
    String loadedKey = ATTRIBUTE_DEFINITION_READ_VIEW_LOADED+"|"+attributeUniqueId;
    String viewKey = ATTRIBUTE_DEFINITION_READ_VIEW+"|"+attributeUniqueId;
    // The loaded flag is compared with "true", so a missing key (null) counts as not loaded.
    loadedForMethodContext = "true".equals(methodContext.get(loadedKey));
    if (loadedForMethodContext) {
      // The stored value is always an AttributeDefinitionInfo, because this method is the only
      // writer of the view key shown.
      return (AttributeDefinitionInfo)methodContext.get(viewKey);
    } else {
      try {
        TypeDefinitionReadView typeView = null;
        AttributeDefinitionReadView attrDefReadView = null;
        GroupMembershipReadView groupMembership = null;
        // Only LWCTYPE and LWCSTRUCT flavors can be resolved. Any other flavor fails before any
        // service call.
        switch(annotation.flavor()) {
          case LWCTYPE:
            // Soft type names are mapped to their internal name before the type definition lookup.
            String internalTypeName = ObjectTypeUtils.getInternalTypeName(annotation.typeName());
            typeView = TypeDefinitionServiceHelper.service.getTypeDefView(internalTypeName);
            if (typeView == null) {
              throw new ConfigurationException("Cannot get TypeDefinitionReadView by object type insternal name:"+internalTypeName);
            }
            attrDefReadView = typeView.getAttributeByName(annotation.attributeName());
            break;
          case LWCSTRUCT:
            // Classification types are looked up by the annotation's type name as given, within
            // the CsmConstants namespace.
            typeView = TypeDefinitionServiceHelper.service.getTypeDefView(AttributeTemplateFlavor.LWCSTRUCT, CsmConstants.NAMESPACE, annotation.typeName());
            if (typeView == null) {
              throw new ConfigurationException("Cannot get TypeDefinitionReadView by classification internal name:"+annotation.typeName());
            }
            attrDefReadView = typeView.getAttributeByName(annotation.attributeName());
            // Only classification attributes get group membership data, which later drives the
            // layout overrides.
            groupMembership = ClassificationUtils.getGroupMembershipReadView(typeView, annotation.attributeName());
            break;
          default:
            throw new ConfigurationException("Unsupported AttributeTemplateFlavor "+annotation.flavor());
        }
        // A failed lookup throws before anything is written to the context, so the next call
        // repeats the lookup instead of reading a cached failure.
        if (attrDefReadView == null) {
          throw new ConfigurationException("Cannot get attribute definition by name:"+annotation.attributeName()+" in type "+annotation.typeName());
        }
        AttributeDefinitionInfo attrDefInfo = new AttributeDefinitionInfo(attrDefReadView, groupMembership);
        if (methodContext != null) {
          // The loaded flag and the value are written together. A later call in the same
          // MethodContext then returns this exact instance without calling the service again.
          methodContext.put(loadedKey, "true");
          methodContext.put(viewKey, attrDefInfo);
        }
        return attrDefInfo;
      } catch (WTException e) {
        // Wraps the checked WTException in an unchecked one, because the interface methods that
        // end up here do not declare it.
        throw new WTRuntimeException(e);
      }
    }
  }
  
  /**
   * Goes through the lookup or cache on each call, so results stay tied to the current
   * MethodContext.
   */
  public AttributeDefinitionReadView getAttributeDefinitionReadView() {
    return getAttributeDefinitionInfo().getAttributeDefinitionReadView();
  }
  
  public GroupMembershipReadView getGroupMembershipReadView() {
    return getAttributeDefinitionInfo().getGroupMembershipReadView();
  }

  @Override
  public String name() {
    // The annotation path answers from the annotation info alone, without resolving the view.
    if (useWindchillAttributeDef != null) {
      return useWindchillAttributeDef.getAttributeName();
    }
    AttributeDefinitionReadView attributeDefView = getAttributeDefinitionReadView();
    return attributeDefView.getName();
  }

  @Override
  public Class<?> dataType() {
    if (useWindchillAttributeDef != null) {
      // In annotation mode, the data type is the declared type of the annotated Java field, not
      // one derived from the definition.
      return useWindchillAttributeDef.getAttributeField().getType();
    }
    AttributeDefinitionReadView attributeDefView = getAttributeDefinitionReadView();
    DatatypeReadView dataType = attributeDefView.getDatatype();
    // An attribute without an enabled SingleValuedConstraint maps to an array type. For example, a
    // String attribute with no such constraint yields String[].class, while Timestamp and Boolean
    // are always scalar.
    boolean singleValue = hasSingleValuedConstraint(attributeDefView);
    if ("java.lang.String".equals(dataType.getName())) {
      return singleValue? String.class : String[].class;
    } else if ("java.lang.Long".equals(dataType.getName())) {
      return singleValue? Long.class : Long[].class;
    } else if ("wt.units.FloatingPointWithUnits".equals(dataType.getName())) {
      return singleValue? FloatingPointUnit.class : FloatingPointUnit[].class;
    } else if ("com.lorlevik.core.meta.common.FloatingPoint".equals(dataType.getName())) {
      return singleValue? FloatingNumber.class : FloatingNumber[].class;
    } else if ("java.sql.Timestamp".equals(dataType.getName())) {
      return Timestamp.class;
    } else if ("java.lang.Boolean".equals(dataType.getName())) {
      return Boolean.class;
    } else {
      throw new ConfigurationException("Unsupported data type "+dataType.getName()+" for attribute "+attributeDefView.getName());
    }
  }

  @Override
  public AttributeType attributeType() {
    if (useWindchillAttributeDef != null) {
      // Annotation-based attributes are treated as plain Java properties, which makes
      // attributeAccessor pick JavaPropertyAccessor.
      return AttributeType.JAVA_PROPERTY;
    }
    AttributeDefinitionReadView attributeDefView = getAttributeDefinitionReadView();
    // The attribute kind is chosen purely by the definition class name. Any class name outside
    // these four fails with ConfigurationException.
    if ("com.lorlevik.core.lwc.server.LWCIBAAttDefinition".equals(attributeDefView.getAttDefClass())) {
      return AttributeType.IBA;
    } else if ("com.lorlevik.core.lwc.server.LWCFlexAttDefinition".equals(attributeDefView.getAttDefClass())) {
      return AttributeType.STANDARD_ATTRIBUTE;
    } else if ("com.lorlevik.core.lwc.server.LWCHardAttDefinition".equals(attributeDefView.getAttDefClass())) {
      return AttributeType.MBA;
    } else if ("com.lorlevik.core.lwc.server.LWCNonPersistedAttDefinition".equals(attributeDefView.getAttDefClass())) {
      return AttributeType.SCA;
    } else {
      throw new ConfigurationException("Unsupported AttDefClass:"+attributeDefView.getAttDefClass());
    }
  }

  @Override
  public AttributeAccessor attributeAccessor() {
    // This calls attributeType, so in direct mode an unsupported definition class makes this
    // method throw as well.
    if (AttributeType.JAVA_PROPERTY == attributeType()) {
      return XWorksHelper.getObjectInstance(JavaPropertyAccessor.class);
    }
    return XWorksHelper.getObjectInstance(FlexAttributeAccessor.class);
  }

  @Override
  public boolean required() {
    // This also runs in annotation mode, where it resolves the view through the MethodContext
    // cache.
    AttributeDefinitionReadView attributeDefView = getAttributeDefinitionReadView();
    Collection<ConstraintDefinitionReadView> constraints = attributeDefView.getAllConstraints();
    if (constraints == null || constraints.isEmpty()) {
      return false;
    }
    // An enabled ValueRequiredConstraint on the definition settles the answer as true, before the
    // layout is consulted.
    for (ConstraintDefinitionReadView constraint: constraints) {
      if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname())) {
        continue;
      }
      if (constraint.isDisabled()) {
        continue;
      }
      ConstraintRuleDefinitionReadView rule = constraint.getRule();
      if (rule == null) {
        continue;
      }
      if ("com.lorlevik.core.meta.container.common.impl.ValueRequiredConstraint".equals(rule.getRuleClassname())) {
        return true;
      }
    }
    
    // The layout inputRequired flag is used only when no required constraint was found. Exactly
    // "true" means required, and any other value means not required.
    GroupMembershipReadView groupMember = getGroupMembershipReadView();
    if (groupMember != null) {
      PropertyValueReadView inputRequired = groupMember.getPropertyValueByName("inputRequired");
      if (inputRequired != null) {
        return "true".equals(inputRequired.getValueAsString());
      }
    }
    
    return false;
  }

  @Override
  public String defaultValue() {
    AttributeDefinitionReadView attributeDefView = getAttributeDefinitionReadView();
    Collection<AttributeDefaultValueReadView> defaultValues = attributeDefView.getAllDefaultValues();
    if (defaultValues == null || defaultValues.isEmpty()) {
      // A marker string, not null, signals that there is no default value; the same marker is
      // returned when every default is null.
      return "_$_NONE_$_";
    }
    
    // The TreeSet sorts the non-null defaults by natural ordering and removes duplicates, so the
    // smallest one is picked. For example, defaults 5 and 3 give 3. Values of mixed,
    // non-comparable classes would make add throw ClassCastException.
    TreeSet<Serializable> values = new TreeSet<Serializable>();
    for (AttributeDefaultValueReadView defaultValue: defaultValues) {
      // Nulls are skipped because a naturally ordered TreeSet cannot hold them.
      if (defaultValue.getValue() == null) {
        continue;
      }
      values.add(defaultValue.getValue());
    }
    if (values.isEmpty()) {
      return "_$_NONE_$_";
    }
    Object defaultValue = values.iterator().next();
    // Platform numeric types are wrapped in this module's FloatingNumber or FloatingPointUnit so
    // that the converter below receives the types it is configured for.
    if (defaultValue instanceof FloatingPoint) {
      defaultValue = FloatingNumber.valueOf((FloatingPoint)defaultValue);
    }
    if (defaultValue instanceof FloatingPointWithUnits) {
      defaultValue = FloatingPointUnit.newFloatingPointUnit((FloatingPointWithUnits)defaultValue);
    }
    // converter() is rebuilt on each call, and only the first string value of the result is
    // returned.
    StringValues stringValues = converter().toString(defaultValue);
    return stringValues.getValue();
  }

  @Override
  public UnitConfigInfo unit() {
    final AttributeDefinitionReadView attributeDefView = getAttributeDefinitionReadView();
    final QuantityOfMeasureDefaultView qom = attributeDefView.getQoM();
    // A definition without a quantity of measure gets the default unit info, which converter
    // compares against UnitType.QUANTITY_OF_MEASURE.
    if (qom == null) {
      return new DefaultUnitConfigInfo();
    }
    // The anonymous subclass captures the view and qom, so the display unit is computed each time
    // displayUnit is called, not when the object is built.
    UnitConfigInfo unit = new DefaultUnitConfigInfo() {
      @Override
      public UnitType type() {
        return UnitType.QUANTITY_OF_MEASURE;
      }

      @Override
      public String value() {
        return qom.getName();
      }

      @Override
      public LocalizableMessage displayUnit() {
        // The measurement system comes from the user preference, so the same attribute can show
        // different units for different users.
        String measurementSystemName = PreferencesUtils.getMeasurementSystemName();
        AttributeDefDefaultView ibaRefView = attributeDefView.getIBARefView();
        String unit = null;
          // Fallback chain, where the first non-blank value wins: the IBA unit definition's
          // display unit, then its default display unit, then the QoM display unit, then the QoM
          // default display unit, and finally the QoM base unit.
          if (ibaRefView instanceof UnitDefView) {
              UnitDefView unitDefView = (UnitDefView)ibaRefView;
              unit = unitDefView.getDisplayUnitString(measurementSystemName);
              if (StringUtils.isBlank(unit)) {
                  unit = unitDefView.getDefaultDisplayUnitString(measurementSystemName);
              }
          }
            
          if (StringUtils.isBlank(unit)) {
            unit = qom.getDisplayUnitString(measurementSystemName);
          }
          
          if (StringUtils.isBlank(unit)) {
              unit = qom.getDefaultDisplayUnitString(measurementSystemName);
          }
          
          if (StringUtils.isBlank(unit)) {
              unit = qom.getBaseUnit();
          }
          
          if (StringUtils.isBlank(unit)) {
              // NONE_UNIT is returned only when every source in the chain is blank.
              return NONE_UNIT;
          } else {
              return new StringMessage(unit);
          }
      }
    };
    return unit;
  }

  @Override
  public int maxLength() {
    // The default limit is 80 when the definition has no constraints at all, when none is a usable
    // StringLengthConstraint, or when the combined range has no upper bound.
    AttributeDefinitionReadView attributeDefView = getAttributeDefinitionReadView();
    Collection<ConstraintDefinitionReadView> contraints = attributeDefView.getAllConstraints();
    if (contraints == null || contraints.isEmpty()) {
      return 80;
    }
    DataSet resultDataSet = null;
    // Every enabled StringLengthConstraint whose rule data is an AnalogSet is folded into one set
    // through getIntersection. Rule data of any other type is ignored.
    for (ConstraintDefinitionReadView constraint: contraints) {
      if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname())) {
        continue;
      }
      if (constraint.isDisabled()) {
        continue;
      }
      ConstraintRuleDefinitionReadView rule = constraint.getRule();
      if (rule == null) {
        continue;
      }
      if ("com.lorlevik.core.meta.container.common.impl.StringLengthConstraint".equals(rule.getRuleClassname())) {
        Serializable ruleData = constraint.getRuleData();
        if (ruleData instanceof AnalogSet) {
          AnalogSet analogSet = (AnalogSet)ruleData;
          if (resultDataSet == null) {
            resultDataSet = analogSet;
          } else {
            resultDataSet = resultDataSet.getIntersection(analogSet);
          }
        }
      }
    }
    
    if (resultDataSet == null) {
      return 80;
    }
    
    int maxLengthInAttrDef = 80;
    // If the combined set is not an AnalogSet, the default of 80 is kept.
    if (resultDataSet instanceof AnalogSet) {
      AnalogSet analogSet = (AnalogSet)resultDataSet;
      Object upperBound = analogSet.getBoundingRange().getUpperBoundValue();
      if (upperBound != null) {
        // The bound is parsed through its string form and truncated by intValue. For example, "50"
        // gives 50 and "50.7" gives 50.
        maxLengthInAttrDef = new BigDecimal(upperBound.toString()).intValue();
      }
    }
    
    GroupMembershipReadView groupMembership = getGroupMembershipReadView();
    if(groupMembership != null) {
      PropertyValueReadView characterEntryLimit = groupMembership.getPropertyValueByName("characterEntryLimit");
      if (characterEntryLimit != null && StringUtils.isNotBlank(characterEntryLimit.getValueAsString())) {
        // The layout characterEntryLimit can only lower the limit. For example, a definition limit
        // of 100 with a layout limit of 40 gives 40, while 30 with 40 gives 30. Non-integer text
        // makes parseInt throw NumberFormatException.
        int maxLengthInLayout = Integer.parseInt(characterEntryLimit.getValueAsString());
        return maxLengthInAttrDef<maxLengthInLayout?maxLengthInAttrDef:maxLengthInLayout;
      }
    }
    
    return maxLengthInAttrDef;
  }

  @Override
  public int textSize() {
    // Priority order: the layout's textInputColumns, then the definition's multiline threshold
    // property, then a size derived from maxLength. Each override must be a non-blank integer
    // string.
    GroupMembershipReadView groupMembership = getGroupMembershipReadView();
    if(groupMembership != null) {
      PropertyValueReadView textInputColumns = groupMembership.getPropertyValueByName("textInputColumns");
      if (textInputColumns != null && StringUtils.isNotBlank(textInputColumns.getValueAsString())) {
        int textSize = Integer.parseInt(textInputColumns.getValueAsString());
        return textSize;
      }
    }
    
    AttributeDefinitionReadView attributeDefView = getAttributeDefinitionReadView();
    PropertyValueReadView stringLengthThreshholdForMultiInput = attributeDefView.getPropertyValueByName("STRING_LENGTH_THRESHHOLD_FOR_MULTILINE_INPUT");
    if (stringLengthThreshholdForMultiInput != null && StringUtils.isNotBlank(stringLengthThreshholdForMultiInput.getValueAsString())) {
        // The threshold value is returned as the column count unchanged, and maxLength is not
        // consulted in this case.
        int threshhold = Integer.parseInt(stringLengthThreshholdForMultiInput.getValueAsString());
        return threshhold;
    }
      
    // Rounds the limit up to the next multiple of 10, capped at 60. For example, 0 gives 10, 25
    // gives 30 and 45 gives 50, while the default 80, any value above 50 and negative values all
    // give 60.
    int maxLength = maxLength();
    if (0<=maxLength && maxLength<=10) {
      return 10;
    } else if (10<maxLength && maxLength<=20) {
      return 20;
    } else if (20<maxLength && maxLength<=30) {
      return 30;
    } else if (30<maxLength && maxLength<=40) {
      return 40;
    } else if (40<maxLength && maxLength<=50) {
      return 50;
    } else if (60<maxLength && maxLength<=60) {
      return 60;
    } else {
      return 60;
    }
  }

  @Override
  public int textRows() {
    // The layout's textInputRows wins when it is set. Otherwise the row count follows maxLength:
    // up to 60 gives 1 row, 61 to 119 gives 2, and 120 or more (or a negative value) gives 3. The
    // default of 80 therefore gives 2 rows.
    GroupMembershipReadView groupMembership = getGroupMembershipReadView();
    if(groupMembership != null) {
      PropertyValueReadView textInputRows = groupMembership.getPropertyValueByName("textInputRows");
      if (textInputRows != null && StringUtils.isNotBlank(textInputRows.getValueAsString())) {
        int textRows = Integer.parseInt(textInputRows.getValueAsString());
        return textRows;
      }
    }
    
    int maxLength = maxLength();
    if (0<=maxLength && maxLength<=60) {
      return 1;
    } else if (60<maxLength && maxLength<120) {
      return 2;
    } else {
      return 3;
    }
  }

  @Override
  public GuiComponentType viewGui() {
    // For display, strings ignore enumerations and length: single-valued strings show as TEXT and
    // multi-valued ones as MULTIVALUED_COMBOBOX. Other data types use the same helpers as create
    // and edit.
    AttributeDefinitionReadView attributeDefView = getAttributeDefinitionReadView();
    DatatypeReadView dataType = attributeDefView.getDatatype();
    if ("java.lang.String".equals(dataType.getName())) {
      boolean singleValue = hasSingleValuedConstraint(attributeDefView);
      return singleValue? GuiComponentType.TEXT : GuiComponentType.MULTIVALUED_COMBOBOX;
    } else if ("java.lang.Long".equals(dataType.getName())) {
      return determineGuiForLong(attributeDefView);
    } else if ("wt.units.FloatingPointWithUnits".equals(dataType.getName())) {
      return determineGuiForFloatingPointWithUnits(attributeDefView);
    } else if ("com.lorlevik.core.meta.common.FloatingPoint".equals(dataType.getName())) {
      return determineGuiForFloatingPoint(attributeDefView);
    } else if ("java.sql.Timestamp".equals(dataType.getName())) {
      return determineGuiForTimestamp(attributeDefView);
    } else if ("java.lang.Boolean".equals(dataType.getName())) {
      return determineGuiForBoolean(attributeDefView);
    } else {
      throw new ConfigurationException("Unsupported data type "+dataType.getName()+" for attribute "+attributeDefView.getName());
    }
  }

  @Override
  public GuiComponentType createGui() {
    // Create and edit use identical dispatch, so a change to one usually needs the same change in
    // the other.
    AttributeDefinitionReadView attributeDefView = getAttributeDefinitionReadView();
    DatatypeReadView dataType = attributeDefView.getDatatype();
    if ("java.lang.String".equals(dataType.getName())) {
      return determineGuiForString(attributeDefView);
    } else if ("java.lang.Long".equals(dataType.getName())) {
      return determineGuiForLong(attributeDefView);
    } else if ("wt.units.FloatingPointWithUnits".equals(dataType.getName())) {
      return determineGuiForFloatingPointWithUnits(attributeDefView);
    } else if ("com.lorlevik.core.meta.common.FloatingPoint".equals(dataType.getName())) {
      return determineGuiForFloatingPoint(attributeDefView);
    } else if ("java.sql.Timestamp".equals(dataType.getName())) {
      return determineGuiForTimestamp(attributeDefView);
    } else if ("java.lang.Boolean".equals(dataType.getName())) {
      return determineGuiForBoolean(attributeDefView);
    } else {
      throw new ConfigurationException("Unsupported data type "+dataType.getName()+" for attribute "+attributeDefView.getName());
    }
  }

  @Override
  public GuiComponentType editGui() {
    AttributeDefinitionReadView attributeDefView = getAttributeDefinitionReadView();
    DatatypeReadView dataType = attributeDefView.getDatatype();
    if ("java.lang.String".equals(dataType.getName())) {
      return determineGuiForString(attributeDefView);
    } else if ("java.lang.Long".equals(dataType.getName())) {
      return determineGuiForLong(attributeDefView);
    } else if ("wt.units.FloatingPointWithUnits".equals(dataType.getName())) {
      return determineGuiForFloatingPointWithUnits(attributeDefView);
    } else if ("com.lorlevik.core.meta.common.FloatingPoint".equals(dataType.getName())) {
      return determineGuiForFloatingPoint(attributeDefView);
    } else if ("java.sql.Timestamp".equals(dataType.getName())) {
      return determineGuiForTimestamp(attributeDefView);
    } else if ("java.lang.Boolean".equals(dataType.getName())) {
      return determineGuiForBoolean(attributeDefView);
    } else {
      throw new ConfigurationException("Unsupported data type "+dataType.getName()+" for attribute "+attributeDefView.getName());
    }
  }

  @Override
  public Class<? extends AttributeGuiComponentModifier> guiComponentModifier() {
    return DefaultAttributeGuiComponentModifier.class;
  }
  
  /**
   * Strings count either an enumeration-based constraint or a discrete set, while other types
   * count only a discrete set. The empty check comes first, so an unsupported type with no
   * constraints returns false instead of throwing.
   */
  protected boolean hasEnumerationContraints(AttributeDefinitionReadView attributeDefView) {
    DatatypeReadView dataType = attributeDefView.getDatatype();
    Collection<ConstraintDefinitionReadView> constraints = attributeDefView.getAllConstraints();
    if (constraints == null || constraints.isEmpty()) {
      return false;
    }
    
    if ("java.lang.String".equals(dataType.getName())) {
      return hasLWCEnumerationBasedConstraint(attributeDefView) || hasDiscreteSetConstraint(attributeDefView);
    } else if ("java.lang.Long".equals(dataType.getName())) {
      return hasDiscreteSetConstraint(attributeDefView);
    } else if ("wt.units.FloatingPointWithUnits".equals(dataType.getName())) {
      return hasDiscreteSetConstraint(attributeDefView);
    } else if ("com.lorlevik.core.meta.common.FloatingPoint".equals(dataType.getName())) {
      return hasDiscreteSetConstraint(attributeDefView);
    } else if ("java.sql.Timestamp".equals(dataType.getName())) {
      return hasDiscreteSetConstraint(attributeDefView);
    } else if ("java.lang.Boolean".equals(dataType.getName())) {
      return hasDiscreteSetConstraint(attributeDefView);
    } else {
      throw new ConfigurationException("Unsupported data type "+dataType.getName()+" for attribute "+attributeDefView.getName());
    }
  }
  
  /**
   * True as soon as any enabled basic constraint has a DiscreteSetConstraint rule. The rule data
   * is not inspected.
   */
  protected boolean hasDiscreteSetConstraint(AttributeDefinitionReadView attributeDefView) {
    Collection<ConstraintDefinitionReadView> constraints = attributeDefView.getAllConstraints();
    if (constraints == null || constraints.isEmpty()) {
      return false;
    }
    for (ConstraintDefinitionReadView constraint: constraints) {
      if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname())) {
        continue;
      }
      if (constraint.isDisabled()) {
        continue;
      }
      ConstraintRuleDefinitionReadView rule = constraint.getRule();
      if (rule == null) {
        continue;
      }
      if ("com.lorlevik.core.meta.container.common.impl.DiscreteSetConstraint".equals(rule.getRuleClassname())) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Uses the same scan as hasDiscreteSetConstraint, matching the significant-figures analog set
   * rule class.
   */
  protected boolean hasSignificantFiguresAnalogSetConstraint(AttributeDefinitionReadView attributeDefView) {
    Collection<ConstraintDefinitionReadView> constraints = attributeDefView.getAllConstraints();
    if (constraints == null || constraints.isEmpty()) {
      return false;
    }
    for (ConstraintDefinitionReadView constraint: constraints) {
      if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname())) {
        continue;
      }
      if (constraint.isDisabled()) {
        continue;
      }
      ConstraintRuleDefinitionReadView rule = constraint.getRule();
      if (rule == null) {
        continue;
      }
      if ("com.lorlevik.core.meta.container.common.impl.SignificantFiguresAnalogSetConstraint".equals(rule.getRuleClassname())) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Multi-valued is the default: an attribute is single-valued only when an enabled
   * SingleValuedConstraint is present. This decision drives both dataType and every GUI choice.
   */
  protected boolean hasSingleValuedConstraint(AttributeDefinitionReadView attributeDefView) {
    Collection<ConstraintDefinitionReadView> constraints = attributeDefView.getAllConstraints();
    if (constraints == null || constraints.isEmpty()) {
      return false;
    }
    for (ConstraintDefinitionReadView constraint: constraints) {
      if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname())) {
        continue;
      }
      if (constraint.isDisabled()) {
        continue;
      }
      ConstraintRuleDefinitionReadView rule = constraint.getRule();
      if (rule == null) {
        continue;
      }
      if ("com.lorlevik.core.meta.container.common.impl.SingleValuedConstraint".equals(rule.getRuleClassname())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Any enabled LWCEnumerationBasedConstraint counts, whether or not it has a rule, unlike the
   * basic-constraint checks above.
   */
  private boolean hasLWCEnumerationBasedConstraint(
      AttributeDefinitionReadView attributeDefView) {
    Collection<ConstraintDefinitionReadView> constraints = attributeDefView.getAllConstraints();
    if (constraints == null || constraints.isEmpty()) {
      return false;
    }
    for (ConstraintDefinitionReadView constraint: constraints) {
      if (!"com.lorlevik.core.lwc.server.LWCEnumerationBasedConstraint".equals(constraint.getDefClassname())) {
        continue;
      }
      if (constraint.isDisabled()) {
        continue;
      }
      return true;
    }
    return false;
  }

  protected GuiComponentType determineGuiForString(AttributeDefinitionReadView attributeDefView) {
    // maxLength is computed up front even on the enumeration path, so a non-numeric
    // characterEntryLimit throws here too.
    int maxLength = maxLength();
    boolean singleValue = hasSingleValuedConstraint(attributeDefView);
    if (hasEnumerationContraints(attributeDefView)) {
      // Enumerated strings default to a dropdown. SELECTION_LIST_STYLE "buttons" turns
      // single-valued ones into a radio group, while multi-valued ones always become
      // MULTIVALUED_COMBOBOX.
      String selectionListStyle = "dropdown";
      PropertyValueReadView intputFieldTypeView = attributeDefView.getPropertyValueByName("SELECTION_LIST_STYLE");
      if (intputFieldTypeView != null) {
        if ("buttons".equals(intputFieldTypeView.getValueAsString())) {
          selectionListStyle = "buttons";
        }
      }
      
      switch (selectionListStyle) {
      case "buttons":
        return singleValue? GuiComponentType.RADIO_GROUP : GuiComponentType.MULTIVALUED_COMBOBOX;
      default:
        return singleValue? GuiComponentType.COMBOBOX : GuiComponentType.MULTIVALUED_COMBOBOX;
      }
      
    }
    
    // The definition's INPUT_FIELD_TYPE is honored only for the exact values "singleLine" and
    // "multiLine". Anything else leaves the choice open.
    PropertyValueReadView intputFieldTypeView = attributeDefView.getPropertyValueByName("INPUT_FIELD_TYPE");
    String intputFieldType = null;
    if (intputFieldTypeView != null) {
      if ("singleLine".equals(intputFieldTypeView.getValueAsString())) {
        intputFieldType = "singleLine";
      }
      if ("multiLine".equals(intputFieldTypeView.getValueAsString())) {
        intputFieldType = "multiLine";
      }
    }
    
    // A recognized layout inputFieldType overwrites the definition's choice, because it is applied
    // afterwards.
    GroupMembershipReadView groupMembership = getGroupMembershipReadView();
	if(groupMembership != null) {
      intputFieldTypeView = groupMembership.getPropertyValueByName("inputFieldType");
      if (intputFieldTypeView != null) {
	    if ("singleLine".equals(intputFieldTypeView.getValueAsString())) {
		    intputFieldType = "singleLine";
        }
	  	if ("multiLine".equals(intputFieldTypeView.getValueAsString())) {
	      intputFieldType = "multiLine";
        }
      }
	}
    
    // The threshold can only force multiLine. For example, threshold 40 with maxLength 50 gives
    // multiLine, while threshold 100 with maxLength 80 leaves the choice open, and the next step
    // then picks multiLine because 80 exceeds 60.
    if (intputFieldType == null) {
      PropertyValueReadView stringLengthThreshholdForMultiInput = attributeDefView.getPropertyValueByName("STRING_LENGTH_THRESHHOLD_FOR_MULTILINE_INPUT");
      if (stringLengthThreshholdForMultiInput != null && StringUtils.isNotBlank(stringLengthThreshholdForMultiInput.getValueAsString())) {
        int threshhold = Integer.parseInt(stringLengthThreshholdForMultiInput.getValueAsString());
        if (maxLength>threshhold) {
          intputFieldType = "multiLine";
        }
      }
    }
    
    // The last fallback compares with 60, matching textRows: 60 or less is single line.
    if (intputFieldType == null) {
      if (maxLength <= 60) {
          intputFieldType = "singleLine";
        } else {
          intputFieldType = "multiLine";
        }
    } 
    
    // Single-valued attributes get TEXTBOX or TEXTAREA, and multi-valued ones get the MULTIVALUED
    // variant of the same style.
    switch (intputFieldType) {
    case "singleLine":
      return singleValue? GuiComponentType.TEXTBOX : GuiComponentType.MULTIVALUED_TEXTBOX;
    case "multiLine":
      return singleValue? GuiComponentType.TEXTAREA : GuiComponentType.MULTIVALUED_TEXTAREA;
    default:
      return singleValue? GuiComponentType.TEXTBOX : GuiComponentType.MULTIVALUED_TEXTBOX;
    } 
  }

  /**
   * Numbers with an enumeration become a combobox, multi-valued or not, and all other numbers get
   * a numeric field.
   */
  protected GuiComponentType determineGuiForLong(AttributeDefinitionReadView attributeDefView) {
    boolean singleValue = hasSingleValuedConstraint(attributeDefView);
    if (hasEnumerationContraints(attributeDefView)) {
      return singleValue? GuiComponentType.COMBOBOX : GuiComponentType.MULTIVALUED_COMBOBOX;
    }
    return singleValue? GuiComponentType.NUMERIC : GuiComponentType.MULTIVALUED_NUMERIC;
  }
  
  protected GuiComponentType determineGuiForFloatingPointWithUnits(AttributeDefinitionReadView attributeDefView) {
    boolean singleValue = hasSingleValuedConstraint(attributeDefView);
    if (hasEnumerationContraints(attributeDefView)) {
      return singleValue? GuiComponentType.COMBOBOX : GuiComponentType.MULTIVALUED_COMBOBOX;
    }
    return singleValue? GuiComponentType.NUMERIC : GuiComponentType.MULTIVALUED_NUMERIC;
  }
  
  protected GuiComponentType determineGuiForFloatingPoint(AttributeDefinitionReadView attributeDefView) {
    boolean singleValue = hasSingleValuedConstraint(attributeDefView);
    if (hasEnumerationContraints(attributeDefView)) {
      return singleValue? GuiComponentType.COMBOBOX : GuiComponentType.MULTIVALUED_COMBOBOX;
    }
    return singleValue? GuiComponentType.NUMERIC : GuiComponentType.MULTIVALUED_NUMERIC;
  }
  
  /**
   * Timestamps have no multi-valued variant, so single-valuedness is not consulted.
   */
  protected GuiComponentType determineGuiForTimestamp(AttributeDefinitionReadView attributeDefView) {
    if (hasEnumerationContraints(attributeDefView)) {
      return GuiComponentType.COMBOBOX;
    }
    return GuiComponentType.DATE_PICKER;
  }
  
  /**
   * Boolean always maps to BOOLEAN_RADIO; the dropdown style is requested separately through
   * extraOptions.
   */
  protected GuiComponentType determineGuiForBoolean(AttributeDefinitionReadView attributeDefView) {
    return GuiComponentType.BOOLEAN_RADIO;
  }
  
  @Override
  public EnumerationProviderInfo enumerationProvider() {
    final AttributeDefinitionReadView attributeDefView = getAttributeDefinitionReadView();
    // A provider is returned only when hasEnumerationContraints is true, so unsupported data types
    // throw ConfigurationException here.
    if (hasEnumerationContraints(attributeDefView)){
      return new EnumerationProviderInfo() {
        @Override
        public EnumerationProviderType provierType() {
          // The provider type follows the flavor of the context type that owns the attribute, read
          // each time provierType is called.
          if (AttributeTemplateFlavor.LWCTYPE == attributeDefView.getContextTypeView().getAttTemplateFlavor()) {
            return EnumerationProviderType.OBJECT_ATTRIBUTE_CONSTRAINTS;
          } else if (AttributeTemplateFlavor.LWCSTRUCT == attributeDefView.getContextTypeView().getAttTemplateFlavor()) {
            return EnumerationProviderType.CLASSIFICATION_ATTRIBUTE_CONSTRAINTS;
          } else {
            throw new ConfigurationException("Unsupported AttributeTemplateFlavor:"+attributeDefView.getContextTypeView().getAttTemplateFlavor());
          }
        }

        @Override
        public String value() {
          // The key is the context type name and the attribute name joined by "|". For example,
          // context type "T" and attribute "a" give "T|a".
          return attributeDefView.getContextTypeView().getName()+"|"+attributeDefView.getName();
        }
      };
    }
    return new DefaultEnumerationProviderInfo();
  }


  @Override
  public AttributeConverter converter() {
    final AttributeDefinitionReadView attributeDefView = getAttributeDefinitionReadView();
    // dataType may be an array type. Its component type is what decides the converter, so String
    // and String[] are handled alike.
    Class<?> dataType = dataType();
    Class<?> attributeType = dataType;
    if (dataType.isArray()) {
      attributeType = dataType.getComponentType();
    }
    // Only number-like component types are accepted for quantity-of-measure attributes. For
    // example, FloatingPointUnit[] passes, while a String attribute with a QoM throws
    // ConfigurationException.
    if (unit().type() == UnitType.QUANTITY_OF_MEASURE) {
      if (FloatingPointUnit.class != attributeType && double.class != attributeType && Double.class != attributeType && BigDecimal.class != attributeType && FloatingNumber.class != attributeType) {
        throw new ConfigurationException("Only double|Double|BigDEcimal|FloatingPointUnit|FloatingNumber is supported if unit type is QUANTITY_OF_MEASURE!");
      }
      QuantityOfMeasureDefaultView qom = attributeDefView.getQoM();
      CompositeAttributeConverter compositeConverter = new CompositeAttributeConverter();
      ArrayAttributeConverter arrayConverter = new ArrayAttributeConverter();
      List<AttributeConverter> converters = new ArrayList<AttributeConverter>();
      // The element converter converts values with the QoM base unit.
      converters.add(new FloatingPointNumberWithUnitConverter(qom.getBaseUnit()));
      arrayConverter.setConverters(converters);
      // The array converter and the composite are configured with the same list object, which
      // holds the element converter and then the array converter.
      converters.add(arrayConverter);
      compositeConverter.setConverters(converters);
      return compositeConverter;
    } else if (attributeType == String.class) {
      CompositeAttributeConverter compositeConverter = new CompositeAttributeConverter();
      ArrayAttributeConverter arrayConverter = new ArrayAttributeConverter();
      List<AttributeConverter> converters = new ArrayList<AttributeConverter>();
      // String attributes get a string converter bound to this definition view, combined with an
      // array converter in the same way.
      converters.add(new WindchillStringAttributeConverter(attributeDefView));
      arrayConverter.setConverters(converters);
      converters.add(arrayConverter);
      compositeConverter.setConverters(converters);
      return compositeConverter;
    }
    // Any other type, such as Long, Timestamp or Boolean without a QoM, uses the shared default
    // converter instance.
    return XWorksHelper.getObjectInstance(DefaultAttributeConverter.class);
  }

  @Override
  public AttributeClientValidatorInfo clientValidator() {
    AttributeDefinitionReadView attributeDefView = getAttributeDefinitionReadView();
    DatatypeReadView dataType = attributeDefView.getDatatype();
    Collection<ConstraintDefinitionReadView> constraints = attributeDefView.getAllConstraints();
    if (constraints == null || constraints.isEmpty()) {
      return new DefaultAttributeClientValidatorInfo();
    }

    // Only strings get a client-side validator. The first enabled RegularExpressionConstraint
    // whose rule data is a RegularExpressionSet supplies the REGEXP pattern, and later ones are
    // ignored.
    if ("java.lang.String".equals(dataType.getName())) {
      for (ConstraintDefinitionReadView constraint: constraints) {
        if (!"com.lorlevik.core.lwc.server.LWCBasicConstraint".equals(constraint.getDefClassname())) {
          continue;
        }
        if (constraint.isDisabled()) {
          continue;
        }
        ConstraintRuleDefinitionReadView rule = constraint.getRule();
        if (rule == null) {
          continue;
        }
        if ("com.lorlevik.core.meta.container.common.impl.RegularExpressionConstraint".equals(rule.getRuleClassname())) {
          Serializable ruleData = constraint.getRuleData();
          if (ruleData instanceof RegularExpressionSet) {
            RegularExpressionSet regex = (RegularExpressionSet)ruleData;
            return new AttributeClientValidatorInfoBean(AttributeClientValidatorType.REGEXP, regex.getValue());
          }
        }
      }
    }
    
    return new DefaultAttributeClientValidatorInfo();
  }

  @Override
  public ServerAttributeValueValidatorInfo[] serverValidators() {
    // The array always holds two server validators, in this order: the primitive number check,
    // then the definition-based validator.
    ServerAttributeValueValidatorInfo [] validators = new ServerAttributeValueValidatorInfo[2];
    validators[0]=new DefaultServerAttributeValueValidatorInfo() {

      @Override
      public AttributeValueValidator validator() {
        return new PrimitiveTypeNumberValidator();
      }
      
    };
    
    validators[1]=new DefaultServerAttributeValueValidatorInfo() {

      @Override
      public AttributeValueValidator validator() {
        // The view is resolved when validator() is called rather than when the array is built, so
        // in annotation mode that call needs a MethodContext.
        return new WindchillAttributeValueValidator(getAttributeDefinitionReadView());
      }
      
    };
    
    return validators;
  }

  @Override
  public LocalizableMessage tooltip() {
    AttributeDefinitionReadView attributeDefView = getAttributeDefinitionReadView();
    // The tooltip comes from the definition's "description" property: its plain value is the
    // master text, and the localized values are added when present.
    PropertyValueReadView tooltipView = attributeDefView.getPropertyValueByName("description");
    if (tooltipView != null) {
      String defaultTooltip = tooltipView.getValueAsString();
      LocalizableTextMessage tooltip = new LocalizableTextMessage(defaultTooltip);
      Map<Locale, String> textMap = tooltipView.getLocalizedValues();
      if (textMap != null) {
        tooltip.addTextMessage(textMap);
      }
      return tooltip;
    }
    return NONE_MESSAGE;
  }

  @Override
  public LocalizableMessage label() {
    // Label priority: the annotation's resource-bundle label unless its key is "NONE", then a
    // non-blank layout "label" property, then the definition display name, and finally the
    // internal attribute name.
    if (useWindchillAttributeDef != null) {
      UseWindchillAttributeDefinition annotation = useWindchillAttributeDef.getUseWindchillAttributeDefinition();
      if (!"NONE".equals(annotation.label().key())) {
        // The message has no substitution arguments, so it resolves to the bundle entry text as
        // written.
        return new WTMessage(annotation.label().resourceBundle(), annotation.label().key(), new Object [] {});
      }
    }
    GroupMembershipReadView groupMember = getGroupMembershipReadView();
    if (groupMember != null) {
      PropertyValueReadView labelProperty = groupMember.getPropertyValueByName("label");
      if (labelProperty != null) {
        String masterText = labelProperty.getValueAsString();
        if (StringUtils.isNotBlank(masterText)) {
          LocalizableTextMessage label = new LocalizableTextMessage(masterText);
          Map<Locale, String> textMap = labelProperty.getLocalizedValues();
          if (textMap != null) {
            label.addTextMessage(textMap);
          }
          return label;
        }
      }
    }
    AttributeDefinitionReadView attributeDefView = getAttributeDefinitionReadView();
    String defaultLabel = attributeDefView.getDisplayName();
    if (defaultLabel == null) {
      // A null display name falls back to the internal name. An empty display name does not reach
      // this branch and is used as the master text.
      return new StringMessage(attributeDefView.getName());
    }
    LocalizableTextMessage label = new LocalizableTextMessage(attributeDefView.getDisplayName());
    // Localized display names come from the "displayName" property, layered over the display name
    // used as master text.
    PropertyValueReadView displayName = attributeDefView.getPropertyValueByName("displayName");
    if (displayName != null) {
      Map<Locale, String> textMap = displayName.getLocalizedValues();
      if (textMap != null) {
        label.addTextMessage(textMap);
      }
    }
    return label;
  }

  @Override
  public JavascriptActionInfo[] javascriptActions() {
    // No client scripts or extra HTML attributes are contributed; both methods return empty
    // arrays.
    return new JavascriptActionInfo[] {};
  }
  
  @Override
  public HtmlAttributeInfo[] htmlAttributes() {
    return new HtmlAttributeInfo[] {};
  }  

  @Override
  public ExtraOptionInfo[] extraOptions() {
    AttributeDefinitionReadView attributeDefView = getAttributeDefinitionReadView();
    DatatypeReadView dataType = attributeDefView.getDatatype();
    List<ExtraOptionInfo> optionList = new ArrayList<ExtraOptionInfo>();
    
    // Dropdown style for booleans: the definition's SELECTION_LIST_STYLE "dropdown" turns it on,
    // then a layout selectionListStyle of "buttons" turns it off and "dropdown" turns it on. For
    // example, definition "dropdown" with layout "buttons" adds no option.
    if ("java.lang.Boolean".equals(dataType.getName())) {
      ExtraOptionInfo useDropdown = new ExtraOptionInfoBean("boolean.radio.use.dropdown.style", "true"); 
      boolean useDropDownStyle = false;
      PropertyValueReadView selectionListStyle = attributeDefView.getPropertyValueByName("SELECTION_LIST_STYLE");
      if (selectionListStyle != null) {
        if ("dropdown".equals(selectionListStyle.getValueAsString())) {
          useDropDownStyle = true;
        } 
      }
      GroupMembershipReadView membershipReadView = getGroupMembershipReadView();
      if (membershipReadView != null) {
        selectionListStyle = membershipReadView.getPropertyValueByName("selectionListStyle");
        if (selectionListStyle != null) {
          if ("buttons".equals(selectionListStyle.getValueAsString())) {
            useDropDownStyle = false;
          }
        }
        if (selectionListStyle != null) {
          if ("dropdown".equals(selectionListStyle.getValueAsString())) {
            useDropDownStyle = true;
          }
        }
      }
      if (useDropDownStyle) {
        optionList.add(useDropdown);
      }
    }
    
    // The blank-option flag is always emitted. It is "true" unless the layout's includeBlankOption
    // equals "false" in any letter case.
    boolean comboBoxShowBlankOption = true;
    GroupMembershipReadView membershipReadView = getGroupMembershipReadView();
    if (membershipReadView != null) {
      PropertyValueReadView includeBlankOption = membershipReadView.getPropertyValueByName("includeBlankOption");
      if (includeBlankOption != null) {
        if ("false".equalsIgnoreCase(includeBlankOption.getValueAsString())) {
          comboBoxShowBlankOption = false;
        }
      }
    }
    if (comboBoxShowBlankOption) {
      optionList.add(new ExtraOptionInfoBean("combobox.show.blank.option", "true"));
    } else {
      optionList.add(new ExtraOptionInfoBean("combobox.show.blank.option", "false"));
    }
    
    // Radio groups are always laid out vertically and always offer an undefined choice, whatever
    // the data type.
    optionList.add(new ExtraOptionInfoBean("radio.group.align.vertical", "true"));
    
    optionList.add(new ExtraOptionInfoBean("radio.group.show.undefined.value", "true"));
    
    return optionList.toArray(new ExtraOptionInfo[optionList.size()]);
  }

  @Override
  public PickerConfigInfo pickerConfig() {
    // Pickers, containers, table columns and HTML wrappers all use their default configuration
    // objects.
    return new DefaultPickerConfigInfo();
  }

  @Override
  public AttributeContainerConfigInfo attributeContainerConfig() {
    return new DefaultAttributeContainerConfigInfo();
  }

  @Override
  public TableColumnConfigInfo tableColumnConfig() {
    return new DefaultTableColumnConfigInfo();
  }

  @Override
  public HtmlWrapperInfo htmlWrapper() {
    return new DefaultHtmlWrapperInfo();
  }
  
  @Override
  public String dataUtilityId(){
	  // An empty id is returned here, so no data utility is named for this attribute.
	  return "";
  }

}
