/*
 * Binds seven string arguments of one data-load command to the csvDataFormat XML element through
 * XStream. Each field starts as an empty string and is read or written as a csv-prefixed child
 * element, while the handler method reference rides along as an attribute. toString, hashCode and
 * equals each walk the handler and then the seven fields in declaration order, so equal objects
 * hash alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvDataFormat")
public class CsvDataFormat extends BaseDataLoadCommand 
{

	/**
	 * This field is serialized as the handler attribute and has no setter. It still counts in
	 * equals and hashCode, so an instance unmarshalled with a different handler is unequal to one
	 * built in code.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.content.LoadDataFormat.createDataFormat";
	
	public CsvDataFormat() {
		super();
	}

	@XStreamAlias("csvformatName")
	private String formatName = "";
	
	@XStreamAlias("csvmimeType")
	private String mimeType = "";
	
	@XStreamAlias("csvdescription")
	private String description = "";
	
	/**
	 * indexable and fileFormatOnly are kept as text, not booleans. Whatever the XML holds is
	 * passed on unparsed and compared as exact, case-sensitive strings.
	 */
	@XStreamAlias("csvindexable")
	private String indexable = "";
	
	@XStreamAlias("csvfileFormatOnly")
	private String fileFormatOnly = "";
	
	@XStreamAlias("csvstandardIconStr")
	private String standardIconStr = "";
	
	/**
	 * extensions is a single string, and no splitting or trimming happens in this class.
	 */
	@XStreamAlias("csvextensions")
	private String extensions = "";
	
	
	public String getFormatName() {
		return formatName;
	}

	/**
	 * Setters return the argument, not this. Null is accepted, and the null-safe builders below
	 * handle it later.
	 */
	public String setFormatName(String formatName) {
		this.formatName = formatName;
		return formatName;
	}

	public String getMimeType() {
		return mimeType;
	}

	public String setMimeType(String mimeType) {
		this.mimeType = mimeType;
		return mimeType;
	}

	public String getDescription() {
		return description;
	}

	public String setDescription(String description) {
		this.description = description;
		return description;
	}

	public String getIndexable() {
		return indexable;
	}

	public String setIndexable(String indexable) {
		this.indexable = indexable;
		return indexable;
	}

	public String getFileFormatOnly() {
		return fileFormatOnly;
	}

	public String setFileFormatOnly(String fileFormatOnly) {
		this.fileFormatOnly = fileFormatOnly;
		return fileFormatOnly;
	} 

	public String getStandardIconStr() {
		return standardIconStr;
	}

	public String setStandardIconStr(String standardIconStr) {
		this.standardIconStr = standardIconStr;
		return standardIconStr;
	}

	public String getExtensions() {
		return extensions;
	}

	public String setExtensions(String extensions) {
		this.extensions = extensions;
		return extensions;
	}

	/**
	 * DEFAULT_STYLE prints the class name, an identity hash and bracketed pairs. A fresh instance
	 * ends with
	 * formatName=,mimeType=,description=,indexable=,fileFormatOnly=,standardIconStr=,extensions=]
	 * since every field is empty.
	 */
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("formatName", formatName);
		builder.append("mimeType", mimeType);
		builder.append("description", description);
		builder.append("indexable", indexable);
		builder.append("fileFormatOnly", fileFormatOnly);
		builder.append("standardIconStr", standardIconStr);
		builder.append("extensions", extensions);
		return builder.toString();
	}

	/**
	 * Any field added to equals must also be appended here, or equal objects could get different
	 * hash codes.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(formatName);
		builder.append(mimeType);
		builder.append(description);
		builder.append(indexable);
		builder.append(fileFormatOnly);
		builder.append(standardIconStr);
		builder.append(extensions);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object that) {
		if(this == that) {return true;}
		if(!(that instanceof CsvDataFormat)) {return false;}
		CsvDataFormat thatObj = (CsvDataFormat)that;
		EqualsBuilder builder = new EqualsBuilder();
		builder.append(this.COMMAND_HANDLER, thatObj.COMMAND_HANDLER);
		builder.append(this.formatName, thatObj.formatName);
		builder.append(this.mimeType, thatObj.mimeType);
		builder.append(this.description, thatObj.description);
		builder.append(this.indexable, thatObj.indexable);
		builder.append(this.fileFormatOnly, thatObj.fileFormatOnly);
		builder.append(this.standardIconStr, thatObj.standardIconStr);
		builder.append(this.extensions, thatObj.extensions);
		return builder.isEquals();
	}	
}
