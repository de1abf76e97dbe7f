/*
 * Contract for obtaining and releasing JDBC connections, statements and result sets. It also runs
 * queries whose rows are handed one at a time to a RowMapper.
 */
package com.lorlevik.xworks.xmlobject.store.base;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public interface DatabaseResourceManager {

	public Connection getConnection() throws SQLException;

	public void release(Connection connectionToRelease);
	
	public void release(Statement statement);
	
	public void release(ResultSet resultSet);
	
	/**
	 * Varargs release for mixed resources, e.g. a statement and its connection together.
	 */
	public void releaseResources(AutoCloseable... resource);
    
	public void executeQuery(String sql, RowMapper rowMapper) throws SQLException;
	
	public void executeQuery(PreparedStatement stmt, RowMapper rowMapper) throws SQLException;
}
