/*
 * Holds one command that links a part list to a document, as a bean XStream maps to a
 * csvPartListToEPMDocumentLink element with a fixed handler attribute. The part list is named by
 * number, version, iteration and view; the document by file name, version and iteration; the rest
 * are format, graphic reference and print order and view settings. All values are unparsed strings
 * that setters store unchanged and return. toString, hashCode and equals cover the handler and all
 * eleven fields in declaration order.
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
 * After XStream processes the annotations, this alias is the element name written for the command.
 */
@XStreamAlias(value = "csvPartListToEPMDocumentLink")
public class CsvPartListToEPMDocumentLink extends BaseDataLoadCommand {

	/**
	 * Written as the handler attribute; there is no setter, and it counts in equality and hashing.
	 */
	@XStreamAsAttribute
	@XStreamAlias(value = "handler")
	private String COMMAND_HANDLER = "com.lorlevik.arbortext.windchill.partlist.LoadPartList.createPartListToEPMDocumentLink";

	/**
	 * These four fields name the part list side of the link; equals compares them one by one, with
	 * no check that they belong together.
	 */
	@XStreamAlias(value = "csvpartListNumber")
	private String partListNumber = "";

	@XStreamAlias(value = "csvpartListVersion")
	private String partListVersion = "";

	@XStreamAlias(value = "csvpartListIteration")
	private String partListIteration = "";

	@XStreamAlias(value = "csvpartListView")
	private String partListView = "";

	/**
	 * The document side is named by file name plus the version and iteration fields below, not by
	 * a number.
	 */
	@XStreamAlias(value = "csvfileName")
	private String fileName = "";

	@XStreamAlias(value = "csvdocVersion")
	private String docVersion = "";

	@XStreamAlias(value = "csvdocIteration")
	private String docIteration = "";

	@XStreamAlias(value = "csvformat")
	private String format = "";

	@XStreamAlias(value = "csvgraphicRef")
	private String graphicRef = "";

	/**
	 * Kept as text like every other field; this class applies no ordering, so any numeric meaning
	 * is up to the code that reads it.
	 */
	@XStreamAlias(value = "csvprintOrder")
	private String printOrder = "";

	@XStreamAlias(value = "csvprintView")
	private String printView = "";

	/**
	 * @return the partListNumber
	 */
	public String getPartListNumber() {
		return partListNumber;
	}

	/**
	 * @param partListNumber
	 *            the partListNumber to set
	 */
	public String setPartListNumber(String partListNumber) {
		// Stores the value as given, null included, without validation.
		this.partListNumber = partListNumber;
		// Returns the argument just stored, as every setter in this class does.
		return partListNumber;
	}

	/**
	 * @return the partListVersion
	 */
	public String getPartListVersion() {
		return partListVersion;
	}

	/**
	 * @param partListVersion
	 *            the partListVersion to set
	 */
	public String setPartListVersion(String partListVersion) {
		this.partListVersion = partListVersion;
		return partListVersion;
	}

	/**
	 * @return the partListIteration
	 */
	public String getPartListIteration() {
		return partListIteration;
	}

	/**
	 * @param partListIteration
	 *            the partListIteration to set
	 */
	public String setPartListIteration(String partListIteration) {
		this.partListIteration = partListIteration;
		return partListIteration;
	}

	/**
	 * @return the partListView
	 */
	public String getPartListView() {
		return partListView;
	}

	/**
	 * @param partListView
	 *            the partListView to set
	 */
	public String setPartListView(String partListView) {
		this.partListView = partListView;
		return partListView;
	}

	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @param fileName
	 *            the fileName to set
	 */
	public String setFileName(String fileName) {
		this.fileName = fileName;
		return fileName;
	}

	/**
	 * @return the docVersion
	 */
	public String getDocVersion() {
		return docVersion;
	}

	/**
	 * @param docVersion
	 *            the docVersion to set
	 */
	public String setDocVersion(String docVersion) {
		this.docVersion = docVersion;
		return docVersion;
	}

	/**
	 * @return the docIteration
	 */
	public String getDocIteration() {
		return docIteration;
	}

	/**
	 * @param docIteration
	 *            the docIteration to set
	 */
	public String setDocIteration(String docIteration) {
		this.docIteration = docIteration;
		return docIteration;
	}

	/**
	 * @return the format
	 */
	public String getFormat() {
		return format;
	}

	/**
	 * @param format
	 *            the format to set
	 */
	public String setFormat(String format) {
		this.format = format;
		return format;
	}

	/**
	 * @return the graphicRef
	 */
	public String getGraphicRef() {
		return graphicRef;
	}

	/**
	 * @param graphicRef
	 *            the graphicRef to set
	 */
	public String setGraphicRef(String graphicRef) {
		this.graphicRef = graphicRef;
		return graphicRef;
	}

	/**
	 * @return the printOrder
	 */
	public String getPrintOrder() {
		return printOrder;
	}

	/**
	 * @param printOrder
	 *            the printOrder to set
	 */
	public String setPrintOrder(String printOrder) {
		this.printOrder = printOrder;
		return printOrder;
	}

	/**
	 * @return the printView
	 */
	public String getPrintView() {
		return printView;
	}

	/**
	 * @param printView
	 *            the printView to set
	 */
	public String setPrintView(String printView) {
		// Like the others, accepts null, which toString then shows as <null>.
		this.printView = printView;
		return printView;
	}

	@Override
	public String toString() {
		// Output lists the handler then each field by its bare name, while the XML element names
		// carry a csv prefix.
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);

		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("partListNumber", this.partListNumber);
		tsb.append("partListVersion", this.partListVersion);
		tsb.append("partListIteration", this.partListIteration);
		tsb.append("partListView", this.partListView);
		tsb.append("fileName", this.fileName);
		tsb.append("docVersion", this.docVersion);
		tsb.append("docIteration", this.docIteration);
		tsb.append("format", this.format);
		tsb.append("graphicRef", this.graphicRef);
		tsb.append("printOrder", this.printOrder);
		tsb.append("printView", this.printView);

		return tsb.toString();
	}

	@Override
	public int hashCode() {
		// Uses the 17 and 37 scheme, so the append order below fixes the result; keep it aligned
		// with the fields compared in equals.
		HashCodeBuilder hcb = new HashCodeBuilder();

		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.partListNumber);
		hcb.append(this.partListVersion);
		hcb.append(this.partListIteration);
		hcb.append(this.partListView);
		hcb.append(this.fileName);
		hcb.append(this.docVersion);
		hcb.append(this.docIteration);
		hcb.append(this.format);
		hcb.append(this.graphicRef);
		hcb.append(this.printOrder);
		hcb.append(this.printView);

		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object arg) {
		if (this == arg)
			return true;

		// Null and other types fall through to false; subclasses pass this test and compare by
		// these fields.
		if (arg instanceof CsvPartListToEPMDocumentLink) {
			CsvPartListToEPMDocumentLink input = (CsvPartListToEPMDocumentLink) arg;

			EqualsBuilder eb = new EqualsBuilder();

			// The handler is compared first, then each field in turn; the first mismatch settles
			// the result as false.
			eb.append(this.COMMAND_HANDLER, input.COMMAND_HANDLER);
			eb.append(this.partListNumber, input.partListNumber);
			eb.append(this.partListVersion, input.partListVersion);
			eb.append(this.partListIteration, input.partListIteration);
			eb.append(this.partListView, input.partListView);
			eb.append(this.fileName, input.fileName);
			eb.append(this.docVersion, input.docVersion);
			eb.append(this.docIteration, input.docIteration);
			eb.append(this.format, input.format);
			eb.append(this.graphicRef, input.graphicRef);
			eb.append(this.printOrder, input.printOrder);
			eb.append(this.printView, input.printView);

			// Superclass state is not compared; only the fields declared here decide equality.
			return eb.isEquals();
		}

		return false;
	}

}
