// Stand-in for Windchill's wt.facade.classification.ClassificationFacadeIfc: classification services for the UI.
package wt.facade.classification;

import java.util.Map;

public interface ClassificationFacadeIfc {

	/** The settings of a classification node suggest box (root node, result limit, suggest service). */
	Map<String, String> getSuggestBoxConfig(String rootNodeName, int maxResults);
}
