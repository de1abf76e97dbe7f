/*
 * Gathers the values for creating one organization record, such as its name, identifiers,
 * description, address, conferencing and domain settings, and directory service, and maps them to
 * XML with XStream as a csvCreateWTOrganization element. The handler string becomes an attribute
 * and each value a csv-prefixed child element. Accessors read and replace single values. toString,
 * hashCode and equals each walk the handler and all eleven values in one fixed order, so the three
 * stay consistent. Every value is a plain string stored as given, with no parsing or checks here.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreateWTOrganization")
public class CsvCreateWTOrganization extends BaseDataLoadCommand {
	
	/**
	 * Serialized as the handler attribute on each organization command. As a non-static field it
	 * is compared in equals and mixed into the hash.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER ="wt.org.LoadPrincipal.createWTOrganization";
	
	/**
	 * Each value starts as an empty string, so every builder call below sees a non-null string
	 * unless a setter stores null.
	 */
	@XStreamAlias("csvname")
	private String name = "";
	
	@XStreamAlias("csvcodingSystem")
	private String codingSystem = "";
	
	@XStreamAlias("csvorganizationId")
	private String organizationId = "";
	
	@XStreamAlias("csvdescription")
	private String description = "";
	
	/**
	 * Kept as free text. No splitting into parts or format check happens in this class.
	 */
	@XStreamAlias("csvaddress")
	private String address = "";
	
	/**
	 * Stored as an ordinary string. Nothing here parses or checks it as a URL.
	 */
	@XStreamAlias("csvconferencingURL")
	private String conferencingURL = "";
	
	@XStreamAlias("csvconferencingId")
	private String conferencingId = "";
	
	@XStreamAlias("csvdomain")
	private String domain = "";
	
	@XStreamAlias("csvinternetDomain")
	private String internetDomain = "";
	
	@XStreamAlias("csvclassification")
	private String classification = "";
	
	@XStreamAlias("csvdirectoryService")
	private String directoryService = "";

	public String getName() {
		return name;
	}

	/**
	 * Like every setter in this class, returns the value it stored rather than this, so calls
	 * cannot be chained.
	 */
	public String setName(String name) {
		this.name = name;
		return name;
	}

	public String getCodingSystem() {
		return codingSystem;
	}

	public String setCodingSystem(String codingSystem) {
		this.codingSystem = codingSystem;
		return codingSystem;
	}

	public String getOrganizationId() {
		return organizationId;
	}

	public String setOrganizationId(String organizationId) {
		this.organizationId = organizationId;
		return organizationId;
	}

	public String getDescription() {
		return description;
	}

	public String setDescription(String description) {
		this.description = description;
		return description;
	}

	public String getAddress() {
		return address;
	}

	public String setAddress(String address) {
		this.address = address;
		return address;
	}

	public String getConferencingURL() {
		return conferencingURL;
	}

	public String setConferencingURL(String conferencingURL) {
		this.conferencingURL = conferencingURL;
		return conferencingURL;
	}

	public String getConferencingId() {
		return conferencingId;
	}

	public String setConferencingId(String conferencingId) {
		this.conferencingId = conferencingId;
		return conferencingId;
	}

	public String getDomain() {
		return domain;
	}

	public String setDomain(String domain) {
		this.domain = domain;
		return domain;
	}

	public String getInternetDomain() {
		return internetDomain;
	}

	public String setInternetDomain(String internetDomain) {
		this.internetDomain = internetDomain;
		return internetDomain;
	}

	public String getClassification() {
		return classification;
	}

	public String setClassification(String classification) {
		this.classification = classification;
		return classification;
	}


	public String getDirectoryService() {
		return directoryService;
	}

	public String setDirectoryService(String directoryService) {
		this.directoryService = directoryService;
		return directoryService;
	}

	/**
	 * DEFAULT_STYLE output starts with the class name and identity hash, then lists the twelve
	 * fields in declaration order.
	 */
	@Override
	public String toString() {
		
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		
		tsb.append("name", name);
		
		tsb.append("codingSystem", codingSystem);
		
		tsb.append("organizationId", organizationId);
		
		tsb.append("description", description);
		
		tsb.append("address", address);
		
		tsb.append("conferencingURL", conferencingURL);
		
		tsb.append("conferencingId", conferencingId);
		
		tsb.append("domain", domain);
		
		tsb.append("internetDomain", internetDomain);
		
		tsb.append("classification", classification);
		
		tsb.append("directoryService", directoryService);
		
		return tsb.toString();
	}

	/**
	 * Starting from 17, each of the twelve appends multiplies by 37 and adds that field's hash.
	 * With all eleven values empty, which hash to 0, the result is (17*37 + h)*37^11 in wrapping
	 * int arithmetic, where h is the handler string's hash. Keep the order aligned with equals.
	 */
	@Override
	public int hashCode() {
		
		HashCodeBuilder hcb = new HashCodeBuilder();
		
		hcb.append(COMMAND_HANDLER);
		
		hcb.append(name);
		
		hcb.append(codingSystem);
		
		hcb.append(organizationId);
		
		hcb.append(description);
		
		hcb.append(address);
		
		hcb.append(conferencingURL);
		
		hcb.append(conferencingId);
		
		hcb.append(domain);
		
		hcb.append(internetDomain);
		
		hcb.append(classification);
		
		hcb.append(directoryService);
		
		return hcb.toHashCode();
	}

	/**
	 * Once one pair differs, EqualsBuilder skips the remaining comparisons and isEquals returns
	 * false. A null argument fails instanceof. Fields of the base class are not compared.
	 */
	@Override
	public boolean equals(Object that) {
		if (this == that)
			return true;
		
		if (that instanceof CsvCreateWTOrganization) {
			CsvCreateWTOrganization thatObject = (CsvCreateWTOrganization) that;
			EqualsBuilder tse = new EqualsBuilder();
			
			tse.append(COMMAND_HANDLER, thatObject.COMMAND_HANDLER);
			
			tse.append(name, thatObject.name);
			
			tse.append(codingSystem, thatObject.codingSystem);
			
			tse.append(organizationId, thatObject.organizationId);
			
			tse.append(description, thatObject.description);
			
			tse.append(address, thatObject.address);
			
			tse.append(conferencingURL, thatObject.conferencingURL);
			
			tse.append(conferencingId, thatObject.conferencingId);
			
			tse.append(domain, thatObject.domain);
			
			tse.append(internetDomain, thatObject.internetDomain);
			
			tse.append(classification, thatObject.classification);
			
			tse.append(directoryService, thatObject.directoryService);
			
			return tse.isEquals();
		}

		return false;
	}
}
