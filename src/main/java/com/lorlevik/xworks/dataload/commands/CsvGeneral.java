package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Data load command whose csv fields are passed to the
 * <code>LoadDoc.createGeneral</code> handler.
 * 
 * @see com.lorlevik.xworks.dataload.BaseDataLoadCommand
 */
@XStreamAlias("csvGeneral")
public class CsvGeneral extends BaseDataLoadCommand {
	/**
	 * The handler is an ordinary instance field. XStream writes it as the "handler" attribute of
	 * the csvGeneral element, and XML carrying that attribute replaces this default when read.
	 * Because it is part of equals and hashCode, commands that differ only in handler are unequal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.doc.LoadDoc.createGeneral";
	/**
	 * Every csv value is written under its alias, not its Java name. Renaming a field keeps the
	 * XML stable, while changing an alias breaks every DSL document that uses the old element
	 * name. Values start as empty strings when the constructor runs.
	 */
	@XStreamAlias("csvuser")
	private String user = "";
	@XStreamAlias("csvname")
	private String name = "";
	@XStreamAlias("csvtitle")
	private String title = "";
	@XStreamAlias("csvnumber")
	private String number = "";
	@XStreamAlias("csvtype")
	private String type = "";
	@XStreamAlias("csvdescription")
	private String description = "";
	@XStreamAlias("csvdepartment")
	private String department = "";
	/**
	 * Aliases are case sensitive and not uniform. csvsaveIn and csvteamTemplate keep an inner
	 * capital, while csvlifecycletemplate, csvlifecyclestate and csvprimarycontenttype are all
	 * lower case. The DSL must spell each element exactly as written here.
	 */
	@XStreamAlias("csvsaveIn")
	private String saveIn = "";
	@XStreamAlias("csvteamTemplate")
	private String teamTemplate = "";
	@XStreamAlias("csvdomain")
	private String domain = "";
	@XStreamAlias("csvlifecycletemplate")
	private String lifecycletemplate = "";
	@XStreamAlias("csvlifecyclestate")
	private String lifecyclestate = "";
	@XStreamAlias("csvtypedef")
	private String typedef = "";
	@XStreamAlias("csvprimarycontenttype")
	private String primarycontenttype = "";
	@XStreamAlias("csvpath")
	private String path = "";
	@XStreamAlias("csvformat")
	private String format = "";
	@XStreamAlias("csvcontdesc")
	private String contdesc = "";
	/**
	 * Version and iteration are held as free text; nothing here checks their content.
	 */
	@XStreamAlias("csvversion")
	private String version = "";
	@XStreamAlias("csviteration")
	private String iteration = "";

	/**
	 * an empty constructor to instantiate this commands component for the DSL
	 * 
	 */
	public CsvGeneral() {

	}

	/**
	 * getUser returns the value of the Java class attribute named 'user' as a
	 * String.
	 * 
	 * 
	 * @return the value of this objects and <code>user</code> field.
	 */
	public String getUser() {
		return user;
	}

	/**
	 * setUser stores a String representation of the data-model attribute
	 * specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>user</code> field.
	 */
	public String setUser(String newValue) {
		// Returns the field after assignment, which is the same value as the argument, not this
		// object, so calls cannot be chained. Null is stored as given.
		this.user = newValue;
		return this.user;
	}

	/**
	 * getName returns the value of the Java class attribute named 'name' as a
	 * String.
	 * 
	 * 
	 * @return the value of this objects and <code>name</code> field.
	 */
	public String getName() {
		return name;
	}

	/**
	 * setName stores a String representation of the data-model attribute
	 * specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>name</code> field.
	 */
	public String setName(String newValue) {
		this.name = newValue;
		return this.name;
	}

	/**
	 * getTitle returns the value of the Java class attribute named 'title' as a
	 * String.
	 * 
	 * 
	 * @return the value of this objects and <code>title</code> field.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * setTitle stores a String representation of the data-model attribute
	 * specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>title</code> field.
	 */
	public String setTitle(String newValue) {
		this.title = newValue;
		return this.title;
	}

	/**
	 * getNumber returns the value of the Java class attribute named 'number' as
	 * a String.
	 * 
	 * 
	 * @return the value of this objects and <code>number</code> field.
	 */
	public String getNumber() {
		return number;
	}

	/**
	 * setNumber stores a String representation of the data-model attribute
	 * specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>number</code> field.
	 */
	public String setNumber(String newValue) {
		this.number = newValue;
		return this.number;
	}

	/**
	 * getType returns the value of the Java class attribute named 'type' as a
	 * String.
	 * 
	 * 
	 * @return the value of this objects and <code>type</code> field.
	 */
	public String getType() {
		return type;
	}

	/**
	 * setType stores a String representation of the data-model attribute
	 * specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>type</code> field.
	 */
	public String setType(String newValue) {
		this.type = newValue;
		return this.type;
	}

	/**
	 * getDescription returns the value of the Java class attribute named
	 * 'description' as a String.
	 * 
	 * 
	 * @return the value of this objects and <code>description</code> field.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * setDescription stores a String representation of the data-model attribute
	 * specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>description</code> field.
	 */
	public String setDescription(String newValue) {
		this.description = newValue;
		return this.description;
	}

	/**
	 * getDepartment returns the value of the Java class attribute named
	 * 'department' as a String.
	 * 
	 * 
	 * @return the value of this objects and <code>department</code> field.
	 */
	public String getDepartment() {
		return department;
	}

	/**
	 * setDepartment stores a String representation of the data-model attribute
	 * specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>department</code> field.
	 */
	public String setDepartment(String newValue) {
		this.department = newValue;
		return this.department;
	}

	/**
	 * getSaveIn returns the value of the Java class attribute named 'saveIn' as
	 * a String.
	 * 
	 * 
	 * @return the value of this objects and <code>saveIn</code> field.
	 */
	public String getSaveIn() {
		return saveIn;
	}

	/**
	 * setSaveIn stores a String representation of the data-model attribute
	 * specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>saveIn</code> field.
	 */
	public String setSaveIn(String newValue) {
		this.saveIn = newValue;
		return this.saveIn;
	}

	/**
	 * getTeamTemplate returns the value of the Java class attribute named
	 * 'teamTemplate' as a String.
	 * 
	 * 
	 * @return the value of this objects and <code>teamTemplate</code> field.
	 */
	public String getTeamTemplate() {
		return teamTemplate;
	}

	/**
	 * setTeamTemplate stores a String representation of the data-model
	 * attribute specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>teamTemplate</code> field.
	 */
	public String setTeamTemplate(String newValue) {
		this.teamTemplate = newValue;
		return this.teamTemplate;
	}

	/**
	 * getDomain returns the value of the Java class attribute named 'domain' as
	 * a String.
	 * 
	 * 
	 * @return the value of this objects and <code>domain</code> field.
	 */
	public String getDomain() {
		return domain;
	}

	/**
	 * setDomain stores a String representation of the data-model attribute
	 * specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>domain</code> field.
	 */
	public String setDomain(String newValue) {
		this.domain = newValue;
		return this.domain;
	}

	/**
	 * getLifecycletemplate returns the value of the Java class attribute named
	 * 'lifecycletemplate' as a String.
	 * 
	 * 
	 * @return the value of this objects and <code>lifecycletemplate</code>
	 *         field.
	 */
	public String getLifecycletemplate() {
		return lifecycletemplate;
	}

	/**
	 * setLifecycletemplate stores a String representation of the data-model
	 * attribute specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>lifecycletemplate</code> field.
	 */
	public String setLifecycletemplate(String newValue) {
		this.lifecycletemplate = newValue;
		return this.lifecycletemplate;
	}

	/**
	 * getLifecyclestate returns the value of the Java class attribute named
	 * 'lifecyclestate' as a String.
	 * 
	 * 
	 * @return the value of this objects and <code>lifecyclestate</code> field.
	 */
	public String getLifecyclestate() {
		return lifecyclestate;
	}

	/**
	 * setLifecyclestate stores a String representation of the data-model
	 * attribute specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>lifecyclestate</code> field.
	 */
	public String setLifecyclestate(String newValue) {
		this.lifecyclestate = newValue;
		return this.lifecyclestate;
	}

	/**
	 * getTypedef returns the value of the Java class attribute named 'typedef'
	 * as a String.
	 * 
	 * 
	 * @return the value of this objects and <code>typedef</code> field.
	 */
	public String getTypedef() {
		return typedef;
	}

	/**
	 * setTypedef stores a String representation of the data-model attribute
	 * specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>typedef</code> field.
	 */
	public String setTypedef(String newValue) {
		this.typedef = newValue;
		return this.typedef;
	}

	/**
	 * getPrimarycontenttype returns the value of the Java class attribute
	 * named 'primarycontenttype' as a String.
	 * 
	 * 
	 * @return the value of this objects and <code>primarycontenttype</code>
	 *         field.
	 */
	public String getPrimarycontenttype() {
		return primarycontenttype;
	}

	/**
	 * setPrimarycontenttype stores a String representation of the data-model
	 * attribute specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>primarycontenttype</code> field.
	 */
	public String setPrimarycontenttype(String newValue) {
		this.primarycontenttype = newValue;
		return this.primarycontenttype;
	}

	/**
	 * getPath returns the value of the Java class attribute named 'path' as a
	 * String.
	 * 
	 * 
	 * @return the value of this objects and <code>path</code> field.
	 */
	public String getPath() {
		return path;
	}

	/**
	 * setPath stores a String representation of the data-model attribute
	 * specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>path</code> field.
	 */
	public String setPath(String newValue) {
		this.path = newValue;
		return this.path;
	}

	/**
	 * getFormat returns the value of the Java class attribute named 'format' as
	 * a String.
	 * 
	 * 
	 * @return the value of this objects and <code>format</code> field.
	 */
	public String getFormat() {
		return format;
	}

	/**
	 * setFormat stores a String representation of the data-model attribute
	 * specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>format</code> field.
	 */
	public String setFormat(String newValue) {
		this.format = newValue;
		return this.format;
	}

	/**
	 * getContdesc returns the value of the Java class attribute named
	 * 'contdesc' as a String.
	 * 
	 * 
	 * @return the value of this objects and <code>contdesc</code> field.
	 */
	public String getContdesc() {
		return contdesc;
	}

	/**
	 * setContdesc stores a String representation of the data-model attribute
	 * specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>contdesc</code> field.
	 */
	public String setContdesc(String newValue) {
		this.contdesc = newValue;
		return this.contdesc;
	}

	/**
	 * getVersion returns the value of the Java class attribute named 'version'
	 * as a String.
	 * 
	 * 
	 * @return the value of this objects and <code>version</code> field.
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * setVersion stores a String representation of the data-model attribute
	 * specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>version</code> field.
	 */
	public String setVersion(String newValue) {
		this.version = newValue;
		return this.version;
	}

	/**
	 * getIteration returns the value of the Java class attribute named
	 * 'iteration' as a String.
	 * 
	 * 
	 * @return the value of this objects and <code>iteration</code> field.
	 */
	public String getIteration() {
		return iteration;
	}

	/**
	 * setIteration stores a String representation of the data-model attribute
	 * specified in the DSL
	 * 
	 * 
	 * @param newValue
	 *            the new value for the <code>iteration</code> field.
	 */
	public String setIteration(String newValue) {
		this.iteration = newValue;
		return this.iteration;
	}

	/**
	 * String representation of this object
	 */
	@Override
	public String toString() {
		// All twenty fields, handler included, appear in declaration order inside brackets after
		// the class name and identity hash. A null field prints as <null>.
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("user", user);
		builder.append("name", name);
		builder.append("title", title);
		builder.append("number", number);
		builder.append("type", type);
		builder.append("description", description);
		builder.append("department", department);
		builder.append("saveIn", saveIn);
		builder.append("teamTemplate", teamTemplate);
		builder.append("domain", domain);
		builder.append("lifecycletemplate", lifecycletemplate);
		builder.append("lifecyclestate", lifecyclestate);
		builder.append("typedef", typedef);
		builder.append("primarycontenttype", primarycontenttype);
		builder.append("path", path);
		builder.append("format", format);
		builder.append("contdesc", contdesc);
		builder.append("version", version);
		builder.append("iteration", iteration);
		return builder.toString();
	}

	/**
	 * hashCode of this object
	 */
	@Override
	public int hashCode() {
		// Starting from 17, each of the twenty appends multiplies the running total by 37 and adds
		// the field's hash, with null adding 0. The first field's hash is therefore multiplied by
		// 37 nineteen times more than the last one's, and the total wraps on int overflow. Moving
		// or dropping a line changes the value. The field set must stay identical to the one in
		// equals, or equal commands could hash differently.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(user);
		builder.append(name);
		builder.append(title);
		builder.append(number);
		builder.append(type);
		builder.append(description);
		builder.append(department);
		builder.append(saveIn);
		builder.append(teamTemplate);
		builder.append(domain);
		builder.append(lifecycletemplate);
		builder.append(lifecyclestate);
		builder.append(typedef);
		builder.append(primarycontenttype);
		builder.append(path);
		builder.append(format);
		builder.append(contdesc);
		builder.append(version);
		builder.append(iteration);
		return builder.toHashCode();
	}

	/**
	 * equals comparison of this objects attributes versus the attributes of the
	 * provided object.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// instanceof admits subclasses, and only fields declared here are compared. EqualsBuilder
		// skips further comparisons after the first mismatch, so the order of these lines affects
		// only how much work is done, not the result. A field added to the class but not listed
		// here is ignored by equality.
		if (obj instanceof CsvGeneral) {
			CsvGeneral other = (CsvGeneral) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(this.user, other.user);
			builder.append(this.name, other.name);
			builder.append(this.title, other.title);
			builder.append(this.number, other.number);
			builder.append(this.type, other.type);
			builder.append(this.description, other.description);
			builder.append(this.department, other.department);
			builder.append(this.saveIn, other.saveIn);
			builder.append(this.teamTemplate, other.teamTemplate);
			builder.append(this.domain, other.domain);
			builder.append(this.lifecycletemplate, other.lifecycletemplate);
			builder.append(this.lifecyclestate, other.lifecyclestate);
			builder.append(this.typedef, other.typedef);
			builder.append(this.primarycontenttype, other.primarycontenttype);
			builder.append(this.path, other.path);
			builder.append(this.format, other.format);
			builder.append(this.contdesc, other.contdesc);
			builder.append(this.version, other.version);
			builder.append(this.iteration, other.iteration);
			return builder.isEquals();
		}
		return false;
	}

}
