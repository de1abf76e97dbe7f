// Stand-in for Windchill's wt.inf.template.WTContainerTemplateMaster: the master of a container template (name, kind of container it creates, owning container).
package wt.inf.template;

import wt.fc.WTObject;
import wt.inf.container.WTContained;
import wt.inf.container.WTContainerRef;

public class WTContainerTemplateMaster extends WTObject implements WTContained {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	/** Class name of the containers made from the template, e.g. "wt.pdmlink.PDMLinkProduct". */
	private String containerClassName;
	private WTContainerRef containerReference;

	public WTContainerTemplateMaster() {
	}

	public static WTContainerTemplateMaster newWTContainerTemplateMaster(String name, String containerClassName,
			WTContainerRef containerRef) {
		WTContainerTemplateMaster master = new WTContainerTemplateMaster();
		master.setName(name);
		master.setContainerClassName(containerClassName);
		master.setContainerReference(containerRef);
		return master;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getContainerClassName() {
		return containerClassName;
	}

	public void setContainerClassName(String containerClassName) {
		this.containerClassName = containerClassName;
	}

	/** The container (site or organization) that owns the template. */
	@Override
	public WTContainerRef getContainerReference() {
		return containerReference;
	}

	@Override
	public void setContainerReference(WTContainerRef containerReference) {
		this.containerReference = containerReference;
	}

	@Override
	public String toString() {
		return "WTContainerTemplateMaster " + name + " (" + containerClassName + ")";
	}
}
