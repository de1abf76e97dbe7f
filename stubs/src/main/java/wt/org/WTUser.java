// Stand-in for Windchill's wt.org.WTUser: a user with full name, e-mail, organization, locale/time zone and a login password.
package wt.org;

import java.util.Locale;
import java.util.TimeZone;

public class WTUser extends WTPrincipal {

	private static final long serialVersionUID = 1L;

	private String fullName;
	private String eMail;
	private String password;
	private WTPrincipalReference organizationReference;
	private Locale locale;
	private TimeZone timeZone;

	public WTUser() {
	}

	public static WTUser newWTUser(String name) {
		WTUser user = new WTUser();
		user.setName(name);
		return user;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getEMail() {
		return eMail;
	}

	public void setEMail(String eMail) {
		this.eMail = eMail;
	}

	public String getAuthenticationName() {
		return getName();
	}

	/** The login password (plain text; the stand-in directory only). */
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public WTPrincipalReference getOrganizationReference() {
		return organizationReference;
	}

	public void setOrganizationReference(WTPrincipalReference organizationReference) {
		this.organizationReference = organizationReference;
	}

	public WTOrganization getOrganization() {
		return organizationReference == null ? null : (WTOrganization) organizationReference.getObject();
	}

	public String getOrganizationName() {
		WTOrganization org = getOrganization();
		return org == null ? null : org.getName();
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public TimeZone getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(TimeZone timeZone) {
		this.timeZone = timeZone;
	}

	@Override
	public String getPrincipalDisplayIdentifier() {
		return fullName != null && !fullName.isEmpty() ? fullName + " (" + getName() + ")" : getName();
	}
}
