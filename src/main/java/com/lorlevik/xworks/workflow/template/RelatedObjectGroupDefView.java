package com.lorlevik.xworks.workflow.template;

import com.lorlevik.xworks.workflow.annotation.ObjectSearchingConfig;
import com.lorlevik.xworks.workflow.annotation.SupportedType;
import com.lorlevik.xworks.workflow.annotation.TableBuilderConfig;
import com.lorlevik.xworks.workflow.relatedobject.AssociatedObjectCollector;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupEventAdapter;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupInitializeCollector;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupMemberValidator;
import com.lorlevik.xworks.xmlobject.annotation.ExtraOption;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttribute;

import java.io.Serializable;

/**
 * <pre>
 * This interface is used to expose {@link RelatedObjectGroupDef} to client side.
 * The difference between {@link RelatedObjectGroupDef} is that it merges the 
 * configuration of the {@link RelatedObjectGroupConfig}. 
 * 
 * for example:
 *      &#064;RelatedObjectGroupDef(groupId="myGroup1", name= &#064;ResourceBundleKey(key="MY_CUSTOM_G1"))
 * 
 *      &#064;ActivityNodeDef(nodeId = "yournode1",
 *          relatedObjectGroupConfig = { &#064;RelatedObjectGroupConfig(groupId = "myGroup1",
 *              instruction= &#064;ResourceBundleKey(key="YOUR_CUSTOM_G1")) })
 * 
 *      String groupId = &quot;myGroup1&quot;;
 *      ActivityNodeInfo ani = getActivityNode(&quot;yournode1&quot;);
 *      RelatedObjectGroupDefView view = ani.getRelatedObjectGroupDef(groupId);
 *      view.name().key(); =&gt; equals: MY_CUSTOM_G1
 *      view.instruction().key(); =&gt; equals: YOUR_CUSTOM_G1
 * 
 * </pre>
 */
public interface RelatedObjectGroupDefView extends Serializable {
    
	/**
	 * In RelatedObjectGroupDefViewImpl, group id and name always come from the group definition.
	 * So do the collector classes, table builder, event adapters and annotation settings.
	 */
	String groupId();

	ResourceBundleKey name();

	/**
	 * An activity config can replace the instruction. A config key of NONE keeps the group's own
	 * instruction.
	 */
	ResourceBundleKey instruction();

	boolean showOnTab();

	/**
	 * For array-valued settings, an empty array in the activity config means no override, not an
	 * empty list.
	 */
	SupportedType[] supportedTypes();

	String[] defaultTypes();

	ExtraOption[] extraOptions();

	Class<? extends RelatedObjectGroupInitializeCollector>[] initializeCollectors();

	ObjectSearchingConfig objectSearchingConfig();

	Class<? extends AssociatedObjectCollector>[] associatedObjectCollectors();

	/**
	 * When an activity config exists for the group, these three flags come from it entirely.
	 */
	boolean useCollectorAfterAdding();

	boolean useCollectorAfterPasting();

	boolean useCollectorAfterRefresh();

	/**
	 * Also taken from the activity config whenever one exists.
	 */
	boolean removeSeedOnly();

	TableBuilderConfig tableBuilderConfig();

	Class<? extends RelatedObjectGroupMemberValidator>[] validators();
	
	Class<? extends RelatedObjectGroupEventAdapter>[] eventAdapter();
	
	WebFormAttribute[] annotationAttributes();

	boolean displayLabelForAnnotationAttributes();
	
	boolean showAnnotationColumn();

}
