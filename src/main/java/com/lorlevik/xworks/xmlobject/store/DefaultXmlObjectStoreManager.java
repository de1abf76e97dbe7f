/*
 * Stores object graphs by routing each object type to a mapper from mapperResolver, and turns
 * link-marker attributes into separate rows joined by link objects. A save detaches the link
 * attribute values through linkMarkerProcessor, writes the parent and restores the values. It then
 * saves each child and its link recursively, and loading walks the same links back to refill the
 * attributes. Navigation, usage and removal all go through searchLinks, which filters link rows by
 * one side's type and id and optionally by child role. Multi-row writes run in inTransaction, and
 * load, save and delete raise pre and post events when the event service is running.
 */
package com.lorlevik.xworks.xmlobject.store;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.windchill.listener.XWorksEventService;
import com.lorlevik.xworks.windchill.util.TransactionCallback;
import com.lorlevik.xworks.windchill.util.TransactionUtils;
import com.lorlevik.xworks.xmlobject.BaseXmlObject;
import com.lorlevik.xworks.xmlobject.BaseXmlObjectLink;
import com.lorlevik.xworks.xmlobject.BaseXmlObjectRef;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;
import com.lorlevik.xworks.xmlobject.XmlObjectLink;
import com.lorlevik.xworks.xmlobject.XmlObjectRef;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectLinkMarkerAttribute;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectStoreMetadata;
import com.lorlevik.xworks.xmlobject.search.AttributeOrderBy;
import com.lorlevik.xworks.xmlobject.search.BaseXmlSearchCriteria;
import com.lorlevik.xworks.xmlobject.search.ColumnFilter;
import com.lorlevik.xworks.xmlobject.search.Operators;
import com.lorlevik.xworks.xmlobject.search.OrderBy;
import com.lorlevik.xworks.xmlobject.search.XmlObjectDeleteCriteria;
import com.lorlevik.xworks.xmlobject.search.XmlObjectUpdateCriteria;
import com.lorlevik.xworks.xmlobject.search.XmlSearchCriteria;
import com.lorlevik.xworks.xmlobject.store.XmlObjectLinkMarkerProcessor.XmlObjectLinkAttributeHolder;
import com.lorlevik.xworks.xmlobject.util.XmlObjectUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;

import wt.log4j.LogR;
import wt.services.ManagerServiceFactory;
import wt.util.WTException;

/**
 * The {@link XmlObjectStoreManager} of the XWorks context (bean <code>defaultXmlObjectStoreManager</code>): routes each
 * type to its {@link XmlObjectStoreMapper}, keeps the children of {@code @XmlObjectLinkMarker} attributes as objects of
 * their own joined by {@link BaseXmlObjectLink}s (parent role and child role of the marker), and dispatches
 * {@link XmlObjectEvent}s through the {@link XWorksEventService}. Writes of several rows run in one transaction.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class DefaultXmlObjectStoreManager implements XmlObjectStoreManager, InitializingBean {

	private static final Logger logger = LogR.getLogger(DefaultXmlObjectStoreManager.class.getName());

	// Resolves the mapper for a type name or for an object; afterPropertiesSet requires it to be
	// injected.
	private XmlObjectStoreMapperResolver<XmlObject> mapperResolver;

	// Takes the children out of link attributes before a mapper save and puts them back
	// afterwards.
	private XmlObjectLinkMarkerProcessor linkMarkerProcessor;

	// Lets store work that throws XmlObjectStoreException run inside a TransactionCallback, whose
	// method declares WTException.
	private interface StoreAction<R> {
		R execute() throws XmlObjectStoreException;
	}

	public void setMapperResolver(XmlObjectStoreMapperResolver<XmlObject> mapperResolver) {
		this.mapperResolver = mapperResolver;
	}

	public void setLinkMarkerProcessor(XmlObjectLinkMarkerProcessor linkMarkerProcessor) {
		this.linkMarkerProcessor = linkMarkerProcessor;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		// Fails when the context starts, instead of with a NullPointerException on the first store
		// call.
		if (mapperResolver == null || linkMarkerProcessor == null) {
			throw new ConfigurationException("mapperResolver and linkMarkerProcessor must be set!");
		}
	}

	@Override
	public DatabaseType getDatabaseType() {
		// The database type is read from the metadata of the mapper for BaseXmlObject, so a mapper
		// must be registered for that type.
		return getMapper(BaseXmlObject.class.getName()).getStoreMetadata(BaseXmlObject.class).getDatabaseType();
	}

	@Override
	public boolean isSupported(XmlObjectIdentifier oid) {
		return isSupported(oid.getType());
	}

	@Override
	public boolean isSupported(String xmlObjectType) {
		try {
			// Resolving is used only as a probe: a missing mapper surfaces as
			// XmlObjectStoreMapperNotFound and maps to false, and the resolved mapper is
			// discarded.
			mapperResolver.resolve(xmlObjectType);
			return true;
		} catch (XmlObjectStoreMapperNotFound e) {
			return false;
		}
	}

	@Override
	public boolean isSupported(Class<?> xmlObjectType) {
		return isSupported(xmlObjectType.getName());
	}

	@Override
	public boolean isStored(XmlObject xmlObj) {
		// Null-safe; otherwise the answer comes from the identifier's own persisted flag.
		return xmlObj != null && xmlObj.getIdentifier().isPersisted();
	}

	@Override
	public XmlObject load(XmlObjectIdentifier oid) throws XmlObjectStoreException {
		return load(oid, StoreOptions.LoadOption.ALL_CHILDS);
	}

	@Override
	public XmlObject load(XmlObjectRef xmlObjectRef) throws XmlObjectStoreException {
		return load(xmlObjectRef, StoreOptions.LoadOption.ALL_CHILDS);
	}

	@Override
	public XmlObject load(XmlObjectRef xmlObjectRef, StoreOptions.LoadOption loadOption) throws XmlObjectStoreException {
		Assert.notNull(xmlObjectRef, "XmlObjectRef cannot be null!");
		return load(new XmlObjectIdentifier(xmlObjectRef.getType(), xmlObjectRef.getId()), loadOption);
	}

	@Override
	public XmlObject load(XmlObjectIdentifier oid, StoreOptions.LoadOption loadOption) throws XmlObjectStoreException {
		Assert.notNull(oid, "XmlObjectIdentifier cannot be null!");
		// PRE_LOAD carries only the identifier because the object is not in memory yet.
		dispatchEvent(new XmlObjectEvent(XmlObjectEvent.PRE_LOAD, oid));
		XmlObject xmlObject = getMapper(oid.getType()).load(oid);
		// Children are filled in before POST_LOAD, so listeners of that event see the whole loaded
		// tree.
		if (loadOption == StoreOptions.LoadOption.ALL_CHILDS) {
			loadChilds(xmlObject);
		}
		dispatchEvent(new XmlObjectEvent(XmlObjectEvent.POST_LOAD, xmlObject));
		return xmlObject;
	}

	@Override
	public XmlObject save(XmlObject xmlObj) throws XmlObjectStoreException {
		return save(xmlObj, StoreOptions.SaveOption.REPLACE_AND_UPDATE);
	}

	@Override
	public XmlObject save(final XmlObject xmlObj, final StoreOptions.SaveOption saveOption)
			throws XmlObjectStoreException {
		Assert.notNull(xmlObj, "XmlObject cannot be null!");
		// The parent, all its children and their links are written through doSave in one
		// transaction.
		return inTransaction(new StoreAction<XmlObject>() {
			@Override
			public XmlObject execute() throws XmlObjectStoreException {
				return doSave(xmlObj, saveOption);
			}
		});
	}

	@Override
	public XmlObject copy(final XmlObjectIdentifier oid, final StoreOptions.CopyOption copyOption)
			throws XmlObjectStoreException {
		Assert.notNull(oid, "XmlObjectIdentifier cannot be null!");
		return inTransaction(new StoreAction<XmlObject>() {
			@Override
			public XmlObject execute() throws XmlObjectStoreException {
				// With ONLY_ROOT the children are not loaded, so only the root is copied; with
				// ALL_CHILDS the whole loaded tree is copied.
				boolean withChilds = copyOption == StoreOptions.CopyOption.ALL_CHILDS;
				XmlObject xmlObject = load(oid, withChilds ? StoreOptions.LoadOption.ALL_CHILDS
						: StoreOptions.LoadOption.ONLY_ROOT);
				// Replaces the loaded identifiers before saving; doSave then decides between
				// insert and update from isPersisted of these new identifiers.
				setNewIdentifier(xmlObject, withChilds);
				return doSave(xmlObject, StoreOptions.SaveOption.REPLACE_AND_UPDATE);
			}
		});
	}

	@Override
	public XmlObject delete(XmlObject xmlObj) throws XmlObjectStoreException {
		return delete(xmlObj, StoreOptions.DeleteOption.REMOVE_CHILD_LINKS);
	}

	@Override
	public void delete(XmlObjectIdentifier oid) throws XmlObjectStoreException {
		delete(oid, StoreOptions.DeleteOption.REMOVE_CHILD_LINKS);
	}

	@Override
	public XmlObject delete(final XmlObject xmlObj, final StoreOptions.DeleteOption deleteOption)
			throws XmlObjectStoreException {
		Assert.notNull(xmlObj, "XmlObject cannot be null!");
		inTransaction(new StoreAction<Object>() {
			@Override
			public Object execute() throws XmlObjectStoreException {
				// The passed object goes to doDelete so the events carry it; the same instance is
				// returned.
				doDelete(xmlObj.getIdentifier(), xmlObj, deleteOption);
				return null;
			}
		});
		return xmlObj;
	}

	@Override
	public void delete(final XmlObjectIdentifier oid, final StoreOptions.DeleteOption deleteOption)
			throws XmlObjectStoreException {
		Assert.notNull(oid, "XmlObjectIdentifier cannot be null!");
		inTransaction(new StoreAction<Object>() {
			@Override
			public Object execute() throws XmlObjectStoreException {
				// Without an object, the delete events carry only the identifier.
				doDelete(oid, null, deleteOption);
				return null;
			}
		});
	}

	@Override
	public List<XmlObject> navigate(XmlObject rootXmlObject, String conditionPath) throws XmlObjectStoreException {
		return navigate(rootXmlObject.getIdentifier(), conditionPath);
	}

	@Override
	public List<XmlObject> navigate(XmlObjectIdentifier startXmlObjectOid, String conditionPath)
			throws XmlObjectStoreException {
		List<XmlObject> childs = new ArrayList<XmlObject>();
		for (XmlObjectLink link : expand(startXmlObjectOid, conditionPath)) {
			// Links whose child type has no mapper are skipped instead of failing; each supported
			// child is loaded with all its children.
			if (isSupported(link.getChild().getType())) {
				childs.add(load(link.getChild()));
			}
		}
		return childs;
	}

	@Override
	public List<XmlObjectLink> expand(XmlObject rootXmlObject, String conditionPath) throws XmlObjectStoreException {
		return expand(rootXmlObject.getIdentifier(), conditionPath);
	}

	@Override
	public List<XmlObjectLink> expand(XmlObjectIdentifier startXmlObjectOid, String conditionPath)
			throws XmlObjectStoreException {
		// Outgoing links are matched on the parent type and id columns; a non-null conditionPath
		// also filters on the child role.
		return searchLinks(BaseXmlObjectLink.COLUMN_PARENT_TYPE, BaseXmlObjectLink.COLUMN_PARENT_ID, startXmlObjectOid,
				conditionPath);
	}

	@Override
	public List<XmlObjectLink> linkedBy(XmlObject xmlObject) throws XmlObjectStoreException {
		return linkedBy(xmlObject.getIdentifier(), null);
	}

	@Override
	public List<XmlObjectLink> linkedBy(XmlObject xmlObject, String linkText) throws XmlObjectStoreException {
		return linkedBy(xmlObject.getIdentifier(), linkText);
	}

	@Override
	public List<XmlObjectLink> linkedBy(XmlObjectIdentifier startXmlObjectOid, String linkText)
			throws XmlObjectStoreException {
		// Incoming links are matched on the child type and id columns; a non-null linkText also
		// filters on the child role.
		return searchLinks(BaseXmlObjectLink.COLUMN_CHILD_TYPE, BaseXmlObjectLink.COLUMN_CHILD_ID, startXmlObjectOid,
				linkText);
	}

	@Override
	public List<XmlObject> usedBy(XmlObject xmlObject) throws XmlObjectStoreException {
		return usedBy(xmlObject.getIdentifier(), null);
	}

	@Override
	public List<XmlObject> usedBy(XmlObject xmlObject, String linkText) throws XmlObjectStoreException {
		return usedBy(xmlObject.getIdentifier(), linkText);
	}

	@Override
	public List<XmlObject> usedBy(XmlObjectIdentifier startXmlObjectOid, String linkText)
			throws XmlObjectStoreException {
		List<XmlObject> parents = new ArrayList<XmlObject>();
		for (XmlObjectLink link : linkedBy(startXmlObjectOid, linkText)) {
			// Uses the same skip rule as navigate, applied to the parent end of each link.
			if (isSupported(link.getParent().getType())) {
				parents.add(load(link.getParent()));
			}
		}
		return parents;
	}

	@Override
	public List<XmlObjectLink> removeChilds(XmlObject rootXmlObject, String linkText) throws XmlObjectStoreException {
		return removeChilds(rootXmlObject.getIdentifier(), linkText);
	}

	@Override
	public List<XmlObjectLink> removeChilds(final XmlObjectIdentifier rootXmlObjectOid, final String linkText)
			throws XmlObjectStoreException {
		return inTransaction(new StoreAction<List<XmlObjectLink>>() {
			@Override
			public List<XmlObjectLink> execute() throws XmlObjectStoreException {
				// Only the link rows are deleted and the child objects stay stored; with a null
				// linkText every outgoing link of the root is removed.
				List<XmlObjectLink> links = expand(rootXmlObjectOid, linkText);
				for (XmlObjectLink link : links) {
					getMapper(link.getIdentifier().getType()).delete(link);
				}
				return links;
			}
		});
	}

	@Override
	public List<XmlObject> search(XmlSearchCriteria criteria, StoreOptions.LoadOption loadOption)
			throws XmlObjectStoreException {
		return search(criteria, null, loadOption);
	}

	@Override
	public List<XmlObject> search(XmlSearchCriteria criteria, OrderBy orderBy, StoreOptions.LoadOption loadOption)
			throws XmlObjectStoreException {
		Assert.notNull(criteria, "XmlSearchCriteria cannot be null!");
		// No events are dispatched for a search; children are loaded for each result only with
		// ALL_CHILDS.
		List<XmlObject> result = getMapper(criteria.getType().getName()).search(criteria, orderBy);
		if (loadOption == StoreOptions.LoadOption.ALL_CHILDS) {
			for (XmlObject xmlObject : result) {
				loadChilds(xmlObject);
			}
		}
		return result;
	}

	@Override
	public int batchUpdate(XmlObjectUpdateCriteria updateCriteria) throws XmlObjectStoreException {
		Assert.notNull(updateCriteria, "XmlObjectUpdateCriteria cannot be null!");
		// Goes straight to the mapper: no events are dispatched and no links are followed or
		// removed.
		return getMapper(updateCriteria.getType().getName()).batchUpdate(updateCriteria);
	}

	@Override
	public int batchDelete(XmlObjectDeleteCriteria deleteCriteria) throws XmlObjectStoreException {
		Assert.notNull(deleteCriteria, "XmlObjectDeleteCriteria cannot be null!");
		// Like batchUpdate, no events are dispatched and the links of deleted rows are not
		// touched.
		return getMapper(deleteCriteria.getType().getName()).batchDelete(deleteCriteria);
	}

	private XmlObjectStoreMapper<XmlObject> getMapper(String xmlObjectType) {
		return mapperResolver.resolve(xmlObjectType);
	}

	private XmlObjectStoreMetadata getStoreMetadata(XmlObject xmlObject) {
		// Metadata comes from the mapper resolved for the object itself and is keyed by its
		// concrete class, which declares the link-marker attributes.
		return mapperResolver.resolve(xmlObject).getStoreMetadata(xmlObject.getClass());
	}

	private XmlObject doSave(XmlObject xmlObj, StoreOptions.SaveOption saveOption) throws XmlObjectStoreException {
		XmlObjectStoreMapper<XmlObject> mapper = mapperResolver.resolve(xmlObj);
		// insert is computed before mapper.save because the mapper's insert assigns a new
		// identifier, after which isPersisted could answer differently.
		boolean insert = !xmlObj.getIdentifier().isPersisted();
		dispatchEvent(new XmlObjectEvent(insert ? XmlObjectEvent.PRE_INSERT : XmlObjectEvent.PRE_UPDATE, xmlObj));
		// The returned holders keep the link-attribute children for saveChilds; the finally block
		// restores them even when mapper.save throws.
		List<XmlObjectLinkAttributeHolder> childHolders = linkMarkerProcessor.setLinkAttributeValueToNull(xmlObj);
		try {
			mapper.save(xmlObj);
		} finally {
			linkMarkerProcessor.returnValueToLinkAttribute(xmlObj, childHolders);
		}
		// Children are saved after the parent so that each new link can refer to the parent's
		// stored identifier.
		saveChilds(xmlObj, childHolders, saveOption);
		dispatchEvent(new XmlObjectEvent(insert ? XmlObjectEvent.POST_INSERT : XmlObjectEvent.POST_UPDATE, xmlObj));
		return xmlObj;
	}

	/**
	 * Saves the children of each link attribute and links them to the parent; with REPLACE_AND_UPDATE the links to
	 * children no longer in the attribute are removed.
	 */
	private void saveChilds(XmlObject parent, List<XmlObjectLinkAttributeHolder> childHolders,
			StoreOptions.SaveOption saveOption) throws XmlObjectStoreException {
		for (XmlObjectLinkMarkerAttribute attribute : getStoreMetadata(parent).getXmlObjectLinkMarkerAttributes()) {
			// An attribute with no matching holder counts as having no children, so
			// REPLACE_AND_UPDATE then removes all its links; if several holders match, the last
			// one wins.
			Collection<XmlObject> childs = Collections.emptyList();
			for (XmlObjectLinkAttributeHolder holder : childHolders) {
				if (holder.getChildRole().equals(attribute.getChildRole())) {
					childs = holder.getChilds();
				}
			}
			// Existing links for this role, reduced to child identifiers, show which children are
			// already linked; the lookup relies on XmlObjectIdentifier equality.
			List<XmlObjectLink> links = expand(parent.getIdentifier(), attribute.getChildRole());
			Set<XmlObjectIdentifier> linkedChilds = new HashSet<XmlObjectIdentifier>();
			for (XmlObjectLink link : links) {
				linkedChilds.add(new XmlObjectIdentifier(link.getChild().getType(), link.getChild().getId()));
			}
			Set<XmlObjectIdentifier> currentChilds = new HashSet<XmlObjectIdentifier>();
			for (XmlObject child : childs) {
				// Null entries in the attribute are skipped.
				if (child == null) {
					continue;
				}
				// The child is saved first, recursing into its own children, and its identifier is
				// read afterwards, so a newly inserted child is recorded under its stored
				// identifier.
				doSave(child, saveOption);
				currentChilds.add(child.getIdentifier());
				// A link is created only for a child that is not yet linked, so saving twice adds
				// no duplicate link.
				if (!linkedChilds.contains(child.getIdentifier())) {
					doSave(new BaseXmlObjectLink(new BaseXmlObjectRef(parent), attribute.getParentRole(),
							new BaseXmlObjectRef(child), attribute.getChildRole()), saveOption);
				}
			}
			// Example: links to A and B exist and the attribute now holds B and C. C is saved and
			// linked, B is saved, and here the link to A is deleted while A itself stays stored.
			// Under other save options the link to A is kept.
			if (saveOption == StoreOptions.SaveOption.REPLACE_AND_UPDATE) {
				for (XmlObjectLink link : links) {
					if (!currentChilds.contains(new XmlObjectIdentifier(link.getChild().getType(), link.getChild()
							.getId()))) {
						getMapper(link.getIdentifier().getType()).delete(link);
					}
				}
			}
		}
	}

	private void loadChilds(XmlObject xmlObject) throws XmlObjectStoreException {
		for (XmlObjectLinkMarkerAttribute attribute : getStoreMetadata(xmlObject).getXmlObjectLinkMarkerAttributes()) {
			List<XmlObject> childs = new ArrayList<XmlObject>();
			// Children are loaded recursively, each with its own children, in the order expand
			// returns the links.
			for (XmlObjectLink link : expand(xmlObject.getIdentifier(), attribute.getChildRole())) {
				childs.add(load(link.getChild(), StoreOptions.LoadOption.ALL_CHILDS));
			}
			switch (attribute.getAttributeType()) {
			case LIST:
				attribute.setFieldValue(xmlObject, childs);
				break;
			case SET:
				// Children that are equal collapse into one, while the link order is kept.
				attribute.setFieldValue(xmlObject, new LinkedHashSet<XmlObject>(childs));
				break;
			case MAP:
				// Keyed by child identifier; if an identifier repeats, the last child is kept.
				Map<Serializable, XmlObject> childMap = new LinkedHashMap<Serializable, XmlObject>();
				for (XmlObject child : childs) {
					childMap.put(child.getIdentifier(), child);
				}
				attribute.setFieldValue(xmlObject, childMap);
				break;
			default:
				// Any other attribute type takes one child: the first linked one, or null when
				// there is none.
				attribute.setFieldValue(xmlObject, childs.isEmpty() ? null : childs.get(0));
			}
		}
	}

	private void setNewIdentifier(XmlObject xmlObject, boolean withChilds) {
		// Gives the object a new negated random id under its own class name; each object in a
		// copied tree gets its own id.
		xmlObject.setIdentifier(new XmlObjectIdentifier(xmlObject.getClass().getName(), 0 - XmlObjectUtils
				.generateRandomLong()));
		if (!withChilds) {
			return;
		}
		// Every child held by each link attribute is given a new identifier recursively, so no
		// copied child keeps its source identifier.
		for (XmlObjectLinkMarkerAttribute attribute : getStoreMetadata(xmlObject).getXmlObjectLinkMarkerAttributes()) {
			XmlObjectLinkAttributeHolder holder = new XmlObjectLinkAttributeHolder(attribute, xmlObject);
			holder.referChilds(xmlObject);
			if (holder.hasChilds()) {
				for (XmlObject child : holder.getChilds()) {
					setNewIdentifier(child, true);
				}
			}
		}
	}

	private void doDelete(XmlObjectIdentifier oid, XmlObject xmlObj, StoreOptions.DeleteOption deleteOption)
			throws XmlObjectStoreException {
		// PRE_DELETE and POST_DELETE carry the object when one was passed, otherwise just the
		// identifier.
		dispatchEvent(xmlObj == null ? new XmlObjectEvent(XmlObjectEvent.PRE_DELETE, oid) : new XmlObjectEvent(
				XmlObjectEvent.PRE_DELETE, xmlObj));
		// Each outgoing link row is deleted before the object row; with DELETE_ALL_CHILDS the
		// linked child is also deleted recursively when its type has a mapper.
		for (XmlObjectLink link : expand(oid, null)) {
			getMapper(link.getIdentifier().getType()).delete(link);
			if (deleteOption == StoreOptions.DeleteOption.DELETE_ALL_CHILDS && isSupported(link.getChild().getType())) {
				doDelete(new XmlObjectIdentifier(link.getChild().getType(), link.getChild().getId()), null, deleteOption);
			}
		}
		// A row count of zero means nothing was stored under this identifier; the exception is
		// raised after the outgoing links in this call were already deleted.
		if (getMapper(oid.getType()).delete(oid) == 0) {
			throw new XmlObjectNotExistException(oid, "XmlObject does not exist:" + oid);
		}
		dispatchEvent(xmlObj == null ? new XmlObjectEvent(XmlObjectEvent.POST_DELETE, oid) : new XmlObjectEvent(
				XmlObjectEvent.POST_DELETE, xmlObj));
	}

	private List<XmlObjectLink> searchLinks(String typeAttribute, String idAttribute, XmlObjectIdentifier oid,
			String childRole) throws XmlObjectStoreException {
		Assert.notNull(oid, "XmlObjectIdentifier cannot be null!");
		BaseXmlSearchCriteria<BaseXmlObjectLink> criteria = new BaseXmlSearchCriteria<BaseXmlObjectLink>(
				BaseXmlObjectLink.class);
		// typeAttribute and idAttribute choose which side of the link is matched; a null childRole
		// matches any role.
		criteria.addFilter(new ColumnFilter(typeAttribute, Operators.EQUAL, oid.getType()));
		criteria.addFilter(new ColumnFilter(idAttribute, Operators.EQUAL, oid.getId()));
		if (childRole != null) {
			criteria.addFilter(new ColumnFilter(BaseXmlObjectLink.COLUMN_CHILD_ROLE, Operators.EQUAL, childRole));
		}
		// Results are ordered by the id column, so link order follows link ids; the raw casts pass
		// the link criteria to the XmlObject-typed mapper.
		return (List) getMapper(BaseXmlObjectLink.class.getName()).search((XmlSearchCriteria) criteria,
				new AttributeOrderBy(BaseXmlObject.COLUMN_ID, true));
	}

	private void dispatchEvent(XmlObjectEvent event) throws XmlObjectStoreException {
		// The event service is looked up on every call; when it is not registered, the event is
		// only logged at debug level and the store keeps working.
		XWorksEventService eventService = (XWorksEventService) ManagerServiceFactory.getDefault().getManager(
				XWorksEventService.class);
		if (eventService == null) {
			logger.debug("XWorksEventService is not running, " + event.getEventType() + " is not dispatched");
			return;
		}
		try {
			eventService.dispatchXmlObjectEvent(event);
		} catch (XmlObjectStoreException e) {
			throw e;
		} catch (WTException e) {
			throw new XmlObjectStoreException(e);
		}
	}

	private <R> R inTransaction(final StoreAction<R> action) throws XmlObjectStoreException {
		try {
			// action.execute can throw XmlObjectStoreException out of executeInTranaction, which
			// declares only WTException, so XmlObjectStoreException is a WTException. It is caught
			// first and rethrown as is, while other WTExceptions are wrapped.
			return TransactionUtils.callTransactionCallback(new TransactionCallback<R>() {
				@Override
				public R executeInTranaction() throws WTException {
					return action.execute();
				}
			});
		} catch (XmlObjectStoreException e) {
			throw e;
		} catch (WTException e) {
			throw new XmlObjectStoreException(e);
		}
	}
}
