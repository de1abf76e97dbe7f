// Stand-in for Windchill's wt.pom.WTConnection: wraps the JDBC connection to the host database (H2 in
// Oracle mode unless wt.pom.jdbc.url says otherwise). Inside a transaction it belongs to the
// transaction; outside one it auto-commits and release() closes it.
package wt.pom;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import wt.util.WTProperties;
import wt.util.WTRuntimeException;

public class WTConnection {

	public static final String DEFAULT_URL = "jdbc:h2:mem:xworks;MODE=Oracle;DB_CLOSE_DELAY=-1";

	private static boolean schemaCreated;

	private final Connection connection;
	private final boolean transactional;

	private WTConnection(Connection connection, boolean transactional) {
		this.connection = connection;
		this.transactional = transactional;
	}

	static WTConnection open(boolean transactional) {
		try {
			WTProperties properties = WTProperties.getLocalProperties();
			String url = properties.getProperty("wt.pom.jdbc.url", DEFAULT_URL);
			String user = properties.getProperty("wt.pom.dbUser", "sa");
			String password = properties.getProperty("wt.pom.dbPassword", "");
			Connection connection = DriverManager.getConnection(url, user, password);
			runSchemaScripts(connection, properties.getProperty("wt.pom.schemaScripts"));
			connection.setAutoCommit(!transactional);
			return new WTConnection(connection, transactional);
		} catch (SQLException | IOException e) {
			throw new WTRuntimeException(e, "Cannot connect to the database");
		}
	}

	/**
	 * Stand-in internal: the schema that Windchill's installer would create. The first connection runs the
	 * SQL scripts named in wt.pom.schemaScripts (comma list of class path resources, statements ended by ';').
	 */
	private static synchronized void runSchemaScripts(Connection connection, String scripts) throws SQLException, IOException {
		if (schemaCreated || scripts == null) {
			return;
		}
		schemaCreated = true;
		for (String script : scripts.split(",")) {
			if (script.trim().isEmpty()) {
				continue;
			}
			java.io.InputStream in = WTConnection.class.getClassLoader().getResourceAsStream(script.trim());
			if (in == null) {
				throw new IOException("Schema script not found on the class path: " + script.trim());
			}
			String text;
			try (java.util.Scanner scanner = new java.util.Scanner(in, "UTF-8")) {
				text = scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
			}
			StringBuilder lines = new StringBuilder();
			for (String line : text.split("\\r?\\n")) {
				if (!line.trim().startsWith("--")) {
					lines.append(line).append('\n');
				}
			}
			try (java.sql.Statement statement = connection.createStatement()) {
				for (String sql : lines.toString().split(";")) {
					if (!sql.trim().isEmpty()) {
						statement.execute(sql.trim());
					}
				}
			}
		}
	}

	/**
	 * Stand-in internal (MethodContext.getConnection()): the current transaction's connection, or a new
	 * auto-commit connection outside a transaction.
	 */
	public static WTConnection getCurrentConnection(WTConnection previous) {
		WTConnection inTransaction = Transaction.getTransactionConnection();
		if (inTransaction != null) {
			return inTransaction;
		}
		if (previous != null && !previous.transactional && !previous.isClosed()) {
			return previous;
		}
		return open(false);
	}

	public Connection getConnection() {
		return connection;
	}

	/** Gives the connection back: closes it unless a transaction still uses it. */
	public void release() {
		if (!transactional) {
			close();
		}
	}

	public boolean isClosed() {
		try {
			return connection.isClosed();
		} catch (SQLException e) {
			return true;
		}
	}

	void close() {
		try {
			connection.close();
		} catch (SQLException e) {
			// already gone
		}
	}
}
