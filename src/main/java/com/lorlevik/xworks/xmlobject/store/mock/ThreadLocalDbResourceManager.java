/*
 * Hands out one JDBC connection per thread, opened lazily with the Oracle driver from the
 * configured URL, user and password. Later calls from that thread reuse the same connection. The
 * release methods close statements and result sets but leave connections open, so each thread
 * keeps its connection across calls.
 */
package com.lorlevik.xworks.xmlobject.store.mock;

import com.lorlevik.xworks.xmlobject.store.base.AbstractDatabaseResourceManager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.jdbc.driver.OracleDriver;

import org.apache.log4j.Logger;

public class ThreadLocalDbResourceManager extends AbstractDatabaseResourceManager {

  private static final Logger logger = Logger.getLogger(ThreadLocalDbResourceManager.class);

  /**
   * Static, so the per-thread connection is shared by every instance of this class in the same
   * thread, even instances configured with different URLs.
   */
  private static final ThreadLocal<Connection> threadLocal = new ThreadLocal<Connection>();

  private String jdbcUrl;
  private String user;
  private String password;

  public void setJdbcUrl(String jdbcUrl) {
    this.jdbcUrl = jdbcUrl;
  }

  public void setUser(String user) {
    this.user = user;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  @Override
  public Connection getConnection() throws SQLException {
    Connection conn = threadLocal.get();
    // Only the first call on a thread opens a connection; the set below binds it so later calls
    // return the same object.
    if (conn == null) {
      conn = createNewConnection();
      threadLocal.set(conn);
    }
    return conn;
  }

  private Connection createNewConnection() throws SQLException {
    Connection cnn = null;
    try {
      // Registers a new driver instance on every new connection, before DriverManager resolves the
      // URL.
      DriverManager.registerDriver(new OracleDriver());
      cnn = DriverManager.getConnection(jdbcUrl, user, password);
      return cnn;
    } catch (SQLException e) {
      // Logs and rethrows, so getConnection stores nothing in the ThreadLocal when opening fails,
      // and the next call tries again.
      logger.error(e);
      throw e;
    }
  }

  @Override
  public void release(Connection conn) {
    releaseResources(conn);
  }

  @Override
  public void release(Statement statement) {
    releaseResources(statement);
  }

  @Override
  public void release(ResultSet resultSet) {
    releaseResources(resultSet);
  }

  @Override
  public void releaseResources(AutoCloseable... resources) {
    // Each resource is handled on its own: null entries are skipped, and a close failure is logged
    // while the loop goes on to the rest.
    for (AutoCloseable resource : resources) {
      try {
        if (resource instanceof Connection) {
          // the thread-bound connection is kept open for reuse
        } else if (resource != null) {
          resource.close();
        }
      } catch (Exception e) {
        logger.error("cannot close resource", e);
      }
    }
  }

}
