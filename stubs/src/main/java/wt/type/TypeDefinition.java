// Stand-in for Windchill's wt.type.TypeDefinition: an entry of the type registry, one type (modeled class or soft type) with its names, ids,
// display names per locale and whether objects of it may be created.
package wt.type;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import wt.util.LocalizableMessage;

public class TypeDefinition implements LocalizableMessage, java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final String internalName;
	private final String persistedName;
	private final boolean modeled;
	private final boolean instantiable;
	private final String displayName;
	private final Map<Locale, String> localizedNames = new ConcurrentHashMap<>();
	private final TypeDefinitionReference reference;

	TypeDefinition(String internalName, String persistedName, boolean modeled, boolean instantiable, String displayName,
			long id) {
		this.internalName = internalName;
		this.persistedName = persistedName;
		this.modeled = modeled;
		this.instantiable = instantiable;
		this.displayName = displayName;
		this.reference = new TypeDefinitionReference(internalName,
				new TypeDefinitionForeignKey("wt.type.WTTypeDefinition", id, id));
	}

	public String getInternalName() {
		return internalName;
	}

	/** "wt.part.WTPart|com.x.MyPart" (a modeled type: its class name). */
	public String getPersistedName() {
		return persistedName;
	}

	public String getExternalName() {
		return "WCTYPE|" + persistedName;
	}

	public boolean isModeled() {
		return modeled;
	}

	public boolean isInstantiable() {
		return instantiable;
	}

	public TypeDefinitionReference getReference() {
		return reference;
	}

	/** The depth of soft types below the modeled root. */
	int getDepth() {
		return persistedName.split("\\|").length;
	}

	public void setLocalizedName(Locale locale, String name) {
		localizedNames.put(locale, name);
	}

	@Override
	public String getLocalizedMessage(Locale locale) {
		if (locale != null) {
			String name = localizedNames.get(locale);
			if (name == null) {
				name = localizedNames.get(new Locale(locale.getLanguage()));
			}
			if (name != null) {
				return name;
			}
		}
		return displayName;
	}

	@Override
	public String toString() {
		return displayName;
	}
}
