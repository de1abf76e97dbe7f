/*
 * Checks how the resolver from WebHost maps component ids to Spring beans. A single bean can act
 * as both config and data builder, and separate beans named after the id can split the two roles.
 * An asynchronous data builder comes back wrapped in an adapter, and an unknown id yields null for
 * both. ChunkedRowsBuilder is the asynchronous builder behind gtest.rows.
 */
package com.lorlevik.xworks.xmlobject.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentBuilderResolver;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentDataBuilder;
import com.lorlevik.mvc.components.ComponentDataBuilderAsync;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.ds.ComponentDataBuilderAsyncAdapter;
import com.lorlevik.mvc.ds.server.DataSourceInput;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** JCA builders resolved by component id from the Spring beans. */
class ExtendedComponentBuilderResolverTest extends ServerTestBase {

	/** A data builder that pushes its rows in chunks (bean "gtest.rows.dataBuilder"). */
	public static class ChunkedRowsBuilder implements ComponentDataBuilderAsync {
		@Override
		public void buildComponentData(ComponentConfig config, ComponentParams params, DataSourceInput input) throws Exception {
			// Pushes two rows with the flag true, then the last row with false. The adapter
			// returns all three as one list.
			input.add(Arrays.asList("row1", "row2"), true, null);
			input.add(Arrays.asList("row3"), false, null);
		}
	}

	/**
	 * The table bean is returned unchanged whether it is asked for as config builder or as data
	 * builder.
	 */
	@Test
	void g6_buildersAreResolvedFromBeansByComponentId() throws Exception {
		ComponentBuilderResolver resolver = WebHost.resolver();
		JcaComponentParams params = WebHost.params(WebHost.commandBean());
		Object table = XWorksHelper.getObjectByName("gtest.purchaseRequest.table");
		assertSame(table, resolver.resolveConfigBuilder("gtest.purchaseRequest.table", params));
		assertSame(table, resolver.resolveDataBuilder("gtest.purchaseRequest.table", params));
		// one table per key, built by the builder of the id before "|"
		assertSame(table, resolver.resolveConfigBuilder("gtest.purchaseRequest.table|PR-7.items", params));

		// separate config and data builder beans; an asynchronous data builder is adapted
		assertSame(XWorksHelper.getObjectByName("gtest.rows.configBuilder"), resolver.resolveConfigBuilder("gtest.rows", params));
		ComponentDataBuilder data = resolver.resolveDataBuilder("gtest.rows", params);
		assertTrue(data instanceof ComponentDataBuilderAsyncAdapter);
		// Calling the adapter runs the asynchronous builder and returns its rows in push order;
		// the config argument is null here.
		assertEquals(Arrays.asList("row1", "row2", "row3"), data.buildComponentData(null, params));

		assertNull(resolver.resolveConfigBuilder("gtest.none", params));
		assertNull(resolver.resolveDataBuilder("gtest.none", params));
	}
}
