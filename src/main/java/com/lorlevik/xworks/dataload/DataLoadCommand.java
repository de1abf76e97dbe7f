package com.lorlevik.xworks.dataload;

/**
 * Groups find, replace and remove commands by their source identifier.
 */
public interface DataLoadCommand {

	/**
	 * Returns source identifier used to recognise command source.
	 *
	 * @return SourceIdentifier
	 */
	SourceIdentifier getSourceIentifier();

	/**
	 * Sets the source identifier.
	 *
	 * @param sourceIentifier the source identifier
	 */
	void setSourceIdentifier(SourceIdentifier sourceIentifier);

}
