// Stand-in for Windchill's wt.util.resource.WTListResourceBundle: a ListResourceBundle whose
// entries are the class's String constants (the key) annotated with @RBEntry (the text).
package wt.util.resource;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.ListResourceBundle;

public class WTListResourceBundle extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		List<Object[]> entries = new ArrayList<>();
		for (Field field : getClass().getDeclaredFields()) {
			RBEntry entry = field.getAnnotation(RBEntry.class);
			if (entry == null || !Modifier.isStatic(field.getModifiers()) || field.getType() != String.class) {
				continue;
			}
			try {
				field.setAccessible(true);
				entries.add(new Object[] { field.get(null), entry.value() });
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return entries.toArray(new Object[entries.size()][]);
	}
}
