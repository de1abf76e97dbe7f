// Stand-in for Windchill's wt.inf.template.WTContainerTemplate: one version of a container template, pointing to its master.
package wt.inf.template;

import wt.fc.ObjectReference;
import wt.fc.WTObject;
import wt.util.WTException;

public class WTContainerTemplate extends WTObject {

	private static final long serialVersionUID = 1L;

	private ObjectReference masterReference;
	private boolean enabled = true;
	private String templateXml;

	public WTContainerTemplate() {
	}

	public static WTContainerTemplate newWTContainerTemplate(WTContainerTemplateMaster master) throws WTException {
		WTContainerTemplate template = new WTContainerTemplate();
		template.setMasterReference(ObjectReference.newObjectReference(master));
		return template;
	}

	public ObjectReference getMasterReference() {
		return masterReference;
	}

	public void setMasterReference(ObjectReference masterReference) {
		this.masterReference = masterReference;
	}

	public WTContainerTemplateMaster getMaster() {
		return masterReference == null ? null : (WTContainerTemplateMaster) masterReference.getObject();
	}

	public String getName() {
		WTContainerTemplateMaster master = getMaster();
		return master == null ? null : master.getName();
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** The template content (the container set-up, as XML). */
	public String getTemplateXml() {
		return templateXml;
	}

	public void setTemplateXml(String templateXml) {
		this.templateXml = templateXml;
	}
}
