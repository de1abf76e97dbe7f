/*
 * Carries the audit data of one service call in two forms: the eleven descriptive fields map to
 * columns of the audit table named in the class annotation, while the transaction detail is the
 * only field XStream puts into the XML content, because every other field is omitted from it.
 * Externalization writes a version id, then the superclass state, then every field in a fixed
 * order. readExternal reads them back in that same order and rejects any other version id, so the
 * two methods must change together.
 */
package com.lorlevik.xworks.integration.log;

import com.lorlevik.xworks.xmlobject.BaseXmlObject;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectColumnMarker;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * <code>TransactionAuditRecord</code> is the audit log of one service call, written by
 * {@link ServiceInvocationUtils}: who called which service when, and whether it succeeded (status S) or failed
 * (status F). The parameters, the result and the exception are kept in the XML content
 * ({@link TransactionDetailInfo}).
 */
@XmlObjectMarker(tableName = "A_XML_TRANSACTION_AUDIT", columns = {
		@XmlObjectColumnMarker(attribute = TransactionAuditRecord.COLUMN_SERVICE_TYPE, columnName = "SERVICE_TYPE", sqlType = Types.VARCHAR, javaType = String.class),
		@XmlObjectColumnMarker(attribute = TransactionAuditRecord.COLUMN_SERVICE_NAME, columnName = "SERVICE_NAME", sqlType = Types.VARCHAR, javaType = String.class),
		@XmlObjectColumnMarker(attribute = TransactionAuditRecord.COLUMN_PROVIDER_NAME, columnName = "PROVIDER_NAME", sqlType = Types.VARCHAR, javaType = String.class),
		@XmlObjectColumnMarker(attribute = TransactionAuditRecord.COLUMN_CONSUMER_NAME, columnName = "CONSUMER_NAME", sqlType = Types.VARCHAR, javaType = String.class),
		@XmlObjectColumnMarker(attribute = TransactionAuditRecord.COLUMN_SERVICE_CLASS, columnName = "SERVICE_CLASS", sqlType = Types.VARCHAR, javaType = String.class),
		@XmlObjectColumnMarker(attribute = TransactionAuditRecord.COLUMN_SERVICE_METHOD, columnName = "SERVICE_METHOD", sqlType = Types.VARCHAR, javaType = String.class),
		@XmlObjectColumnMarker(attribute = TransactionAuditRecord.COLUMN_CLIENT_ID, columnName = "CLIENT_ID", sqlType = Types.VARCHAR, javaType = String.class),
		@XmlObjectColumnMarker(attribute = TransactionAuditRecord.COLUMN_CLIENT_IP_ADDRESS, columnName = "CLIENT_IP", sqlType = Types.VARCHAR, javaType = String.class),
		@XmlObjectColumnMarker(attribute = TransactionAuditRecord.COLUMN_STATUS, columnName = "STATUS", sqlType = Types.CHAR, javaType = String.class),
		@XmlObjectColumnMarker(attribute = TransactionAuditRecord.COLUMN_START_TIME, columnName = "START_TIME", sqlType = Types.TIMESTAMP, javaType = Timestamp.class),
		@XmlObjectColumnMarker(attribute = TransactionAuditRecord.COLUMN_FINISH_TIME, columnName = "FINISH_TIME", sqlType = Types.TIMESTAMP, javaType = Timestamp.class) })
public class TransactionAuditRecord extends BaseXmlObject {

	// Each COLUMN_ constant is the attribute name that a column marker in the class annotation
	// binds to a table column, so renaming one changes which attribute that column is read from or
	// written to.
	public static final String COLUMN_SERVICE_TYPE = "serviceType";

	public static final String COLUMN_SERVICE_NAME = "serviceName";

	public static final String COLUMN_PROVIDER_NAME = "providerName";

	public static final String COLUMN_CONSUMER_NAME = "consumerName";

	public static final String COLUMN_SERVICE_CLASS = "serviceClass";

	public static final String COLUMN_SERVICE_METHOD = "serviceMethod";

	public static final String COLUMN_CLIENT_ID = "clientId";

	public static final String COLUMN_CLIENT_IP_ADDRESS = "clientIpAddress";

	public static final String COLUMN_STATUS = "status";

	public static final String COLUMN_START_TIME = "startTime";

	public static final String COLUMN_FINISH_TIME = "finishTime";

	static final long serialVersionUID = 1L;

	// Written first by writeExternal and compared by readExternal; a stream holding any other
	// value fails with an IOException, so change it only together with the field order.
	private static final long EXTERNALIZATION_VERSION_UID = 5824017756390124417L;

	// Omitted from the XStream XML, so this value is kept through its table column and the
	// externalized stream; the same holds for each omitted field down to finishTime.
	@XStreamOmitField
	private String serviceType;

	@XStreamOmitField
	private String serviceName;

	@XStreamOmitField
	private String providerName;

	@XStreamOmitField
	private String consumerName;

	@XStreamOmitField
	private String serviceClass;

	@XStreamOmitField
	private String serviceMethod;

	@XStreamOmitField
	private String clientId;

	@XStreamOmitField
	private String clientIpAddress;

	@XStreamOmitField
	// S: success, F: failure
	private String status;

	@XStreamOmitField
	private Timestamp startTime;

	@XStreamOmitField
	private Timestamp finishTime;

	// Without an omit annotation this is the one field XStream places in the XML content; it is
	// also the last value externalized.
	private TransactionDetailInfo transactionDetail;

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	public String getConsumerName() {
		return consumerName;
	}

	public void setConsumerName(String consumerName) {
		this.consumerName = consumerName;
	}

	public String getServiceClass() {
		return serviceClass;
	}

	public void setServiceClass(String serviceClass) {
		this.serviceClass = serviceClass;
	}

	public String getServiceMethod() {
		return serviceMethod;
	}

	public void setServiceMethod(String serviceMethod) {
		this.serviceMethod = serviceMethod;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientIpAddress() {
		return clientIpAddress;
	}

	public void setClientIpAddress(String clientIpAddress) {
		this.clientIpAddress = clientIpAddress;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Timestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	public Timestamp getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(Timestamp finishTime) {
		this.finishTime = finishTime;
	}

	public TransactionDetailInfo getTransactionDetail() {
		return transactionDetail;
	}

	public void setTransactionDetail(TransactionDetailInfo transactionDetail) {
		this.transactionDetail = transactionDetail;
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// The version id is read before any superclass data, matching writeExternal, which writes
		// the id before calling super.
		long versionId = in.readLong();
		if (versionId == EXTERNALIZATION_VERSION_UID) {
			// Superclass state comes right after the version id and before this class's fields,
			// mirroring writeExternal; swapping these steps would read superclass data as field
			// values.
			super.readExternal(in);
			// Fields are read in the exact order writeExternal writes them; if the stream is out
			// of step, a cast fails with ClassCastException.
			this.serviceType = (String) in.readObject();
			this.serviceName = (String) in.readObject();
			this.providerName = (String) in.readObject();
			this.consumerName = (String) in.readObject();
			this.serviceClass = (String) in.readObject();
			this.serviceMethod = (String) in.readObject();
			this.clientId = (String) in.readObject();
			this.clientIpAddress = (String) in.readObject();
			this.status = (String) in.readObject();
			this.startTime = (Timestamp) in.readObject();
			this.finishTime = (Timestamp) in.readObject();
			this.transactionDetail = (TransactionDetailInfo) in.readObject();
		} else {
			// A stream written with another externalization version is refused rather than read
			// field by field.
			throw new IOException("Invalid version id:" + versionId);
		}
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// The version id leads the stream so readExternal can reject data of another layout before
		// reading anything else.
		out.writeLong(EXTERNALIZATION_VERSION_UID);
		super.writeExternal(out);
		// A null field is written as a null object and read back as null, so a record with unset
		// fields round-trips unchanged.
		out.writeObject(this.serviceType);
		out.writeObject(this.serviceName);
		out.writeObject(this.providerName);
		out.writeObject(this.consumerName);
		out.writeObject(this.serviceClass);
		out.writeObject(this.serviceMethod);
		out.writeObject(this.clientId);
		out.writeObject(this.clientIpAddress);
		out.writeObject(this.status);
		out.writeObject(this.startTime);
		out.writeObject(this.finishTime);
		// With an ObjectOutputStream this goes through standard serialization, so the parameters
		// and result held in the detail must be serializable or the write throws
		// NotSerializableException.
		out.writeObject(this.transactionDetail);
	}

}
