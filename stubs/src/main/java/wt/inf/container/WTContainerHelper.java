// Stand-in for Windchill's wt.inf.container.WTContainerHelper: the container service and static container utilities.
package wt.inf.container;

import wt.admin.AdministrativeDomain;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

public class WTContainerHelper {

	public static final WTContainerService service = StandardWTContainerService.newStandardWTContainerService();

	/** The container a domain belongs to. */
	public static WTContainerRef getContainerRef(AdministrativeDomain domain) throws WTException {
		return domain == null ? null : domain.getContainerReference();
	}

	public static WTContainerRef getContainerRef(WTContained contained) throws WTException {
		return contained == null ? null : contained.getContainerReference();
	}

	public static void setContainer(WTContained contained, WTContainerRef containerRef) throws WTPropertyVetoException {
		contained.setContainerReference(containerRef);
	}

	public static WTContainer getContainer(WTContained contained) throws WTException {
		return contained == null ? null : contained.getContainer();
	}

	public static String getPath(WTContainer container) {
		if (container == null) {
			return null;
		}
		WTContainer parent = container.getContainer();
		if (container instanceof ExchangeContainer || parent == null) {
			return "/";
		}
		String parentPath = parent instanceof ExchangeContainer ? "" : getPath(parent);
		return parentPath + "/" + container.getClass().getName() + "=" + container.getName();
	}

	public static String getPath(WTContainerRef containerRef) {
		return containerRef == null ? null : getPath(containerRef.getReferencedContainer());
	}
}
