/*
 * Calls to methods annotated with TransactionAuditLog must each leave exactly one stored
 * TransactionAuditRecord. The calls go either through ServiceInvoker.callService or through a bean
 * taken from a Spring XML context that holds the host's interceptor. Each test passes a random
 * UUID as the order, and record() looks up the stored record by service name plus that first
 * parameter, so records from other runs or tests never match. A successful call must store its
 * roles, client, times, parameters and result. A failing call must store status F and the
 * exception text, and the caller must still receive the original exception.
 */
package com.lorlevik.xworks.integration;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.GenericXmlApplicationContext;

import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.integration.log.ServiceInvoker;
import com.lorlevik.xworks.integration.log.ServiceType;
import com.lorlevik.xworks.integration.log.TransactionAuditLog;
import com.lorlevik.xworks.integration.log.TransactionAuditRecord;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.search.BaseXmlSearchCriteria;
import com.lorlevik.xworks.xmlobject.search.ColumnFilter;
import com.lorlevik.xworks.xmlobject.store.StoreOptions;

import wt.session.SessionHelper;

/** Audited service calls, through ServiceInvoker and through the Spring AOP interceptor, stored as records. */
public class TransactionAuditLogTest extends ServerTestBase {

	/**
	 * Target of both call paths. release returns a value built from both arguments, so the stored
	 * result can be compared with the returned one. reject always throws, to drive the failure
	 * path.
	 */
	public static class OrderService {
		@TransactionAuditLog(serviceType = ServiceType.PROVIDER, serviceName = "releaseOrder", providerName = "PLM", consumerName = "ERP")
		public String release(String order, int quantity) {
			// For example ("abc", 3) returns "abc x3".
			return order + " x" + quantity;
		}

		@TransactionAuditLog(serviceType = ServiceType.CONSUMER, serviceName = "rejectOrder", providerName = "ERP", consumerName = "PLM")
		public String reject(String order) {
			// The order is put in the message so the stored exception text can be tied to one
			// particular call.
			throw new IllegalArgumentException("rejected " + order);
		}
	}

	/** The stored record of the service whose first parameter is the order. */
	static TransactionAuditRecord record(String serviceName, String order) throws Exception {
		// The search narrows by service name only; the match on the order happens in memory below.
		BaseXmlSearchCriteria<TransactionAuditRecord> criteria = new BaseXmlSearchCriteria<TransactionAuditRecord>(
				TransactionAuditRecord.class);
		criteria.addFilter(new ColumnFilter(TransactionAuditRecord.COLUMN_SERVICE_NAME, ColumnFilter.EQUAL, serviceName));
		List<XmlObject> found = XWorksHelper.getXmlObjectStoreManager().search(criteria, StoreOptions.LoadOption.ONLY_ROOT);
		// The cast relies on a search built for TransactionAuditRecord yielding only such records.
		// Index 0 of the stored parameters is the order in both annotated methods.
		List<TransactionAuditRecord> records = found.stream().map(r -> (TransactionAuditRecord) r)
				.filter(r -> order.equals(r.getTransactionDetail().getParameters()[0])).collect(Collectors.toList());
		// Any count other than one fails, so a call stored twice or not at all is caught here.
		assertEquals(1, records.size());
		return records.get(0);
	}

	/**
	 * Builds a new context on each call. The interceptor is registered as a singleton before load
	 * and refresh, so bean definitions in audit-test.xml can refer to it by the name
	 * "transactionAuditLogInterceptor".
	 */
	static OrderService proxied() {
		GenericXmlApplicationContext context = new GenericXmlApplicationContext();
		context.getBeanFactory().registerSingleton("transactionAuditLogInterceptor",
				XWorksHelper.getObjectByName("transactionAuditLogInterceptor"));
		context.load("classpath:com/lorlevik/xworks/integration/audit-test.xml");
		context.refresh();
		return context.getBean("auditedOrderService", OrderService.class);
	}

	@Test
	void callThroughServiceInvokerIsStoredWithItsClientAndResult() throws Throwable {
		String order = UUID.randomUUID().toString();
		// The service is named here by its class name, while the failing test passes an instance,
		// so both forms of callService are exercised.
		String result = ServiceInvoker.callService(OrderService.class.getName(), "release", new Object[] { order, 3 });
		assertEquals(order + " x3", result);

		TransactionAuditRecord record = record("releaseOrder", order);
		assertEquals("S", record.getStatus());
		assertEquals("PROVIDER", record.getServiceType());
		assertEquals("PLM", record.getProviderName());
		assertEquals("ERP", record.getConsumerName());
		assertEquals(OrderService.class.getName(), record.getServiceClass());
		assertEquals("release", record.getServiceMethod());
		// The client id stored for a successful invoker call is the name of the current session
		// principal, and the address is the loopback one.
		assertEquals(SessionHelper.getPrincipal().getName(), record.getClientId());
		assertEquals("127.0.0.1", record.getClientIpAddress());
		// Written as "finish not before start" so that equal timestamps also pass.
		assertTrue(!record.getFinishTime().before(record.getStartTime()));
		assertArrayEquals(new Object[] { order, 3 }, record.getTransactionDetail().getParameters());
		assertEquals(result, record.getTransactionDetail().getResultObject());
	}

	@Test
	void callThroughTheInterceptorIsStored() throws Exception {
		String order = UUID.randomUUID().toString();
		assertEquals(order + " x1", proxied().release(order, 1));
		TransactionAuditRecord record = record("releaseOrder", order);
		assertEquals("S", record.getStatus());
		assertEquals(order + " x1", record.getTransactionDetail().getResultObject());
	}

	@Test
	void failingCallIsStoredWithStatusFAndItsOwnExceptionReachesTheCaller() throws Throwable {
		String viaProxy = UUID.randomUUID().toString();
		// The exception is kept so its message can be checked at the end, after the records are
		// read.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> proxied().reject(viaProxy));
		String viaInvoker = UUID.randomUUID().toString();
		assertThrows(IllegalArgumentException.class,
				() -> ServiceInvoker.callService(new OrderService(), "reject", new Object[] { viaInvoker }));

		for (String order : new String[] { viaProxy, viaInvoker }) {
			TransactionAuditRecord record = record("rejectOrder", order);
			assertEquals("F", record.getStatus());
			// Unlike the successful invoker call, neither failed call may store a client id or a
			// result.
			assertNull(record.getClientId());
			assertNull(record.getTransactionDetail().getResultObject());
			// startsWith leaves room for further text after the exception class and message in the
			// stored value.
			assertTrue(record.getTransactionDetail().getException()
					.startsWith(IllegalArgumentException.class.getName() + ": rejected " + order));
		}
		assertEquals("rejected " + viaProxy, e.getMessage());
	}
}
