/*
 * Bulk-reads IBA values for persistable typed objects and keeps them in memory, keyed by object
 * identifier. The static load factories and getIBAValues resolve the attribute names, taking them
 * per type from the type definition when none are given. getIBAVaulesForOneType then sorts the
 * attribute definitions by value kind, and loadAttributesByType runs one query per kind for each
 * batch of at most 999 holder ids. The result maps each object's identifier to a name-to-value
 * map; getIBAValue reads from it, and loadIBAValues adds more objects to the same loader. No value
 * can be read until a load path has filled resultMap.
 */
package com.lorlevik.xworks.windchill.util;

import com.lorlevik.xworks.ConfigurationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import wt.fc.ObjectIdentifier;
import wt.fc.Persistable;
import wt.fc.PersistenceServerHelper;
import wt.fc.QueryKey;
import wt.fc.QueryResult;
import wt.iba.definition.AbstractAttributeDefinition;
import wt.iba.definition.AttributeDefinition;
import wt.iba.definition.BooleanDefinition;
import wt.iba.definition.BooleanDefinitionReference;
import wt.iba.definition.FloatDefinition;
import wt.iba.definition.FloatDefinitionReference;
import wt.iba.definition.IntegerDefinition;
import wt.iba.definition.IntegerDefinitionReference;
import wt.iba.definition.ReferenceDefinition;
import wt.iba.definition.ReferenceDefinitionReference;
import wt.iba.definition.StringDefinition;
import wt.iba.definition.StringDefinitionReference;
import wt.iba.definition.TimestampDefinition;
import wt.iba.definition.TimestampDefinitionReference;
import wt.iba.definition.URLDefinition;
import wt.iba.definition.URLDefinitionReference;
import wt.iba.definition.UnitDefinition;
import wt.iba.definition.UnitDefinitionReference;
import wt.iba.definition.service.IBADefinitionCache;
import wt.iba.value.AbstractValue;
import wt.iba.value.BooleanValue;
import wt.iba.value.FloatValue;
import wt.iba.value.IntegerValue;
import wt.iba.value.ReferenceValue;
import wt.iba.value.StringValue;
import wt.iba.value.TimestampValue;
import wt.iba.value.URLValue;
import wt.iba.value.UnitValue;
import wt.query.ArrayExpression;
import wt.query.ClassAttribute;
import wt.query.QueryException;
import wt.query.QuerySpec;
import wt.query.SearchCondition;
import wt.query.WhereExpression;
import wt.type.Typed;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

public class IBALoader {
	
	/**
	 * Objects loaded so far. With load(Collection) this is the caller's own collection, so later
	 * loadIBAValues calls add into it.
	 */
	private Collection<Typed> typeInstances;
	/**
	 * Maps each identifier to a map of attribute name to value. It is null until a load path runs,
	 * which is what getIBAValue checks.
	 */
	private Map<ObjectIdentifier,Map<String,Object>> resultMap;
	private List<String> attributeNameList;
	/**
	 * Upper bound on holder ids in one IN list; typeIds are split into slices of this size.
	 */
	private static final int MAX_IN_LIST_SIZE = 999;
	
	/**
	 * A null instance gives a loader with an empty map, so later lookups throw
	 * ConfigurationException rather than IllegalStateException.
	 */
	public static IBALoader load(Typed typeInstance) throws WTException, WTPropertyVetoException {
		IBALoader loader = new IBALoader();
		Set<Typed> set = new HashSet<Typed>();
		if(typeInstance != null)
			set.add(typeInstance);
		loader.resultMap = getIBAValues(set);
		loader.typeInstances = set;
		return loader;
	}
	
	/**
	 * Loads only the named attributes. With null or empty names the object is still registered,
	 * with an empty value map.
	 */
	public static IBALoader load(Typed typeInstance, List<String> attributeNames) throws WTException, WTPropertyVetoException{
		IBALoader loader = new IBALoader();
		Set<Typed> set = new HashSet<Typed>();
		if(typeInstance != null)
			set.add(typeInstance);
		loader.resultMap = getIBAVaulesForOneType(set, attributeNames);
		loader.typeInstances = set;
		return loader;
	}
	
	/**
	 * Attribute names come from each object's type definition, and the given collection is stored
	 * as is.
	 */
	public static IBALoader load(Collection<Typed> typeInstances) throws WTException, WTPropertyVetoException {
		IBALoader loader = new IBALoader();
		loader.resultMap = getIBAValues(typeInstances);
		loader.typeInstances = typeInstances;
		return loader;
	}
	
	public static IBALoader load(Collection<Typed> typeInstances, List<String> attributeNames) throws WTException, WTPropertyVetoException{
		IBALoader loader = new IBALoader();
		loader.resultMap = getIBAVaulesForOneType(typeInstances, attributeNames);
		loader.typeInstances = typeInstances;
		loader.attributeNameList = attributeNames;
		return loader;
	}
	
	/**
	 * Groups objects by internal type name so that each type's attribute list is resolved once,
	 * then merges the per-type results. An object listed twice ends up with one entry, because the
	 * map is keyed by identifier.
	 */
	public static Map<ObjectIdentifier,Map<String,Object>> getIBAValues(Collection<Typed> typeInstances)  throws WTException, WTPropertyVetoException {
		if(typeInstances == null || typeInstances.isEmpty())
			return new HashMap<ObjectIdentifier,Map<String,Object>>();
		
		Map<String, Collection<Typed>> typeInstancesMapGroupByType = new HashMap<String, Collection<Typed>>();
		for(Typed ti : typeInstances)
		{
			String internalName = ObjectTypeUtils.getInternalTypeName(ti);
			if(typeInstancesMapGroupByType.containsKey(internalName))
			{
				Collection<Typed> sameTypeInstanceList = typeInstancesMapGroupByType.get(internalName);
				sameTypeInstanceList.add(ti);
			}
			else{
				ArrayList<Typed> sameTypeInstanceList = new ArrayList<Typed>();
				sameTypeInstanceList.add(ti);
				typeInstancesMapGroupByType.put(internalName, sameTypeInstanceList);
			}
		}
		
		Map<ObjectIdentifier,Map<String,Object>> resultMap = new HashMap<ObjectIdentifier,Map<String,Object>>(typeInstances.size());
		Set<Map.Entry<String, Collection<Typed>>> typeInstanceGroup = typeInstancesMapGroupByType.entrySet();
		for(Map.Entry<String, Collection<Typed>> entry : typeInstanceGroup)
		{
			TypeDefView typeDefView = ObjectTypeUtils.getTypeDefinitionView(entry.getKey());
			List<AttributeDefView> ibaAttributes = typeDefView.getIBAAttributes();
			if(ibaAttributes != null && !ibaAttributes.isEmpty()){
				List<String> attributesNameList = new ArrayList<String>(ibaAttributes.size());
				for(AttributeDefView ibaAttribute : ibaAttributes)
				{
					// The query side needs plain attribute names, so each type attribute is
					// reduced to its IBA definition name.
					attributesNameList.add(ibaAttribute.getIBADefView().getName());
				}
				resultMap.putAll(getIBAVaulesForOneType(entry.getValue(), attributesNameList));
			}
			else{
				// A type with no IBA attributes still gets an empty map per object, so lookups for
				// it return null instead of throwing.
				resultMap.putAll(getIBAVaulesForOneType(entry.getValue(), null));
			}
		}
		return resultMap;
	}

  /**
   * Every object must be Persistable, otherwise WTException is thrown. Each object gets its own
   * value map, and a name with no stored value is simply absent from that map.
   */
  public static Map<ObjectIdentifier,Map<String,Object>> getIBAVaulesForOneType(Collection<Typed> tis, List<String> attributeNames) throws WTException, WTPropertyVetoException{
  	  if(tis == null || tis.isEmpty())
  		  return new HashMap<ObjectIdentifier,Map<String,Object>>();
  	  
  	  Map<ObjectIdentifier,Map<String,Object>> resultMap = new HashMap<ObjectIdentifier,Map<String,Object>>(tis.size());
  	  if(attributeNames == null || attributeNames.isEmpty()){
  		  for(Typed ti: tis){
  		  	if(!(ti instanceof Persistable))
  		  		throw new WTException("It is not a Persistable :" + ti);
  			Persistable persistable = (Persistable)ti;
  			ObjectIdentifier oi = persistable.getPersistInfo().getObjectIdentifier();
  			Map<String,Object> emptyAttrMap = new HashMap<String,Object>();
  			resultMap.put(oi, emptyAttrMap);
  		  }
  		  return resultMap;
  	  }
  	  
	  // Definitions are looked up by name in the shared cache and split by concrete kind. Each
	  // kind's values live in a different value class, so each kind needs its own query.
	  IBADefinitionCache ibaDefCache = IBADefinitionCache.getIBADefinitionCache();
	  Map<String,AttributeDefinition> attrDefMap = new HashMap<String,AttributeDefinition>(attributeNames.size());
	  ArrayList<StringDefinition> stringDefList = new ArrayList<StringDefinition>();
	  ArrayList<IntegerDefinition> integerDefList = new ArrayList<IntegerDefinition>();
	  ArrayList<BooleanDefinition> booleanDefList = new ArrayList<BooleanDefinition>();
	  ArrayList<FloatDefinition> floatDefList = new ArrayList<FloatDefinition>();
	  ArrayList<UnitDefinition> unitDefList = new ArrayList<UnitDefinition>();
	  ArrayList<URLDefinition> urlDefList = new ArrayList<URLDefinition>();
	  ArrayList<TimestampDefinition> timestampDefList = new ArrayList<TimestampDefinition>();
	  ArrayList<ReferenceDefinition> referenceDefList = new ArrayList<ReferenceDefinition>();
  	  for(String attrName : attributeNames){
	    AttributeDefinition attrDef = ibaDefCache.getAttributeDefinition(attrName);
	    attrDefMap.put(attrName, attrDef);
	    // A name whose definition matches none of these kinds, including a null lookup, is
	    // recorded in attrDefMap but never queried.
	    if(attrDef instanceof StringDefinition)
	    	stringDefList.add((StringDefinition)attrDef);
	    else if(attrDef instanceof IntegerDefinition)
	    	integerDefList.add((IntegerDefinition)attrDef);
	    else if(attrDef instanceof BooleanDefinition)
	    	booleanDefList.add((BooleanDefinition)attrDef);
	    else if(attrDef instanceof FloatDefinition)
	    	floatDefList.add((FloatDefinition)attrDef);
	    else if(attrDef instanceof UnitDefinition)
	    	unitDefList.add((UnitDefinition)attrDef);
	    else if(attrDef instanceof URLDefinition)
	    	urlDefList.add((URLDefinition)attrDef);
	    else if(attrDef instanceof TimestampDefinition)
	    	timestampDefList.add((TimestampDefinition)attrDef);
	    else if(attrDef instanceof ReferenceDefinition)
	    	referenceDefList.add((ReferenceDefinition)attrDef);
  	  }
  	  
  	  // Holds the numeric ids of the holders in iteration order, which feed the holder-side IN
  	  // list of every query.
  	  long[] typeIds = new long[tis.size()];
  	  int i = 0;
  	  for(Typed ti: tis){
  	  	if(!(ti instanceof Persistable))
  	  		throw new WTException("cannot load IBA values for :" + ti);
  			
  		Persistable persistable = (Persistable)ti;
  		ObjectIdentifier oi = persistable.getPersistInfo().getObjectIdentifier();
  		// The map is registered before querying, so objects without any stored value still appear
  		// in the result.
  		resultMap.put(oi, new HashMap<>(attributeNames.size()));
  		typeIds[i++] = oi.getId();
  	  }
  	  
  	  // Each batch runs at most eight queries, one per non-empty kind. For example, two string
  	  // attributes and one boolean attribute over 10 objects give two queries.
  	  if(!stringDefList.isEmpty())
  		  loadAttributesByType(StringValue.class,ibaDefCache,stringDefList,resultMap,typeIds);
  	  
  	  if(!integerDefList.isEmpty())
  		  loadAttributesByType(IntegerValue.class,ibaDefCache, integerDefList,resultMap,typeIds);
  	  
  	  if(!booleanDefList.isEmpty())
  		  loadAttributesByType(BooleanValue.class,ibaDefCache,booleanDefList,resultMap,typeIds);
  	  
  	  if(!floatDefList.isEmpty())
  		  loadAttributesByType(FloatValue.class,ibaDefCache,floatDefList,resultMap,typeIds);
  	  
  	  if(!unitDefList.isEmpty())
  		  loadAttributesByType(UnitValue.class,ibaDefCache,unitDefList,resultMap,typeIds);
  	  
  	  if(!urlDefList.isEmpty())
  		  loadAttributesByType(URLValue.class,ibaDefCache,urlDefList,resultMap,typeIds);
  	  
  	  if(!timestampDefList.isEmpty())
  		  loadAttributesByType(TimestampValue.class,ibaDefCache,timestampDefList,resultMap,typeIds);
  	  
  	  if(!referenceDefList.isEmpty())
  		  loadAttributesByType(ReferenceValue.class,ibaDefCache,referenceDefList,resultMap,typeIds);
  	  
  	  return resultMap;
   }
  
  /**
   * Runs one query per slice of holder ids and writes each returned value into its holder's map
   * under the definition's name.
   */
  private static void loadAttributesByType(Class<? extends AbstractValue> attributeValueClass,
	  IBADefinitionCache ibaDefCache,ArrayList<? extends AbstractAttributeDefinition> attributeDefList,Map<ObjectIdentifier,Map<String,Object>> resultMap,long[] typeIds)
	throws QueryException, WTException, WTPropertyVetoException{
	  
	  // These definition ids form the definition-side IN list, reused unchanged for every slice.
	  long[] ids = new long[attributeDefList.size()];
	  int index = 0;
	  for(AbstractAttributeDefinition attrDef : attributeDefList)
		  ids[index++] = attrDef.getPersistInfo().getObjectIdentifier().getId();
	    
	    for(int start = 0; start < typeIds.length; start += MAX_IN_LIST_SIZE){
	    // Slices are [start, start+999), clamped to the array end. For example, 2500 holders give
	    // slices of 999, 999 and 502 ids.
	    long[] batchIds = Arrays.copyOfRange(typeIds, start, Math.min(start + MAX_IN_LIST_SIZE, typeIds.length));
	    QuerySpec qs = new QuerySpec();
	    int idx1 = qs.addClassList(attributeValueClass, true);
	    // Both conditions apply to class index idx1 and are joined with AND, so a row must belong
	    // to a requested definition and to a holder in this slice.
	    WhereExpression whereExpr1 = new SearchCondition(new ClassAttribute(attributeValueClass, "definitionReference.key.id"), "IN", new ArrayExpression(ids));
	    qs.appendWhere(whereExpr1, new int[] { idx1 });
	    qs.appendAnd();
	    WhereExpression whereExpr2 = new SearchCondition(new ClassAttribute(attributeValueClass, "theIBAHolderReference.key.id"), "IN", new ArrayExpression(batchIds));
	    qs.appendWhere(whereExpr2, new int[] { idx1 });
	    qs.setQuerySet(false);
	    QueryResult rs = PersistenceServerHelper.manager.query(qs);
    
	    while (rs.hasMoreElements()) {
	      AbstractValue value = (AbstractValue)rs.nextElement();
	      // The definition is resolved from the value's own reference rather than matched against
	      // attributeDefList, and it supplies the name to store under.
	      AbstractAttributeDefinition attrDef = (AbstractAttributeDefinition)ibaDefCache.getAttributeDefinition(getAttributeDefinitionObjectIdentifier(value));
	      // The holder's key selects the map that was built from the same holders' identifiers.
	      QueryKey key = value.getIBAHolderReference().getKey();
	      Map<String,Object> attrMap = resultMap.get(key);
	      Object valueObject = value.getValueObject();
	      // URL values are kept as {url, description}
	      if(value instanceof URLValue){
	    	  URLValue urlValue = (URLValue)value;
	    	  valueObject = new String[]{urlValue.getValue(),urlValue.getDescription()};
	      }
	      // Several values of one attribute for a holder overwrite each other, so only the last
	      // row read is kept.
	      attrMap.put(attrDef.getName(), valueObject);
	    }
	    }
  	}
  
  /**
   * Each value class exposes its definition reference through its own typed getter, hence one
   * branch per kind. Any other AbstractValue subclass raises WTException.
   */
  private static ObjectIdentifier getAttributeDefinitionObjectIdentifier(AbstractValue value)throws WTException{
  	if(value instanceof StringValue){
  		StringValue stringValue = (StringValue)value;
  		StringDefinitionReference defRef = stringValue.getDefinitionReference();
  		return defRef.getObjectId();
  	}else if(value instanceof IntegerValue){
  		IntegerValue integerValue = (IntegerValue)value;
  		IntegerDefinitionReference defRef = integerValue.getDefinitionReference();
  		return defRef.getObjectId();
  	}else if(value instanceof BooleanValue){
  		BooleanValue booleanValue = (BooleanValue)value;
  		BooleanDefinitionReference defRef = booleanValue.getDefinitionReference();
  		return defRef.getObjectId();
  	}else if(value instanceof TimestampValue){
  		TimestampValue timestampValue = (TimestampValue)value;
  		TimestampDefinitionReference defRef = timestampValue.getDefinitionReference();
  		return defRef.getObjectId();
  	}else if(value instanceof URLValue){
  		URLValue urlValue = (URLValue)value;
  		URLDefinitionReference defRef = urlValue.getDefinitionReference();
  		return defRef.getObjectId();
  	}else if(value instanceof FloatValue){
  		FloatValue floatValue = (FloatValue)value;
  		FloatDefinitionReference defRef = floatValue.getDefinitionReference();
  		return defRef.getObjectId();
  	}else if(value instanceof UnitValue){
  		UnitValue unitValue = (UnitValue)value;
  		UnitDefinitionReference defRef = unitValue.getDefinitionReference();
  		return defRef.getObjectId();
  	}else if(value instanceof ReferenceValue){
  		ReferenceValue refValue = (ReferenceValue)value;
  		ReferenceDefinitionReference defRef = refValue.getDefinitionReference();
  		return defRef.getObjectId();
  	}
  	else
  		throw new WTException("Not supported AbstractValue : " + value);
  }
  
  /**
   * Adds more objects to an existing loader, replacing the entries of objects already loaded. When
   * no state exists yet, it starts a new LinkedHashSet instead.
   */
  public void loadIBAValues(Collection<Typed> typeInstances)throws WTPropertyVetoException, WTException{
	  if(typeInstances != null && resultMap != null)
	  {
		  resultMap.putAll(getIBAValues(typeInstances));
		  this.typeInstances.addAll(typeInstances);
	  }
	  else{
		  resultMap = getIBAValues(typeInstances);
		  this.typeInstances = new LinkedHashSet<Typed>();
		  this.typeInstances.addAll(typeInstances);
	  }
  }
  
  /**
   * Single-object form of the method above; a null object still creates state but adds nothing.
   */
  public void loadIBAValues(Typed typeInstance)throws WTPropertyVetoException, WTException{
	  Set<Typed> set = new HashSet<Typed>();
	  if(typeInstance != null)
		  set.add(typeInstance);
	  if(typeInstances != null && resultMap != null)
	  {
		  resultMap.putAll(getIBAValues(set));
		  typeInstances.addAll(set);
	  }
	  else{
		  resultMap = getIBAValues(set);
		  typeInstances = new LinkedHashSet<Typed>();
		  typeInstances.addAll(set);
	  }
  }
  
  
  /**
   * Calling this before any load gives IllegalStateException. An identifier that was never loaded
   * gives ConfigurationException, and a loaded object that lacks the attribute gives null.
   */
  @SuppressWarnings("unchecked")
public <T> T getIBAValue(ObjectIdentifier oi, String attributeName){
	  if(resultMap == null)
	  	throw new IllegalStateException("Invalid State! Please invoke getIBAValue() after load IBA values!");
	  Map<String,Object> attributes = resultMap.get(oi);
	  if(attributes != null){
		  // The cast is unchecked, so a wrong T only fails later with ClassCastException at the
		  // caller's assignment.
		  return (T)attributes.get(attributeName); 
	  }
	  throw new ConfigurationException("IBA values of " + oi + " is not loaded!");
  }
  
  @SuppressWarnings("unchecked")
public <T> T getIBAValue(Persistable persistable, String attributeName){
	  if(resultMap == null)
	  	throw new IllegalStateException("Invalid State! Please invoke getIBAValue() after load IBA values!");
	  // Looks up by the persistable's current identifier, which must equal the one captured at
	  // load time.
	  Map<String,Object> attributes = resultMap.get(persistable.getPersistInfo().getObjectIdentifier());
	  if(attributes != null){
		  return (T)attributes.get(attributeName); 
	  }
	  throw new ConfigurationException("IBA values of " + persistable + " is not loaded!");
  }
  
public <T> T getIBAValue(Typed typeInstance, String attributeName){
	  if(resultMap == null)
		  	throw new IllegalStateException("Invalid State! Please invoke getIBAValue() after load IBA values!");
	  // Only persistables can be in the map, so any other Typed is rejected before the lookup.
	  if(typeInstance instanceof Persistable){
		  return getIBAValue((Persistable)typeInstance, attributeName);
	  }
	  throw new ConfigurationException("Specified Typed is not a Persistable:" + typeInstance);
  }
  
  /**
   * Returns the live collection rather than a copy, so changes made through it affect later
   * loadIBAValues calls.
   */
  public Collection<Typed> getTypeInstances(){
	  return typeInstances;
  }

}
