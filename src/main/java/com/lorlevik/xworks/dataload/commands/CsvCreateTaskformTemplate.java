/*
 * Describes one task form template to create, giving the template file's name, path and format, a
 * task type, a class value and a description, and maps it to XML through XStream as a
 * csvCreateTaskformTemplate element. The handler string is written as an attribute and each value
 * as a csv-prefixed element. Getters and setters read and replace single values. toString,
 * hashCode and equals all cover the handler plus the six values, so they agree on which commands
 * are the same.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreateTaskformTemplate")
public class CsvCreateTaskformTemplate extends BaseDataLoadCommand {

	/**
	 * Written as the handler attribute and compared in equals like any other field, because it is
	 * an instance field.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER ="com.lorlevik.netmarkets.workflow.taskformtemplates.LoadTaskformTemplate.createTemplate";
	
	/**
	 * The XML uses the csv aliases, so the capitalized field names only affect the accessors and
	 * toString labels.
	 */
	@XStreamAlias("csvFileName")
	private String FileName = "";
	
	@XStreamAlias("csvFilePath")
	private String FilePath = "";
	
	@XStreamAlias("csvTaskType")
	private String TaskType = "";
	
	@XStreamAlias("csvPboClass")
	private String PboClass = "";
	
	@XStreamAlias("csvFileFormat")
	private String FileFormat = "";
	
	@XStreamAlias("csvdescription")
	private String description = "";

	public String getFileName() {
		return FileName;
	}

	/**
	 * Returns the given file name rather than this. The field name's capital letter is what lets
	 * the unqualified assignment reach the field.
	 */
	public String setFileName(String fileName) {
		FileName = fileName;
		return fileName;
	}

	public String getFilePath() {
		return FilePath;
	}

	public String setFilePath(String filePath) {
		FilePath = filePath;
		return filePath;
	}

	public String getTaskType() {
		return TaskType;
	}

	public String setTaskType(String taskType) {
		TaskType = taskType;
		return taskType;
	}

	public String getPboClass() {
		return PboClass;
	}

	public String setPboClass(String pboClass) {
		PboClass = pboClass;
		return pboClass;
	}

	public String getFileFormat() {
		return FileFormat;
	}

	public String setFileFormat(String fileFormat) {
		FileFormat = fileFormat;
		return fileFormat;
	}

	public String getDescription() {
		return description;
	}

	public String setDescription(String description) {
		this.description = description;
		return description;
	}

	/**
	 * Prints the class name and identity hash followed by each field as name=value, with the
	 * labels spelled as in the field declarations.
	 */
	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		
		tsb.append("FileName", FileName);
		
		tsb.append("FilePath", FilePath);
		
		tsb.append("TaskType", TaskType);
		
		tsb.append("PboClass", PboClass);
		
		tsb.append("FileFormat", FileFormat);
		
		tsb.append("description", description);
		
		return tsb.toString();
	}

	/**
	 * With every value left empty, each appended string contributes 0. The result is then (17*37 +
	 * h)*37^6 in wrapping int arithmetic, where h is the handler string's hash.
	 */
	@Override
	public int hashCode() {
		
		HashCodeBuilder hcb = new HashCodeBuilder();
		
		hcb.append(COMMAND_HANDLER);
		
		hcb.append(FileName);
		
		hcb.append(FilePath);
		
		hcb.append(TaskType);
		
		hcb.append(PboClass);
		
		hcb.append(FileFormat);
		
		hcb.append(description);
		
		return hcb.toHashCode();
	}

	/**
	 * Null fails instanceof and yields false. The comparison order matches hashCode, and inherited
	 * fields are not consulted.
	 */
	@Override
	public boolean equals(Object that) {
		if (this == that)
			return true;
		
		if (that instanceof CsvCreateTaskformTemplate) {
			CsvCreateTaskformTemplate thatObject = (CsvCreateTaskformTemplate) that;
			EqualsBuilder tse = new EqualsBuilder();
			
			tse.append(COMMAND_HANDLER, thatObject.COMMAND_HANDLER);
			
			tse.append(FileName, thatObject.FileName);
			
			tse.append(FilePath, thatObject.FilePath);
			
			tse.append(TaskType, thatObject.TaskType);
			
			tse.append(PboClass, thatObject.PboClass);
			
			tse.append(FileFormat, thatObject.FileFormat);
			
			tse.append(description, thatObject.description);
			
			return tse.isEquals();
		}

		return false;
	}

}
