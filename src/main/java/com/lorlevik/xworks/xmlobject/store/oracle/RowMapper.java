/*
 * Callback invoked once for each row of a query result.
 */
package com.lorlevik.xworks.xmlobject.store.oracle;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface RowMapper {
	void mappingRow(ResultSet rs) throws SQLException;
}
