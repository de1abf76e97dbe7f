package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * A dataload command which sets the root directory of the classification node images.
 */
@XStreamAlias("csvClassificationImagesRootDir")
public class CsvClassificationImagesRootDir extends BaseDataLoadCommand
{
	/** The service-method that handles this command. */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.csm.navigation.ClassificationNodeLoader.getImageRootDirectory";

	/** The directory where the classification node images are located. */
	@XStreamAlias("csvimageDir")
	private String imageDir = "";

	/**
	 * Constructor creates class instance. No parameters required.
	 */
	public CsvClassificationImagesRootDir()
	{

	}

	/**
	 * @return the imageDir
	 */
	public String getImageDir()
	{
		return imageDir;
	}

	/**
	 * @param imageDir
	 *            the imageDir to set
	 */
	public String setImageDir(String imageDir)
	{
		// Stores and returns the argument itself; a null is kept and handed back.
		this.imageDir = imageDir;

		return imageDir;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("imageDir", imageDir);

		return builder.toString();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// With the default seed 17 and multiplier 37 this yields (17 * 37 + handlerHash) * 37 +
		// imageDirHash, where a null adds 0. It must use the same two fields as equals.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(imageDir);

		return builder.toHashCode();
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;

		// instanceof also rejects null.
		if (obj instanceof CsvClassificationImagesRootDir)
		{
			CsvClassificationImagesRootDir other = (CsvClassificationImagesRootDir) obj;

			EqualsBuilder builder = new EqualsBuilder();
			// Only the handler and imageDir decide equality; BaseDataLoadCommand state is not
			// compared, since super.equals is not called.
			builder.append(COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(imageDir, other.imageDir);

			return builder.isEquals();
		}

		return false;
	}

}
