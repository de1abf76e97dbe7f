/*
 * Implements query execution on top of the connection and release methods that subclasses supply.
 * The SQL form opens a connection and prepares the statement, then hands both to the statement
 * form, which passes each row to the RowMapper.
 */
package com.lorlevik.xworks.xmlobject.store.base;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class AbstractDatabaseResourceManager implements DatabaseResourceManager {

	public void executeQuery(String sql, RowMapper rowMapper) throws SQLException {
        Connection cnn = null;
        PreparedStatement pstmt = null;
        try {
    		cnn = this.getConnection();
	        pstmt = cnn.prepareStatement(sql);
	        executeQuery(pstmt, rowMapper);
        } catch (SQLException e) {
        	throw e;
        } finally {
        	// Runs on success and failure; the statement is listed before the connection so it is
        	// released first.
        	releaseResources(pstmt, cnn);
        }
	}

    
	public void executeQuery(PreparedStatement stmt, RowMapper rowMapper) throws SQLException {
        ResultSet rs = null;
		try {
	        rs = stmt.executeQuery();
			while (rs.next()) {
				rowMapper.mappingRow(rs);
			}
		} catch (SQLException e) {
			throw e;
		} finally {
			// Only the result set is released here; the statement stays open for its owner.
			release(rs);
		}
	}
}
