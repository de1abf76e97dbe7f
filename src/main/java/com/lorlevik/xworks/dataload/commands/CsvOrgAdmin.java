/*
 * Holds one organization-administrator record as plain string fields that XStream maps to and from
 * XML. The class is written as a csvOrgAdmin element, the handler name as an attribute named
 * handler, and each other field as a child element named by its csv-prefixed alias. Callers fill
 * the record through the setters. The same field list, in the same order, drives toString,
 * hashCode and equals, so two records with the same handler and values print alike, compare equal
 * and hash alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvOrgAdmin")
public class CsvOrgAdmin extends BaseDataLoadCommand {

	/**
	 * Serialized as an XML attribute named handler rather than as a child element. It has no
	 * getter or setter, so it changes only through this initializer or when XStream reads a
	 * handler attribute.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.load.LoadUser.createOrgAdmin";

	/**
	 * Each data field starts as an empty string, and XML uses the alias, not the Java name.
	 * Renaming a field therefore leaves the XML unchanged, but editing an alias changes which
	 * element fills the field.
	 */
	@XStreamAlias("csvuser")
	private String user = "";
	@XStreamAlias("csvnewUser")
	private String newUser = "";
	@XStreamAlias("csvwebServerID")
	private String webServerID = "";
	@XStreamAlias("csvfullName")
	private String fullName = "";
	/**
	 * Capitalized names like this one are kept as they stand. toString prints them capitalized,
	 * while the XML name still comes from the alias.
	 */
	@XStreamAlias("csvLast")
	private String Last = "";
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
	@XStreamAlias("csvignore")
	private String ignore = "";
	@XStreamAlias("csvpassword")
	private String password = "";

	public String getUser() {
		return user;
	}

	/**
	 * Every setter here returns the value just stored rather than this, so calls cannot be
	 * chained. A null argument is stored as is and replaces the empty-string default.
	 */
	public String setUser(String user) {
		this.user = user;
		return user;
	}

	public String getNewUser() {
		return newUser;
	}

	public String setNewUser(String newUser) {
		this.newUser = newUser;
		return newUser;
	}

	public String getWebServerID() {
		return webServerID;
	}

	public String setWebServerID(String webServerID) {
		this.webServerID = webServerID;
		return webServerID;
	}

	public String getFullName() {
		return fullName;
	}

	public String setFullName(String fullName) {
		this.fullName = fullName;
		return fullName;
	}

	public String getLast() {
		return Last;
	}

	public String setLast(String Last) {
		this.Last = Last;
		return Last;
	}

	public String getLocale() {
		return Locale;
	}

	public String setLocale(String Locale) {
		this.Locale = Locale;
		return Locale;
	}

	public String getEmail() {
		return Email;
	}

	public String setEmail(String Email) {
		this.Email = Email;
		return Email;
	}

	public String getDescription() {
		return Description;
	}

	public String setDescription(String Description) {
		this.Description = Description;
		return Description;
	}

	public String getTitle() {
		return Title;
	}

	public String setTitle(String Title) {
		this.Title = Title;
		return Title;
	}

	public String getOrganization() {
		return Organization;
	}

	public String setOrganization(String Organization) {
		this.Organization = Organization;
		return Organization;
	}

	public String getStreet1() {
		return Street1;
	}

	public String setStreet1(String Street1) {
		this.Street1 = Street1;
		return Street1;
	}

	public String getStreet2() {
		return Street2;
	}

	public String setStreet2(String Street2) {
		this.Street2 = Street2;
		return Street2;
	}

	public String getCity() {
		return City;
	}

	public String setCity(String City) {
		this.City = City;
		return City;
	}

	public String getState() {
		return State;
	}

	public String setState(String State) {
		this.State = State;
		return State;
	}

	public String getCountry() {
		return Country;
	}

	public String setCountry(String Country) {
		this.Country = Country;
		return Country;
	}

	public String getZipCode() {
		return ZipCode;
	}

	public String setZipCode(String ZipCode) {
		this.ZipCode = ZipCode;
		return ZipCode;
	}

	public String getIgnore() {
		return ignore;
	}

	public String setIgnore(String ignore) {
		this.ignore = ignore;
		return ignore;
	}

	public String getPassword() {
		return password;
	}

	public String setPassword(String password) {
		this.password = password;
		return password;
	}

	/**
	 * Prints the fully qualified class name, an identity hash and every field in declaration
	 * order, e.g.
	 * com.lorlevik.xworks.dataload.commands.CsvOrgAdmin@1b6d3586[COMMAND_HANDLER=wt.load.LoadUser.createOrgAdmin,user=...].
	 * A null field shows as <null>.
	 */
	@Override
	public String toString() {
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);

		sb.append("COMMAND_HANDLER", COMMAND_HANDLER);

		sb.append("user", user);
		sb.append("newUser", newUser);
		sb.append("webServerID", webServerID);
		sb.append("fullName", fullName);
		sb.append("Last", Last);
		sb.append("Locale", Locale);
		sb.append("Email", Email);
		sb.append("Description", Description);
		sb.append("Title", Title);
		sb.append("Organization", Organization);
		sb.append("Street1", Street1);
		sb.append("Street2", Street2);
		sb.append("City", City);
		sb.append("State", State);
		sb.append("Country", Country);
		sb.append("ZipCode", ZipCode);
		sb.append("ignore", ignore);
		sb.append("password", password);

		return sb.toString();
	}

	/**
	 * Hashes exactly the fields equals compares, in the same order, so equal objects always get
	 * equal hashes. A new field must be added here, in equals and in toString together.
	 * HashCodeBuilder starts at 17 and multiplies by 37 per append, so a null handler alone gives
	 * 17*37 = 629; int overflow just wraps.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder sb = new HashCodeBuilder();

		sb.append(COMMAND_HANDLER);

		sb.append(user);
		sb.append(newUser);
		sb.append(webServerID);
		sb.append(fullName);
		sb.append(Last);
		sb.append(Locale);
		sb.append(Email);
		sb.append(Description);
		sb.append(Title);
		sb.append(Organization);
		sb.append(Street1);
		sb.append(Street2);
		sb.append(City);
		sb.append(State);
		sb.append(Country);
		sb.append(ZipCode);
		sb.append(ignore);
		sb.append(password);

		return sb.toHashCode();
	}

	/**
	 * Only fields declared in this class take part. EqualsBuilder compares each pair null-safely,
	 * so two nulls match, while null against an empty string does not.
	 */
	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		// A null obj fails this instanceof test and ends in the false branch. A subclass instance
		// passes it.
		if(obj instanceof CsvOrgAdmin){
			CsvOrgAdmin casted = ((CsvOrgAdmin)obj);

			EqualsBuilder sb = new EqualsBuilder();

			sb.append(COMMAND_HANDLER, casted.COMMAND_HANDLER);

			sb.append(user, casted.user);
			sb.append(newUser, casted.newUser);
			sb.append(webServerID, casted.webServerID);
			sb.append(fullName, casted.fullName);
			sb.append(Last, casted.Last);
			sb.append(Locale, casted.Locale);
			sb.append(Email, casted.Email);
			sb.append(Description, casted.Description);
			sb.append(Title, casted.Title);
			sb.append(Organization, casted.Organization);
			sb.append(Street1, casted.Street1);
			sb.append(Street2, casted.Street2);
			sb.append(City, casted.City);
			sb.append(State, casted.State);
			sb.append(Country, casted.Country);
			sb.append(ZipCode, casted.ZipCode);
			sb.append(ignore, casted.ignore);
			sb.append(password, casted.password);

			// Once any pair differs, isEquals stays false and later appends skip their comparison.
			return sb.isEquals();
		}else{
			return false;
		}
	}


}
