// Stand-in for Windchill's com.lorlevik.mvc.util.ConversionHelper: turns builder results into row lists, resolving references to objects.
package com.lorlevik.mvc.util;

import com.lorlevik.netmarkets.model.NmOid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import wt.fc.WTReference;
import wt.util.WTException;

public class ConversionHelper {

	private static final ConversionHelper INSTANCE = new ConversionHelper();

	public static ConversionHelper getInstance() {
		return INSTANCE;
	}

	/** Resolves references and oids in the list to the objects they point to (order kept). */
	public List<Object> inflate(List<?> rows, boolean keepOrder) throws WTException {
		List<Object> result = new ArrayList<Object>(rows.size());
		for (Object row : rows) {
			if (row instanceof WTReference) {
				result.add(((WTReference) row).getObject());
			} else if (row instanceof NmOid && ((NmOid) row).isA(wt.fc.Persistable.class)) {
				result.add(((NmOid) row).getRefObject());
			} else {
				result.add(row);
			}
		}
		return result;
	}

	/** Makes a row list of whatever a data builder returned. */
	public List<Object> toList(Object data) {
		if (data == null) {
			return new ArrayList<Object>();
		}
		if (data instanceof Collection) {
			return new ArrayList<Object>((Collection<?>) data);
		}
		if (data instanceof Object[]) {
			return new ArrayList<Object>(Arrays.asList((Object[]) data));
		}
		if (data instanceof Enumeration) {
			return new ArrayList<Object>(Collections.list((Enumeration<?>) data));
		}
		if (data instanceof Iterator) {
			List<Object> result = new ArrayList<Object>();
			Iterator<?> it = (Iterator<?>) data;
			while (it.hasNext()) {
				result.add(it.next());
			}
			return result;
		}
		List<Object> result = new ArrayList<Object>();
		result.add(data);
		return result;
	}
}
