/*
 * Per-row callback for executeQuery, called with the cursor on the current row.
 */
package com.lorlevik.xworks.xmlobject.store.base;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface RowMapper {

    public void mappingRow(ResultSet rs) throws SQLException;

}
