/*
 * Builds plain SQL from each type's store metadata, binds values through PreparedStatements and
 * maps result rows back to objects. Reads go through query, which turns each row into an object
 * with mappingRow. Writes go through executeUpdate, whose ParameterSetter binds the mapped columns
 * and, for insert and update, the XML column value from createXmlColumnObject. Each statement
 * takes its connection from the DatabaseResourceManager and returns it in a finally block, after
 * the XML column values have been released.
 */
package com.lorlevik.xworks.xmlobject.store.base;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectColumnMetadata;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectStoreMetadata;
import com.lorlevik.xworks.xmlobject.search.OrderBy;
import com.lorlevik.xworks.xmlobject.search.XmlObjectDeleteCriteria;
import com.lorlevik.xworks.xmlobject.search.XmlObjectUpdateCriteria;
import com.lorlevik.xworks.xmlobject.search.XmlSearchCriteria;
import com.lorlevik.xworks.xmlobject.store.XmlObjectNotExistException;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreException;
import com.lorlevik.xworks.xmlobject.util.AttributeUtils;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.log4j.LogR;

/**
 * Keeps XmlObjects in the table named by their {@code @XmlObjectMarker}: one row per object with the id, the type,
 * the mapped columns and the XML column. The XML column is written and read as text (a CLOB); database specific
 * mappers override {@link #mappingFromXml}, {@link #createXmlColumnObject} and {@link #releaseXmlColumnObject}.
 */
public class BaseXmlObjectStoreMapper<T extends XmlObject> extends AbstractXmlObjectStoreMapper<T> {

	private static final Logger logger = LogR.getLogger(BaseXmlObjectStoreMapper.class.getName());

	/**
	 * Binds parameters once the statement is prepared; the list collects the XML column values so
	 * that executeUpdate can release them after execution.
	 */
	private interface ParameterSetter {
		void setParameters(Connection conn, PreparedStatement pstmt, List<Object> xmlColumnObjects) throws SQLException;
	}

	@Override
	public T load(XmlObjectIdentifier oid) throws XmlObjectStoreException {
		XmlObjectStoreMetadata metadata = getStoreMetadata(oid);
		String sql = "SELECT * FROM " + metadata.getTable() + " WHERE " + metadata.getIdColumn() + " = ?";
		List<T> result = query(sql, Collections.<Object> singletonList(oid.getId()), metadata);
		// When no row matches, XmlObjectNotExistException is raised; if several rows share the id,
		// the first one is returned.
		if (result.isEmpty()) {
			throw new XmlObjectNotExistException(oid, "XmlObject does not exist:" + oid);
		}
		return result.get(0);
	}

	@Override
	public T save(T xmlObject) throws XmlObjectStoreException {
		// isPersisted of the identifier chooses between UPDATE and INSERT.
		if (xmlObject.getIdentifier().isPersisted()) {
			return update(xmlObject);
		}
		return insert(xmlObject);
	}

	protected T insert(final T xmlObject) throws XmlObjectStoreException {
		final XmlObjectStoreMetadata metadata = getStoreMetadata(xmlObject.getClass());
		// Kept so the object gets the caller's identifier back if the INSERT fails.
		XmlObjectIdentifier temporaryOid = xmlObject.getIdentifier();
		// The id, stamps and users are set before the SQL runs, so they are written both to the
		// mapped columns and into the XML.
		Timestamp now = new Timestamp(System.currentTimeMillis());
		String user = getCurrentUserResolver().getCurrentUser();
		xmlObject.setIdentifier(new XmlObjectIdentifier(xmlObject.getClass().getName(), getIdGenerator().generateId()));
		xmlObject.setCreateStamp(now);
		xmlObject.setUpdateStamp(now);
		xmlObject.setCreator(user);
		xmlObject.setUpdatedBy(user);
		final List<XmlObjectColumnMetadata> columns = metadata.getColumns();
		StringBuilder names = new StringBuilder();
		StringBuilder values = new StringBuilder();
		// Columns keep metadata order with the XML column last; for example, columns ID and TYPE
		// give INSERT INTO T (ID, TYPE, XML) VALUES (?, ?, ?).
		for (XmlObjectColumnMetadata column : columns) {
			names.append(column.getColumnName()).append(", ");
			values.append("?, ");
		}
		String sql = "INSERT INTO " + metadata.getTable() + " (" + names + metadata.getXmlColumn() + ") VALUES ("
				+ values + "?)";
		try {
			executeUpdate(sql, new ParameterSetter() {
				@Override
				public void setParameters(Connection conn, PreparedStatement pstmt, List<Object> xmlColumnObjects)
						throws SQLException {
					int index = 1;
					for (XmlObjectColumnMetadata column : columns) {
						setColumnValue(xmlObject, column.getAttributeName(), pstmt, index++);
					}
					// The XML column takes the index after the last mapped column.
					setXmlColumnValue(xmlObject, conn, pstmt, index, xmlColumnObjects);
				}
			});
		} catch (XmlObjectStoreException | RuntimeException e) {
			// Only the identifier is put back; the stamps and user fields keep their new values.
			xmlObject.setIdentifier(temporaryOid);
			throw e;
		}
		return xmlObject;
	}

	protected T update(final T xmlObject) throws XmlObjectStoreException {
		final XmlObjectStoreMetadata metadata = getStoreMetadata(xmlObject.getClass());
		xmlObject.setUpdateStamp(new Timestamp(System.currentTimeMillis()));
		xmlObject.setUpdatedBy(getCurrentUserResolver().getCurrentUser());
		final List<XmlObjectColumnMetadata> columns = new ArrayList<XmlObjectColumnMetadata>();
		StringBuilder sets = new StringBuilder();
		// The id column is left out of SET and bound in WHERE. For example, columns ID, TYPE, NAME
		// give UPDATE T SET TYPE = ?, NAME = ?, XML = ? WHERE ID = ?, with indexes 1 and 2 for
		// TYPE and NAME, 3 for XML and 4 for the id.
		for (XmlObjectColumnMetadata column : metadata.getColumns()) {
			if (!column.getColumnName().equals(metadata.getIdColumn())) {
				columns.add(column);
				sets.append(column.getColumnName()).append(" = ?, ");
			}
		}
		String sql = "UPDATE " + metadata.getTable() + " SET " + sets + metadata.getXmlColumn() + " = ? WHERE "
				+ metadata.getIdColumn() + " = ?";
		int count = executeUpdate(sql, new ParameterSetter() {
			@Override
			public void setParameters(Connection conn, PreparedStatement pstmt, List<Object> xmlColumnObjects)
					throws SQLException {
				int index = 1;
				for (XmlObjectColumnMetadata column : columns) {
					setColumnValue(xmlObject, column.getAttributeName(), pstmt, index++);
				}
				setXmlColumnValue(xmlObject, conn, pstmt, index++, xmlColumnObjects);
				pstmt.setLong(index, xmlObject.getIdentifier().getId());
			}
		});
		// No updated row means the identifier was not stored.
		if (count == 0) {
			throw new XmlObjectNotExistException(xmlObject.getIdentifier(), "XmlObject does not exist:"
					+ xmlObject.getIdentifier());
		}
		return xmlObject;
	}

	@Override
	public T delete(T xmlObject) throws XmlObjectStoreException {
		delete(xmlObject.getIdentifier());
		return xmlObject;
	}

	@Override
	public int delete(XmlObjectIdentifier oid) throws XmlObjectStoreException {
		XmlObjectStoreMetadata metadata = getStoreMetadata(oid);
		String sql = "DELETE FROM " + metadata.getTable() + " WHERE " + metadata.getIdColumn() + " = ?";
		// Returns the affected row count, 0 when nothing matched; callers decide whether that is
		// an error.
		return executeUpdate(sql, Collections.<Object> singletonList(oid.getId()));
	}

	@Override
	public List<T> search(XmlSearchCriteria<T> criteria) throws XmlObjectStoreException {
		return search(criteria, null);
	}

	@Override
	public List<T> search(XmlSearchCriteria<T> criteria, OrderBy orderBy) throws XmlObjectStoreException {
		XmlObjectStoreMetadata metadata = getStoreMetadata(criteria.getType());
		// The ORDER BY text comes whole from OrderBy, and the criteria parameters bind in the
		// order of the WHERE expression.
		String sql = "SELECT * FROM " + metadata.getTable() + getWhereClause(criteria, metadata)
				+ (orderBy == null ? "" : orderBy.getExpression(metadata));
		return query(sql, criteria.getParameters(metadata), metadata);
	}

	@Override
	public int batchUpdate(XmlObjectUpdateCriteria<T> updateCriteria) throws XmlObjectStoreException {
		XmlObjectStoreMetadata metadata = getStoreMetadata(updateCriteria.getType());
		StringBuilder sets = new StringBuilder();
		List<Object> parameters = new ArrayList<Object>();
		// Attribute names are translated to column names through the metadata, while raw column
		// entries are used as given; each entry adds one ? and one parameter, in the same order.
		for (Map.Entry<String, Object> entry : updateCriteria.getUpdateAttributes().entrySet()) {
			sets.append(sets.length() == 0 ? "" : ", ").append(metadata.getColumnName(entry.getKey())).append(" = ?");
			parameters.add(entry.getValue());
		}
		for (Map.Entry<String, Object> entry : updateCriteria.getUpdateColumns().entrySet()) {
			sets.append(sets.length() == 0 ? "" : ", ").append(entry.getKey()).append(" = ?");
			parameters.add(entry.getValue());
		}
		// With nothing to set, 0 is returned without running any SQL.
		if (parameters.isEmpty()) {
			return 0;
		}
		// The WHERE parameters follow the SET values, matching the order of the ? marks in the
		// final statement.
		parameters.addAll(updateCriteria.getParameters(metadata));
		String sql = "UPDATE " + metadata.getTable() + " SET " + sets + getWhereClause(updateCriteria, metadata);
		return executeUpdate(sql, parameters);
	}

	@Override
	public int batchDelete(XmlObjectDeleteCriteria<T> deleteCriteria) throws XmlObjectStoreException {
		XmlObjectStoreMetadata metadata = getStoreMetadata(deleteCriteria.getType());
		// A criteria with a blank expression gets no WHERE clause and so deletes every row of the
		// table.
		String sql = "DELETE FROM " + metadata.getTable() + getWhereClause(deleteCriteria, metadata);
		return executeUpdate(sql, deleteCriteria.getParameters(metadata));
	}

	protected String getWhereClause(XmlSearchCriteria<T> criteria, XmlObjectStoreMetadata metadata) {
		String expression = criteria.getExpression(metadata);
		// A blank expression yields no WHERE at all, so the statement applies to the whole table.
		return StringUtils.isBlank(expression) ? "" : " WHERE " + expression;
	}

	/**
	 * Reads the XML column of the current row into the object.
	 */
	protected void mappingFromXml(T xmlObject, ResultSet rs) throws SQLException {
		String xmlString = rs.getString(getStoreMetadata(xmlObject.getClass()).getXmlColumn());
		// A null XML column leaves the object as constructed, apart from the mapped columns read
		// afterwards in mappingRow.
		if (xmlString != null) {
			getXmlObjectConverterManager().fromXml(xmlString, xmlObject);
		} else {
			logger.info("XML Content from resultset is null!");
		}
	}

	/**
	 * @return the value bound to the XML column
	 */
	protected Object createXmlColumnObject(Connection conn, String xmlContent) throws SQLException {
		Clob clob = conn.createClob();
		// Position 1 is the first character of the CLOB.
		clob.setString(1, xmlContent);
		return clob;
	}

	protected void releaseXmlColumnObject(List<Object> xmlContentObjects) {
		// Frees each CLOB created for the statement; a failure is logged rather than thrown, so
		// the connection is still released.
		for (Object object : xmlContentObjects) {
			if (object instanceof Clob) {
				try {
					((Clob) object).free();
				} catch (SQLException e) {
					logger.error("Exception when free Clob:", e);
				}
			}
		}
	}

	protected T mappingRow(ResultSet rs, XmlObjectStoreMetadata queryMetadata) throws SQLException {
		// The row's type column names the concrete class, whose own metadata then maps the
		// columns; queryMetadata only supplies the type column name.
		T xmlObject = newInstance(rs.getString(queryMetadata.getTypeColumn()));
		XmlObjectStoreMetadata metadata = getStoreMetadata(xmlObject.getClass());
		// The XML is read first, so the mapped column values set next win over the same attributes
		// in the XML.
		mappingFromXml(xmlObject, rs);
		for (XmlObjectColumnMetadata column : metadata.getColumns()) {
			Object value = getColumnValue(xmlObject.getClass(), column.getAttributeName(), rs);
			AttributeUtils.setNestedAttribute(xmlObject, column.getAttributeName(), value);
		}
		return xmlObject;
	}

	@SuppressWarnings("unchecked")
	protected T newInstance(String type) {
		try {
			// Needs an accessible no-argument constructor; any failure becomes an unchecked
			// ConfigurationException.
			return (T) Class.forName(type).newInstance();
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | ClassCastException e) {
			throw new ConfigurationException("Cannot create XmlObject of type:" + type, e);
		}
	}

	private void setXmlColumnValue(T xmlObject, Connection conn, PreparedStatement pstmt, int index,
			List<Object> xmlColumnObjects) throws SQLException {
		String xml = getXmlObjectConverterManager().toXml(xmlObject);
		if (logger.isDebugEnabled()) {
			logger.debug("XML of " + xmlObject.getIdentifier() + ":\n" + xml);
		}
		Object xmlColumnObject = createXmlColumnObject(conn, xml);
		// The column value is recorded before it is bound, so it is released even if binding
		// fails.
		xmlColumnObjects.add(xmlColumnObject);
		pstmt.setObject(index, xmlColumnObject);
	}

	protected void setParameters(PreparedStatement pstmt, List<Object> parameters) throws SQLException {
		int index = 1;
		for (Object parameter : parameters) {
			// Nulls are bound as VARCHAR nulls, and a plain java.util.Date becomes a Timestamp
			// with the same milliseconds; java.sql.Date and Timestamp go through setObject.
			if (parameter == null) {
				pstmt.setNull(index++, Types.VARCHAR);
			} else if (parameter instanceof java.util.Date && !(parameter instanceof java.sql.Date)
					&& !(parameter instanceof Timestamp)) {
				pstmt.setTimestamp(index++, new Timestamp(((java.util.Date) parameter).getTime()));
			} else {
				pstmt.setObject(index++, parameter);
			}
		}
	}

	protected List<T> query(String sql, List<Object> parameters, final XmlObjectStoreMetadata metadata)
			throws XmlObjectStoreException {
		if (logger.isDebugEnabled()) {
			logger.debug("query: " + sql + " " + parameters);
		}
		DatabaseResourceManager dbManager = getDatabaseResourceManager();
		final List<T> result = new ArrayList<T>();
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = dbManager.getConnection();
			pstmt = conn.prepareStatement(sql);
			setParameters(pstmt, parameters);
			// Each row is mapped inside the callback, so all objects are built before the
			// resources are released.
			dbManager.executeQuery(pstmt, new RowMapper() {
				@Override
				public void mappingRow(ResultSet rs) throws SQLException {
					result.add(BaseXmlObjectStoreMapper.this.mappingRow(rs, metadata));
				}
			});
			return result;
		} catch (SQLException e) {
			throw convertSQLException("Exception when query: " + sql, e);
		} finally {
			// The statement and connection are released whether the query succeeds or not;
			// SQLExceptions become store exceptions.
			dbManager.releaseResources(pstmt, conn);
		}
	}

	protected int executeUpdate(String sql, final List<Object> parameters) throws XmlObjectStoreException {
		// Adapter for plain parameter lists: the connection and the XML list are not used.
		return executeUpdate(sql, new ParameterSetter() {
			@Override
			public void setParameters(Connection conn, PreparedStatement pstmt, List<Object> xmlColumnObjects)
					throws SQLException {
				BaseXmlObjectStoreMapper.this.setParameters(pstmt, parameters);
			}
		});
	}

	private int executeUpdate(String sql, ParameterSetter setter) throws XmlObjectStoreException {
		if (logger.isDebugEnabled()) {
			logger.debug("execute: " + sql);
		}
		DatabaseResourceManager dbManager = getDatabaseResourceManager();
		Connection conn = null;
		PreparedStatement pstmt = null;
		List<Object> xmlColumnObjects = new ArrayList<Object>();
		try {
			conn = dbManager.getConnection();
			pstmt = conn.prepareStatement(sql);
			setter.setParameters(conn, pstmt, xmlColumnObjects);
			// Returns the affected row count.
			return pstmt.executeUpdate();
		} catch (SQLException e) {
			throw convertSQLException("Exception when execute: " + sql, e);
		} finally {
			// XML column values are freed before the statement and connection are released.
			releaseXmlColumnObject(xmlColumnObjects);
			dbManager.releaseResources(pstmt, conn);
		}
	}
}
