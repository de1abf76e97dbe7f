/*
 * Holds per-attribute layout settings (required flag, label, display mode, GUI type and component
 * modifier) keyed by attribute name, and converts them to and from a JSON object whose top-level
 * keys are attribute names. fromString parses such JSON and fills entries through attribute, which
 * creates an entry the first time a name is used. toString writes back only the fields that are
 * set. merge copies another layout's entries over this one's by name. JSON errors in either
 * direction surface as ConfigurationException.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.util.Assert;

/**
 * A helper class which describes the layout info for view, for example, we will
 * use this object to contain the required/display mode settings of attributes, and their labels.
 */
public class LayoutForView{
	
	public static LayoutForView fromString(String layoutForViewSource){
		try{
			LayoutForView layoutForView = new LayoutForView();
			// Null or blank input yields an empty layout instead of a parse error.
			if(StringUtils.isBlank(layoutForViewSource))
				return layoutForView;
			JSONObject jsonObject = new JSONObject(layoutForViewSource);
			JSONArray names = jsonObject.names();
			// names() gives null for an empty object such as "{}", so that case also yields an
			// empty layout.
			if(names == null || names.length() == 0)
				return layoutForView;
			for(int i = 0; i < names.length(); i++){
				String attributeName = names.getString(i);
				// Each top-level value must itself be a JSON object, or getJSONObject throws and
				// the error becomes a ConfigurationException below. An empty object creates no
				// entry, because attribute() is only reached once a known key is present.
				JSONObject layoutObject = jsonObject.getJSONObject(attributeName);
				if(layoutObject.length() == 0)
					continue;
				// Keys are optional and independent, and unknown keys are ignored. Each present
				// key is applied to the same entry, which attribute() creates on the first hit, so
				// {"a":{"label":"x"}} gives entry "a" with only a label.
				if(layoutObject.has("required"))
					layoutForView.attribute(attributeName).required(layoutObject.getBoolean("required"));
				if(layoutObject.has("label"))
					layoutForView.attribute(attributeName).label(layoutObject.getString("label"));
				// displayMode and guiType are passed on as plain strings; turning them into
				// DisplayMode or GuiComponentType values is left to AttributeLayoutInfo.
				if(layoutObject.has("displayMode"))
					layoutForView.attribute(attributeName).displayMode(layoutObject.getString("displayMode"));
				if(layoutObject.has("guiType"))
					layoutForView.attribute(attributeName).guiType(layoutObject.getString("guiType"));
				if(layoutObject.has("guiComponentModifier"))
					layoutForView.attribute(attributeName).guiComponentModifier(layoutObject.getString("guiComponentModifier"));
			}
			return layoutForView;
		} catch (JSONException e) {
			throw new ConfigurationException(e);
		}
	}
	
	/**
	 * Keyed by attribute name in first-insertion order; each name maps to the single entry created
	 * for it.
	 */
	private Map<String,AttributeLayoutInfo> attributes = new LinkedHashMap<String,AttributeLayoutInfo>();
	
	/**
	 * Read-only view that still reflects later changes to this layout; entries themselves are
	 * changed through attribute().
	 */
	public Map<String,AttributeLayoutInfo> getLayoutMap(){
		return Collections.unmodifiableMap(attributes);
	}
	
	/**
	 * Get-or-create: repeated calls with the same name return the same instance, so chained
	 * setters across calls accumulate on one entry.
	 */
	public AttributeLayoutInfo attribute(String attributeName){
		AttributeLayoutInfo attr = attributes.get(attributeName);
		if (attr == null) {
			attr = new AttributeLayoutInfo(attributeName);
			attributes.put(attributeName, attr);
		}
		return attr;
	}
	
	/**
	 * putAll replaces whole entries by name rather than merging their fields. If both layouts
	 * define attr1, this layout now holds the other's attr1 instance, shared between them, and its
	 * own attr1 settings are dropped. Returns this for chaining.
	 */
	public LayoutForView merge(LayoutForView layoutToMerge){
		Assert.notNull(layoutToMerge,"LayoutForView to merge cannot be null!");
		this.attributes.putAll(layoutToMerge.attributes);
		return this;
	}
	
	/**
	 * Json Format
	 * {"attr1":{"required":true,"displayMode":"READ_ONLY","label":"label1"
	 * ,"guiType":"TEXTBOX","guiComponentModifier":"ext.xworks.Examples1"},
	 * "attr2":{"required":false,"displayMode":"READ_WRITE","label":"label2"}}
	 */
	@Override
	public String toString(){
		try {
			JSONObject json = new JSONObject();
			for(AttributeLayoutInfo layout : this.attributes.values()){
				JSONObject layoutJson = new JSONObject();
				// Only non-null fields are written, and the modifier only when it is not blank. An
				// entry with nothing set is left out entirely, so an entry only touched by
				// attribute("x") produces no "x" key.
				if(layout.isRequired() != null)
					layoutJson.put("required", layout.isRequired());
				if(layout.getDisplayMode() != null)
					layoutJson.put("displayMode", layout.getDisplayMode());
				if(layout.getLabel() != null)
					layoutJson.put("label", layout.getLabel());
				if (layout.getGuiType() != null)
					layoutJson.put("guiType",layout.getGuiType());
				if (StringUtils.isNotBlank(layout.getGuiComponentModifier()))
					layoutJson.put("guiComponentModifier",layout.getGuiComponentModifier());
				if(layoutJson.length() != 0)
					json.put(layout.getAttributeName(), layoutJson);
			}
			return json.toString();
		} catch (JSONException e) {
			throw new ConfigurationException(e);
		}
	}
	
	/**
	 * Demo: prints a built layout, re-parses its own output, parses a hand-written JSON with
	 * unquoted keys (org.json accepts these), and parses an empty string, which prints "{}".
	 */
	public static void main(String[] args){
		LayoutForView layout = new LayoutForView();
		layout.attribute("attr1").displayMode(DisplayMode.READ_ONLY).required(true).label("label1").guiType(GuiComponentType.ACTION_BUTTON);
		layout.attribute("attr2").displayMode(DisplayMode.READ_WRITE).required(false).label("label1");
		System.out.println(layout);
		String json = layout.toString();
		LayoutForView layout1 = LayoutForView.fromString(json);
		System.out.println(layout1);
		json = "{attr2:{required:false,displayMode:\"READ_WRITE\"},attr1:{label:\"label1\",required:true,displayMode:\"READ_ONLY\",guiType:\"TEXTBOX\",guiComponentModifier:\"ext.xworks.Examples1\"}}";
		layout1 = LayoutForView.fromString(json);
		System.out.println(layout1);
		layout1 = LayoutForView.fromString("");
		System.out.println(layout1);
	}

}
