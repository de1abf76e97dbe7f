/*
 * Resource manager that borrows the JDBC connection of the current Windchill method context
 * instead of opening its own. getConnection unwraps the context's WTConnection. release hands it
 * back to the context only when given that same underlying connection. releaseResources closes
 * statements and result sets directly but sends connections through release. Failures while
 * releasing are logged and not thrown.
 */
package com.lorlevik.xworks.xmlobject.store.base;

import com.lorlevik.xworks.ConfigurationException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

import wt.method.MethodContext;
import wt.pom.WTConnection;

public class WindchillDatabaseResourceManager extends AbstractDatabaseResourceManager {
	
	private static final Logger logger = Logger.getLogger(WindchillDatabaseResourceManager.class);
	
	public Connection getConnection() throws SQLException {
		try {
			MethodContext methodContext = MethodContext.getContext();
			Object conn = methodContext.getConnection();
			// A null context connection also fails this check.
			if (!(conn instanceof WTConnection)) {
				// This exception is caught by the handler below, logged and rewrapped, so callers
				// see "Cannot get Connection" with this one as its cause.
				throw new ConfigurationException("connection get from windchill is not a WTConnection instance");
			}
			WTConnection wtConnection = (WTConnection) conn;
			return wtConnection.getConnection();
		} catch (Exception e) {
			logger.error("Cannot get Connection", e);
			throw new ConfigurationException("Cannot get Connection", e);
		}
		
	}

	public void release(Connection connectionToRelease) {
		MethodContext methodContext = MethodContext.getContext();
		try {
			Object conn = methodContext.getConnection();
			if (conn instanceof WTConnection) {
				WTConnection wtConnection = (WTConnection) conn;
				// Identity comparison, so a connection obtained anywhere else is left untouched.
				if (connectionToRelease == wtConnection.getConnection()) {
					wtConnection.release();
				}
			} 
		} catch (Exception e) {
			logger.error("Exception when try to release Connection", e);
		}
	}

	public void release(Statement statement) {
		releaseResources(statement);
	}

	public void release(ResultSet resultSet) {
		releaseResources(resultSet);
	}
	
	public void releaseResources(AutoCloseable... resources) {
		for (AutoCloseable resource : resources) {
			try {
				// Null entries are skipped, and connections are never closed directly; they go to
				// release below.
				if (resource != null && !(resource instanceof Connection)) {
					resource.close();
				}
				if (resource instanceof Connection) {
					release((Connection)resource);
				}
			} catch (Exception e) {
				logger.error("cannot close resource", e);
			}
		}
	}
}
