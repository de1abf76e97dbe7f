/*
 * Wraps one IBA holder and reads and writes its soft attribute values through the holder's
 * DefaultAttributeContainer. Callers obtain an adapter through newInstance, which refreshes the
 * container from the server as needed, can load container constraints, and then loads the type's
 * attribute list so that type-local internal names can be mapped to attribute definition names.
 * Every accessor first resolves the name with checkAttributeName, then scans the container for
 * values whose definition name matches and whose value view class fits the data kind. Setters
 * change the in-memory container only; save sends the container to the server, optionally
 * validating constraints first and suspending modifiable checks.
 */
package com.lorlevik.xworks.windchill.util;

import com.lorlevik.core.lwc.common.AttributeTemplateFlavor;
import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.core.lwc.common.view.TypeDefinitionReadView;
import com.lorlevik.core.lwc.server.TypeDefinitionServiceHelper;
import com.lorlevik.core.meta.common.AttributeTypeIdentifier;
import com.lorlevik.core.meta.common.FloatingPoint;
import com.lorlevik.core.meta.common.Hyperlink;
import com.lorlevik.core.meta.common.OperationIdentifier;
import com.lorlevik.core.meta.container.common.impl.DefaultConstraintValidator;
import com.lorlevik.core.meta.type.common.TypeInstance;
import com.lorlevik.core.meta.type.server.TypeInstanceUtility;
import com.lorlevik.windchill.csm.client.factory.ClassificationConstraintFactory;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.util.DateTimeUtils;
import com.lorlevik.xworks.xmlobject.attribute.FloatingNumber;
import com.lorlevik.xworks.xmlobject.attribute.FloatingPointUnit;
import com.lorlevik.xworks.xmlobject.attribute.UrlInfo;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.fc.collections.WTHashSet;
import wt.iba.constraint.IBAConstraintException;
import wt.iba.definition.litedefinition.AttributeDefDefaultView;
import wt.iba.definition.litedefinition.BooleanDefView;
import wt.iba.definition.litedefinition.FloatDefView;
import wt.iba.definition.litedefinition.IntegerDefView;
import wt.iba.definition.litedefinition.StringDefView;
import wt.iba.definition.litedefinition.TimestampDefView;
import wt.iba.definition.litedefinition.URLDefView;
import wt.iba.definition.litedefinition.UnitDefView;
import wt.iba.definition.service.IBADefinitionHelper;
import wt.iba.value.AttributeContainer;
import wt.iba.value.DefaultAttributeContainer;
import wt.iba.value.IBAHolder;
import wt.iba.value.litevalue.AbstractValueView;
import wt.iba.value.litevalue.BooleanValueDefaultView;
import wt.iba.value.litevalue.FloatValueDefaultView;
import wt.iba.value.litevalue.IntegerValueDefaultView;
import wt.iba.value.litevalue.StringValueDefaultView;
import wt.iba.value.litevalue.TimestampValueDefaultView;
import wt.iba.value.litevalue.URLValueDefaultView;
import wt.iba.value.litevalue.UnitValueDefaultView;
import wt.iba.value.service.IBAValueHelper;
import wt.ixb.publicforhandlers.IxbHndHelper;
import wt.method.MethodContext;
import wt.pom.Transaction;
import wt.units.FloatingPointWithUnits;
import wt.units.Unit;
import wt.util.InstalledProperties;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;
import wt.util.WTRuntimeException;
import wt.vc.wip.WorkInProgressServerHelper;

/**
 * Holds per-holder state: the holder, which save and refresh can replace, and the type's IBA
 * attribute list used for name mapping. The generic setValue and getValue choose the typed
 * accessor from the class of the attribute definition. Single-value setters refuse to run when
 * more than one value exists. Multi-value setters overwrite existing values in container order,
 * delete any surplus and append the rest.
 */
public class IBAHolderAdapter implements AttributesHandler {
	/**
	 * String setters treat a value equal to this constant the same as null: it is never stored,
	 * and in setStringValue it deletes a single existing value.
	 */
	private static final String BLANK_STRING = "";
	
	/**
	 * Current holder. newInstance, save and refresh replace it with the holder the IBA service
	 * returns, so callers should read it again through getIBAHolder or getPersistable after those
	 * calls.
	 */
	private IBAHolder ibaHolder;
	
	/**
	 * Type definition of the holder's soft type, loaded once by initialize. A missing definition
	 * stops construction.
	 */
	private TypeDefView typeDefView;
	
	/**
	 * IBA attributes of the holder's type. checkAttributeName searches it to translate an internal
	 * name into the IBA definition name that container values carry.
	 */
	private List<AttributeDefView> ibaDefList;	
	
	/**
	 * Shortcut that neither forces a refresh nor loads constraints. A persistent holder is still
	 * refreshed when its container is null.
	 */
	public static IBAHolderAdapter newInstance (IBAHolder ibaHolder) throws WTException {
		return newInstance(ibaHolder, false, false);
	}
	
	public static IBAHolderAdapter newInstance (IBAHolder ibaHolder, boolean forceRefresh) throws WTException {
		return newInstance(ibaHolder, forceRefresh, false);
	}
	
	/**
	 * Builds the adapter in a fixed order. It refreshes the container when needed, guarantees that
	 * a container exists, optionally attaches the container constraint parameter and refreshes
	 * constraints, and only then runs initialize on the final holder. A null holder fails the
	 * Assert before any server call is made.
	 */
	public static IBAHolderAdapter newInstance (IBAHolder ibaHolder, boolean forceRefresh, boolean withConstraints) throws WTException {
		Assert.notNull(ibaHolder, "IBAHolder cannot be null!");
		AttributeContainer attributeContainer = ibaHolder.getAttributeContainer();		
		// Only persistent holders can be reloaded from the server. A new, unsaved holder keeps
		// whatever container it already has.
		if (PersistenceHelper.isPersistent(ibaHolder)) {
			if (forceRefresh || attributeContainer == null) {
				try {
					// The service works on arrays, so the single holder is wrapped and the
					// refreshed copy is taken from index 0. The local variable is replaced because
					// the service returns the holder to use from here on.
					IBAHolder[] holders = IBAValueHelper.service.refreshAttributeContainer(new IBAHolder[] { ibaHolder });
					ibaHolder = holders[0];
				}
				catch (RemoteException e) {
					throw new WTException(e);
				}
			}
		}
		// Read the container again, because the refresh above may have replaced the holder along
		// with its container.
		attributeContainer = ibaHolder.getAttributeContainer();
		// A holder without a container gets a new, empty DefaultAttributeContainer. Later
		// getAttributeContainer casts rely on this, and the setters can then add values to a fresh
		// object.
		if (attributeContainer == null) {
			attributeContainer = new DefaultAttributeContainer();
			ibaHolder.setAttributeContainer(attributeContainer);
		}
		
		if (withConstraints) {
			try {
				// The constraint parameter is set on the container before the constraint refresh.
				// It is set only when the container is a DefaultAttributeContainer.
				Object constraintParam = IxbHndHelper.getContainerConstraintParameter();
				attributeContainer = ibaHolder.getAttributeContainer();
				if (attributeContainer instanceof DefaultAttributeContainer) {
					((DefaultAttributeContainer)attributeContainer).setConstraintParameter(constraintParam);
				}
				// The constraint refresh returns a holder that replaces the local one, so the
				// adapter wraps the constrained holder. Property-veto and remote failures are
				// rethrown as WTException.
				ibaHolder = IBAValueHelper.service.refreshAttributeConstraint(ibaHolder, constraintParam, SessionUtils.getLocale());
				
			}
			catch (WTPropertyVetoException | RemoteException e) {
				throw new WTException(e);
			}
		}
		
		// initialize must run after construction because it reads the holder's soft type. The
		// validate-constraints flag follows withConstraints, so save checks constraints only for
		// adapters that were built with them.
		IBAHolderAdapter adapter = new IBAHolderAdapter(ibaHolder);
		adapter.initialize();
		adapter.setValidateConstraints(withConstraints);
		return adapter;
	}
	
	protected IBAHolderAdapter(IBAHolder ibaHolder) {
		this.ibaHolder = ibaHolder;
	}
	
	/**
	 * Resolves the holder's internal type name to a type view and caches its IBA attribute list.
	 * It throws ConfigurationException when no view exists. The cast to Persistable requires the
	 * holder to be one.
	 */
	protected void initialize() throws WTException {		
		typeDefView = ObjectTypeUtils.getTypeDefinitionView(ObjectTypeUtils.getInternalTypeName((Persistable)ibaHolder));
		if(typeDefView == null){
			throw new ConfigurationException("Cannot get TypeDefView from object" + ibaHolder.toString());
		}
		ibaDefList = typeDefView.getIBAAttributes();
		
	}
	
	/**
	 * When true, checkAttributeName skips the internal-name mapping and treats every name as an
	 * IBA definition path checked on the server.
	 */
	private boolean useGlobalAttributeNameOnly = false;
	
	/**
	 * Read by save. When true, validate runs before any dirty container is written.
	 */
	private boolean validateConstraints = false;
	
	public void setValidateConstraints(boolean validateConstraints) {
		this.validateConstraints = validateConstraints;
	}
	
	/**
	 * Every accessor goes through this cast, so the holder's container must be a
	 * DefaultAttributeContainer. Any other implementation fails here with ClassCastException.
	 */
	private DefaultAttributeContainer getAttributeContainer() {
		return (DefaultAttributeContainer)ibaHolder.getAttributeContainer();
	}
	
	/**
	 * Looks up the global IBA definition by path and rethrows RemoteException as WTException.
	 * Callers treat a null result as an unknown attribute, or cast it to the definition class they
	 * expect.
	 */
	private AttributeDefDefaultView getAttributeDefDefaultView(String attrName) throws WTException {
		try {
			return IBADefinitionHelper.service.getAttributeDefDefaultViewByPath(attrName);
		}
		catch (RemoteException e) {
			throw new WTException(e);
		}
	}
	
	/**
	 * Turns a caller's name into the definition name stored on container values. A null or blank
	 * name raises NullPointerException. When mapping is on, a matching internal name in ibaDefList
	 * returns that attribute's IBA definition name with no server call. Otherwise the name must
	 * exist as a definition path and is returned unchanged. Lookup failures come out as
	 * WTRuntimeException, so the getters can stay free of checked exceptions.
	 */
	private String checkAttributeName(String attributeName) {
		if (attributeName == null) {
			throw new NullPointerException("Attribute name cannot be null!");
		}
		if (StringUtils.isBlank(attributeName)) {
			throw new NullPointerException("Attribute name cannot be blank!");
		}
		// Mapping is skipped when global names are forced or when initialize left no attribute
		// list.
		if (useGlobalAttributeNameOnly || ibaDefList==null) {
			//do nothing
		}
		else {
			// The first attribute whose internal name equals the given name wins. Names not found
			// fall through to the path lookup below.
			for (AttributeDefView ibaDef : ibaDefList) {
				if (ibaDef.getInternalName().equals(attributeName)) {
					return ibaDef.getIBADefView().getName();
				}
			}
		}
		
		// Fallback: a name that was not mapped must exist as a global definition path. A null
		// definition is reported as a configuration error.
		try{
			AttributeDefDefaultView attrDefView = getAttributeDefDefaultView(attributeName);
			if (attrDefView == null) {
				throw new ConfigurationException("Cannot get AttributeDefDefaultView by IBA internal name:" + attributeName);
			}
			return attributeName;
		}
		catch(WTException e){
			throw new WTRuntimeException(e);
		}
	}
	
	/**
	 * Matches on the definition name alone, so callers must pass a name that has already gone
	 * through checkAttributeName. The value's kind is checked separately by the callers.
	 */
	private boolean isAttribute(AbstractValueView attrValue, String attributeName) {
		AttributeDefDefaultView attrDef = attrValue.getDefinition();
		if (StringUtils.equals(attrDef.getName(), attributeName)) {
			return true;
		}
		return false;
	}
	
	public boolean isUseGlobalAttributeNameOnly() {
		return useGlobalAttributeNameOnly;
	}

	public void setUseGlobalAttributeNameOnly(boolean useGlobalAttributeNameOnly) {
		this.useGlobalAttributeNameOnly = useGlobalAttributeNameOnly;
	}


	public Persistable getPersistable(){
		return (Persistable)ibaHolder;
	}
	/**
	 * Counts values of every kind whose definition name matches. It does not call
	 * checkAttributeName itself, so it expects a resolved name. The single-value setters use the
	 * count to choose between add, in-place update, and rejection.
	 */
	public int getValueCount(String attributeName) {
		int count = 0;
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (isAttribute(attr, attributeName)) {
				++count;
			}
		}
		return count;
	}
	
	public IBAHolder getIBAHolder(){
		return ibaHolder;
	}
	
	/**
	 * Generic setter: the class of the definition picks the typed setter, and the runtime class of
	 * newValue picks the overload. A null value either deletes the attribute or, for strings,
	 * follows setStringValue's null rules. Arrays and collections replace all values. A definition
	 * of any other kind raises ConfigurationException.
	 */
	public void setValue(String attributeName, Object newValue) throws WTException {
		attributeName = checkAttributeName(attributeName);
		AttributeDefDefaultView attrDefView = getAttributeDefDefaultView(attributeName);
		if (attrDefView instanceof StringDefView) {
			// A null string goes to setStringValue, which adds nothing when there is no value,
			// deletes a single value, and rejects more than one value.
			if (newValue instanceof String) {
				setStringValue(attributeName, (String)newValue);
			}
			else if (newValue == null) {
				setStringValue(attributeName, (String)newValue);
			}
			else if (newValue instanceof String[]) {
				setStringValues(attributeName, (String[])newValue);
			}
			else if (newValue instanceof Collection) {
				setStringValues(attributeName, (Collection)newValue);
			}			
			else {
				// Any other non-null object is stored through its toString text as a single value.
				setStringValue(attributeName, newValue.toString());
			}
		}
		else if (attrDefView instanceof BooleanDefView) {
			if (newValue instanceof Boolean) {
				setBooleanValue(attributeName, (Boolean)newValue);
			}
			else if (newValue instanceof boolean[]) {
				// A primitive boolean array replaces all boolean values. An empty array deletes
				// them all.
				setBooleanValues(attributeName, (boolean[])newValue);
			}
			else if (newValue == null) {
				setBooleanValue(attributeName, (Boolean)newValue);
			}
			else {
				throw new ConfigurationException("Illegal value for attribute '" + attributeName + "' :" + newValue);
			}
		}
		else if (attrDefView instanceof IntegerDefView) {
			// Any Number is narrowed with longValue, so fractions are cut off. For example, a
			// Double of 3.7 is stored as 3.
			if (newValue instanceof Number) {
				setIntegerValue(attributeName, ((Number)newValue).longValue());
			}
			else if (newValue instanceof long[]) {
				setIntegerValues(attributeName, (long[])newValue);
			}
			else if (newValue instanceof int[]) {
				// An int array is widened element by element to long, because setIntegerValues
				// accepts only long values.
				long[] values = new long[((int[])newValue).length];
				for (int i = 0; i < values.length; i++) {
					values[i] = ((int[])newValue)[i];
				}
				setIntegerValues(attributeName, values);
			}
			else if (newValue == null) {
				setIntegerValue(attributeName, (Long)newValue);
			}
			else {
				throw new ConfigurationException("Illegal value for attribute '" + attributeName + "' :" + newValue);
			}
		}
		else if (attrDefView instanceof FloatDefView) {
			// Strings and Numbers are parsed through FloatingPoint.valueOf using their text.
			// FloatingPoint and FloatingNumber keep their own precision.
			if (newValue instanceof String) {
				setFloatValue(attributeName, (String)newValue);
			}
			else if (newValue instanceof FloatingPoint) {
				setFloatValue(attributeName, (FloatingPoint)newValue);
			}
			else if (newValue instanceof FloatingNumber) {
				setFloatValue(attributeName, (FloatingNumber)newValue);
			}
			else if (newValue instanceof Number) {
				setFloatValue(attributeName, newValue.toString());
			}
			else if (newValue instanceof FloatingPoint[]) {
				setFloatValues(attributeName, (FloatingPoint[])newValue);
			}
			else if (newValue instanceof Collection) {
				setFloatValues(attributeName, (Collection)newValue);
			}
			else if (newValue instanceof Object) {
				setFloatValue(attributeName, newValue.toString());
			}
			else if (newValue == null) {
				setFloatValue(attributeName, (FloatingPoint)newValue);
			}
			else {
				throw new ConfigurationException("Illegal value for attribute '" + attributeName + "' :" + newValue);
			}
		}
		else if (attrDefView instanceof UnitDefView) {
			if (newValue instanceof String) {
				setUnitValue(attributeName, (String)newValue);
			}
			else if (newValue instanceof Unit) {
				setUnitValue(attributeName, (Unit)newValue);
			}
			else if (newValue instanceof FloatingPoint) {
				setUnitValue(attributeName, (FloatingPoint)newValue);
			}
			else if (newValue instanceof FloatingPointUnit) {
				setUnitValue(attributeName, (FloatingPointUnit)newValue);
			}
			else if (newValue instanceof FloatingPointWithUnits) {
				setUnitValue(attributeName, (FloatingPointWithUnits)newValue);
			}
			else if (newValue instanceof Number) {
				// Numbers are handled as text and parsed by FloatingPointWithUnits.valueOf, which
				// means the unit check runs on whatever unit the text yields.
				setUnitValue(attributeName, newValue.toString());
			}
			else if (newValue instanceof String[]) {
				setUnitValues(attributeName, (String[])newValue);
			}
			else if (newValue instanceof FloatingPoint[]) {
				setUnitValues(attributeName, (FloatingPoint[])newValue);
			}
			else if (newValue instanceof FloatingPointWithUnits[]) {
				setUnitValues(attributeName, (FloatingPointWithUnits[])newValue);
			}
			else if (newValue instanceof Collection) {
				setUnitValues(attributeName, (Collection)newValue);
			}			
			else if (newValue instanceof Object) {
				// Every other non-null object becomes a one-element string list, which replaces
				// all existing unit values with that single parsed value.
				setUnitValues(attributeName, newValue.toString());
			}
			else if (newValue == null) {
				setUnitValue(attributeName, (FloatingPointWithUnits)newValue);
			}
			else {
				throw new ConfigurationException("Illegal value for attribute '" + attributeName + "' :" + newValue);
			}
		}
		else if (attrDefView instanceof TimestampDefView) {
			if (newValue instanceof Timestamp) {
				setTimestampValue(attributeName, (Timestamp)newValue);
			}
			else if (newValue instanceof Date) {
				setTimestampValue(attributeName, (Date)newValue);
			}
			else if (newValue instanceof String) {
				try {
					// Text is parsed by DateTimeUtils.parseDate, and ParseException is rethrown as
					// WTException.
					setTimestampValue(attributeName, DateTimeUtils.parseDate((String)newValue));
				}
				catch (ParseException e) {
					throw new WTException(e);
				}
			}
			else if (newValue instanceof Timestamp[]) {
				setTimestampValues(attributeName, (Timestamp[])newValue);
			}
			else if (newValue instanceof Collection) {
				setTimestampValues(attributeName, (Collection)newValue);
			}
			else if (newValue == null) {
				setTimestampValue(attributeName, (Timestamp)newValue);
			}
			else {
				throw new ConfigurationException("Illegal value for attribute '" + attributeName + "' :" + newValue);
			}
		}
		else if (attrDefView instanceof URLDefView) {
			if (newValue instanceof Hyperlink) {
				setURLValue(attributeName, (Hyperlink)newValue);
			}
			else if (newValue instanceof UrlInfo) {
				setURLValue(attributeName, (UrlInfo)newValue);
			}
			else if (newValue instanceof Hyperlink[]) {
				setURLValues(attributeName, (Hyperlink[])newValue);
			}
			else if (newValue instanceof Collection) {
				setURLValues(attributeName, (Collection)newValue);
			}
			else if (newValue instanceof String) {
				// A plain string is used as both the link and its label.
				String link = (String)newValue;
				setURLValue(attributeName, new Hyperlink(link, link));
			}
			else if (newValue == null) {
				setURLValue(attributeName, (Hyperlink)null);
			}
			else {
				throw new ConfigurationException("Illegal value for attribute '" + attributeName + "' :" + newValue);
			}
		}
		else {
			throw new ConfigurationException("Unsupported type of attribute '" + attributeName + "'");
		}
	}
	
	/**
	 * Returns null when no value exists, an array when more than one exists, and a single object
	 * otherwise. The element type follows the definition: for example, two integer values yield a
	 * long[] of length 2, and one yields a Long.
	 */
	public Object getValue(String attributeName) throws WTException {
		attributeName = checkAttributeName(attributeName);
		int count = getValueCount(attributeName);
		// The count includes values of every kind, so an attribute with values is never reported
		// as null here, even when the typed getter below would find none of its kind.
		if (count == 0) {
			return null;
		}
		AttributeDefDefaultView attrDef = getAttributeDefDefaultView(attributeName);
		if (attrDef instanceof StringDefView) {
			return count > 1 ? getStringValues(attributeName) : getStringValue(attributeName);
		}
		else if (attrDef instanceof BooleanDefView) {
			return count > 1 ? getBooleanValues(attributeName) : getBooleanValue(attributeName);
		}
		else if (attrDef instanceof IntegerDefView) {
			return count > 1 ? getIntegerValues(attributeName) : getIntegerValue(attributeName);
		}
		else if (attrDef instanceof TimestampDefView) {
			return count > 1 ? getTimestampValues(attributeName) : getTimestampValue(attributeName);
		}
		else if (attrDef instanceof FloatDefView) {
			return count > 1 ? getFloatValues(attributeName) : getFloatValue(attributeName);
		}
		else if (attrDef instanceof UnitDefView) {
			return count > 1 ? getUnitValues(attributeName) : getUnitValue(attributeName);
		}
		else if (attrDef instanceof URLDefView) {
			return count > 1 ? getURLValues(attributeName) : getURLValue(attributeName);
		}
		else {
			throw new ConfigurationException("Unsupported type of attribute '" + attributeName + "'");
		}
	}
	

	public void apply() throws WTException {
		// if not applied, all changes must be discarded.
		// in current implementation, all operations
		// are applied immediately(to IBA holder), so do nothing
	}
	
	/**
	 * Checks the holder's current IBA values against the type's constraints without saving
	 * anything. Only attributes whose definition class is the LWC IBA definition take part. A
	 * WTException is thrown when the constraint validator rejects the values.
	 */
	public void validate() throws WTException {
		TypeInstance ti = TypeInstanceUtility.getIBAValues(ibaHolder);
		List<AttributeTypeIdentifier> allATI = new LinkedList<AttributeTypeIdentifier>();
		String objectSoftType = ObjectTypeUtils.getInternalTypeName((Persistable)ibaHolder);
		TypeDefinitionReadView typeDef = TypeDefinitionServiceHelper.service.getTypeDefView(
				AttributeTemplateFlavor.LWCTYPE, null, objectSoftType);
		Collection<AttributeDefinitionReadView> attributeDefs = typeDef.getAllAttributes();

		for (AttributeDefinitionReadView attrDef : attributeDefs) {
			// Non-IBA attributes of the type are left out, so only IBA values are checked.
			if ("com.lorlevik.core.lwc.server.LWCIBAAttDefinition".equals(attrDef.getAttDefClass())) {
				allATI.add(attrDef.getAttributeTypeIdentifier());
			}
		}
		AttributeTypeIdentifier[] atis = new AttributeTypeIdentifier[allATI.size()];
		allATI.toArray(atis);
		// An initialized identifier selects update-operation constraints. An uninitialized one,
		// such as an object not yet stored, selects create-operation constraints.
		if (ti.getIdentifier().isInitialized()) {
			TypeInstanceUtility.populateConstraints(ti, atis,
					OperationIdentifier.newOperationIdentifier("STDOP|com.lorlevik.windchill.update"));
		}
		else {
			TypeInstanceUtility.populateConstraints(ti, atis,
					OperationIdentifier.newOperationIdentifier("STDOP|com.lorlevik.windchill.create"));
		}

		// Classification constraints are added only when the PartsLink module is installed, and
		// always for the update operation.
		if (InstalledProperties.isInstalled("Windchill.PartsLink")) {
			ClassificationConstraintFactory classificationConstraintFactory = new ClassificationConstraintFactory();
			classificationConstraintFactory.constrain(ti,
					OperationIdentifier.newOperationIdentifier("STDOP|com.lorlevik.windchill.update"));
		}
		if (!DefaultConstraintValidator.getInstance().isValid(ti, ti.getConstraintContainer())) {
			throw new WTException("Attribute values do not satisfy the constraints of type " + objectSoftType);
		}
	}
	
	public Persistable save() throws WTException {
		return save(false);
	}
	
	/**
	 * Writes a changed container through the IBA service and returns the holder as Persistable. A
	 * clean container returns at once, with no validation and no server call. Constraints are
	 * validated first only when validateConstraints is set.
	 */
	public Persistable save(boolean bypassModifiableValidation) throws WTException {
		DefaultAttributeContainer container = getAttributeContainer();
		if (!container.isContainerDirty()) {
			return getPersistable();
		}
		if (validateConstraints) {
			validate();
		}
		// Bypass mode marks the holder for the work-in-progress modifiable check, sets a skip flag
		// in the transaction map, and sets a key in the method context. The finally block removes
		// the flag and the key again whether or not the update succeeds.
		if (bypassModifiableValidation) {
			WTHashSet holderSet = new WTHashSet();
			holderSet.add(getIBAHolder());
			WorkInProgressServerHelper.putInTxMapForValidateModifiable(holderSet);
			skipModifyBaselineablesValidation();
			MethodContext context = MethodContext.getContext();
			if (context != null) {
				context.put("epm_upgrade_context_key", Boolean.TRUE);
			}
		}
		try {
			// The service returns the updated holder, which replaces the field. The later
			// getIBAHolder call therefore returns the saved copy.
			ibaHolder = IBAValueHelper.service.updateIBAHolder(ibaHolder, null, null, null);
		}
		catch (RemoteException e) {
			throw new WTException(e);
		}
		finally {
			if (bypassModifiableValidation) {
				MethodContext context = MethodContext.getContext();
				if (context != null) {
					context.remove("epm_upgrade_context_key", Boolean.TRUE);
				}
				dontSkipModifyBaselineablesValidation();
			}
		}		
		return (Persistable)getIBAHolder();
	}
	
	/**
	 * Puts the SkipModifyBaselineablesValidation flag into the shared map when the current
	 * transaction is shared, and into the global map otherwise. It does nothing when there is no
	 * transaction or map.
	 */
	private void skipModifyBaselineablesValidation() throws WTException {
		Transaction tx = Transaction.getCurrentTransaction();
		if (tx != null) {
			Map transactionMap = tx.isShared() ? Transaction.getSharedMap() : Transaction.getGlobalMap();			
			if (transactionMap != null) {
				transactionMap.put("SkipModifyBaselineablesValidation", Boolean.TRUE);
			}
		}
	}
	
	private void dontSkipModifyBaselineablesValidation() throws WTException {
		Transaction tx = Transaction.getCurrentTransaction();
		if (tx != null) {
			Map transactionMap = tx.isShared() ? Transaction.getSharedMap() : Transaction.getGlobalMap();
			if (transactionMap != null) {
				// The two-argument Map.remove deletes the flag only while it still maps to
				// Boolean.TRUE.
				transactionMap.remove("SkipModifyBaselineablesValidation", Boolean.TRUE);
			}
		}
	}
	
	/**
	 * Reloads the container of a persistent holder and makes sure a container exists. It does not
	 * rerun initialize and does not reload constraints.
	 */
	public void refresh() throws WTException {
		try {
			if (PersistenceHelper.isPersistent(ibaHolder)) {
				IBAHolder[] holders = IBAValueHelper.service.refreshAttributeContainer(new IBAHolder[] { ibaHolder });
				ibaHolder = holders[0];
			}
			if (ibaHolder.getAttributeContainer() == null) {
				ibaHolder.setAttributeContainer(new DefaultAttributeContainer());
			}
		}
		catch (RemoteException e) {
			throw new WTException(e);
		}
	}
	
	/**
	 * Collects the definition names of every stored value in container order. Multi-valued
	 * attributes appear once, and attributes without values are absent.
	 */
	public Set<String> getAttributeNames() {
		LinkedHashSet<String> attributeNames = new LinkedHashSet<String>();
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			attributeNames.add(attr.getDefinition().getName());
		}
		return attributeNames;
	}
	
	/**
	 * True when any value, of any kind, carries the resolved name.
	 */
	public boolean hasValue(String attributeName) {
		attributeName = checkAttributeName(attributeName);
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (isAttribute(attr, attributeName)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Removes every value of the resolved attribute, whatever its kind. Nothing happens when none
	 * exist.
	 */
	public void deleteAttribute(String attributeName) throws IBAConstraintException {
		attributeName = checkAttributeName(attributeName);
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (isAttribute(attr, attributeName)) {
				container.deleteAttributeValue((AbstractValueView)attr);
			}
		}
	}
	
	/**
	 * Returns the first matching string value in container order, or null when there is none.
	 */
	public String getStringValue(String attributeName) {
		attributeName = checkAttributeName(attributeName);
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof StringValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					StringValueDefaultView stringValue = (StringValueDefaultView)attr;
					return stringValue.getValue();
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns all matching string values in container order. The array is empty when there are
	 * none.
	 */
	public String[] getStringValues(String attributeName) {
		attributeName = checkAttributeName(attributeName);
		List<String> result = new LinkedList<String>();
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof StringValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					StringValueDefaultView stringValue = (StringValueDefaultView)attr;
					result.add(stringValue.getValue());
				}
			}
		}
		return result.toArray(new String[result.size()]);
	}
	
	/**
	 * Handles exactly zero or one existing value. With zero, a non-blank value is added. With one,
	 * a null or BLANK_STRING value deletes it and any other value overwrites it in place. With
	 * more, ConfigurationException is thrown and nothing is changed.
	 */
	public void setStringValue(String attributeName, String newValue) throws WTException {
		attributeName = checkAttributeName(attributeName);
		int count = getValueCount(attributeName);
		if (count == 0) {
			// The null and blank checks come first because addStringValue rejects both.
			if (newValue == null || BLANK_STRING.equals(newValue)) {
				//do nothing
			}
			else {
				addStringValue(attributeName, newValue);
			}
		}
		if (count == 1) {
			if (newValue == null || BLANK_STRING.equals(newValue)) {
				deleteAttribute(attributeName);
			}
			else {
				DefaultAttributeContainer container = getAttributeContainer();
				AbstractValueView[] attrs = container.getAttributeValues();
				for (AbstractValueView attr : attrs) {
					if (attr instanceof StringValueDefaultView) {
						if (isAttribute(attr, attributeName)) {
							StringValueDefaultView stringValue = (StringValueDefaultView)attr;
							try {
								stringValue.setValue(newValue);
							}
							catch (WTPropertyVetoException e) {
								throw new WTException(e);
							}
							// updateAttributeValue is needed so the container records the edited
							// view as changed for save.
							container.updateAttributeValue((AbstractValueView)attr);
							break;
						}
					}
				}
			}
		}
		if (count > 1) {
			throw new ConfigurationException("Found than one values of '" + attributeName + 
					"', please use setStringValues(String, String...) to set multiple values!");
		}
	}
	
	
	/**
	 * Replaces all string values. A null or empty collection throws, a null element throws, and
	 * BLANK_STRING elements are dropped. Existing values are overwritten in order, surplus values
	 * are deleted, and extra new values are added. For example, existing [a, b, c] with new [x, y]
	 * becomes x, y and c is deleted; existing [a] with new [x, y, z] becomes x, then y and z are
	 * added.
	 */
	public void setStringValues(String attributeName, Collection<String> newValues) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValues == null || newValues.isEmpty()) {
			throw new IllegalArgumentException("newValues cannot be null or empty!");
		}
		LinkedList<String> newValueList = new LinkedList<String>();
		for (String v : newValues) {
			if (v == null) {
				throw new NullPointerException("Cannot pass a null in newValues for attribute " + attributeName);
			}
			// Dropped elements reduce the list. A collection made only of BLANK_STRING therefore
			// deletes every existing value.
			if (BLANK_STRING.equals(v)) {
				continue;
			}
			newValueList.add(v);
		}
		
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();		
		for (AbstractValueView attr : attrs) {
			if (attr instanceof StringValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					if (newValueList.isEmpty()) {
						container.deleteAttributeValue(attr);
					}
					else {
						StringValueDefaultView stringValue = (StringValueDefaultView)attr;
						String newValue = newValueList.remove();
						try {
							stringValue.setValue(newValue);
						}
						catch (WTPropertyVetoException e) {
							throw new WTException(e);
						}
						container.updateAttributeValue((AbstractValueView)attr);
					}
				}
			}
		}
		for (String newValue : newValueList) {
			addStringValue(attributeName, newValue);
		}
	}
	
	
	/**
	 * Array form of the collection setter. A null or empty array throws. Every element, null
	 * included, is copied unchanged, so null elements and BLANK_STRING are handled by the
	 * collection version.
	 */
	public void setStringValues(String attributeName, String... newValues) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValues == null || newValues.length == 0) {
			throw new IllegalArgumentException("newValues cannot be null or empty!");
		}
		List<String> newValueList = new LinkedList<String>();
		for (String v : newValues) {
			if (v != null && BLANK_STRING.equals(v)) {
				
			}
			newValueList.add(v);
		}
		setStringValues(attributeName, newValueList);
	}
	
	/**
	 * Appends one more string value without looking at existing ones, so it can create duplicates.
	 * Null and BLANK_STRING are rejected.
	 */
	public void addStringValue(String attributeName, String newValue) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValue == null) {
			throw new NullPointerException("value for " + attributeName + " cannot be null!");
		}
		if (BLANK_STRING.equals(newValue)) {
			throw new IllegalArgumentException("value for " + attributeName + " cannot be blank string!");
		}
		AttributeDefDefaultView attrDefView = getAttributeDefDefaultView(attributeName);		
		DefaultAttributeContainer container = getAttributeContainer();
		// The cast requires a string definition. A name that resolves to another kind fails with
		// ClassCastException.
		StringValueDefaultView value = new StringValueDefaultView((StringDefView)attrDefView, newValue);
		container.addAttributeValue(value);
	}
	
	/**
	 * Removes every string value of the attribute equal to valueToDelete, so duplicates all go.
	 * The comparison is null-safe.
	 */
	public void deleteStringValue(String attributeName, String valueToDelete) throws WTException {
		attributeName = checkAttributeName(attributeName);
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof StringValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					StringValueDefaultView stringValue = (StringValueDefaultView)attr;
					if (StringUtils.equals(stringValue.getValue(), valueToDelete)) {
						container.deleteAttributeValue((AbstractValueView)attr);
					}
				}
			}
		}
	}
	
	/**
	 * Returns the first boolean value in container order, or null when there is none.
	 */
	public Boolean getBooleanValue(String attributeName) {
		attributeName = checkAttributeName(attributeName);
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof BooleanValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
			
					BooleanValueDefaultView value = (BooleanValueDefaultView)attr;
					return value.isValue();
				}
			}
		}
		return null;
	}
	
	/**
	 * Unboxes all matching boolean values into a primitive array in container order.
	 */
	public boolean[] getBooleanValues(String attributeName) {
		attributeName = checkAttributeName(attributeName);
		List<Boolean> resultList = new ArrayList<Boolean>();
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof BooleanValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
			
					BooleanValueDefaultView value = (BooleanValueDefaultView)attr;
					resultList.add(value.isValue());
				}
			}
		}
		boolean[] result = new boolean[resultList.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = resultList.get(i);
		}
		return result;
	}
	
	/**
	 * A null value deletes every value of the attribute, of any kind. Otherwise the primitive
	 * overload decides between add and update.
	 */
	public void setBooleanValue(String attributeName, Boolean newValue) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValue == null) {
			deleteAttribute(attributeName);
		}
		else {
			setBooleanValue(attributeName, newValue.booleanValue());
		}
	}
	
	/**
	 * Adds when there is no value, overwrites a single value in place, and throws when there are
	 * more.
	 */
	public void setBooleanValue(String attributeName, boolean newValue) throws WTException {
		attributeName = checkAttributeName(attributeName);
		int count = getValueCount(attributeName);
		if (count == 0) {
			addBooleanValue(attributeName, newValue);
		}
		if (count == 1) {
			DefaultAttributeContainer container = getAttributeContainer();
			AbstractValueView[] attrs = container.getAttributeValues();
			for (AbstractValueView attr : attrs) {
				if (attr instanceof BooleanValueDefaultView) {
					if (isAttribute(attr, attributeName)) {
						BooleanValueDefaultView value = (BooleanValueDefaultView)attr;
						try {
							value.setValue(newValue);
						}
						catch (WTPropertyVetoException e) {
							throw new WTException(e);
						}
						container.updateAttributeValue((AbstractValueView)attr);
						break;
					}
				}
			}
		}
		if (count > 1) {
			throw new ConfigurationException("Found than one values of '" + attributeName + 
					"', please use setBooleanValues(String, boolean...) to set multiple values!");
		}
	}
	
	/**
	 * Unlike the string version, null or empty input is accepted and means no values, so every
	 * existing boolean value is deleted. Otherwise it follows the same overwrite, delete, then add
	 * pattern as setStringValues.
	 */
	public void setBooleanValues(String attributeName, boolean... newValues) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValues == null || newValues.length == 0) {
			newValues = new boolean[0];
		}
		LinkedList<Boolean> newValueList = new LinkedList<Boolean>();
		for (boolean v : newValues) {
			newValueList.add(v);
		}
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof BooleanValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					if (newValueList.isEmpty()) {
						container.deleteAttributeValue(attr);
					}
					else {
						BooleanValueDefaultView value = (BooleanValueDefaultView)attr;
						Boolean newValue = newValueList.remove();
						try {
							value.setValue(newValue);
						}
						catch (WTPropertyVetoException e) {
							throw new WTException(e);
						}
						container.updateAttributeValue((AbstractValueView)attr);
					}
				}
			}
		}
		for (boolean newValue : newValueList) {
			addBooleanValue(attributeName, newValue);
		}
	}
	
	/**
	 * Appends a value without checking existing ones. The definition must be boolean or the cast
	 * fails.
	 */
	public void addBooleanValue(String attributeName, boolean newValue) throws WTException {
		attributeName = checkAttributeName(attributeName);
		AttributeDefDefaultView attrDefView = getAttributeDefDefaultView(attributeName);		
		DefaultAttributeContainer container = getAttributeContainer();
		BooleanValueDefaultView value = new BooleanValueDefaultView((BooleanDefView)attrDefView, newValue);
		container.addAttributeValue(value);
	}
	
	/**
	 * Removes every boolean value equal to valueToDelete.
	 */
	public void deleteBooleanValue(String attributeName, boolean valueToDelete) throws WTException {
		attributeName = checkAttributeName(attributeName);
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof BooleanValueDefaultView) {
				if (isAttribute(attr, attributeName)) {

					BooleanValueDefaultView value = (BooleanValueDefaultView)attr;
					if (value.isValue() == valueToDelete) {
						container.deleteAttributeValue((AbstractValueView)attr);
					}
				}
			}
		}
	}
	
	/**
	 * Returns the first integer value in container order, or null.
	 */
	public Long getIntegerValue(String attributeName) {
		attributeName = checkAttributeName(attributeName);
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof IntegerValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					IntegerValueDefaultView value = (IntegerValueDefaultView)attr;
					return value.getValue();
				}
			}
		}
		return null;
	}
	
	/**
	 * Copies all matching integer values into a long array in container order.
	 */
	public long[] getIntegerValues(String attributeName) {
		attributeName = checkAttributeName(attributeName);
		List<Long> resultList = new ArrayList<Long>();
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof IntegerValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					IntegerValueDefaultView value = (IntegerValueDefaultView)attr;
					resultList.add(value.getValue());
				}
			}
		}

		long[] result = new long[resultList.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = resultList.get(i);
		}
		return result;
	}
	
	/**
	 * Null deletes the attribute. Otherwise the value is widened to long and goes through the
	 * zero, one, or many rule.
	 */
	public void setIntegerValue(String attributeName, Integer newValue) throws WTException {
		if (newValue == null) {
			deleteAttribute(attributeName);
		}
		else {
			setIntegerValue(attributeName, (long)newValue.intValue());
		}
	}
	
	public void setIntegerValue(String attributeName, Long newValue) throws WTException {
		if (newValue == null) {
			deleteAttribute(attributeName);
		}
		else {
			setIntegerValue(attributeName, newValue.longValue());
		}
	}
	
	public void setIntegerValue(String attributeName, int newValue) throws WTException {
		setIntegerValue(attributeName, (long)newValue);
	}
	
	/**
	 * Core single-value integer setter. It adds when there is none, overwrites one in place, and
	 * throws when there are several.
	 */
	public void setIntegerValue(String attributeName, long newValue) throws WTException {
		attributeName = checkAttributeName(attributeName);
		int count = getValueCount(attributeName);
		if (count == 0) {
			addIntegerValue(attributeName, newValue);
		}
		if (count == 1) {
			DefaultAttributeContainer container = getAttributeContainer();
			AbstractValueView[] attrs = container.getAttributeValues();
			for (AbstractValueView attr : attrs) {
				if (attr instanceof IntegerValueDefaultView) {
					if (isAttribute(attr, attributeName)) {
						IntegerValueDefaultView value = (IntegerValueDefaultView)attr;
						try {
							value.setValue(newValue);
						}
						catch (WTPropertyVetoException e) {
							throw new WTException(e);
						}
						container.updateAttributeValue((AbstractValueView)attr);
						break;
					}
				}
			}
		}
		if (count > 1) {
			throw new ConfigurationException("Found than one values of '" + attributeName + 
					"', please use setIntegerValues(String, long...) to set multiple values!");
		}
	}
	
	/**
	 * Null or empty input deletes every integer value. Otherwise existing values are overwritten
	 * in order, surplus values are deleted, and remaining new values are appended.
	 */
	public void setIntegerValues(String attributeName, long... newValues) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValues == null || newValues.length == 0) {
			newValues = new long[0];
		}
		LinkedList<Long> newValueList = new LinkedList<Long>();
		for (long v : newValues) {
			newValueList.add(v);
		}
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof IntegerValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					if (newValueList.isEmpty()) {
						container.deleteAttributeValue(attr);
					}
					else {
						IntegerValueDefaultView stringValue = (IntegerValueDefaultView)attr;
						Long newValue = newValueList.remove();
						try {
							stringValue.setValue(newValue);
						}
						catch (WTPropertyVetoException e) {
							throw new WTException(e);
						}
						container.updateAttributeValue((AbstractValueView)attr);
					}
				}
			}
		}
		for (long newValue : newValueList) {
			addIntegerValue(attributeName, newValue);
		}
	}
	
	public void addIntegerValue(String attributeName, long newValue) throws WTException {
		attributeName = checkAttributeName(attributeName);
		AttributeDefDefaultView attrDefView = getAttributeDefDefaultView(attributeName);		
		DefaultAttributeContainer container = getAttributeContainer();
		IntegerValueDefaultView value = new IntegerValueDefaultView((IntegerDefView)attrDefView, newValue);
		container.addAttributeValue(value);
	}
	
	/**
	 * Removes every integer value equal to valueToDelete.
	 */
	public void deleteIntegerValue(String attributeName, long valueToDelete) throws WTException {
		attributeName = checkAttributeName(attributeName);
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof IntegerValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
				
					IntegerValueDefaultView value = (IntegerValueDefaultView)attr;
					if (value.getValue() == valueToDelete) {
						container.deleteAttributeValue((AbstractValueView)attr);
					}
				}
			}
		}
	}
	
	/**
	 * Returns the first float value together with its stored precision as a FloatingPoint, or
	 * null.
	 */
	public FloatingPoint getFloatValue(String attributeName) {
		attributeName = checkAttributeName(attributeName);
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof FloatValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					FloatValueDefaultView value = (FloatValueDefaultView)attr;
					return new FloatingPoint(value.getValue(), value.getPrecision());
				}
			}
		}
		return null;
	}
	
	/**
	 * Text form of getFloatValue, using FloatingPoint.toString. It returns null when there is no
	 * value.
	 */
	public String getFloatValueAsString(String attributeName) {
		FloatingPoint value = getFloatValue(attributeName);
		if (value == null) {
			return null;
		}
		else {
			return value.toString();
		}
	}
	
	
	/**
	 * All matching float values, each with its own precision, in container order.
	 */
	public FloatingPoint[] getFloatValues(String attributeName) {
		attributeName = checkAttributeName(attributeName);
		List<FloatingPoint> resultList = new ArrayList<FloatingPoint>();
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof FloatValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					FloatValueDefaultView value = (FloatValueDefaultView)attr;
					resultList.add(new FloatingPoint(value.getValue(), value.getPrecision()));
				}
			}
		}
		return resultList.toArray(new FloatingPoint[resultList.size()]);
	}
	
	/**
	 * Uses StringUtils.isBlank, so null, empty, or whitespace-only text deletes the attribute. Any
	 * other text is parsed by FloatingPoint.valueOf.
	 */
	public void setFloatValue(String attributeName, String newValue) throws WTException {
		if (StringUtils.isBlank(newValue)) {
			deleteAttribute(attributeName);
		}
		else {
			setFloatValue(attributeName, FloatingPoint.valueOf(newValue));
		}
	}
	
	public void setFloatValue(String attributeName, FloatingPoint newValue) throws WTException {
		if (newValue == null) {
			deleteAttribute(attributeName);
		}
		else {
			setFloatValue(attributeName, newValue.getValue(), newValue.getPrecision());
		}
	}
	/**
	 * FloatingNumber is converted to FloatingPoint so that the value-and-precision path is shared.
	 */
	public void setFloatValue(String attributeName, FloatingNumber newValue) throws WTException {
		if (newValue == null) {
			deleteAttribute(attributeName);
		}
		else {
			setFloatValue(attributeName, newValue.toFloatingPoint());
		}
	}
	/**
	 * Single-value core for floats. Both the value and the precision are written, so an update
	 * replaces both.
	 */
	public void setFloatValue(String attributeName, double newValue, int precision) throws WTException {
		attributeName = checkAttributeName(attributeName);
		int count = getValueCount(attributeName);
		if (count == 0) {
			addFloatValue(attributeName, newValue, precision);
		}
		if (count == 1) {
			DefaultAttributeContainer container = getAttributeContainer();
			AbstractValueView[] attrs = container.getAttributeValues();
			for (AbstractValueView attr : attrs) {
				if (attr instanceof FloatValueDefaultView) {
					if (isAttribute(attr, attributeName)) {
						FloatValueDefaultView value = (FloatValueDefaultView)attr;
						try {
							value.setValue(newValue);
							value.setPrecision(precision);
						}
						catch (WTPropertyVetoException e) {
							throw new WTException(e);
						}
						container.updateAttributeValue((AbstractValueView)attr);
						break;
					}
				}
			}
		}
		if (count > 1) {
			throw new ConfigurationException("Found than one values of '" + attributeName + 
					"', please use setFloatValues(String, FloatingPoint...) to set multiple values!");
		}
	}
	
	/**
	 * Null or empty input means no values and deletes all float values. A null element throws
	 * before any change is made.
	 */
	public void setFloatValues(String attributeName, FloatingPoint... newValues) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValues == null || newValues.length == 0) {
			newValues = new FloatingPoint[0];
		}
		LinkedList<FloatingPoint> newValueList = new LinkedList<FloatingPoint>();
		for (FloatingPoint v : newValues) {
			if (v == null) {
				throw new NullPointerException("Cannot pass a null in newValues!");
			}
			newValueList.add(v);
		}
		setFloatValues(attributeName, newValueList);
	}
	
	/**
	 * Null elements are checked before the container is touched, so a bad list leaves the values
	 * unchanged. Existing values are overwritten in order with value and precision, surplus values
	 * are deleted, and the rest are added.
	 */
	public void setFloatValues(String attributeName, Collection<FloatingPoint> newValues) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValues == null || newValues.isEmpty()) {
			newValues = Collections.emptyList();
		}
		LinkedList<FloatingPoint> newValueList = new LinkedList<FloatingPoint>();
		for (FloatingPoint v : newValues) {
			if (v == null) {
				throw new NullPointerException("Cannot pass a null in newValues!");
			}
			newValueList.add(v);
		}
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof FloatValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					if (newValueList.isEmpty()) {
						container.deleteAttributeValue(attr);
					}
					else {
						FloatValueDefaultView value = (FloatValueDefaultView)attr;
						FloatingPoint newValue = newValueList.remove();
						try {
							value.setValue(newValue.getValue());
							value.setPrecision(newValue.getPrecision());
						}
						catch (WTPropertyVetoException e) {
							throw new WTException(e);
						}
						container.updateAttributeValue((AbstractValueView)attr);
					}
				}
			}
		}
		for (FloatingPoint newValue : newValueList) {
			addFloatValue(attributeName, newValue);
		}
	}
	
	/**
	 * Parses the text with FloatingPoint.valueOf, then appends the result. Null is not handled
	 * here.
	 */
	public void addFloatValue(String attributeName, String newValue) throws WTException {
		addFloatValue(attributeName, FloatingPoint.valueOf(newValue));
	}
	public void addFloatValue(String attributeName, FloatingPoint newValue) throws WTException {
		addFloatValue(attributeName, newValue.getValue(), newValue.getPrecision());
	}
	public void addFloatValue(String attributeName, FloatingNumber newValue) throws WTException {
		addFloatValue(attributeName, newValue.toFloatingPoint());
	}
	/**
	 * Appends without checking existing values. The definition must be a float definition or the
	 * cast fails.
	 */
	public void addFloatValue(String attributeName, double newValue, int precision) throws WTException {
		attributeName = checkAttributeName(attributeName);
		AttributeDefDefaultView attrDefView = getAttributeDefDefaultView(attributeName);		
		DefaultAttributeContainer container = getAttributeContainer();
		FloatValueDefaultView value = new FloatValueDefaultView((FloatDefView)attrDefView, newValue, precision);
		container.addAttributeValue(value);
	}
	
	/**
	 * Exact double comparison on the value only, so stored values with any precision are removed
	 * when the value matches.
	 */
	public void deleteFloatValue(String attributeName, double valueToDelete) throws WTException {
		attributeName = checkAttributeName(attributeName);
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof FloatValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
	
					FloatValueDefaultView value = (FloatValueDefaultView)attr;
					if (value.getValue() == valueToDelete) {
						container.deleteAttributeValue((AbstractValueView)attr);
					}
				}
			}
		}
	}
	
	/**
	 * Removes only values whose stored value and precision both match.
	 */
	public void deleteFloatValue(String attributeName, FloatingPoint valueToDelete) throws WTException {
		attributeName = checkAttributeName(attributeName);
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof FloatValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
	
					FloatValueDefaultView value = (FloatValueDefaultView)attr;
					if (value.getValue() == valueToDelete.getValue() && value.getPrecision() == valueToDelete.getPrecision()) {
						container.deleteAttributeValue((AbstractValueView)attr);
					}
				}
			}
		}
	}
	
	/**
	 * Returns the first timestamp value in container order, or null.
	 */
	public Timestamp getTimestampValue(String attributeName) {
		attributeName = checkAttributeName(attributeName);
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof TimestampValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					TimestampValueDefaultView value = (TimestampValueDefaultView)attr;
					return value.getValue();
				}
			}
		}
		return null;
	}
	
	/**
	 * All matching timestamp values in container order.
	 */
	public Timestamp[] getTimestampValues(String attributeName) {
		attributeName = checkAttributeName(attributeName);
		List<Timestamp> resultList = new ArrayList<Timestamp>();
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof TimestampValueDefaultView) {
				if (isAttribute(attr, attributeName)) {

					TimestampValueDefaultView value = (TimestampValueDefaultView)attr;
					resultList.add(value.getValue());
				}
			}
		}
		return resultList.toArray(new Timestamp[resultList.size()]);
	}
	
	/**
	 * Converts to Timestamp with the same millisecond time. Null goes on as a delete.
	 */
	public void setTimestampValue(String attributeName, Date newValue) throws WTException {
		if (newValue == null) {
			setTimestampValue(attributeName, (Timestamp)null);
			return;
		}
		setTimestampValue(attributeName, new Timestamp(newValue.getTime()));
	}
	
	/**
	 * Parses the text with DateTimeUtils.parseDate. Null deletes the attribute, and ParseException
	 * is rethrown as WTException.
	 */
	public void setTimestampValue(String attributeName, String newValue) throws WTException {
		
		if (newValue == null) {
			setTimestampValue(attributeName, (Timestamp)null);
			return;
		}
		try {			
			setTimestampValue(attributeName, DateTimeUtils.parseDate(newValue));
		}
		catch (ParseException e) {
			throw new WTException(e);
		}
	}
	
	/**
	 * Null deletes every value of the attribute. Otherwise it adds when there is none, overwrites
	 * one in place, and throws when there are several.
	 */
	public void setTimestampValue(String attributeName, Timestamp newValue) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValue == null) {
			deleteAttribute(attributeName);
			return;
		}
		int count = getValueCount(attributeName);
		if (count == 0) {
			addTimestampValue(attributeName, newValue);
		}
		if (count == 1) {
			DefaultAttributeContainer container = getAttributeContainer();
			AbstractValueView[] attrs = container.getAttributeValues();
			for (AbstractValueView attr : attrs) {
				if (attr instanceof TimestampValueDefaultView) {
					if (isAttribute(attr, attributeName)) {
						TimestampValueDefaultView value = (TimestampValueDefaultView)attr;
						try {
							value.setValue(newValue);
						}
						catch (WTPropertyVetoException e) {
							throw new WTException(e);
						}
						container.updateAttributeValue((AbstractValueView)attr);
						break;
					}
				}
			}
		}
		if (count > 1) {
			throw new ConfigurationException("Found than one values of '" + attributeName + 
					"', please use setTimestampValues(String, Timestamp...) to set multiple values!");
		}
	}
	
	
	/**
	 * Null or empty input deletes every timestamp value, and null elements throw. Values are
	 * matched to existing ones by position, surplus values are deleted, and extras are appended.
	 */
	public void setTimestampValues(String attributeName, Collection<Timestamp> newValues) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValues == null || newValues.isEmpty()) {
			newValues = Collections.emptyList();
		}
		LinkedList<Timestamp> newValueList = new LinkedList<Timestamp>();
		for (Timestamp v : newValues) {
			if (v == null) {
				throw new NullPointerException("Cannot pass a null in newValues!");
			}
			newValueList.add(v);
		}
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof TimestampValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					if (newValueList.isEmpty()) {
						container.deleteAttributeValue(attr);
					}
					else {
						Timestamp newValue = newValueList.remove();
						TimestampValueDefaultView value = (TimestampValueDefaultView)attr;
						try {
							value.setValue(newValue);
						}
						catch (WTPropertyVetoException e) {
							throw new WTException(e);
						}
						container.updateAttributeValue((AbstractValueView)attr);
					}
				}
			}
		}
		for (Timestamp newValue : newValueList) {
			addTimestampValue(attributeName, newValue);
		}
	}
	
	
	/**
	 * Copies the array, null elements included, into a list. Null checks are left to the
	 * collection overload.
	 */
	public void setTimestampValues(String attributeName, Timestamp... newValues) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValues == null || newValues.length == 0) {
			newValues = new Timestamp[0];
		}
		LinkedList<Timestamp> newValueList = new LinkedList<Timestamp>();
		for (Timestamp v : newValues) {
			newValueList.add(v);
		}
		setTimestampValues(attributeName, newValueList);
	}
	
	/**
	 * Converts the Date to a Timestamp by millisecond time. A null Date fails on getTime.
	 */
	public void addTimestampValue(String attributeName, Date newValue) throws WTException {
		addTimestampValue(attributeName, new Timestamp(newValue.getTime()));
	}
	
	/**
	 * Appends without checking existing values. The definition must be a timestamp definition.
	 */
	public void addTimestampValue(String attributeName, Timestamp newValue) throws WTException {
		attributeName = checkAttributeName(attributeName);
		AttributeDefDefaultView attrDefView = getAttributeDefDefaultView(attributeName);		
		DefaultAttributeContainer container = getAttributeContainer();
		TimestampValueDefaultView value = new TimestampValueDefaultView((TimestampDefView)attrDefView, newValue);
		container.addAttributeValue(value);
	}
	
	public void deleteTimestampValue(String attributeName, Timestamp valueToDelete) throws WTException {
		attributeName = checkAttributeName(attributeName);
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof TimestampValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					
					TimestampValueDefaultView value = (TimestampValueDefaultView)attr;
					
					// A null valueToDelete removes only stored null values. Otherwise equals
					// decides, so every equal duplicate is removed.
					if (value.getValue() == null && valueToDelete == null) {
						container.deleteAttributeValue((AbstractValueView)attr);
					}
					if (value.getValue() != null && value.getValue().equals(valueToDelete)) {
						container.deleteAttributeValue((AbstractValueView)attr);
					}
				}
			}
		}
	}
	
	/**
	 * Wraps the first unit value's Unit in a FloatingPointWithUnits, or returns null.
	 */
	public FloatingPointWithUnits getUnitValue(String attributeName) {
		attributeName = checkAttributeName(attributeName);
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof UnitValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					UnitValueDefaultView value = (UnitValueDefaultView)attr;
					return new FloatingPointWithUnits(value.toUnit());
				}
			}
		}
		return null;
	}
	
	/**
	 * Formats the first value in the definition's display unit, keeping the value's precision. It
	 * returns null when there is no value, and throws for a non-unit definition only when a value
	 * exists.
	 */
	public String getUnitValueAsString(String attributeName) throws WTException {
		FloatingPointWithUnits value = getUnitValue(attributeName);
		if (value == null) {
			return null;
		}
		attributeName = checkAttributeName(attributeName);
		AttributeDefDefaultView attrDef = getAttributeDefDefaultView(attributeName);
		if (attrDef instanceof UnitDefView) {
			String displayUnit = UnitUtils.getDisplayUnit((UnitDefView)attrDef);
			Unit unit = UnitUtils.getInternalUnit(value);
			return unit.convertToString(displayUnit, value.getPrecision());
		}
		else {
			throw new ConfigurationException("Attribute '" + attributeName + "' is not a UnitValue!");
		}
	}
	
	/**
	 * Returns the display unit configured for a unit attribute, and throws for any other kind.
	 */
	public String getDisplayUnitOfUnitValue(String attributeName) throws WTException {
		attributeName = checkAttributeName(attributeName);
		AttributeDefDefaultView attrDef = getAttributeDefDefaultView(attributeName);
		if (attrDef instanceof UnitDefView) {
			String displayUnit = UnitUtils.getDisplayUnit((UnitDefView)attrDef);
			return displayUnit;
		}
		else {
			throw new ConfigurationException("Attribute '" + attributeName + "' is not a UnitValue!");
		}
	}
	
	
	/**
	 * All matching unit values as FloatingPointWithUnits, in container order.
	 */
	public FloatingPointWithUnits[] getUnitValues(String attributeName) {
		attributeName = checkAttributeName(attributeName);
		List<FloatingPointWithUnits> resultList = new ArrayList<FloatingPointWithUnits>();
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof UnitValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					UnitValueDefaultView value = (UnitValueDefaultView)attr;
					resultList.add(new FloatingPointWithUnits(value.toUnit()));
				}
			}
		}
		return resultList.toArray(new FloatingPointWithUnits[resultList.size()]);
	}
	
	/**
	 * Blank text, including whitespace only, deletes the attribute. Other text is parsed by
	 * FloatingPointWithUnits.valueOf and then unit-checked by the FloatingPointWithUnits overload.
	 */
	public void setUnitValue(String attributeName, String newValue) throws WTException {
		if (StringUtils.isBlank(newValue)) {
			deleteAttribute(attributeName);
		}
		else {
			setUnitValue(attributeName, FloatingPointWithUnits.valueOf(newValue));
		}
	}
	
	public void setUnitValue(String attributeName, FloatingPointUnit newValue) throws WTException {
		if (newValue == null) {
			deleteAttribute(attributeName);
		}
		else {
			setUnitValue(attributeName, newValue.toFloatingPointWithUnits());
		}
	}
	
	/**
	 * The unit must match the definition's base unit or be blank. The Unit's significant figures
	 * are stored as the precision.
	 */
	public void setUnitValue(String attributeName, Unit newValue) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValue == null) {
			deleteAttribute(attributeName);
		}
		else {
			checkUnit(attributeName, newValue.getUnits());
			setUnitValue(attributeName, newValue.getValue(), newValue.getSigFigs());
		}
	}
	
	public void setUnitValue(String attributeName, FloatingPointWithUnits newValue) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValue == null) {
			deleteAttribute(attributeName);
		}
		else {
			checkUnit(attributeName, newValue.getUnits());
			setUnitValue(attributeName, newValue.getValue(), newValue.getPrecision());
		}
	}
	
	/**
	 * The number is stored as given, with no unit check or conversion.
	 */
	public void setUnitValue(String attributeName, FloatingPoint newValue) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValue == null) {
			deleteAttribute(attributeName);
		}
		else {
			setUnitValue(attributeName, newValue.getValue(), newValue.getPrecision());
		}
	}
	
	/**
	 * Single-value core for units. The value and precision are written directly, so callers must
	 * already have checked the unit. It adds when there is none, overwrites one, and throws when
	 * there are several.
	 */
	public void setUnitValue(String attributeName, double newValue, int precision) throws WTException {
		attributeName = checkAttributeName(attributeName);
		int count = getValueCount(attributeName);
		if (count == 0) {
			addUnitValue(attributeName, newValue, precision);
		}
		if (count == 1) {
			DefaultAttributeContainer container = getAttributeContainer();
			AbstractValueView[] attrs = container.getAttributeValues();
			for (AbstractValueView attr : attrs) {
				if (attr instanceof UnitValueDefaultView) {
					if (isAttribute(attr, attributeName)) {
						
						UnitValueDefaultView value = (UnitValueDefaultView)attr;
						try {
							value.setValue(newValue);
							value.setPrecision(precision);
						}
						catch (WTPropertyVetoException e) {
							throw new WTException(e);
						}
						container.updateAttributeValue((AbstractValueView)attr);
						break;
					}
				}
			}
		}
		if (count > 1) {
			throw new ConfigurationException("Found than one values of '" + attributeName + 
					"', please use setUnitValues(String, FloatingPoint...) to set multiple values!");
		}
	}
	
	
	
	/**
	 * Each string is parsed and unit-checked before any change is made, so one bad entry leaves
	 * the attribute untouched. Null or empty input deletes every unit value.
	 */
	public void setUnitValues(String attributeName, String... newValues) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValues == null || newValues.length == 0) {
			newValues = new String[0];
		}
		List<FloatingPointWithUnits> newValueList = new ArrayList<FloatingPointWithUnits>();
		for (String v : newValues) {
			if (v == null) {
				throw new NullPointerException("Cannot pass a null in newValues!");
			}
			FloatingPointWithUnits fpUnit = FloatingPointWithUnits.valueOf(v);
			checkUnit(attributeName, fpUnit.getUnits());
			newValueList.add(fpUnit);
		}
		setUnitValues(attributeName, newValueList);
	}
	
	/**
	 * Unit-checks every element before delegating. A null element throws before any change is
	 * made.
	 */
	public void setUnitValues(String attributeName, FloatingPointWithUnits... newValues) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValues == null || newValues.length == 0) {
			newValues = new FloatingPointWithUnits[0];
		}
		List<FloatingPointWithUnits> newValueList = new ArrayList<FloatingPointWithUnits>();
		for (FloatingPointWithUnits v : newValues) {
			if (v == null) {
				throw new NullPointerException("Cannot pass a null in newValues!");
			}
			checkUnit(attributeName, v.getUnits());
			newValueList.add(v);
		}
		setUnitValues(attributeName, newValueList);
	}
	
	/**
	 * This overload does no unit check of its own. Existing values take the new value and
	 * precision by position, surplus values are deleted, and leftover new values are added through
	 * addUnitValue, which checks their unit.
	 */
	public void setUnitValues(String attributeName, Collection<FloatingPointWithUnits> newValues) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValues == null || newValues.isEmpty()) {
			newValues = Collections.emptyList();
		}
		LinkedList<FloatingPointWithUnits> newValueList = new LinkedList<FloatingPointWithUnits>();
		for (FloatingPointWithUnits v : newValues) {
			if (v == null) {
				throw new NullPointerException("Cannot pass a null in newValues!");
			}
			newValueList.add(v);
		}
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof UnitValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					if (newValueList.isEmpty()) {
						container.deleteAttributeValue(attr);
					}
					else {
						UnitValueDefaultView value = (UnitValueDefaultView)attr;
						FloatingPointWithUnits newValue = newValueList.remove();
						try {
							value.setValue(newValue.getValue());
							value.setPrecision(newValue.getPrecision());
						}
						catch (WTPropertyVetoException e) {
							throw new WTException(e);
						}
						container.updateAttributeValue((AbstractValueView)attr);
					}
				}
			}
		}
		for (FloatingPointWithUnits newValue : newValueList) {
			addUnitValue(attributeName, newValue);
		}
	}
	
	/**
	 * Each plain number is tagged with the definition's base unit from UnitUtils before
	 * delegating. The definition must be a unit definition or the cast fails.
	 */
	public void setUnitValues(String attributeName, FloatingPoint... newValues) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValues == null || newValues.length == 0) {
			newValues = new FloatingPoint[0];
		}
		
		UnitDefView unitDefView = (UnitDefView)getAttributeDefDefaultView(attributeName);
		String baseUnit = UnitUtils.getBaseUnit(unitDefView);
		List<FloatingPointWithUnits> newValueList = new ArrayList<FloatingPointWithUnits>();
		for (FloatingPoint v : newValues) {
			if (v == null) {
				throw new NullPointerException("Cannot pass a null in newValues!");
			}
			newValueList.add(new FloatingPointWithUnits(new Unit(v.getValue(), v.getPrecision(), baseUnit)));
		}
		setUnitValues(attributeName, newValueList);
	}
	
	/**
	 * Parses the text, checks its unit, and appends. A null string is not handled here.
	 */
	public void addUnitValue(String attributeName, String newValue) throws WTException {
		FloatingPointWithUnits fpUnit = FloatingPointWithUnits.valueOf(newValue);
		checkUnit(attributeName, fpUnit.getUnits());
		addUnitValue(attributeName, fpUnit);
	}
	
	public void addUnitValue(String attributeName, FloatingPointWithUnits newValue) throws WTException {
		checkUnit(attributeName, newValue.getUnits());
		addUnitValue(attributeName, newValue.getValue(), newValue.getPrecision());
	}
	
	public void addUnitValue(String attributeName, Unit newValue) throws WTException {
		checkUnit(attributeName, newValue.getUnits());
		addUnitValue(attributeName, newValue.getValue(), newValue.getSigFigs());
	}
	
	/**
	 * Compares the value's unit text with the base unit of the definition's quantity of measure.
	 * Strings must be equal, so no conversion is done: for example, a value in mm against a base
	 * unit of m throws. A non-unit definition throws even when the value has no unit.
	 */
	private void checkUnit(String attributeName, String baseUnitOfValue) throws WTException {
		attributeName = checkAttributeName(attributeName);
		//if base unit of new value is not consistent with base unit defined by IBA, throw exception
		AttributeDefDefaultView attrDefView = getAttributeDefDefaultView(attributeName);
		if (attrDefView instanceof UnitDefView) {
			// if new value has no unit, skip the check
			if (StringUtils.isBlank(baseUnitOfValue)) {
				return;
			}
			UnitDefView unitDefView = (UnitDefView)attrDefView;
			String baseUnitOfDef = unitDefView.getQuantityOfMeasureDefaultView().getBaseUnit();
			if (!StringUtils.equals(baseUnitOfDef, baseUnitOfValue)) {
				throw new ConfigurationException("The base unit of attribute '" + attributeName + "' is " +
						baseUnitOfDef + ", but the base unit of new value is " + baseUnitOfValue);
			}
		}
		else {
			throw new ConfigurationException("Attribute " + attributeName + " is not a UnitValue!");
		}
	}
	
	public void addUnitValue(String attributeName, FloatingPointUnit newValue) throws WTException {
		addUnitValue(attributeName, newValue.toFloatingPointWithUnits());
	}
	
	public void addUnitValue(String attributeName, FloatingPoint newValue) throws WTException {
		addUnitValue(attributeName, newValue.getValue(), newValue.getPrecision());
	}
	
	/**
	 * Appends a raw number and precision as a unit value without a unit check. The definition must
	 * be a unit definition.
	 */
	public void addUnitValue(String attributeName, double newValue, int precision) throws WTException {
		attributeName = checkAttributeName(attributeName);
		AttributeDefDefaultView attrDefView = getAttributeDefDefaultView(attributeName);
		DefaultAttributeContainer container = getAttributeContainer();
		UnitValueDefaultView value = new UnitValueDefaultView((UnitDefView)attrDefView, newValue, precision);
		container.addAttributeValue(value);
	}
	
	/**
	 * The Unit's significant figures are used as the precision to match.
	 */
	public void deleteUnitValue(String attributeName, Unit valueToDelete) throws WTException {
		deleteUnitValue(attributeName, valueToDelete.getValue(), valueToDelete.getSigFigs());
	}
	
	public void deleteUnitValue(String attributeName, FloatingPoint valueToDelete) throws WTException {
		deleteUnitValue(attributeName, valueToDelete.getValue(), valueToDelete.getPrecision());
	}
	
	/**
	 * Exact double comparison on the value only, with precision ignored.
	 */
	public void deleteUnitValue(String attributeName, double valueToDelete) throws WTException {
		attributeName = checkAttributeName(attributeName);
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof UnitValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					UnitValueDefaultView value = (UnitValueDefaultView)attr;
					if (value.getValue() == valueToDelete) {
						container.deleteAttributeValue((AbstractValueView)attr);
					}
				}
			}
		}
	}
	
	/**
	 * Removes only values whose stored value and precision both match exactly.
	 */
	public void deleteUnitValue(String attributeName, double valueToDelete, int precision) throws WTException {
		attributeName = checkAttributeName(attributeName);
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof UnitValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					UnitValueDefaultView value = (UnitValueDefaultView)attr;
					if (value.getValue() == valueToDelete && value.getPrecision() == precision) {
						container.deleteAttributeValue((AbstractValueView)attr);
					}
				}
			}
		}
	}
	
	/**
	 * Builds a Hyperlink from the first URL value's link and description, or returns null.
	 */
	public Hyperlink getURLValue(String attributeName) {
		attributeName = checkAttributeName(attributeName);
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof URLValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
				
					URLValueDefaultView value = (URLValueDefaultView)attr;
					return new Hyperlink(value.getValue(), value.getDescription());
				}
			}
		}
		return null;
	}
	
	/**
	 * All matching URL values as Hyperlinks, in container order.
	 */
	public Hyperlink[] getURLValues(String attributeName) {
		attributeName = checkAttributeName(attributeName);
		List<Hyperlink> resultList = new ArrayList<Hyperlink>();
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof URLValueDefaultView) {
				if (isAttribute(attr, attributeName)) {

					URLValueDefaultView value = (URLValueDefaultView)attr;
					resultList.add(new Hyperlink(value.getValue(), value.getDescription()));
				}
			}
		}
		return resultList.toArray(new Hyperlink[resultList.size()]);
	}
	
	/**
	 * Null deletes the attribute. Otherwise the UrlInfo is converted to a Hyperlink and set as a
	 * single value.
	 */
	public void setURLValue(String attributeName, UrlInfo newValue) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValue == null) {
			deleteAttribute(attributeName);
		}
		else {
			setURLValue(attributeName, newValue.toHyperlink());
		}
	}
	
	/**
	 * The string serves as both link and label. Null deletes the attribute.
	 */
	public void setURLValue(String attributeName, String newValue) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValue == null) {
			deleteAttribute(attributeName);
		}
		else {			
			setURLValue(attributeName, new Hyperlink(newValue, newValue));
		}
	}
	
	/**
	 * Null deletes the attribute. Otherwise it adds when there is no value, overwrites the link
	 * and the description of a single value, and throws when there are several.
	 */
	public void setURLValue(String attributeName, Hyperlink newValue) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValue == null) {
			deleteAttribute(attributeName);
			return;
		}
		int count = getValueCount(attributeName);
		if (count == 0) {
			addURLValue(attributeName, newValue);
		}
		if (count == 1) {
			DefaultAttributeContainer container = getAttributeContainer();
			AbstractValueView[] attrs = container.getAttributeValues();
			for (AbstractValueView attr : attrs) {
				if (attr instanceof URLValueDefaultView) {
					if (isAttribute(attr, attributeName)) {
						URLValueDefaultView value = (URLValueDefaultView)attr;
						try {
							value.setValue(newValue.getLink());
							value.setDescription(newValue.getLabel());
						}
						catch (WTPropertyVetoException e) {
							throw new WTException(e);
						}
						container.updateAttributeValue((AbstractValueView)attr);
						break;
					}
				}
			}
		}
		if (count > 1) {
			throw new ConfigurationException("Found than one values of '" + attributeName + 
					"', please use setURLValues(String, Hyperlink...) to set multiple values!");
		}
	}
	
	/**
	 * Null or empty input deletes every URL value, and null elements throw before any change is
	 * made. Link and label are written to existing values by position, surplus values are deleted,
	 * and the rest are added.
	 */
	public void setURLValues(String attributeName, Collection<Hyperlink> newValues) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValues == null || newValues.isEmpty()) {
			newValues = Collections.emptyList();
		}
		LinkedList<Hyperlink> newValueList = new LinkedList<Hyperlink>();
		for (Hyperlink v : newValues) {
			if (v == null) {
				throw new NullPointerException("Cannot pass a null in newValues!");
			}
			newValueList.add(v);
		}
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof URLValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					if (newValueList.isEmpty()) {
						container.deleteAttributeValue(attr);
					}
					else {
						Hyperlink newValue = newValueList.remove();
						URLValueDefaultView value = (URLValueDefaultView)attr;
						try {
							value.setValue(newValue.getLink());
							value.setDescription(newValue.getLabel());
						}
						catch (WTPropertyVetoException e) {
							throw new WTException(e);
						}
						container.updateAttributeValue((AbstractValueView)attr);
					}
				}
			}
		}
		for (Hyperlink newValue : newValueList) {
			addURLValue(attributeName, newValue);
		}
	}
	
	
	/**
	 * Copies the array, null elements included. Null checks happen in the collection overload.
	 */
	public void setURLValues(String attributeName, Hyperlink... newValues) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (newValues == null || newValues.length == 0) {
			newValues = new Hyperlink[0];
		}
		LinkedList<Hyperlink> newValueList = new LinkedList<Hyperlink>();
		for (Hyperlink v : newValues) {
			newValueList.add(v);
		}
		setURLValues(attributeName, newValueList);
	}
	
	public void addURLValue(String attributeName, UrlInfo newValue) throws WTException {
		addURLValue(attributeName, newValue.toHyperlink());
	}
	
	/**
	 * Appends one URL value, with the label stored as the description. A null Hyperlink fails the
	 * Assert before any lookup is made.
	 */
	public void addURLValue(String attributeName, Hyperlink newValue) throws WTException {
		attributeName = checkAttributeName(attributeName);
		Assert.notNull(newValue, "Hyperlink newValue cannot be null!");
		AttributeDefDefaultView attrDefView = getAttributeDefDefaultView(attributeName);
		
		DefaultAttributeContainer container = getAttributeContainer();
		URLValueDefaultView value = new URLValueDefaultView((URLDefView)attrDefView, newValue.getLink(), newValue.getLabel());
		container.addAttributeValue(value);
	}
	
	/**
	 * A null valueToDelete does nothing. Otherwise every URL value whose link and description both
	 * equal the Hyperlink's link and label is removed, compared null-safe.
	 */
	public void deleteURLValue(String attributeName, Hyperlink valueToDelete) throws WTException {
		attributeName = checkAttributeName(attributeName);
		if (valueToDelete == null) {
			return;
		}
		DefaultAttributeContainer container = getAttributeContainer();
		AbstractValueView[] attrs = container.getAttributeValues();
		for (AbstractValueView attr : attrs) {
			if (attr instanceof URLValueDefaultView) {
				if (isAttribute(attr, attributeName)) {
					URLValueDefaultView value = (URLValueDefaultView)attr;
					if (StringUtils.equals(value.getValue(), valueToDelete.getLink())
							&& StringUtils.equals(value.getDescription(), valueToDelete.getLabel())) {
						container.deleteAttributeValue((AbstractValueView)attr);
					}
				}
			}
		}
	}
	
}
