// Stand-in for Windchill's wt.part.ReferenceDesignatorSetDelegateFactory: parses reference designator strings
// ("R1-R3, R5") and lists into ReferenceDesignatorSets.
package wt.part;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wt.util.WTException;

public class ReferenceDesignatorSetDelegateFactory {

	private static final Pattern RANGE = Pattern.compile("(.*?)(\\d+)\\s*-\\s*(.*?)(\\d+)");

	public ReferenceDesignatorSet get(String designators) throws WTException {
		List<String> expanded = new ArrayList<String>();
		if (designators != null) {
			for (String token : designators.replaceAll("\\s*-\\s*", "-").split("[,;\\s]+")) {
				String item = token.trim();
				if (item.isEmpty()) {
					continue;
				}
				Matcher range = RANGE.matcher(item);
				if (item.contains("-") && range.matches()) {
					String prefix = range.group(1).trim();
					String endPrefix = range.group(3).trim();
					if (!endPrefix.isEmpty() && !endPrefix.equals(prefix)) {
						throw new WTException("Invalid reference designator range: " + item);
					}
					long from = Long.parseLong(range.group(2));
					long to = Long.parseLong(range.group(4));
					if (to < from) {
						throw new WTException("Invalid reference designator range: " + item);
					}
					for (long n = from; n <= to; n++) {
						expanded.add(prefix + n);
					}
				} else {
					expanded.add(item);
				}
			}
		}
		return new ReferenceDesignatorSet(expanded);
	}

	public ReferenceDesignatorSet get(List<String> designators) throws WTException {
		List<String> items = new ArrayList<String>();
		for (String designator : designators) {
			if (designator != null && !designator.trim().isEmpty()) {
				items.add(designator.trim());
			}
		}
		return new ReferenceDesignatorSet(items);
	}
}
