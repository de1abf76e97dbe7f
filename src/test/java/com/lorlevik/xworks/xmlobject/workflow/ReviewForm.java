/*
 * Tests a review-task form object that has a required conclusion of at most 40 characters and a
 * numeric score. Processor returns a list holding one new Delegate. Delegate's optional-condition
 * check turns a conclusion under 10 characters into a non-fatal warning rather than success.
 */
package com.lorlevik.xworks.xmlobject.workflow;

import java.util.ArrayList;
import java.util.List;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.ui.resources.FeedbackType;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.xmlobject.BaseXmlObject;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttribute;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;
import com.lorlevik.xworks.xmlobject.web.form.XmlObjectFormProcessor;
import com.lorlevik.xworks.xmlobject.web.form.XmlObjectFormProcessorDelegate;

/**
 * The XmlObject form of a review task as a customizer writes it, with its task-form processor and delegate:
 * a short conclusion is an optional warning the user may ignore.
 */
@XmlObjectMarker
public class ReviewForm extends BaseXmlObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Declared required with a 40-character limit; the Delegate below warns separately when the
	 * text is shorter than 10 characters.
	 */
	@WebFormAttribute(required = true, maxLength = 40)
	private String conclusion;

	/**
	 * Shown as a numeric field in both create and edit mode; as an int it reads 0 when never set.
	 */
	@WebFormAttribute(createGui = GuiComponentType.NUMERIC, editGui = GuiComponentType.NUMERIC)
	private int score;

	public String getConclusion() {
		return conclusion;
	}

	public void setConclusion(String conclusion) {
		this.conclusion = conclusion;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	/** The task form's delegate. */
	public static class Delegate extends WorkflowTaskFormProcessorDelegate {
		/**
		 * Returns at the first form whose conclusion is under 10 characters, so later forms are
		 * not checked. For example, "Too brief" (9) gives NON_FATAL_ERROR with one warning, "Looks
		 * good" (10) passes, and an empty list gives SUCCESS.
		 */
		@Override
		public FormResult validateBeforeCompleteForOptionalCondition(NmCommandBean clientData, List<ObjectBean> objectBeans,
				List<XmlObject> xmlObjectsFromWeb) {
			for (XmlObject form : xmlObjectsFromWeb) {
				// Every object in the list must be a ReviewForm with a non-null conclusion,
				// because it is cast and its length is read directly.
				if (((ReviewForm) form).getConclusion().length() < 10) {
					FormResult warning = new FormResult(FormProcessingStatus.NON_FATAL_ERROR);
					warning.addFeedbackMessage(createFeedbackMessage(FeedbackType.WARNING, "The conclusion is short."));
					return warning;
				}
			}
			return new FormResult(FormProcessingStatus.SUCCESS);
		}
	}

	/** The task form's processor (named by the form's FormProcessor field). */
	public static class Processor extends XmlObjectFormProcessor {
		/**
		 * Builds a fresh list with a new Delegate on each call.
		 */
		@Override
		public List<XmlObjectFormProcessorDelegate> getXmlObjectFormProcessorDeletages() {
			List<XmlObjectFormProcessorDelegate> delegates = new ArrayList<XmlObjectFormProcessorDelegate>();
			delegates.add(new Delegate());
			return delegates;
		}
	}
}
