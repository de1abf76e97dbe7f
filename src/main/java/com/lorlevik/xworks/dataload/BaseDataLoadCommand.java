/*
 * Stores a command's source identifier behind the DataLoadCommand getter and setter; XStream omits
 * the field, so the identifier never reaches the serialized XML.
 */
package com.lorlevik.xworks.dataload;

import com.thoughtworks.xstream.annotations.XStreamOmitField;

/**
 * Base common command implementation.
 */
public class BaseDataLoadCommand implements DataLoadCommand {

	@XStreamOmitField
	protected SourceIdentifier sourceIdentifier;

	@Override
	public SourceIdentifier getSourceIentifier() {
		return this.sourceIdentifier;
	}

	@Override
	public void setSourceIdentifier(SourceIdentifier sourceIentifier) {
		this.sourceIdentifier = sourceIentifier;
	}

}
