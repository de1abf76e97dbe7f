// Stand-in for Windchill's wt.iba.value.IBAHolder: an object that carries IBA values in an attribute container (loaded and stored by IBAValueHelper.service). Implementers get the container slot for free.
package wt.iba.value;

public interface IBAHolder {

	default AttributeContainer getAttributeContainer() {
		return HolderContainers.get(this);
	}

	default void setAttributeContainer(AttributeContainer container) {
		HolderContainers.set(this, container);
	}
}
