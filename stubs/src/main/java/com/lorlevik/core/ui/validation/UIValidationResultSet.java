// Stand-in for Windchill's com.lorlevik.core.ui.validation.UIValidationResultSet: the results of a validation.
package com.lorlevik.core.ui.validation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UIValidationResultSet implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<UIValidationResult> results = new ArrayList<UIValidationResult>();

	public static UIValidationResultSet newInstance() {
		return new UIValidationResultSet();
	}

	public void addResult(UIValidationResult result) {
		if (result != null) {
			results.add(result);
		}
	}

	public void appendResults(UIValidationResultSet other) {
		if (other != null) {
			results.addAll(other.results);
		}
	}

	public List<UIValidationResult> getAllResults() {
		return results;
	}

	/** The results with the given status. */
	public List<UIValidationResult> getResults(UIValidationStatus status) {
		List<UIValidationResult> list = new ArrayList<UIValidationResult>();
		for (UIValidationResult r : results) {
			if (r.getStatus() == status) {
				list.add(r);
			}
		}
		return list;
	}

	public int size() {
		return results.size();
	}

	public boolean isEmpty() {
		return results.isEmpty();
	}

	@Override
	public String toString() {
		return results.toString();
	}
}
