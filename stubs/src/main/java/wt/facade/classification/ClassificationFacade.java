// Stand-in for Windchill's wt.facade.classification.ClassificationFacade: the classification facade singleton.
package wt.facade.classification;

import com.lorlevik.windchill.csm.common.CsmConstants;

import java.util.LinkedHashMap;
import java.util.Map;

public class ClassificationFacade implements ClassificationFacadeIfc {

	private static final ClassificationFacade INSTANCE = new ClassificationFacade();

	public static ClassificationFacadeIfc getInstance() {
		return INSTANCE;
	}

	@Override
	public Map<String, String> getSuggestBoxConfig(String rootNodeName, int maxResults) {
		Map<String, String> config = new LinkedHashMap<String, String>();
		config.put("suggestService", "classificationNodeSuggest");
		config.put("namespace", CsmConstants.NAMESPACE);
		config.put("rootNode", rootNodeName == null ? "" : rootNodeName);
		config.put("maxResults", String.valueOf(maxResults));
		config.put("minChars", "1");
		return config;
	}
}
