// Stand-in for Windchill's wt.workflow.definer.WfProcessTemplate: a stored process template: its node templates (activities, robots), the links between them (taken when the source node completes with the link's routing event, or always when the link names no event; links without a source start the process) and default variables.
package wt.workflow.definer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import wt.fc.ObjectIdentifier;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.inf.container.WTContainerRef;
import wt.util.WTException;

public class WfProcessTemplate extends WfTemplateObject implements WfProcessDefinition {

	private static final long serialVersionUID = 1L;

	/** A link from one node template to another. */
	public static class Link implements Serializable {

		private static final long serialVersionUID = 1L;

		private final ObjectIdentifier from;
		private final String event;
		private final ObjectIdentifier to;

		Link(ObjectIdentifier from, String event, ObjectIdentifier to) {
			this.from = from;
			this.event = event;
			this.to = to;
		}

		/** Source node template id; null for a start link. */
		public ObjectIdentifier getFrom() {
			return from;
		}

		/** Routing event that takes this link; null: any completion. */
		public String getEvent() {
			return event;
		}

		public ObjectIdentifier getTo() {
			return to;
		}
	}

	private WTContainerRef containerReference;
	private boolean enabled = true;
	private final List<ObjectIdentifier> nodes = new ArrayList<ObjectIdentifier>();
	private final List<Link> links = new ArrayList<Link>();
	private final Map<String, Object> variables = new LinkedHashMap<String, Object>();

	public static WfProcessTemplate newWfProcessTemplate(String name, String description, WTContainerRef containerRef) {
		WfProcessTemplate template = new WfProcessTemplate();
		template.setName(name);
		template.setDescription(description);
		template.setContainerReference(containerRef);
		return template;
	}

	public WTContainerRef getContainerReference() {
		return containerReference;
	}

	public void setContainerReference(WTContainerRef containerReference) {
		this.containerReference = containerReference;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** Stores the node template (if not stored yet) and makes it a node of this template; returns the stored node. */
	public <T extends WfTemplateObject> T addNode(T node) throws WTException {
		T stored = node;
		if (node.getPersistInfo().getObjectIdentifier() == null) {
			@SuppressWarnings("unchecked")
			T saved = (T) PersistenceHelper.manager.save(node);
			stored = saved;
		}
		ObjectIdentifier id = stored.getPersistInfo().getObjectIdentifier();
		if (!nodes.contains(id)) {
			nodes.add(id);
		}
		return stored;
	}

	/** Links two nodes of this template; {@code from} null makes {@code to} a start node, {@code event} null takes the link on any completion. */
	public void addLink(WfTemplateObject from, String event, WfTemplateObject to) throws WTException {
		ObjectIdentifier fromId = from == null ? null : addNode(from).getPersistInfo().getObjectIdentifier();
		ObjectIdentifier toId = addNode(to).getPersistInfo().getObjectIdentifier();
		links.add(new Link(fromId, event, toId));
	}

	public void addStartNode(WfTemplateObject node) throws WTException {
		addLink(null, null, node);
	}

	public List<WfTemplateObject> getNodes() throws WTException {
		List<WfTemplateObject> result = new ArrayList<WfTemplateObject>();
		for (ObjectIdentifier id : nodes) {
			Persistable node = PersistenceHelper.manager.refresh(id);
			if (node instanceof WfTemplateObject) {
				result.add((WfTemplateObject) node);
			}
		}
		return result;
	}

	public List<Link> getLinks() {
		return links;
	}

	/** The links leaving the node (its id), or the start links for null. */
	public List<Link> getLinksFrom(ObjectIdentifier from) {
		List<Link> result = new ArrayList<Link>();
		for (Link link : links) {
			if (from == null ? link.getFrom() == null : from.equals(link.getFrom())) {
				result.add(link);
			}
		}
		return result;
	}

	/** Default values of the process variables. */
	public Map<String, Object> getVariables() {
		return variables;
	}

	public void setVariable(String name, Object defaultValue) {
		variables.put(name, defaultValue);
	}
}
