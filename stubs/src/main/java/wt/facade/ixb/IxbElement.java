// Stand-in for Windchill's wt.facade.ixb.IxbElement: one element of an import/export file; values of its child tags by tag name.
package wt.facade.ixb;

import java.util.List;

public interface IxbElement {

	/** The element's tag name. */
	String getTag();

	/** The text of the first child tag with that name, or null. */
	String getValue(String tag);

	/** The texts of all child tags with that name (empty when none). */
	List<String> getValues(String tag);
}
