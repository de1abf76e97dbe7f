/*
 * Describes one XML file to be loaded: where it goes (folder, file name, container path), how it
 * is encoded, and the NmLoader that holds its commands. The File itself is attached separately
 * through setXmlFile. Equality and hash code use folder, fileName, containerPath, autoCreateFolder
 * and nmLoader, so encoding and xmlFile play no part in identity.
 */
package com.lorlevik.xworks.dataload;

import java.io.File;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Represents single xml file to be loaded via {@link NmLoader} data loader.
 */
public class DataLoadXmlFile {

	/**
	 * Used when the three-argument constructor leaves encoding unset.
	 */
	public static final String DEFAULT_ENCODING = "UTF-8";

	private boolean autoCreateFolder = true;
	private String folder;
	private String fileName;
	private String encoding = DEFAULT_ENCODING;
	/**
	 * Starts as an empty string rather than null, so toString and equals see an empty path by
	 * default.
	 */
	private String containerPath = "";
	private NmLoader nmLoader;

	/**
	 * Neither constructor sets this; it stays null until setXmlFile is called.
	 */
	private File xmlFile;

	public DataLoadXmlFile(String folder, String fileName, String encoding, NmLoader nmLoader) {
		this.folder = folder;
		this.fileName = fileName;
		// Replaces the UTF-8 default with whatever is passed, null included.
		this.encoding = encoding;
		this.nmLoader = nmLoader;
	}

	public DataLoadXmlFile(String folder, String fileName, NmLoader nmLoader) {
		this.folder = folder;
		this.fileName = fileName;
		this.nmLoader = nmLoader;
	}

	public boolean isAutoCreateFolder() {
		return autoCreateFolder;
	}

	public void setAutoCreateFolder(boolean autoCreateFolder) {
		this.autoCreateFolder = autoCreateFolder;
	}

	public String getFolder() {
		return folder;
	}

	public void setFolder(String folder) {
		this.folder = folder;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public NmLoader getNmLoader() {
		return nmLoader;
	}

	public void setNmLoader(NmLoader nmLoader) {
		this.nmLoader = nmLoader;
	}

	public File getXmlFile() {
		return xmlFile;
	}

	public void setXmlFile(File xmlFile) {
		this.xmlFile = xmlFile;
	}

	public String getContainerPath() {
		return containerPath;
	}

	public void setContainerPath(String containerPath) {
		this.containerPath = containerPath;
	}

	@Override
	public String toString() {
		// Prints folder, file name, container path and encoding only; the loader and the File are
		// left out.
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.SIMPLE_STYLE);
		builder.append("folder", folder);
		builder.append("fileName", fileName);
		builder.append("containerPath", containerPath);
		builder.append("encoding", encoding);
		return builder.toString();
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals. Because nmLoader hashes its live command list, adding a
		// command to it changes this hash, so mutating the loader while this object sits in a hash
		// set or map breaks lookup.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(folder);
		builder.append(fileName);
		builder.append(containerPath);
		builder.append(autoCreateFolder);
		builder.append(nmLoader);
		return builder.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof DataLoadXmlFile) {
			DataLoadXmlFile other = (DataLoadXmlFile)obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.folder, other.folder);
			builder.append(this.fileName, other.fileName);
			builder.append(this.containerPath, other.containerPath);
			builder.append(this.autoCreateFolder, other.autoCreateFolder);
			builder.append(this.nmLoader, other.nmLoader);
			return builder.isEquals();
		}
		return false;
	}

}
