/*
 * Exposes reading and writing of single-valued attributes of a stored object through a platform
 * adapter, limited to seven exact data types. newInstance calls load, which picks attributes by
 * configured lists, definition kind and data type, loads them into a new adapter and clears the
 * dirty flag. Each single-value setter converts its argument where needed, passes it to the
 * adapter and marks the handler dirty. save applies the pending values only when dirty, can set an
 * update count and a skip flag in the transaction map, stores the object, then calls load again.
 * Every add, delete and multi-value method throws UnsupportedOperationException.
 */
package com.lorlevik.xworks.windchill.util;

import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.core.lwc.common.view.TypeDefinitionReadView;
import com.lorlevik.core.lwc.server.PersistableAdapter;
import com.lorlevik.core.lwc.server.TypeDefinitionServiceHelper;
import com.lorlevik.core.meta.common.FloatingPoint;
import com.lorlevik.core.meta.common.Hyperlink;
import com.lorlevik.core.meta.common.UpdateOperationIdentifier;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.util.DateTimeUtils;
import com.lorlevik.xworks.util.TextFileListFactoryBean;
import com.lorlevik.xworks.xmlobject.attribute.FloatingNumber;
import com.lorlevik.xworks.xmlobject.attribute.FloatingPointUnit;
import com.lorlevik.xworks.xmlobject.attribute.UrlInfo;

import java.io.InputStream;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.core.io.ClassPathResource;

import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.fc.collections.WTHashSet;
import wt.iba.constraint.IBAConstraintException;
import wt.log4j.LogR;
import wt.pom.Transaction;
import wt.units.FloatingPointWithUnits;
import wt.units.Unit;
import wt.util.WTException;
import wt.util.WTRuntimeException;
import wt.vc.wip.WorkInProgressServerHelper;

/**
 * The class implements the AttributesHandler on top of a PersistableAdapter in
 * order to support attribute operations for any Persistable object, such as
 * Baseline, Configuration Specification etc.
 */
@SuppressWarnings("deprecation")
public class PersistableAdapterBridge implements AttributesHandler {

	/**
	 * Every call is guarded by isDebugEnabled, so the string concatenation costs nothing when
	 * debug is off.
	 */
	private static final Logger logger = LogR.getLogger(PersistableAdapterBridge.class.getName());
	
	/**
	 * <p/>
	 * Persistable loaded with all attributes from its type, but it doesn't support 
	 * all data types. All unsupported data types will be ignored during the attribute load.
	 * 
	 * e.g. <pre>
	 * {@code 
		PersistableAdapterBridge bridge = PersistableAdapterBridge.newInstance(baseline);
		
		bridge.setStringValue("TITLE", "Baseline title");
		bridge.save();
	* }
	* </pre>
	* 
	* @see PersistableAdapter
	 */
	private Persistable persistable;

	/**
	 * A new adapter is built by each load, so a reference taken earlier from getAdapter no longer
	 * reflects this handler after save or refresh.
	 */
	private PersistableAdapter adapter;

	/**
	 * Create a <code>this.class</code> instance
	 * 
	 * @param persistable
	 *            The Persistable object which will be operated.
	 *
	 * @return A <code>this.class</code> instance with all attributes of the
	 *         persistable
	 * @exception <code>WTException</code>
	 */
	public static PersistableAdapterBridge newInstance(Persistable persistable) throws WTException {
		// The protected constructor leaves every field unset; load must run before any other
		// method, since the getters and setters dereference adapter and loadedAttributes.
		PersistableAdapterBridge bridge = new PersistableAdapterBridge();
		bridge.load(persistable);
		return bridge;
	}

	/**
	 * -1 means no count was requested. save writes a non-negative value into the persist info
	 * before storing, and resets it to -1 only after the save and the reload succeed.
	 */
	private int updateCount = -1;

	/**
	 * Cleared by load. While it is false, save returns at once and does no apply.
	 */
	private boolean isDirty = false;

	/**
	 * Names that passed every filter in load; replaced, not merged, on each load.
	 */
	private Set<String> loadedAttributes;

	/**
	 * This set and both black lists are initialized before the block that reads the configuration.
	 * Static initializers run in textual order, so moving any of them below that block would leave
	 * the loop adding to a null set.
	 */
	private static final HashSet<String> ATTRIBUTES_WHITE_LIST;
	static {
		ATTRIBUTES_WHITE_LIST = new HashSet<String>();
	}

	/**
	 * Block the loading of the attributes
	 */
	private static final HashSet<String> ATTRIBUTES_BLACK_LIST_ABSOLUTE = new HashSet<String>();

	/**
	 * Filled from lines starting with '!'. These names are skipped only while the object has not
	 * yet been persisted.
	 */
	private static final HashSet<String> ATTRIBUTES_BLACK_LIST_NEW_CREATED = new HashSet<String>();

	static {
		// If the resource is absent, all three lists stay empty and load filters by definition
		// kind and data type alone.
		InputStream fis = Thread.currentThread().getContextClassLoader()
				.getResourceAsStream("com/lorlevik/xworks/config/persistableAdapterBridge.conf");
		if (fis != null) {
			try {
				// The stream above serves only as an existence check; the reader opens the same
				// path again through a ClassPathResource.
				TextFileListFactoryBean textFileReader = new TextFileListFactoryBean();
				textFileReader.setConfigLocation(
						new ClassPathResource("com/lorlevik/xworks/config/persistableAdapterBridge.conf"));
				textFileReader.afterPropertiesSet();
				List<String> attributeNames;
				attributeNames = textFileReader.getObject();
				for (String attributeName : attributeNames) {
					// Each line is trimmed before its prefix is checked, so '  -foo ' puts 'foo'
					// in the absolute black list. Lines with any other first character are
					// ignored.
					attributeName = StringUtils.trim(attributeName);
					if (StringUtils.startsWith(attributeName, "+")) { // NOSONAR
						ATTRIBUTES_WHITE_LIST.add(StringUtils.removeStart(attributeName, "+"));
					}
					if (StringUtils.startsWith(attributeName, "-")) { // NOSONAR
						ATTRIBUTES_BLACK_LIST_ABSOLUTE.add(StringUtils.removeStart(attributeName, "-"));
					}
					if (StringUtils.startsWith(attributeName, "!")) { // NOSONAR
						ATTRIBUTES_BLACK_LIST_NEW_CREATED.add(StringUtils.removeStart(attributeName, "!"));
					}
				}
			} catch (Exception e) {
				// A static initializer cannot throw a checked exception, so a read failure
				// surfaces as an error while the class is loaded, and the class is then unusable.
				throw new ConfigurationException(e);
			}
		}

	}

	/**
	 * Protect the constructor method
	 */
	protected PersistableAdapterBridge() {
	}

	/**
	 * Load all attributes of Persistable, but the unsupported attributes will
	 * not be loaded and they can not be read or set
	 * 
	 * @param persistable
	 *            the Persitable object to be loaded data from
	 * @throws WTException
	 * @see {@link #isSupportedDataType(Class)}
	 */
	void load(Persistable persistable) throws WTException {
		// Runs on creation, after save and after refresh. It replaces the adapter, the loaded
		// names and the dirty flag, so any value not yet saved is dropped.
		Assert.notNull(persistable, "persistable cannot be null!");
		this.persistable = persistable;
		this.adapter = new PersistableAdapter(persistable, null, SessionUtils.getLocale(),
				new UpdateOperationIdentifier());
		HashSet<String> supportedAttrs = new HashSet<String>();
		TypeDefinitionReadView typeDef = TypeDefinitionServiceHelper.service
				.getTypeDefView(ObjectTypeUtils.getInternalTypeName(persistable));
		// Filters apply in a fixed order: absolute black list, new-object black list, IBA
		// definitions, non-persisted and logical definitions, deleted or hidden flags, then data
		// type. The first filter that fails skips the attribute.
		Collection<AttributeDefinitionReadView> attributeDefs = typeDef.getAllAttributes();
		for (AttributeDefinitionReadView attrDef : attributeDefs) {
			try {
				// getDatatypeClass can throw ClassNotFoundException, but here it is evaluated only
				// with debug enabled; the same lookup further down throws in every case.
				if (logger.isDebugEnabled()) {
					logger.debug("getAttDefClass of " + attrDef.getName() + "=" + attrDef.getAttDefClass()
							+ ",isModeled=" + attrDef.isModeled() + ", dataType="
							+ attrDef.getDatatype().getDatatypeClass().getName());
				}
			} catch (ClassNotFoundException e) {
				throw new WTException(e);
			}
			// some attributes will be skipped if it's in black list
			if (ATTRIBUTES_BLACK_LIST_ABSOLUTE.contains(attrDef.getName())) {
				continue;
			}
			// isPersistent is false for an object not yet stored, so '!' names are left out only
			// while it is being created.
			if (!PersistenceHelper.isPersistent(persistable)
					&& ATTRIBUTES_BLACK_LIST_NEW_CREATED.contains(attrDef.getName())) {
				continue;
			}
			// IBA attributes are not loaded
			if ("com.lorlevik.core.lwc.server.LWCIBAAttDefinition".equals(attrDef.getAttDefClass())) {
				if (logger.isDebugEnabled()) {
					logger.debug("The IBA attribute " + attrDef.getName() + " will not be loaded!");
				}
				continue;
			}
			// Non-persisted and logical definitions pass only when white-listed, and even then
			// they must still pass the deleted/hidden check and the data type check.
			if ("com.lorlevik.core.lwc.server.LWCNonPersistedAttDefinition".equals(attrDef.getAttDefClass())) {
				if (!ATTRIBUTES_WHITE_LIST.contains(attrDef.getName())) {
					continue;
				}
			}
			if ("com.lorlevik.core.lwc.server.LWCLogicalAttDefinition".equals(attrDef.getAttDefClass())) {
				if (!ATTRIBUTES_WHITE_LIST.contains(attrDef.getName())) {
					continue;
				}
			}
			// skip deleted and system hidden attributes unless they are white listed
			if (attrDef.isDeleted() || attrDef.isSystemHidden()) {
				if (logger.isDebugEnabled()) {
					logger.debug("The attribute " + attrDef.getName() + " will not be loaded! Deleted="
							+ attrDef.isDeleted() + ", SystemHidden=" + attrDef.isSystemHidden() + ", Protected="
							+ attrDef.isProtected());
				}
				if (!ATTRIBUTES_WHITE_LIST.contains(attrDef.getName())) {
					continue;
				}
			}
			try {
				// A name that passes every filter is still dropped, with no error, if its data
				// type is not one accepted by isSupportedDataType.
				if (isSupportedDataType(attrDef.getDatatype().getDatatypeClass())) {
					if (logger.isDebugEnabled()) {
						logger.debug("The attribute " + attrDef.getName() + " will be loaded!");
					}
					supportedAttrs.add(attrDef.getName());
				}
			} catch (ClassNotFoundException e) {
				throw new WTException(e);
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug("All loaded attributes :" + supportedAttrs);
		}
		// The adapter is asked to load exactly the collected names. The same set then backs
		// getAttributeNames.
		this.adapter.load(supportedAttrs);
		this.loadedAttributes = supportedAttrs;
		// Freshly loaded values match the stored object, so nothing is pending.
		markNonDirty();
	}

	/**
	 * Package-private. The count stays in effect until a successful save resets it.
	 */
	void setUpdateCount(int updateCount) {
		this.updateCount = updateCount;
	}

	/**
	 * Verify if Persistable supports specified data type
	 * 
	 * @param dataTypeclass
	 * @return <code>true</code> in case the persistable supports the data type
	 */
	boolean isSupportedDataType(Class<?> dataTypeclass) {
		// Classes are compared with ==, so only these seven exact types pass. A subclass, or a
		// primitive class such as boolean.class, returns false.
		if (String.class == dataTypeclass) {
			return true;
		}
		if (Boolean.class == dataTypeclass) {
			return true;
		}
		if (Long.class == dataTypeclass) {
			return true;
		}
		if (FloatingPoint.class == dataTypeclass) {
			return true;
		}
		if (FloatingPointWithUnits.class == dataTypeclass) {
			return true;
		}
		if (Hyperlink.class == dataTypeclass) {
			return true;
		}
		if (Timestamp.class == dataTypeclass) {
			return true;
		}
		return false;
	}

	/**
	 * Runs at the end of a setter, so a setter that throws earlier leaves the flag unchanged.
	 */
	void markDirty() {
		this.isDirty = true;
	}

	void markNonDirty() {
		this.isDirty = false;
	}

	/**
	 * Values set directly on the returned adapter do not call markDirty. save stores them only if
	 * some setter has also run since the last load.
	 */
	public PersistableAdapter getAdapter() {
		return adapter;
	}

	/**
	 * A simple helper method to throw new exception with customized error
	 * message
	 * 
	 * @param attributeName
	 *            The sample attribute name inserted to the error message
	 */
	private void unsupportedOperation(String attributeName) {
		// Always throws. Callers that must return a value follow it with a return null that is
		// never reached and exists only to satisfy the compiler.
		throw new UnsupportedOperationException("Unsupported operation for attribute '" + attributeName + "'!");
	}

	/**
	 * A helper method to get the data type of the attribute with specified name
	 * using the TypeDefinitionservice
	 * 
	 * @param attributeName
	 * 
	 * @return The related data type
	 * @throws WTException
	 */
	private Class<?> getAttributeDataType(String attributeName) throws WTException {
		// The type definition is fetched on every call, not cached. A name unknown to the type
		// fails here with ConfigurationException before the adapter is touched.
		TypeDefinitionReadView typeDef = TypeDefinitionServiceHelper.service
				.getTypeDefView(ObjectTypeUtils.getInternalTypeName(persistable));
		if (typeDef == null) {
			throw new ConfigurationException("Cannot get TypeDefinitionReadView, null returned!");
		}
		AttributeDefinitionReadView attrDef = typeDef.getAttributeByName(attributeName);
		if (attrDef == null) {
			throw new ConfigurationException(
					"Cannot get AttributeDefinitionReadView by name " + attributeName + ", null returned!");
		}
		try {
			Class<?> dataType = attrDef.getDatatype().getDatatypeClass();
			return dataType;
		} catch (ClassNotFoundException e) {
			// Wrapped in an unchecked exception, so it reaches callers that declare only
			// WTException.
			throw new WTRuntimeException(e);
		}
	}

	/** {@inheritDoc } */
	@Override
	public Set<String> getAttributeNames() {
		// The view wraps the set from the last load. Since load replaces that set, a view taken
		// earlier keeps showing the old names.
		return Collections.unmodifiableSet(loadedAttributes);
	}

	/** {@inheritDoc } */
	@Override
	public Persistable getPersistable() {
		return persistable;
	}

	/**
	 * {@inheritDoc } Multiple values are not supported, so this method always
	 * returns 1
	 */
	@Override
	public int getValueCount(String attributeName) {
		return 1;
	}

	/**
	 * Pushes pending values into the persistable without storing it and without clearing the dirty
	 * flag, so a later save applies and stores them again.
	 */
	@Override
	public void apply() throws WTException {
		this.getAdapter().apply();
	}

	@Override
	public void validate() throws WTException {
		// save does not call this; callers that want validation must call it before saving.
		this.getAdapter().validate();
	}

	@Override
	public Persistable save() throws WTException {
		// Leaves the modifiable validation in place.
		return save(false);
	}

	@Override
	public Persistable save(boolean bypassModifiableValidation) throws WTException {
		// if this attributes handler isn't dirty, nothing will be changed
		if (!isDirty) {
			// Returns the held object without applying or storing anything; updateCount also stays
			// set.
			return this.persistable;
		}
		if (bypassModifiableValidation) {
			// The object is registered with the work-in-progress helper and the skip flag is put
			// in the transaction map before apply and save, so both markers are present while
			// those calls run.
			WTHashSet collection = new WTHashSet();
			collection.add(getPersistable());
			WorkInProgressServerHelper.putInTxMapForValidateModifiable(collection);
			skipModifyBaselineablesValidation();
		}
		// apply the pending attribute changes to the persistable
		this.getAdapter().apply();
		// For example, setUpdateCount(3) followed by save() writes 3 into the persist info just
		// before the object is stored.
		if (updateCount >= 0) {
			this.persistable.getPersistInfo().setUpdateCount(updateCount);
		}
		try {
			// The object returned by the persistence manager replaces the held reference, and the
			// reload below reads from it.
			this.persistable = PersistenceHelper.manager.save(this.persistable);
		} finally {
			// The finally block removes only the transaction-map flag; the work-in-progress
			// registration made above is not undone here.
			if (bypassModifiableValidation) {
				dontSkipModifyBaselineablesValidation();
			}
		}
		// refresh the attribute values
		load(this.persistable);
		// Reached only if the save and the reload succeed. If either throws, the count and the
		// dirty flag keep their values.
		updateCount = -1;
		return this.persistable;
	}

	/**
	 * Skip ModifyBaselineables Validation by putting
	 * "SkipModifyBaselineablesValidation" in transaction map
	 * 
	 * @throws WTException
	 */
	@SuppressWarnings("rawtypes")
	private void skipModifyBaselineablesValidation() throws WTException {
		// With no current transaction nothing is recorded, so the flag is set only inside a
		// transaction.
		Transaction tx = Transaction.getCurrentTransaction();
		if (tx != null) {
			// get map
			Map transactionMap = null;
			// A shared transaction uses the shared map and any other uses the global map. The
			// removal method chooses the map the same way, so the flag is removed from the map it
			// was put in.
			if (tx.isShared()) {
				transactionMap = Transaction.getSharedMap();
			} else {
				transactionMap = Transaction.getGlobalMap();
			}

			if (transactionMap != null) {
				transactionMap.put("SkipModifyBaselineablesValidation", Boolean.TRUE);
			}
		}
	}

	/**
	 * Undo what skipModifyBaselineablesValidation does by removing
	 * "SkipModifyBaselineablesValidation" from transaction map
	 * 
	 * @throws WTException
	 */
	@SuppressWarnings("rawtypes")
	private void dontSkipModifyBaselineablesValidation() throws WTException {
		Transaction tx = Transaction.getCurrentTransaction();
		if (tx != null) {
			// get map
			Map transactionMap = null;
			if (tx.isShared()) {
				transactionMap = Transaction.getSharedMap();
			} else {
				transactionMap = Transaction.getGlobalMap();
			}

			if (transactionMap != null) {
				// The two-argument Map.remove deletes the key only while it still maps to
				// Boolean.TRUE, leaving any other value in place.
				transactionMap.remove("SkipModifyBaselineablesValidation", Boolean.TRUE);
			}
		}
	}

	/**
	 * Sets the attribute value after converting it, where possible, into the
	 * data type of the attribute, e.g. <code>FloatingNumber</code> into
	 * <code>FloatingPoint</code> or <code>Date</code> into
	 * <code>Timestamp</code>. Other values are passed to the adapter as they
	 * are.
	 */
	@Override
	public void setValue(String attributeName, Object newValue) throws WTException {
		// The name must exist in the type definition but need not be in loadedAttributes; the
		// declared data type selects the conversion branch below.
		Class<?> dataType = this.getAttributeDataType(attributeName);
		if (dataType == String.class) {
			this.getAdapter().set(attributeName, newValue);
		} else if (dataType == Boolean.class) {
			this.getAdapter().set(attributeName, newValue);
		} else if (dataType == Long.class) {
			if (newValue instanceof Long) {
				this.getAdapter().set(attributeName, newValue);
			} else if (newValue instanceof Number) {
				// Other numbers are narrowed with longValue, so Integer 7 becomes 7L and Double
				// 2.9 becomes 2L, dropping the fraction.
				this.getAdapter().set(attributeName, ((Long) ((Number) newValue).longValue()));
			} else {
				this.getAdapter().set(attributeName, newValue);
			}
		} else if (dataType == FloatingPoint.class) {
			if (newValue instanceof FloatingPoint) {
				this.getAdapter().set(attributeName, newValue);
			} else if (newValue instanceof FloatingNumber) {
				this.getAdapter().set(attributeName, ((FloatingNumber) newValue).toFloatingPoint());
			} else if (newValue instanceof Number) {
				// Other numbers go through their text form, e.g. Double 2.5 becomes
				// FloatingPoint.valueOf of "2.5".
				this.getAdapter().set(attributeName, FloatingPoint.valueOf(newValue.toString()));
			} else {
				this.getAdapter().set(attributeName, newValue);
			}
		} else if (dataType == FloatingPointWithUnits.class) {
			if (newValue instanceof FloatingPointWithUnits) {
				this.getAdapter().set(attributeName, newValue);
			} else if (newValue instanceof FloatingPointUnit) {
				this.getAdapter().set(attributeName, ((FloatingPointUnit) newValue).toFloatingPointWithUnits());
			} else if (newValue instanceof Unit) {
				// A bare Unit is wrapped in a FloatingPointWithUnits through its constructor.
				this.getAdapter().set(attributeName, new FloatingPointWithUnits((Unit) newValue));
			} else if (newValue instanceof Number) {
				this.getAdapter().set(attributeName, FloatingPointWithUnits.valueOf(newValue.toString()));
			} else {
				this.getAdapter().set(attributeName, newValue);
			}
		} else if (dataType == Hyperlink.class) {
			if (newValue instanceof UrlInfo) {
				this.getAdapter().set(attributeName, ((UrlInfo) newValue).toHyperlink());
			} else {
				this.getAdapter().set(attributeName, newValue);
			}
		} else if (dataType == Timestamp.class) {
			// Strings are parsed with DateTimeUtils.parseDate. A ParseException becomes a
			// WTException, and the dirty flag is not set.
			if (newValue instanceof String) {
				try {
					Date value = DateTimeUtils.parseDate((String) newValue);
					this.getAdapter().set(attributeName, new Timestamp(value.getTime()));
				} catch (ParseException e) {
					throw new WTException(e);
				}
			} else if (newValue instanceof Date) {
				// Any Date is copied into a new Timestamp by its millisecond value. A Timestamp is
				// a Date, so it also takes this branch and loses precision below a millisecond.
				this.getAdapter().set(attributeName, new Timestamp(((Date) newValue).getTime()));
			} else {
				this.getAdapter().set(attributeName, newValue);
			}
		} else {
			this.getAdapter().set(attributeName, newValue);
		}
		// Reached by every branch that did not throw, including values passed through unchanged.
		markDirty();
	}

	@Override
	public Object getValue(String attributeName) throws WTException {
		return this.getAdapter().get(attributeName);
	}

	@Override
	public void refresh() throws WTException {
		// Re-reads the object from the database and reloads it, discarding pending values and the
		// dirty flag; updateCount is not reset.
		this.persistable = PersistenceHelper.manager.refresh(this.persistable);
		load(this.persistable);
	}

	/**
	 * We always assume that loaded persistent has all supported attributes so
	 * return true
	 */
	@Override
	public boolean hasValue(String attributeName) {
		return true;
	}

	@Override
	public void deleteAttribute(String attributeName) throws IBAConstraintException {
		// UnsupportedOperationException is unchecked, so it can be thrown despite the declared
		// IBAConstraintException.
		this.unsupportedOperation(attributeName); // NOSONAR
	}

	/* String attribute values */

	@Override
	public String getStringValue(String attributeName) throws WTException {
		// The cast throws ClassCastException if the adapter returns a value of another type.
		return (String) this.getAdapter().get(attributeName);
	}

	@Override
	public String[] getStringValues(String attributeName) {
		this.unsupportedOperation(attributeName);
		return null;
	}

	@Override
	public void setStringValue(String attributeName, String newValue) throws WTException {
		// Unlike setValue, this does no data type lookup or conversion; the value goes to the
		// adapter as given.
		this.getAdapter().set(attributeName, newValue);
		markDirty();
	}

	@Override
	public void setStringValues(String attributeName, Collection<String> newValues) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void setStringValues(String attributeName, String... newValues) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void addStringValue(String attributeName, String newValue) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void deleteStringValue(String attributeName, String valueToDelete) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	/* Boolean attribute values */
	@Override
	public Boolean getBooleanValue(String attributeName) throws WTException {
		return (Boolean) this.getAdapter().get(attributeName);
	}

	@Override
	public boolean[] getBooleanValues(String attributeName) {
		this.unsupportedOperation(attributeName);
		return null;
	}

	@Override
	public void setBooleanValue(String attributeName, boolean newValue) throws WTException {
		// The primitive is autoboxed to Boolean before reaching the adapter.
		this.getAdapter().set(attributeName, newValue);
		markDirty();
	}

	@Override
	public void setBooleanValues(String attributeName, boolean... newValues) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void addBooleanValue(String attributeName, boolean newValue) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void deleteBooleanValue(String attributeName, boolean valueToDelete) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	/* Integer attribute values */
	@Override
	public Long getIntegerValue(String attributeName) throws WTException {
		return (Long) this.getAdapter().get(attributeName);
	}

	@Override
	public long[] getIntegerValues(String attributeName) {
		this.unsupportedOperation(attributeName);
		return null;
	}

	@Override
	public void setIntegerValue(String attributeName, int newValue) throws WTException {
		// Passes the decimal text, e.g. 42 becomes "42", not a Long, so conversion is left to the
		// adapter; setValue passes a Long instead.
		this.getAdapter().set(attributeName, Long.toString(newValue));
		markDirty();
	}

	@Override
	public void setIntegerValue(String attributeName, long newValue) throws WTException {
		// Same text form as the int overload.
		this.getAdapter().set(attributeName, Long.toString(newValue));
		markDirty();
	}

	@Override
	public void setIntegerValues(String attributeName, long... newValues) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void addIntegerValue(String attributeName, long newValue) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void deleteIntegerValue(String attributeName, long valueToDelete) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	// -------------------Float---------------------

	@Override
	public FloatingPoint getFloatValue(String attributeName) throws WTException {
		return (FloatingPoint) this.getAdapter().get(attributeName);
	}

	@Override
	public String getFloatValueAsString(String attributeName) throws WTException {
		FloatingPoint value = this.getFloatValue(attributeName);
		// A missing value yields null, not the text "null".
		return value == null ? null : value.toString();
	}

	@Override
	public FloatingPoint[] getFloatValues(String attributeName) {
		this.unsupportedOperation(attributeName);
		return null;
	}

	@Override
	public void setFloatValue(String attributeName, String newValue) throws WTException {
		this.getAdapter().set(attributeName, newValue);
		markDirty();
	}

	@Override
	public void setFloatValue(String attributeName, FloatingPoint newValue) throws WTException {
		this.getAdapter().set(attributeName, newValue);
		markDirty();
	}

	@Override
	public void setFloatValue(String attributeName, FloatingNumber newValue) throws WTException {
		// newValue must not be null, since toFloatingPoint is called on it before anything is set.
		this.getAdapter().set(attributeName, newValue.toFloatingPoint());
		markDirty();
	}

	@Override
	public void setFloatValue(String attributeName, double newValue, int precision) throws WTException {
		// The value is built from the double and the given precision.
		this.getAdapter().set(attributeName, new FloatingPoint(newValue, precision));
		markDirty();
	}

	@Override
	public void setFloatValues(String attributeName, FloatingPoint... newValues) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void setFloatValues(String attributeName, Collection<FloatingPoint> newValues) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void addFloatValue(String attributeName, String newValue) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void addFloatValue(String attributeName, FloatingPoint newValue) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void addFloatValue(String attributeName, FloatingNumber newValue) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void addFloatValue(String attributeName, double newValue, int precision) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void deleteFloatValue(String attributeName, double valueToDelete) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void deleteFloatValue(String attributeName, FloatingPoint valueToDelete) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	// -------------------Timestamp---------------------

	@Override
	public Timestamp getTimestampValue(String attributeName) throws WTException {
		return (Timestamp) this.getAdapter().get(attributeName);
	}

	@Override
	public Timestamp[] getTimestampValues(String attributeName) {
		this.unsupportedOperation(attributeName);
		return null;
	}

	@Override
	public void setTimestampValue(String attributeName, Date newValue) throws WTException {
		// newValue must not be null. Only its millisecond value is kept.
		this.getAdapter().set(attributeName, new Timestamp(newValue.getTime()));
		markDirty();
	}

	@Override
	public void setTimestampValue(String attributeName, String newValue) throws WTException {
		try {
			Date value = DateTimeUtils.parseDate(newValue);
			// Delegates to the Date overload, which sets the value and marks the handler dirty.
			this.setTimestampValue(attributeName, value);
		} catch (ParseException e) {
			throw new WTException(e);
		}
	}

	@Override
	public void setTimestampValue(String attributeName, Timestamp newValue) throws WTException {
		this.getAdapter().set(attributeName, newValue);
		markDirty();
	}

	@Override
	public void setTimestampValues(String attributeName, Collection<Timestamp> newValues) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void setTimestampValues(String attributeName, Timestamp... newValues) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void addTimestampValue(String attributeName, Date newValue) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void addTimestampValue(String attributeName, Timestamp newValue) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void deleteTimestampValue(String attributeName, Timestamp valueToDelete) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	// -------------------UnitValue---------------------

	@Override
	public FloatingPointWithUnits getUnitValue(String attributeName) throws WTException {
		return (FloatingPointWithUnits) this.getAdapter().get(attributeName);
	}

	@Override
	public String getUnitValueAsString(String attributeName) throws WTException {
		FloatingPointWithUnits value = this.getUnitValue(attributeName);
		// Converts the stored value from its internal unit into the attribute's display unit,
		// keeping the value's own precision. A missing value gives null before the display unit is
		// looked up.
		return value == null ? null
				: UnitUtils.getInternalUnit(value).convertToString(getDisplayUnitOfUnitValue(attributeName),
						value.getPrecision());
	}

	@Override
	public String getDisplayUnitOfUnitValue(String attributeName) throws WTException {
		// The type definition is looked up on every call, so getUnitValueAsString does one lookup
		// per conversion.
		String internalName = ObjectTypeUtils.getInternalTypeName(persistable);
		TypeDefinitionReadView typeDefReadView = TypeDefinitionServiceHelper.service.getTypeDefView(internalName);
		AttributeDefinitionReadView attrDef = typeDefReadView.getAttributeByName(attributeName);
		return UnitUtils.getDisplayUnit(attrDef);
	}

	@Override
	public FloatingPointWithUnits[] getUnitValues(String attributeName) {
		this.unsupportedOperation(attributeName);
		return null;
	}

	@Override
	public void setUnitValue(String attributeName, String newValue) throws WTException {
		// Parses the text with FloatingPointWithUnits.valueOf before storing it.
		this.getAdapter().set(attributeName, FloatingPointWithUnits.valueOf(newValue));
		markDirty();
	}

	@Override
	public void setUnitValue(String attributeName, Unit newValue) throws WTException {
		this.getAdapter().set(attributeName, new FloatingPointWithUnits(newValue));
		markDirty();

	}

	@Override
	public void setUnitValue(String attributeName, FloatingPointWithUnits newValue) throws WTException {
		this.getAdapter().set(attributeName, newValue);
		markDirty();
	}

	@Override
	public void setUnitValue(String attributeName, FloatingPointUnit newValue) throws WTException {
		this.getAdapter().set(attributeName, newValue.toFloatingPointWithUnits());
		markDirty();
	}

	@Override
	public void setUnitValue(String attributeName, FloatingPoint newValue) throws WTException {
		// Stores the FloatingPoint's text form, so the adapter receives a String rather than a
		// FloatingPointWithUnits.
		this.getAdapter().set(attributeName, newValue.toString());
		markDirty();
	}

	@Override
	public void setUnitValue(String attributeName, double newValue, int precision) throws WTException {
		// Stores a plain FloatingPoint built from the double and the precision, not a
		// FloatingPointWithUnits.
		this.getAdapter().set(attributeName, new FloatingPoint(newValue, precision));
		markDirty();
	}

	@Override
	public void setUnitValues(String attributeName, String... newValues) throws WTException {
		this.unsupportedOperation(attributeName);

	}

	@Override
	public void setUnitValues(String attributeName, FloatingPointWithUnits... newValues) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void setUnitValues(String attributeName, Collection<FloatingPointWithUnits> newValues) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void setUnitValues(String attributeName, FloatingPoint... newValues) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void addUnitValue(String attributeName, String newValue) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void addUnitValue(String attributeName, FloatingPointWithUnits newValue) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void addUnitValue(String attributeName, FloatingPointUnit newValue) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void addUnitValue(String attributeName, Unit newValue) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void addUnitValue(String attributeName, FloatingPoint newValue) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void addUnitValue(String attributeName, double newValue, int precision) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void deleteUnitValue(String attributeName, Unit valueToDelete) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void deleteUnitValue(String attributeName, FloatingPoint valueToDelete) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void deleteUnitValue(String attributeName, double valueToDelete) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void deleteUnitValue(String attributeName, double valueToDelete, int precision) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	// --------------------URL ------------------------------------
	@Override
	public Hyperlink getURLValue(String attributeName) throws WTException {
		return (Hyperlink) this.getAdapter().get(attributeName);
	}

	@Override
	public Hyperlink[] getURLValues(String attributeName) {
		this.unsupportedOperation(attributeName);
		return null;
	}

	@Override
	public void setURLValue(String attributeName, Hyperlink hyperlink) throws WTException {
		this.getAdapter().set(attributeName, hyperlink);
		markDirty();
	}

	@Override
	public void setURLValue(String attributeName, UrlInfo urlInfo) throws WTException {
		// urlInfo must not be null. It is converted and handed to the Hyperlink overload, which
		// marks the handler dirty.
		this.setURLValue(attributeName, urlInfo.toHyperlink());
	}

	@Override
	public void setURLValue(String attributeName, String newValue) throws WTException {
		// The same text is given for both Hyperlink constructor arguments.
		this.setURLValue(attributeName, new Hyperlink(newValue, newValue));
	}

	@Override
	public void setURLValues(String attributeName, Collection<Hyperlink> hyperlinks) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void setURLValues(String attributeName, Hyperlink... hyperlinks) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void addURLValue(String attributeName, Hyperlink hyperlink) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void addURLValue(String attributeName, UrlInfo urlInfo) throws WTException {
		this.unsupportedOperation(attributeName);
	}

	@Override
	public void deleteURLValue(String attributeName, Hyperlink hyperlink) throws WTException {
		// Like every other add, delete and multi-value method here, this only throws
		// UnsupportedOperationException.
		this.unsupportedOperation(attributeName);
	}

}
