// Stand-in for Windchill's wt.ixb.publicforapps.Importer: runs an import of file elements through the handler registered for their class.
package wt.ixb.publicforapps;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import wt.facade.ixb.IxbElement;
import wt.util.WTException;

public class Importer {

	/** Imports the elements of one class. */
	public interface ElementHandler {

		void importElements(List<IxbElement> elements, Importer importer) throws WTException;
	}

	private static final Map<String, ElementHandler> HANDLERS = new ConcurrentHashMap<String, ElementHandler>();

	/** Registers the handler of a class (by class name); replaces an earlier one. */
	public static void registerHandler(String className, ElementHandler handler) {
		HANDLERS.put(className, handler);
	}

	public static ElementHandler getHandler(String className) {
		return HANDLERS.get(className);
	}

	public Importer() {
	}

	/**
	 * Imports the elements with the handler registered for the class: one registered in code, else the one
	 * the handler registry (service.properties: wt.ixb.publicforapps.Importer$ElementHandler/&lt;class&gt;) names.
	 */
	public void doImport(String className, List<IxbElement> elements) throws WTException {
		ElementHandler handler = HANDLERS.get(className);
		if (handler == null) {
			handler = wt.services.ServiceDelegates.newInstance(ElementHandler.class, className);
		}
		if (handler == null) {
			throw new WTException("No import handler registered for " + className);
		}
		handler.importElements(elements, this);
	}
}
