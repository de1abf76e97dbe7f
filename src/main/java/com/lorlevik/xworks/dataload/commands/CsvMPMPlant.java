/*
 * Holds one plant record as a flat set of string fields that XStream maps to and from an XML
 * element named csvMPMPlant. Each data field becomes a child element named after the field with a
 * csv prefix, while the handler string becomes an attribute that carries a fully qualified method
 * name along with the record. Values arrive through the setters or through XStream and leave
 * through the getters, and no method here checks or converts them. toString, hashCode and equals
 * walk the same fields in the same order, so two records are equal exactly when every one of those
 * strings matches.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This alias gives the element the name csvMPMPlant instead of the fully qualified class name, but
 * only once XStream has processed this class's annotations.
 */
@XStreamAlias("csvMPMPlant")
public class CsvMPMPlant extends BaseDataLoadCommand {
     
	/**
	 * This field is written as the handler attribute of the element rather than as a child
	 * element. It has no setter, so only its initializer or an XStream read sets it. Because it
	 * takes part in equals and hashCode, a record read with a different handler attribute compares
	 * unequal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String  COMMAND_HANDLER = "com.lorlevik.windchill.mpml.resource.LoadResource.createPlant";
	/**
	 * Each data field starts as the empty string, so a value that was never set is still non-null
	 * and XStream writes it as an empty element. A null passed to a setter replaces that default,
	 * and XStream then leaves the element out.
	 */
	@XStreamAlias("csvuser")
	private String	user				=	"";
	@XStreamAlias("csvname")
	private String		name			=	"";
	@XStreamAlias("csvnumber")
	private String		number			=	"";
	@XStreamAlias("csvsource")
	private String		source			=	"";
	@XStreamAlias("csvcategory")
	private String		category			=	"";	
	@XStreamAlias("csvfolder")
	private String		folder			=	"";		
	@XStreamAlias("csvlifecycle")
	private String		lifecycle			=	"";
	@XStreamAlias("csvview")
	private String		view			=	"";
	@XStreamAlias("csvteamTemplate")
	private String		teamTemplate			=	"";	
	@XStreamAlias("csvlifecyclestate")
	private String		lifecyclestate			=	"";
	@XStreamAlias("csvtypedef")
	private String		typedef			=	"";
	@XStreamAlias("csvparentContainerPath")
	private String		parentContainerPath			=	"";	
	@XStreamAlias("csvversion")
	private String		version				=	"";
	@XStreamAlias("csviteration")
	private String		iteration			=	"";
	@XStreamAlias("csvorganizationName")
	private String		organizationName			=	"";	
	@XStreamAlias("csvorganizationID")
	private String		organizationID			=	"";	
    /**
     * Both timestamps are kept as raw text, and nothing here parses or checks their format.
     */
    @XStreamAlias("csvcreateTimestamp")
	private String		createTimestamp			=	"";	
	@XStreamAlias("csvmodifyTimestamp")
	private String		modifyTimestamp			=	"";	
	@XStreamAlias("csvexternal")
	private String		external			=	"";
	@XStreamAlias("csvdescription")
	private String		description			=	"";
	@XStreamAlias("csvaddress")
	private String		address				=	"";
	/**
	 * City, State, Country and ZipCode keep capitalized names in their aliases too, so the
	 * elements are csvCity, csvState, csvCountry and csvZipCode. XML element names are
	 * case-sensitive, so input must use exactly these spellings.
	 */
	@XStreamAlias("csvCity")
	private String		City				=	"";
	@XStreamAlias("csvState")
	private String		State				=	"";
	@XStreamAlias("csvCountry")
	private String		Country				=	"";
	@XStreamAlias("csvZipCode")
	private String		ZipCode				=	"";
			
	
	/**
	 * Each getter returns the stored reference as it is. The result is null only if a setter or
	 * XStream stored null.
	 */
	public String getUser() {
		return user;
	}
	/**
	 * Each setter stores its argument and returns the stored value, which is the result of the
	 * assignment expression. Null is accepted and stored unchanged.
	 */
	public String setUser(String user) {
		return this.user = user;
	}
	public String getName() {
		return name;
	}
	public String setName(String name) {
		return this.name = name;
	}
	public String getNumber() {
		return number;
	}
	public String setNumber(String number) {
		return this.number = number;
	}
	public String getSource() {
		return source;
	}
	public String setSource(String source) {
		return this.source = source;
	}
	public String getCategory() {
		return category;
	}
	public String setCategory(String category) {
		return this.category = category;
	}
	public String getFolder() {
		return folder;
	}
	public String setFolder(String folder) {
		return this.folder = folder;
	}
	public String getLifecycle() {
		return lifecycle;
	}
	public String setLifecycle(String lifecycle) {
		return this.lifecycle = lifecycle;
	}
	public String getView() {
		return view;
	}
	public String setView(String view) {
		return this.view = view;
	}
	public String getTeamTemplate() {
		return teamTemplate;
	}
	public String setTeamTemplate(String teamTemplate) {
		return this.teamTemplate = teamTemplate;
	}
	
	public String getLifecyclestate() {
		return lifecyclestate;
	}
	public String setLifecyclestate(String lifecyclestate) {
		return this.lifecyclestate = lifecyclestate;
	}
	
	public String getTypedef() {
		return typedef;
	}
	public String setTypedef(String typedef) {
		return this.typedef = typedef;
	}
	public String getParentContainerPath(){
		return parentContainerPath;
	}
	public String setParentContainerPath(String parentContainerPath){
		return this.parentContainerPath = parentContainerPath;
	}
	public String getVersion(){
		return version;
	}
	public String setVersion(String version){
		return this.version = version;
	}
	public String getIteration(){
		return iteration;
	}
	public String setIteration(String iteration){
		return this.iteration = iteration;
	}
	public String getOrganizationName(){
		return organizationName;
	}
	public String setOrganizationName(String organizationName){
		return this.organizationName = organizationName;
	}
	public String getOrganizationID(){
		return organizationID;
	}
	public String setOrganizationID(String organizationID){
		return this.organizationID = organizationID;
	}
	public String getCreateTimestamp(){
		return createTimestamp;
	}
	public String setCreateTimestamp(String createTimestamp){
		return this.createTimestamp = createTimestamp;
	}
	public String getModifyTimestamp(){
		return modifyTimestamp;
	}
	public String setModifyTimestamp(String modifyTimestamp){
		return this.modifyTimestamp = modifyTimestamp;
	}
	public String getExternal(){
		return external;
	}
	public String setExternal(String external){
		return this.external = external;
	}
	public String getDescription(){
		return description;
	}
	public String setDescription(String description){
		return this.description = description;
	}
	public String getAddress(){
		return address;
	}
	public String setAddress(String address){
		return this.address = address;
	}
	public String getCity(){
		return City;
	}
	public String setCity(String City){
		return this.City = City;
	}
	public String getState(){
		return State;
	}
	public String setState(String State){
		return this.State = State;
	}
	public String getCountry(){
		return Country;
	}
	public String setCountry(String Country){
		return this.Country = Country;
	}
	public String getZipCode(){
		return ZipCode;
	}
	public String setZipCode(String ZipCode){
		return this.ZipCode = ZipCode;
	}

	
	
	
	/**
	 * Lists the handler and then every field by name, in declaration order. DEFAULT_STYLE wraps
	 * the pairs after the class name and a hex identity hash, as in
	 * com.lorlevik.xworks.dataload.commands.CsvMPMPlant@1b6d3586[COMMAND_HANDLER=...,user=,name=P1,...].
	 * An unset field shows nothing after its equals sign, and a null shows <null>.
	 */
	public String toString() {
		ToStringBuilder b = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		b.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		b.append("user", this.user);
		b.append("name", this.name);
		b.append("number", this.number);
		b.append("source", this.source);
		b.append("category", this.category);	
		b.append("folder", this.folder);	
		b.append("lifecycle", this.lifecycle);	
		b.append("view", this.view);	
		b.append("teamTemplate", this.teamTemplate);
		b.append("lifecyclestate", this.lifecyclestate);
		b.append("typedef", this.typedef);
		b.append("parentContainerPath", this.parentContainerPath);
		b.append("version", this.version);
		b.append("iteration", this.iteration);
		b.append("organizationName", this.organizationName);
		b.append("organizationID", this.organizationID);
		b.append("createTimestamp", this.createTimestamp);
		b.append("modifyTimestamp", this.modifyTimestamp);
		b.append("external", this.external);
		b.append("description", this.description);
		b.append("address", this.address);
		b.append("City", this.City);
		b.append("State", this.State);
		b.append("Country", this.Country);
		b.append("ZipCode", this.ZipCode);
		return b.toString();
	}
	
	/**
	 * Feeds the fields that equals compares, in the same order, into HashCodeBuilder. The builder
	 * starts at 17 and, for each field, multiplies by 37 and adds that field's hash, with null
	 * adding 0. This list must stay matched to equals so that equal records get equal hash codes,
	 * so a field added to one must also be added to the other.
	 */
	public int hashCode() {
		HashCodeBuilder b = new HashCodeBuilder();
		b.append(this.COMMAND_HANDLER);
		b.append(this.user);
		b.append(this.name);
		b.append(this.number);
		b.append(this.source);	
		b.append(this.category);	
		b.append(this.folder);	
		b.append(this.lifecycle);
		b.append(this.view);
		b.append(this.teamTemplate);	
		b.append(this.lifecyclestate);	
		b.append(this.typedef);	
		b.append(this.parentContainerPath);
		b.append(this.version);
		b.append(this.iteration);
		b.append(this.organizationName);
		b.append(this.organizationID);
		b.append(this.createTimestamp);
		b.append(this.modifyTimestamp);
		b.append(this.external);
		b.append(this.description);
		b.append(this.address);
		b.append(this.City);
		b.append(this.State);
		b.append(this.Country);
		b.append(this.ZipCode);
		return b.toHashCode();
	}
	
	/**
	 * The same instance gives true at once. A null argument fails the instanceof test and gives
	 * false.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof CsvMPMPlant)) return false;
		CsvMPMPlant other = (CsvMPMPlant)o;
		// Each pair is compared with String equals, and a null matches only another null, so a
		// field set to null differs from one left at the empty default. Only the fields declared
		// in this class are compared.
		EqualsBuilder b = new EqualsBuilder();
		b.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
		b.append(this.user, other.user);
		b.append(this.name, other.name);
		b.append(this.number ,other.number);
		b.append(this.source ,other.source);		
		b.append(this.category ,other.category);			
		b.append(this.folder ,other.folder);			
		b.append(this.lifecycle ,other.lifecycle);
		b.append(this.view ,other.view);
		b.append(this.teamTemplate ,other.teamTemplate);		
		b.append(this.lifecyclestate ,other.lifecyclestate);
		b.append(this.typedef ,other.typedef);
		b.append(this.parentContainerPath ,other.parentContainerPath);
		b.append(this.version ,other.version);
		b.append(this.iteration ,other.iteration);
		b.append(this.organizationName ,other.organizationName);
		b.append(this.organizationID ,other.organizationID);
		b.append(this.createTimestamp ,other.createTimestamp);
		b.append(this.modifyTimestamp ,other.modifyTimestamp);
		b.append(this.external ,other.external);
		b.append(this.description ,other.description);
		b.append(this.address ,other.address);
		b.append(this.City ,other.City);
		b.append(this.State ,other.State);
		b.append(this.Country ,other.Country);
		b.append(this.ZipCode ,other.ZipCode);
		return b.isEquals();
	}
}
