/*
 * Holds one user-creation load command as twenty string columns. XStream maps it to an element
 * named csvUser, writing the handler as an attribute and each column as a csv-prefixed child
 * element. Several fields are capitalized to match those element names, and the accessor names
 * reuse them, so getLast reads the field Last. toString, hashCode and equals each walk the handler
 * and all twenty columns in declaration order. Because hashing and comparison cover the same
 * fields, equal commands always hash alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvUser")
public class CsvUser extends BaseDataLoadCommand {

	/**
	 * This has no setter; it is part of equality, so the handler value distinguishes otherwise
	 * identical commands.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.load.LoadUser.createUser";

	/**
	 * user and newUser are separate columns with separate elements, csvuser and csvnewUser;
	 * neither is derived from the other here.
	 */
	@XStreamAlias("csvuser")
	private String user = "";
	
	@XStreamAlias("csvnewUser")
	private String newUser = "";
	
	@XStreamAlias("csvwebServerID")
	private String webServerID = "";
	
	@XStreamAlias("csvfullName")
	private String fullName = "";
	
	@XStreamAlias("csvLast")
	private String Last = "";
	
	/**
	 * Inside this class a bare Locale in an expression resolves to this String field, so a call
	 * such as Locale.getDefault() would be read as a method on the field; any use of the locale
	 * class must be fully qualified.
	 */
	@XStreamAlias("csvLocale")
	private String Locale = "";
	
	@XStreamAlias("csvEmail")
	private String Email = "";
	
	@XStreamAlias("csvDescription")
	private String Description = "";
	
	@XStreamAlias("csvTitle")
	private String Title = "";
	
	@XStreamAlias("csvOrganization")
	private String Organization = "";
	
	@XStreamAlias("csvStreet1")
	private String Street1 = "";
	
	@XStreamAlias("csvStreet2")
	private String Street2 = "";
	
	@XStreamAlias("csvCity")
	private String City = "";
	
	@XStreamAlias("csvState")
	private String State = "";
	
	@XStreamAlias("csvCountry")
	private String Country = "";
	
	@XStreamAlias("csvZipCode")
	private String ZipCode = "";
	
	/**
	 * This is stored, serialized and compared like every other column; nothing in the class reads
	 * it.
	 */
	@XStreamAlias("csvignore")
	private String ignore = "";
	
	@XStreamAlias("csvpassword")
	private String password = "";
	
	@XStreamAlias("csvDirectoryService")
	private String DirectoryService = "";
	
	@XStreamAlias("csvAllowLdapSync")
	private String AllowLdapSync = "";
	
	public String getUser() {
		return user;
	}
	/**
	 * Every setter here stores the argument as given, including null, and returns it; nothing
	 * trims or checks values.
	 */
	public String setUser(String user) {
		this.user = user;
		return this.user;
	}
	public String getNewUser() {
		return newUser;
	}
	public String setNewUser(String newUser) {
		this.newUser = newUser;
		return this.newUser;
	}
	public String getWebServerID() {
		return webServerID;
	}
	public String setWebServerID(String webServerID) {
		this.webServerID = webServerID;
		return this.webServerID;
	}
	public String getFullName() {
		return fullName;
	}
	public String setFullName(String fullName) {
		this.fullName = fullName;
		return this.fullName;
	}
	public String getLast() {
		return Last;
	}
	public String setLast(String Last) {
		this.Last = Last;
		return this.Last;
	}
	public String getLocale() {
		return Locale;
	}
	public String setLocale(String Locale) {
		this.Locale = Locale;
		return this.Locale;
	}
	public String getEmail() {
		return Email;
	}
	public String setEmail(String Email) {
		this.Email = Email;
		return this.Email;
	}
	public String getDescription() {
		return Description;
	}
	public String setDescription(String Description) {
		this.Description = Description;
		return this.Description;
	}
	public String getTitle() {
		return Title;
	}
	public String setTitle(String Title) {
		this.Title = Title;
		return this.Title;
	}
	public String getOrganization() {
		return Organization;
	}
	public String setOrganization(String Organization) {
		this.Organization = Organization;
		return this.Organization;
	}
	public String getStreet1() {
		return Street1;
	}
	public String setStreet1(String Street1) {
		this.Street1 = Street1;
		return this.Street1;
	}
	public String getStreet2() {
		return Street2;
	}
	public String setStreet2(String Street2) {
		this.Street2 = Street2;
		return this.Street2;
	}
	public String getCity() {
		return City;
	}
	public String setCity(String City) {
		this.City = City;
		return this.City;
	}
	public String getState() {
		return State;
	}
	public String setState(String State) {
		this.State = State;
		return this.State;
	}
	public String getCountry() {
		return Country;
	}
	public String setCountry(String Country) {
		this.Country = Country;
		return this.Country;
	}
	public String getZipCode() {
		return ZipCode;
	}
	public String setZipCode(String ZipCode) {
		this.ZipCode = ZipCode;
		return this.ZipCode;
	}
	public String getIgnore() {
		return ignore;
	}
	public String setIgnore(String ignore) {
		this.ignore = ignore;
		return this.ignore;
	}
	public String getPassword() {
		return password;
	}
	public String setPassword(String password) {
		this.password = password;
		return this.password;
	}
	public String getDirectoryService() {
		return DirectoryService;
	}
	public String setDirectoryService(String DirectoryService) {
		this.DirectoryService = DirectoryService;
		return this.DirectoryService;
	}
	public String getAllowLdapSync() {
		return AllowLdapSync;
	}
	public String setAllowLdapSync(String AllowLdapSync) {
		this.AllowLdapSync = AllowLdapSync;
		return this.AllowLdapSync;
	}


	/**
	 * This lists the handler and all twenty columns, password included, in declaration order, with
	 * empty columns shown as name=.
	 */
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("user", this.user);
		builder.append("newUser", this.newUser);
		builder.append("webServerID", this.webServerID);
		builder.append("fullName", this.fullName);
		builder.append("Last", this.Last);
		builder.append("Locale", this.Locale);
		builder.append("Email", this.Email);
		builder.append("Description", this.Description);
		builder.append("Title", this.Title);
		builder.append("Organization", this.Organization);
		builder.append("Street1", this.Street1);
		builder.append("Street2", this.Street2);
		builder.append("City", this.City);
		builder.append("State", this.State);
		builder.append("Country", this.Country);
		builder.append("ZipCode", this.ZipCode);
		builder.append("ignore", this.ignore);
		builder.append("password", this.password);
		builder.append("DirectoryService", this.DirectoryService);
		builder.append("AllowLdapSync", this.AllowLdapSync);
		return builder.toString();
	}

	/**
	 * A new column must be added to equals as well as here. A field that is hashed but not
	 * compared would let two equal commands get different hashes and break hash-based collections.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.user);
		builder.append(this.newUser);
		builder.append(this.webServerID);
		builder.append(this.fullName);
		builder.append(this.Last);
		builder.append(this.Locale);
		builder.append(this.Email);
		builder.append(this.Description);
		builder.append(this.Title);
		builder.append(this.Organization);
		builder.append(this.Street1);
		builder.append(this.Street2);
		builder.append(this.City);
		builder.append(this.State);
		builder.append(this.Country);
		builder.append(this.ZipCode);
		builder.append(this.ignore);
		builder.append(this.password);
		builder.append(this.DirectoryService);
		builder.append(this.AllowLdapSync);
		return builder.toHashCode();
	}

	/**
	 * Comparison starts with the handler and then goes field by field; EqualsBuilder stops
	 * comparing after the first difference, though every append call is still made.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Null and other command types fail this test and return false.
		if (obj instanceof CsvUser) {	
			CsvUser otherObject = (CsvUser) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, otherObject.COMMAND_HANDLER);
			builder.append(this.user, otherObject.user);
			builder.append(this.newUser, otherObject.newUser);
			builder.append(this.webServerID, otherObject.webServerID);
			builder.append(this.fullName, otherObject.fullName);
			builder.append(this.Last, otherObject.Last);
			builder.append(this.Locale, otherObject.Locale);
			builder.append(this.Email, otherObject.Email);
			builder.append(this.Description, otherObject.Description);
			builder.append(this.Title, otherObject.Title);
			builder.append(this.Organization, otherObject.Organization);
			builder.append(this.Street1, otherObject.Street1);
			builder.append(this.Street2, otherObject.Street2);
			builder.append(this.City, otherObject.City);
			builder.append(this.State, otherObject.State);
			builder.append(this.Country, otherObject.Country);
			builder.append(this.ZipCode, otherObject.ZipCode);
			builder.append(this.ignore, otherObject.ignore);
			builder.append(this.password, otherObject.password);
			builder.append(this.DirectoryService, otherObject.DirectoryService);
			builder.append(this.AllowLdapSync, otherObject.AllowLdapSync);
			return builder.isEquals();
		} else {
			return false;
		}
	}

}
