// Stand-in for Windchill's wt.doc.Document: base of document iterations (a ContentHolder that can be promoted and changed).
package wt.doc;

import wt.change2.Changeable2;
import wt.content.ContentHolder;
import wt.enterprise.RevisionControlled;
import wt.maturity.Promotable;
import wt.representation.Representable;

public abstract class Document extends RevisionControlled implements ContentHolder, Promotable, Changeable2, Representable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String description;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
