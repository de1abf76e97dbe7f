/*
 * Holds one translation-link load command as seven string columns, serialized by XStream as an
 * element named csvTranslationLink. The handler string becomes the element's handler attribute,
 * and every column becomes a csv-prefixed child element. The columns come in two matching triples
 * of number, version and iteration, one for the source and one for the translation, plus a
 * language column. toString, hashCode and equals each cover the handler and all seven columns in
 * declaration order, which keeps hashing consistent with equality.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvTranslationLink")
public class CsvTranslationLink extends BaseDataLoadCommand {

	/**
	 * This has no setter; unlike the columns, it changes only when something writes the field
	 * directly, such as the attribute mapping on read.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.arbortext.windchill.translation.load.LoadTranslationLink.createTranslationLink";

	/**
	 * A column built with new starts as the empty string. If a setter later stores null, the
	 * command is no longer equal to one holding the empty string, because EqualsBuilder treats
	 * only two nulls as a match.
	 */
	@XStreamAlias("csvsourceNumber")
	private String sourceNumber = "";
	
	@XStreamAlias("csvsourceVersion")
	private String sourceVersion = "";
	
	@XStreamAlias("csvsourceIteration")
	private String sourceIteration = "";
	
	@XStreamAlias("csvtranslationNumber")
	private String translationNumber = "";
	
	@XStreamAlias("csvtranslationVersion")
	private String translationVersion = "";
	
	@XStreamAlias("csvtranslationIteration")
	private String translationIteration = "";
	
	@XStreamAlias("csvlanguage")
	private String language = "";
	
	public String getSourceNumber() {
		return sourceNumber;
	}
	/**
	 * This returns the stored value, not the command, which differs from a fluent builder style.
	 */
	public String setSourceNumber(String sourceNumber) {
		this.sourceNumber = sourceNumber;
		return this.sourceNumber;
	}
	public String getSourceVersion() {
		return sourceVersion;
	}
	public String setSourceVersion(String sourceVersion) {
		this.sourceVersion = sourceVersion;
		return this.sourceVersion;
	}
	public String getSourceIteration() {
		return sourceIteration;
	}
	public String setSourceIteration(String sourceIteration) {
		this.sourceIteration = sourceIteration;
		return this.sourceIteration;
	}
	public String getTranslationNumber() {
		return translationNumber;
	}
	public String setTranslationNumber(String translationNumber) {
		this.translationNumber = translationNumber;
		return this.translationNumber;
	}
	public String getTranslationVersion() {
		return translationVersion;
	}
	public String setTranslationVersion(String translationVersion) {
		this.translationVersion = translationVersion;
		return this.translationVersion;
	}
	public String getTranslationIteration() {
		return translationIteration;
	}
	public String setTranslationIteration(String translationIteration) {
		this.translationIteration = translationIteration;
		return this.translationIteration;
	}
	public String getLanguage() {
		return language;
	}
	public String setLanguage(String language) {
		this.language = language;
		return this.language;
	}


	/**
	 * The default style prints the full class name, an @ and the identity hash in hex, then
	 * name=value pairs in brackets. Empty columns still appear, as in sourceNumber=, so the output
	 * always lists all eight entries.
	 */
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("sourceNumber", this.sourceNumber);
		builder.append("sourceVersion", this.sourceVersion);
		builder.append("sourceIteration", this.sourceIteration);
		builder.append("translationNumber", this.translationNumber);
		builder.append("translationVersion", this.translationVersion);
		builder.append("translationIteration", this.translationIteration);
		builder.append("language", this.language);
		return builder.toString();
	}

	/**
	 * HashCodeBuilder starts at 17 and multiplies by 37 before adding each field's hash, so the
	 * order of fields matters. For two fields a and b the result is (17*37 + a)*37 + b; swapping
	 * the source and translation numbers therefore changes the hash.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.sourceNumber);
		builder.append(this.sourceVersion);
		builder.append(this.sourceIteration);
		builder.append(this.translationNumber);
		builder.append(this.translationVersion);
		builder.append(this.translationIteration);
		builder.append(this.language);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Only instances of this class or a subclass can match, and null fails this test.
		if (obj instanceof CsvTranslationLink) {	
			CsvTranslationLink otherObject = (CsvTranslationLink) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, otherObject.COMMAND_HANDLER);
			builder.append(this.sourceNumber, otherObject.sourceNumber);
			builder.append(this.sourceVersion, otherObject.sourceVersion);
			builder.append(this.sourceIteration, otherObject.sourceIteration);
			builder.append(this.translationNumber, otherObject.translationNumber);
			builder.append(this.translationVersion, otherObject.translationVersion);
			builder.append(this.translationIteration, otherObject.translationIteration);
			builder.append(this.language, otherObject.language);
			return builder.isEquals();
		} else {
			return false;
		}
	}

}
