package com.lorlevik.xworks.xmlobject.store.base;

import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreException;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Takes the ids of new XmlObjects from a database sequence: {@code sequenceQuery} is the database's query for the
 * next value (e.g. <code>SELECT A_XML_OBJECT_SEQ.NEXTVAL FROM DUAL</code> on Oracle,
 * <code>SELECT NEXT VALUE FOR A_XML_OBJECT_SEQ</code> on SQL Server).
 */
public class SequenceIdGenerator implements IdGenerator {

	private DatabaseResourceManager databaseResourceManager;

	private String sequenceQuery;

	public void setDatabaseResourceManager(DatabaseResourceManager databaseResourceManager) {
		this.databaseResourceManager = databaseResourceManager;
	}

	public void setSequenceQuery(String sequenceQuery) {
		this.sequenceQuery = sequenceQuery;
	}

	@Override
	public long generateId() throws XmlObjectStoreException {
		final long[] id = new long[1];
		try {
			databaseResourceManager.executeQuery(sequenceQuery, new RowMapper() {
				@Override
				public void mappingRow(ResultSet rs) throws SQLException {
					id[0] = rs.getLong(1);
				}
			});
		} catch (SQLException e) {
			throw new XmlObjectStoreException("Cannot get a new id by " + sequenceQuery, e);
		}
		if (id[0] <= 0) {
			throw new XmlObjectStoreException("Invalid id " + id[0] + " from " + sequenceQuery);
		}
		return id[0];
	}
}
