/*
 * Carries the values needed to create one supplier record (organization, domain, lifecycle and
 * team settings and two type values) and maps them to XML through XStream as a csvCreateSupplier
 * element. The handler string is written as an attribute and each value as a csv-prefixed element.
 * Getters and setters give plain field access. toString, hashCode and equals each walk the handler
 * and all seven values in the same order, so two commands built from the same record compare equal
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

@XStreamAlias("csvCreateSupplier")
public class CsvCreateSupplier extends BaseDataLoadCommand {
	
	/**
	 * A per-instance field written as the handler attribute, so it appears in every serialized
	 * supplier command and takes part in equality.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER ="com.lorlevik.windchill.suma.supplier.LoadSupplier.createSupplier";
	
	/**
	 * The capitalized field name only matters to the accessors. The XML element name comes from
	 * the alias, so renaming the field leaves the serialized form unchanged.
	 */
	@XStreamAlias("csvSupplierType")
	private String SupplierType = "";
	
	@XStreamAlias("csvorganization")
	private String organization = "";
	
	@XStreamAlias("csvdomain")
	private String domain = "";
	
	@XStreamAlias("csvlifecycletemplate")
	private String lifecycletemplate = "";
	
	@XStreamAlias("csvlifecyclestate")
	private String lifecyclestate = "";
	
	@XStreamAlias("csvteamTemplate")
	private String teamTemplate = "";
	
	/**
	 * Kept apart from SupplierType; each is written to its own element, csvtype and
	 * csvSupplierType.
	 */
	@XStreamAlias("csvtype")
	private String type = "";

	public String getSupplierType() {
		return SupplierType;
	}

	/**
	 * The parameter and the field differ only in case, so the assignment needs no this qualifier.
	 * The method returns the argument, not this.
	 */
	public String setSupplierType(String supplierType) {
		SupplierType = supplierType;
		return supplierType;
	}

	public String getOrganization() {
		return organization;
	}

	public String setOrganization(String organization) {
		this.organization = organization;
		return organization;
	}

	public String getDomain() {
		return domain;
	}

	public String setDomain(String domain) {
		this.domain = domain;
		return domain;
	}

	public String getLifecycletemplate() {
		return lifecycletemplate;
	}

	public String setLifecycletemplate(String lifecycletemplate) {
		this.lifecycletemplate = lifecycletemplate;
		return lifecycletemplate;
	}

	public String getLifecyclestate() {
		return lifecyclestate;
	}

	public String setLifecyclestate(String lifecyclestate) {
		this.lifecyclestate = lifecyclestate;
		return lifecyclestate;
	}

	public String getTeamTemplate() {
		return teamTemplate;
	}

	public String setTeamTemplate(String teamTemplate) {
		this.teamTemplate = teamTemplate;
		return teamTemplate;
	}


	public String getType() {
		return type;
	}

	public String setType(String type) {
		this.type = type;
		return type;
	}

	/**
	 * DEFAULT_STYLE prints the class name and identity hash before the bracketed field list, so
	 * two equal commands still produce different strings.
	 */
	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		
		tsb.append("SupplierType", SupplierType);
		
		tsb.append("organization", organization);
		
		tsb.append("domain", domain);
		
		tsb.append("lifecycletemplate", lifecycletemplate);
		
		tsb.append("lifecyclestate", lifecyclestate);
		
		tsb.append("teamTemplate", teamTemplate);
		
		tsb.append("type", type);
		
		return tsb.toString();
	}

	/**
	 * The fields are appended in the same order as in equals. A value added to one method must be
	 * added to the other, or equal commands could land in different hash buckets.
	 */
	@Override
	public int hashCode() {
		
		HashCodeBuilder hcb = new HashCodeBuilder();
		
		hcb.append(COMMAND_HANDLER);
		
		hcb.append(SupplierType);
		
		hcb.append(organization);
		
		hcb.append(domain);
		
		hcb.append(lifecycletemplate);
		
		hcb.append(lifecyclestate);
		
		hcb.append(teamTemplate);
		
		hcb.append(type);
		
		return hcb.toHashCode();
	}

	/**
	 * Only the declared fields are compared, not inherited state. A null argument gives false.
	 */
	@Override
	public boolean equals(Object that) {
		if (this == that)
			return true;
		
		if (that instanceof CsvCreateSupplier) {
			CsvCreateSupplier thatObject = (CsvCreateSupplier) that;
			EqualsBuilder tse = new EqualsBuilder();
			
			tse.append(COMMAND_HANDLER, thatObject.COMMAND_HANDLER);
			
			tse.append(SupplierType, thatObject.SupplierType);
			
			tse.append(organization, thatObject.organization);
			
			tse.append(domain, thatObject.domain);
			
			tse.append(lifecycletemplate, thatObject.lifecycletemplate);
			
			tse.append(lifecyclestate, thatObject.lifecyclestate);
			
			tse.append(teamTemplate, thatObject.teamTemplate);
			
			tse.append(type, thatObject.type);
			
			return tse.isEquals();
		}

		return false;
	}


}
