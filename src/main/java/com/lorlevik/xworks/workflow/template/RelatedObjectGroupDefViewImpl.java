/*
 * Merges a group definition with an optional per-node config into one view of the group. Each
 * accessor picks its source by a fixed rule. Some values always come from the definition. Some use
 * the config whenever one is present. Array values use the config only when it is non-empty. The
 * instruction uses the config unless its key is "NONE". Every lookup falls back to the definition
 * when no config exists.
 */
package com.lorlevik.xworks.workflow.template;

import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.workflow.annotation.ObjectSearchingConfig;
import com.lorlevik.xworks.workflow.annotation.RelatedObjectGroupConfig;
import com.lorlevik.xworks.workflow.annotation.RelatedObjectGroupDef;
import com.lorlevik.xworks.workflow.annotation.SupportedType;
import com.lorlevik.xworks.workflow.annotation.TableBuilderConfig;
import com.lorlevik.xworks.workflow.relatedobject.AssociatedObjectCollector;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupEventAdapter;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupInitializeCollector;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupMemberValidator;
import com.lorlevik.xworks.xmlobject.annotation.ExtraOption;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttribute;

class RelatedObjectGroupDefViewImpl implements RelatedObjectGroupDefView {

	private static final long serialVersionUID = 6347789846103464706L;

	/**
	 * The definition is required and supplies every value the config cannot override.
	 */
	private RelatedObjectGroupDef groupDef;
	/**
	 * The config may be null when the activity node declares no config for this group.
	 */
	private RelatedObjectGroupConfig groupConfig;

	RelatedObjectGroupDefViewImpl(RelatedObjectGroupDef groupDef, RelatedObjectGroupConfig groupConfig) {
		Assert.notNull(groupDef, "RelatedObjectGroupDef cannot be null!");
		this.groupDef = groupDef;
		this.groupConfig = groupConfig;
	}

	@Override
	public String groupId() {
		return groupDef.groupId();
	}

	@Override
	public ResourceBundleKey name() {
		return groupDef.name();

	}

	@Override
	public ResourceBundleKey instruction() {
		// "NONE" acts as an "unset" marker. For example, a config instruction with key
		// "YOUR_CUSTOM_G1" wins, while one with key "NONE" falls back to the definition's
		// instruction.
		if (groupConfig != null && !"NONE".equals(groupConfig.instruction().key())) {
			return groupConfig.instruction();
		}
		return groupDef.instruction();
	}

	@Override
	public boolean showOnTab() {
		// Booleans have no unset marker, so whenever a config exists its value wins, even if it
		// only repeats the config's own default. The same rule holds for objectSearchingConfig,
		// the useCollector flags and removeSeedOnly.
		if (groupConfig != null) {
			return groupConfig.showOnTab();
		}
		return groupDef.showOnTab();
	}

	@Override
	public SupportedType[] supportedTypes() {
		// An empty config array means "not overridden". For example, zero config types fall back
		// to the definition, while two config types replace the definition's list entirely rather
		// than merging with it.
		if (groupConfig != null && groupConfig.supportedTypes().length > 0) {
			return groupConfig.supportedTypes();
		}
		return groupDef.supportedTypes();
	}

	@Override
	public String[] defaultTypes() {
		if (groupConfig != null && groupConfig.defaultTypes().length > 0) {
			return groupConfig.defaultTypes();
		}
		return groupDef.defaultTypes();
	}

	@Override
	public ExtraOption[] extraOptions() {
		if (groupConfig != null && groupConfig.extraOptions().length > 0) {
			return groupConfig.extraOptions();
		}
		return groupDef.extraOptions();
	}

	@Override
	public Class<? extends RelatedObjectGroupInitializeCollector>[] initializeCollectors() {
		return groupDef.initializeCollectors();
	}

	@Override
	public ObjectSearchingConfig objectSearchingConfig() {
		if (groupConfig != null) {
			return groupConfig.objectSearchingConfig();
		}
		return groupDef.objectSearchingConfig();
	}

	@Override
	public Class<? extends AssociatedObjectCollector>[] associatedObjectCollectors() {
		return groupDef.associatedObjectCollectors();
	}

	@Override
	public boolean useCollectorAfterAdding() {
		if (groupConfig != null) {
			return groupConfig.useCollectorAfterAdding();
		}
		return groupDef.useCollectorAfterAdding();
	}

	@Override
	public boolean useCollectorAfterPasting() {
		if (groupConfig != null) {
			return groupConfig.useCollectorAfterPasting();
		}
		return groupDef.useCollectorAfterPasting();
	}

	@Override
	public boolean useCollectorAfterRefresh() {
		if (groupConfig != null) {
			return groupConfig.useCollectorAfterRefresh();
		}
		return groupDef.useCollectorAfterRefresh();
	}

	@Override
	public boolean removeSeedOnly() {
		if (groupConfig != null) {
			return groupConfig.removeSeedOnly();
		}
		return groupDef.removeSeedOnly();
	}

	@Override
	public TableBuilderConfig tableBuilderConfig() {
		return groupDef.tableBuilderConfig();
	}

	@Override
	public Class<? extends RelatedObjectGroupMemberValidator>[] validators() {
		// Validators follow the same non-empty rule, so a node can swap in its own validator set
		// but cannot clear the definition's validators.
		if (groupConfig != null && groupConfig.validators().length > 0) {
			return groupConfig.validators();
		}

		return groupDef.validators();
	}

	@Override
	public Class<? extends RelatedObjectGroupEventAdapter>[] eventAdapter() {
		return groupDef.eventAdapter();
	}

	@Override
	public WebFormAttribute[] annotationAttributes() {
		return groupDef.annotationAttributes();		
	}

	@Override
	public boolean displayLabelForAnnotationAttributes() {
		return groupDef.displayLabelForAnnotationAttributes();
	}

	@Override
	public boolean showAnnotationColumn() {
		return groupDef.showAnnotationColumn();
	}

}
