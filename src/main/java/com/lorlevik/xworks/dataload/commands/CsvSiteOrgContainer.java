/*
 * Represents a single-parameter command that takes a container template reference, as a bean
 * XStream maps to a csvSiteOrgContainer element. That element has a handler attribute and one
 * csvcontainerTemplateRef child element. toString, hashCode and equals read only the handler and
 * the reference.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvSiteOrgContainer")
public class CsvSiteOrgContainer extends BaseDataLoadCommand {
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.inf.container.LoadContainer.createSiteOrgContainer";

	@XStreamAlias("csvcontainerTemplateRef")
	private String containerTemplateRef = "";

	public String getContainerTemplateRef() {
		return containerTemplateRef;
	}

	public String setContainerTemplateRef(String containerTemplateRef) {
		this.containerTemplateRef = containerTemplateRef;
		return containerTemplateRef;
	}

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("containerTemplateRef", containerTemplateRef);

		return builder.toString();
	}

	@Override
	public int hashCode() {
		// With the default seed 17 and multiplier 37, the result is (17*37 + h)*37 + r, where h
		// and r are the hashes of the handler and the reference, and r is 0 when the reference is
		// null.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(containerTemplateRef);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// A null argument fails instanceof and gives false; otherwise both fields must match.
		if (obj instanceof CsvSiteOrgContainer) {
			final CsvSiteOrgContainer other = (CsvSiteOrgContainer) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(containerTemplateRef, other.containerTemplateRef);

			return builder.isEquals();
		} else {
			return false;
		}
	}
}
