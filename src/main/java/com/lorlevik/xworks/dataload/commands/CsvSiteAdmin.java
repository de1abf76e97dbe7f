/*
 * Holds every column of one site-administrator user command as an XStream-mapped bean. The class
 * maps to a csvSiteAdmin element, the handler to an attribute, and the eighteen other fields to
 * csv-prefixed child elements. Fields start empty, are filled through the setters or by XStream,
 * and are read back unchanged; nothing here validates a name, address or password. toString,
 * hashCode and equals each cover all nineteen fields, handler included, so they agree on what
 * makes two commands the same.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvSiteAdmin")
public class CsvSiteAdmin extends BaseDataLoadCommand {
	/**
	 * Serialized as the handler attribute because it is an instance field; XML read back with a
	 * different handler value replaces this default.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.load.LoadUser.createSiteAdmin";

	@XStreamAlias("csvuser")
	private String user = "";

	@XStreamAlias("csvnewUser")
	private String newUser = "";

	@XStreamAlias("csvwebServerID")
	private String webServerID = "";

	@XStreamAlias("csvfullName")
	private String fullName = "";

	/**
	 * Several fields keep capitalised names such as Last, Locale and Email, and the XML aliases,
	 * getters and toString labels follow those names as written.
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

	/**
	 * Stored, serialized, compared and hashed like any other field; no code in this class reads it
	 * for any other purpose.
	 */
	@XStreamAlias("csvignore")
	private String ignore = "";

	/**
	 * Held as a plain string like the rest, so it is written to XML as a csvpassword element and
	 * appears in the toString output alongside the other fields.
	 */
	@XStreamAlias("csvpassword")
	private String password = "";

	public String getUser() {
		return user;
	}

	/**
	 * Each setter stores the argument and returns it, not this object. Null is allowed and then
	 * leaves the element out of the XML, since XStream omits null fields.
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

	@Override
	public String toString() {
		// Lists all nineteen fields in declaration order under their field names, in
		// ToStringBuilder's default style: the class name, the identity hash and bracketed
		// name=value pairs.
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("user", user);
		builder.append("newUser", newUser);
		builder.append("webServerID", webServerID);
		builder.append("fullName", fullName);
		builder.append("Last", Last);
		builder.append("Locale", Locale);
		builder.append("Email", Email);
		builder.append("Description", Description);
		builder.append("Title", Title);
		builder.append("Organization", Organization);
		builder.append("Street1", Street1);
		builder.append("Street2", Street2);
		builder.append("City", City);
		builder.append("State", State);
		builder.append("Country", Country);
		builder.append("ZipCode", ZipCode);
		builder.append("ignore", ignore);
		builder.append("password", password);

		return builder.toString();
	}

	@Override
	public int hashCode() {
		// Uses the default seed 17 and multiplier 37. With nineteen appends, 17 times 37 to the
		// nineteenth power already exceeds the int range, so the total wraps as Java int
		// arithmetic does.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(user);
		builder.append(newUser);
		builder.append(webServerID);
		builder.append(fullName);
		builder.append(Last);
		builder.append(Locale);
		builder.append(Email);
		builder.append(Description);
		builder.append(Title);
		builder.append(Organization);
		builder.append(Street1);
		builder.append(Street2);
		builder.append(City);
		builder.append(State);
		builder.append(Country);
		builder.append(ZipCode);
		builder.append(ignore);
		builder.append(password);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof CsvSiteAdmin) {
			final CsvSiteAdmin other = (CsvSiteAdmin) obj;
			// Every append call still runs after a pair differs, but EqualsBuilder skips the
			// actual comparison once isEquals is false.
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(user, other.user);
			builder.append(newUser, other.newUser);
			builder.append(webServerID, other.webServerID);
			builder.append(fullName, other.fullName);
			builder.append(Last, other.Last);
			builder.append(Locale, other.Locale);
			builder.append(Email, other.Email);
			builder.append(Description, other.Description);
			builder.append(Title, other.Title);
			builder.append(Organization, other.Organization);
			builder.append(Street1, other.Street1);
			builder.append(Street2, other.Street2);
			builder.append(City, other.City);
			builder.append(State, other.State);
			builder.append(Country, other.Country);
			builder.append(ZipCode, other.ZipCode);
			builder.append(ignore, other.ignore);
			builder.append(password, other.password);

			return builder.isEquals();
		} else {
			return false;
		}
	}
}
