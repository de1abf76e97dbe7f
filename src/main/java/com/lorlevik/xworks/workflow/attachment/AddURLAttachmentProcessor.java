/*
 * A create-form processor for URL attachments whose only delegate is a new
 * AddURLAttachmentFormProcessorDelegate, built in a fresh list on every call.
 */
package com.lorlevik.xworks.workflow.attachment;

import com.lorlevik.xworks.xmlobject.web.form.XmlObjectCreateFormProcessor;
import com.lorlevik.xworks.xmlobject.web.form.XmlObjectFormProcessorDelegate;

import java.util.ArrayList;
import java.util.List;

public class AddURLAttachmentProcessor extends XmlObjectCreateFormProcessor {

	@Override
	public List<XmlObjectFormProcessorDelegate> getXmlObjectFormProcessorDeletages() {
		List<XmlObjectFormProcessorDelegate> delegates = new ArrayList<XmlObjectFormProcessorDelegate>();

		delegates.add(new AddURLAttachmentFormProcessorDelegate());

		return delegates;
	}

}
