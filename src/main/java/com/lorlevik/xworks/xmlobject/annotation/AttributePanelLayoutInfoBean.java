/*
 * A mutable, code-built description of one attribute panel layout. The name, id, label and an
 * ordered list of group configs are filled in through setters and addGroupConfigInfo, then read
 * through AttributePanelLayoutInfo. Reads normalise unset values: a null or blank id becomes
 * NONE_ID and a null label becomes NONE_MESSAGE.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import wt.util.LocalizableMessage;

/**
 * AttributePanelLayoutInfo extended implementation
 */
public class AttributePanelLayoutInfoBean implements AttributePanelLayoutInfo {
    private String name;
    private String id;
    private LocalizableMessage label;
    private List<AttributePanelGroupConfigInfo> groupConfigs = new ArrayList<AttributePanelGroupConfigInfo>();

    public String name() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id){
    	this.id =id;
    }
    
    public void setLabel(LocalizableMessage label) {
        this.label = label;
    }

    public void addGroupConfigInfo(AttributePanelGroupConfigInfo groupConfigInfo) {
        // Entries keep the order of the calls; no null check is made here.
        groupConfigs.add(groupConfigInfo);
    }

	@Override
	public String id() {
		// By StringUtils.isBlank, null, "" and whitespace such as "  " all map to NONE_ID.
		if(StringUtils.isBlank(id)) return NONE_ID;
		return id;
	}

	@Override
	public LocalizableMessage label() {
		 if (label == null) {
	            return NONE_MESSAGE;
	     } else {
	            return label;
	     }
	}

	@Override
	public AttributePanelGroupConfigInfo[] groupConfigs() {
		// Copies into a new array on each call, so callers cannot change the list through the
		// result.
		AttributePanelGroupConfigInfo[] result = new AttributePanelGroupConfigInfo[groupConfigs.size()];
        return groupConfigs.toArray(result);
	}
}
