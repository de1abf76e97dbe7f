// Stand-in for Windchill's com.lorlevik.wvs.server.util.PublishUtils: finds the stored representations of an object.
package com.lorlevik.wvs.server.util;

import java.util.ArrayList;
import java.util.List;

import wt.enterprise.StoredObjects;
import wt.fc.QueryResult;
import wt.representation.Representable;
import wt.representation.Representation;
import wt.util.WTException;

public class PublishUtils {

	/** The representations made for the object (the default one first). */
	public static QueryResult getRepresentations(Representable representable) throws WTException {
		List<Representation> result = new ArrayList<Representation>();
		for (Representation representation : StoredObjects.all(Representation.class)) {
			if (representable.equals(representation.getRepresentable())) {
				if (representation.isDefaultRepresentation()) {
					result.add(0, representation);
				} else {
					result.add(representation);
				}
			}
		}
		return StoredObjects.toQueryResult(result);
	}
}
