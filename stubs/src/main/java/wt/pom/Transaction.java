// Stand-in for Windchill's wt.pom.Transaction: nested transactions per thread. The outermost one owns
// the JDBC connection that MethodContext.getConnection() hands out (committed or rolled back with it,
// nested ones use save points) and an undo list that rolls back the in-memory store.
package wt.pom;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wt.util.WTRuntimeException;

public class Transaction {

	private static final ThreadLocal<Deque<Transaction>> STACK = new ThreadLocal<Deque<Transaction>>() {
		@Override
		protected Deque<Transaction> initialValue() {
			return new ArrayDeque<>();
		}
	};

	private final List<Runnable> undoActions = new ArrayList<>();
	private final Map<Object, Object> globalMap = new HashMap<>();
	private boolean active;
	private Savepoint savepoint;
	/** Set on the outermost transaction once a connection is asked for. */
	private WTConnection connection;

	public Transaction() {
	}

	public void start() throws PersistenceException {
		if (active) {
			throw new IllegalStateException("Transaction already started");
		}
		Deque<Transaction> stack = STACK.get();
		Transaction root = stack.isEmpty() ? null : stack.getLast();
		active = true;
		stack.push(this);
		if (root != null && root.connection != null) {
			savepoint = setSavepoint(root.connection.getConnection());
		}
	}

	public void commit() throws PersistenceException {
		if (!active) {
			throw new IllegalStateException("Transaction is not active");
		}
		Deque<Transaction> stack = STACK.get();
		if (stack.peek() != this) {
			throw new IllegalStateException("Commit of a transaction that is not the innermost one");
		}
		stack.pop();
		active = false;
		Transaction parent = stack.peek();
		if (parent != null) {
			parent.undoActions.addAll(undoActions);
			undoActions.clear();
			return;
		}
		undoActions.clear();
		if (connection != null) {
			WTConnection c = connection;
			connection = null;
			try {
				c.getConnection().commit();
			} catch (SQLException e) {
				c.close();
				throw new PersistenceException(e);
			}
			c.close();
		}
	}

	public void rollback() {
		if (!active) {
			return;
		}
		Deque<Transaction> stack = STACK.get();
		while (!stack.isEmpty()) {
			Transaction top = stack.peek();
			top.rollbackOne(stack);
			if (top == this) {
				break;
			}
		}
	}

	private void rollbackOne(Deque<Transaction> stack) {
		stack.pop();
		active = false;
		for (int i = undoActions.size() - 1; i >= 0; i--) {
			undoActions.get(i).run();
		}
		undoActions.clear();
		Transaction root = stack.isEmpty() ? null : stack.getLast();
		try {
			if (root == null) {
				if (connection != null) {
					WTConnection c = connection;
					connection = null;
					try {
						c.getConnection().rollback();
					} finally {
						c.close();
					}
				}
			} else if (savepoint != null && root.connection != null) {
				root.connection.getConnection().rollback(savepoint);
			}
		} catch (SQLException e) {
			throw new WTRuntimeException(e, "Rollback failed");
		} finally {
			savepoint = null;
		}
	}

	public boolean isActive() {
		return active;
	}

	/** Nested transactions share the outermost one's maps. */
	public boolean isShared() {
		return false;
	}

	public static Transaction getCurrentTransaction() {
		return STACK.get().peek();
	}

	public static boolean isTransactionActive() {
		return !STACK.get().isEmpty();
	}

	/** The map that lives as long as the outermost transaction; null outside a transaction. */
	public static Map<Object, Object> getGlobalMap() {
		Deque<Transaction> stack = STACK.get();
		return stack.isEmpty() ? null : stack.getLast().globalMap;
	}

	public static Map<Object, Object> getSharedMap() {
		return getGlobalMap();
	}

	/**
	 * Stand-in internal: remembers how to undo an in-memory change made in the current transaction;
	 * run in reverse order when it rolls back. Outside a transaction nothing is remembered.
	 */
	public static void addUndoAction(Runnable undo) {
		Transaction current = STACK.get().peek();
		if (current != null) {
			current.undoActions.add(undo);
		}
	}

	/**
	 * Stand-in internal: the connection of the outermost transaction, opened on first use (save points
	 * are set for the nested transactions already started); null outside a transaction.
	 */
	static WTConnection getTransactionConnection() {
		Deque<Transaction> stack = STACK.get();
		if (stack.isEmpty()) {
			return null;
		}
		Transaction root = stack.getLast();
		if (root.connection == null || root.connection.isClosed()) {
			root.connection = WTConnection.open(true);
			Iterator<Transaction> outward = stack.descendingIterator();
			outward.next();
			while (outward.hasNext()) {
				Transaction nested = outward.next();
				nested.savepoint = setSavepoint(root.connection.getConnection());
			}
		}
		return root.connection;
	}

	private static Savepoint setSavepoint(Connection connection) {
		try {
			return connection.setSavepoint();
		} catch (SQLException e) {
			throw new WTRuntimeException(e, "Cannot set a save point");
		}
	}
}
