/*
 * Holds the six text parameters of an add-principal-to-role load command so XStream can read and
 * write it as a csvAddPrincipalToRole element. The handler string becomes an attribute and each
 * parameter a csv-prefixed child element. Values arrive through the setters or through
 * deserialization. toString, hashCode and equals each visit the handler and then the six fields in
 * declaration order, which keeps equality and hashing in step.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvAddPrincipalToRole")
public class CsvAddPrincipalToRole extends BaseDataLoadCommand {
    public CsvAddPrincipalToRole() {
        super();
    }
                    
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.inf.team.LoadContainerTeam.addPrincipalToRole";
        
    /**
     * Each of the six parameters defaults to the empty string. A fresh command therefore
     * serializes empty elements instead of leaving them out, which XStream does for null fields.
     */
    @XStreamAlias("csvcontainerClass")
    private String containerClass = "";
    
    @XStreamAlias("csvcontainerName")
    private String containerName = "";
    
    @XStreamAlias("csvrole")
    private String role = "";
    
    @XStreamAlias("csvprincipalNameOrDN")
    private String principalNameOrDN = "";
    
    @XStreamAlias("csvserviceName")
    private String serviceName = "";
    
    /**
     * Kept as a string like the other fields, not a boolean. Nothing parses it here, so any text,
     * such as "true" or "yes", is stored and compared exactly as written.
     */
    @XStreamAlias("csvuseSharedTeam")
    private String useSharedTeam = "";
    
    public String getContainerClass() {
		return containerClass;
	}
	
	public String setContainerClass(String containerClass) {
		this.containerClass = containerClass;
		return containerClass;
	}
	
	public String getContainerName() {
		return containerName;
	}
	
	public String setContainerName(String containerName) {
		this.containerName = containerName;
		return containerName;
	}
	
	public String getRole() {
		return role;
	}
	
	public String setRole(String role) {
		this.role = role;
		return role;
	}
	
	public String getPrincipalNameOrDN() {
		return principalNameOrDN;
	}
	
	public String setPrincipalNameOrDN(String principalNameOrDN) {
		this.principalNameOrDN = principalNameOrDN;
		return principalNameOrDN;
	}
	
	public String getServiceName() {
		return serviceName;
	}
	
	public String setServiceName(String serviceName) {
		this.serviceName = serviceName;
		return serviceName;
	}
	
	public String getUseSharedTeam() {
		return useSharedTeam;
	}
	
	public String setUseSharedTeam(String useSharedTeam) {
		this.useSharedTeam = useSharedTeam;
		return useSharedTeam;
	}
	
	@Override
	public String toString() {
		// DEFAULT_STYLE prints the class name and identity hash, then name=value pairs in
		// brackets. An unset field therefore shows as role= with nothing after the equals sign.
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("containerClass", containerClass);
		builder.append("containerName", containerName);
		builder.append("role", role);
		builder.append("principalNameOrDN", principalNameOrDN);
		builder.append("serviceName", serviceName);
		builder.append("useSharedTeam", useSharedTeam);
		return builder.toString();
	}
	
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(containerClass);
		builder.append(containerName);
		builder.append(role);
		builder.append(principalNameOrDN);
		builder.append(serviceName);
		builder.append(useSharedTeam);
		return builder.toHashCode();
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;

		// Compares by value across all seven strings. A command for the same principal and role
		// but a different serviceName is a different command.
		if (obj instanceof CsvAddPrincipalToRole) {
			CsvAddPrincipalToRole other = (CsvAddPrincipalToRole)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(containerClass, other.containerClass);
			builder.append(containerName, other.containerName);
			builder.append(role, other.role);
			builder.append(principalNameOrDN, other.principalNameOrDN);
			builder.append(serviceName, other.serviceName);
			builder.append(useSharedTeam, other.useSharedTeam);
			return builder.isEquals();
		}

		return false;
	}
}
