// Stand-in for Windchill's wt.part.ReferenceDesignatorSet: a set of reference designators ("R1", "R2", ...) shown
// expanded, consolidated into ranges ("R1-R3,R5") or comma separated for editing ("R1,R2,R3,R5").
package wt.part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReferenceDesignatorSet {

	private static final Pattern PREFIX_NUMBER = Pattern.compile("(.*?)(\\d+)");

	private final List<String> designators;

	ReferenceDesignatorSet(List<String> designators) {
		this.designators = new ArrayList<String>(new LinkedHashSet<String>(designators));
		Collections.sort(this.designators, NATURAL);
	}

	public List<String> getExpandedReferenceDesignators() {
		return new ArrayList<String>(designators);
	}

	/** Runs of three or more consecutive numbers with the same prefix become "R1-R3". */
	public String getConsolidatedReferenceDesignators() {
		StringBuilder result = new StringBuilder();
		int i = 0;
		while (i < designators.size()) {
			int end = i;
			while (end + 1 < designators.size() && follows(designators.get(end), designators.get(end + 1))) {
				end++;
			}
			if (result.length() > 0) {
				result.append(',');
			}
			if (end - i >= 2) {
				result.append(designators.get(i)).append('-').append(designators.get(end));
			} else {
				for (int j = i; j <= end; j++) {
					result.append(j > i ? "," : "").append(designators.get(j));
				}
			}
			i = end + 1;
		}
		return result.toString();
	}

	public String getConsolidatedReferenceDesignatorsForEditing() {
		StringBuilder result = new StringBuilder();
		for (String designator : designators) {
			result.append(result.length() > 0 ? "," : "").append(designator);
		}
		return result.toString();
	}

	private static boolean follows(String a, String b) {
		Matcher ma = PREFIX_NUMBER.matcher(a);
		Matcher mb = PREFIX_NUMBER.matcher(b);
		return ma.matches() && mb.matches() && ma.group(1).equals(mb.group(1))
				&& Long.parseLong(mb.group(2)) == Long.parseLong(ma.group(2)) + 1;
	}

	static final Comparator<String> NATURAL = new Comparator<String>() {
		@Override
		public int compare(String a, String b) {
			Matcher ma = PREFIX_NUMBER.matcher(a);
			Matcher mb = PREFIX_NUMBER.matcher(b);
			if (ma.matches() && mb.matches() && ma.group(1).equals(mb.group(1))) {
				return Long.compare(Long.parseLong(ma.group(2)), Long.parseLong(mb.group(2)));
			}
			return a.compareTo(b);
		}
	};
}
