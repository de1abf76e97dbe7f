// Stand-in for Windchill's wt.identity.IdentityFactory: display identifier ("number, name") and display
// identity ("<type> - <identifier>") of an object, from its DisplayIdentification or its number/name
// properties.
package wt.identity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import wt.query.PropertyPath;
import wt.query.QueryException;
import wt.type.ClientTypedUtility;
import wt.type.TypeDefinitionReference;
import wt.type.Typed;
import wt.util.LocalizableMessage;

/**
 * Identifiers in this stub are the object's non-empty number and name properties joined with ", ",
 * or its string form if it has neither, and types fall back to the simple class name. The real
 * factory builds these texts through identification delegates configured for each class.
 */
public class IdentityFactory {

	public static LocalizableMessage getDisplayIdentifier(Object object) {
		if (object instanceof DisplayIdentification) {
			return ((DisplayIdentification) object).getDisplayIdentifier();
		}
		return identifierOf(object);
	}

	public static LocalizableMessage getDisplayIdentity(Object object) {
		if (object instanceof DisplayIdentification) {
			return ((DisplayIdentification) object).getDisplayIdentity();
		}
		return identityOf(object);
	}

	public static LocalizableMessage getDisplayType(Object object) {
		if (object instanceof DisplayIdentification) {
			return ((DisplayIdentification) object).getDisplayType();
		}
		return typeOf(object);
	}

	static LocalizableMessage identifierOf(Object object) {
		List<String> parts = new ArrayList<>();
		for (String property : new String[] { "number", "name" }) {
			Object value = read(object, property);
			if (value != null && !value.toString().isEmpty()) {
				parts.add(value.toString());
			}
		}
		return new Text(parts.isEmpty() ? String.valueOf(object) : String.join(", ", parts));
	}

	static LocalizableMessage identityOf(Object object) {
		final LocalizableMessage type = getDisplayType(object);
		final LocalizableMessage identifier = getDisplayIdentifier(object);
		return new LocalizableMessage() {
			@Override
			public String getLocalizedMessage(Locale locale) {
				return type.getLocalizedMessage(locale) + " - " + identifier.getLocalizedMessage(locale);
			}

			@Override
			public String toString() {
				return getLocalizedMessage(Locale.getDefault());
			}
		};
	}

	static LocalizableMessage typeOf(Object object) {
		if (object instanceof Typed) {
			try {
				TypeDefinitionReference reference = ((Typed) object).getTypeDefinitionReference();
				if (reference == null) {
					reference = ClientTypedUtility.getTypeDefinitionReference(object.getClass().getName());
				}
				if (reference != null) {
					return ClientTypedUtility.getLocalizedTypeName(reference);
				}
			} catch (Exception e) {
				// fall back to the class name
			}
		}
		return new Text(object.getClass().getSimpleName());
	}

	private static Object read(Object object, String property) {
		try {
			return PropertyPath.read(object, property);
		} catch (QueryException e) {
			return null;
		}
	}

	/** A fixed text. */
	static final class Text implements LocalizableMessage, java.io.Serializable {

		private static final long serialVersionUID = 1L;

		private final String text;

		Text(String text) {
			this.text = text;
		}

		@Override
		public String getLocalizedMessage(Locale locale) {
			return text;
		}

		@Override
		public String toString() {
			return text;
		}
	}
}
