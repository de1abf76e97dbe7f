/*
 * SQL Server flavour of the base XML object mapper. For reads, it takes the XML column as SQLXML
 * and feeds its text to the converter manager to fill an XmlObject. For writes, it builds SQLXML
 * values from XML strings. The base class decides when these hooks run; objects made by
 * createXmlColumnObject are later handed back in a list to releaseXmlColumnObject, which frees
 * them.
 */
package com.lorlevik.xworks.xmlobject.store.sqlserver;

import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.store.base.BaseXmlObjectStoreMapper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.util.List;

import org.apache.log4j.Logger;

public class SqlServerXmlObjectStoreMapper<T extends XmlObject> extends BaseXmlObjectStoreMapper<T> {

  private static final Logger logger = Logger.getLogger(SqlServerXmlObjectStoreMapper.class);

  @Override
  protected void mappingFromXml(T xmlObject, ResultSet rs) throws SQLException {
    if (logger.isDebugEnabled())
      logger.debug("mappingFromXml(): start mapping from XML...");
    // The column name comes from the store metadata of the object's runtime class, not from T.
    SQLXML xmlCol = rs.getSQLXML(getStoreMetadata(xmlObject.getClass()).getXmlColumn());
    String xmlString = xmlCol != null ? xmlCol.getString() : null;
    if (logger.isDebugEnabled())
      logger.debug("mappingFromXml(): mapping XML:\n" + xmlString);
    // A SQL NULL column leaves the object unchanged and is only logged.
    if (xmlString != null) {
      getXmlObjectConverterManager().fromXml(xmlString, xmlObject);
    } else {
      logger.info("XML Content from resultset is null!");
    }

  }

  @Override
  protected Object createXmlColumnObject(Connection conn, String xmlContent) throws SQLException {
    // The SQLXML is created on the given connection, so it must be used while that connection is
    // open.
    SQLXML sqlXml = conn.createSQLXML();
    sqlXml.setString(xmlContent);
    return sqlXml;
  }

  @Override
  protected void releaseXmlColumnObject(List<Object> xmlContentObjects) {
    for (Object object : xmlContentObjects) {
      // Entries of other types are skipped, and a failing free is only logged, so the remaining
      // ones are still freed.
      if (object instanceof SQLXML) {
        try {
          ((SQLXML) object).free();
        } catch (SQLException e) {
          logger.error("Exception when free SQLXML:", e);
        }
      }
    }
  }

}
