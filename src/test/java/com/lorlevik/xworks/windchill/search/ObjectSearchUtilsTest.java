/*
 * Checks that ObjectSearchUtils.executeSearch returns only objects of the target type that match a
 * where clause built from an OR of attribute expressions. It saves four objects with a run-unique
 * suffix, and only two of them are WTParts that match one of the two branches.
 */
package com.lorlevik.xworks.windchill.search;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.lorlevik.xworks.ServerTestBase;

import wt.doc.WTDocument;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.part.WTPart;

/** The object search of a group table's add popup: target types and a where clause built from where expressions. */
public class ObjectSearchUtilsTest extends ServerTestBase {

	@Test
	void findsTheObjectsOfTheTargetTypeThatMatchTheWhereClause() throws Exception {
		// Names and numbers carry this run's suffix, so rows left by earlier runs cannot match.
		String run = UUID.randomUUID().toString().substring(0, 8);
		// First matches on its name, second matches only on its number, the third part matches
		// neither, and the document matches the name but has the wrong type.
		Persistable first = PersistenceHelper.manager.save(WTPart.newWTPart("S-" + run + "-1", "search " + run));
		Persistable second = PersistenceHelper.manager.save(WTPart.newWTPart("S-" + run + "-2", "other " + run));
		PersistenceHelper.manager.save(WTPart.newWTPart("S-" + run + "-3", "other " + run));
		PersistenceHelper.manager.save(WTDocument.newWTDocument("S-" + run + "-4", "search " + run));

		// With OR either expression is enough, so both first and second qualify.
		CompoundWhereExpression where = new CompoundWhereExpression(SearchWhereExpression.OR);
		where.addWhereExpression(new AttributeWhereExpression("name", "=", "search " + run));
		where.addWhereExpression(new AttributeWhereExpression("number", "=", "S-" + run + "-2"));
		ObjectSearchInfo info = new ObjectSearchInfo();
		info.setWhereClause(where.toWhereClause());
		// Only WTPart is targeted, which is what leaves out the matching WTDocument.
		info.addTargetDataType("wt.part.WTPart");

		// Both sides are turned into sets, so the result order does not matter, but any extra or
		// missing object fails the check.
		assertEquals(new HashSet<>(Arrays.asList(first, second)),
				new HashSet<>(ObjectSearchUtils.executeSearch(info).persistableCollection()));
	}
}
