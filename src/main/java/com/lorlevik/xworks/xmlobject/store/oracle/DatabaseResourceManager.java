/*
 * Contract for obtaining a JDBC connection, releasing JDBC resources, and running queries whose
 * rows go to a RowMapper.
 */
package com.lorlevik.xworks.xmlobject.store.oracle;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public interface DatabaseResourceManager {
    Connection getConnection() throws SQLException;

    void release(Connection conn);

    void release(Statement statement);

    void release(ResultSet resultSet);

    /**
     * Accepts any mix of resources, so callers can release several in one call.
     */
    void releaseAll(AutoCloseable... objs);

    void executeQuery(String sql, RowMapper rowMapper) throws SQLException;

    void executeQuery(PreparedStatement stmt, RowMapper rowMapper)
            throws SQLException;

}
