// Stand-in for Windchill's wt.iba.value.HolderContainers: the attribute container of each holder object (weakly held) (helper of wt.iba.value.IBAHolder).
package wt.iba.value;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

final class HolderContainers {

	private static final Map<IBAHolder, AttributeContainer> CONTAINERS = Collections
			.synchronizedMap(new WeakHashMap<IBAHolder, AttributeContainer>());

	private HolderContainers() {
	}

	static AttributeContainer get(IBAHolder holder) {
		return CONTAINERS.get(holder);
	}

	static void set(IBAHolder holder, AttributeContainer container) {
		if (container == null) {
			CONTAINERS.remove(holder);
		}
		else {
			CONTAINERS.put(holder, container);
		}
	}
}
