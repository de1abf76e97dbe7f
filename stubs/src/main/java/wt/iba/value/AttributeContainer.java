// Stand-in for Windchill's wt.iba.value.AttributeContainer: the IBA values an IBA holder carries.
package wt.iba.value;

import java.io.Serializable;

public interface AttributeContainer extends Serializable {
}
