// Stand-in for Windchill's wt.iba.value.litevalue.URLValueDefaultView: a URL IBA value with its description (label).
package wt.iba.value.litevalue;

import com.lorlevik.core.meta.common.Hyperlink;

import wt.iba.definition.litedefinition.URLDefView;
import wt.util.WTPropertyVetoException;

public class URLValueDefaultView extends AbstractValueView {

	private static final long serialVersionUID = 1L;

	private String value;
	private String description;

	public URLValueDefaultView(URLDefView definition, String value, String description) {
		super(definition);
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) throws WTPropertyVetoException {
		this.value = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) throws WTPropertyVetoException {
		this.description = description;
	}

	@Override
	public Object getValueObject() {
		return new Hyperlink(value, description);
	}
}
