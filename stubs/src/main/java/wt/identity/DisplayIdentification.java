// Stand-in for Windchill's wt.identity.DisplayIdentification: an object that can name itself for display
// (identifier: e.g. "0000123, Bracket"; identity: type and identifier). The defaults use the object's
// number and name.
package wt.identity;

import wt.util.LocalizableMessage;

public interface DisplayIdentification {

	default LocalizableMessage getDisplayIdentifier() {
		return IdentityFactory.identifierOf(this);
	}

	default LocalizableMessage getDisplayIdentity() {
		return IdentityFactory.identityOf(this);
	}

	default LocalizableMessage getDisplayType() {
		return IdentityFactory.typeOf(this);
	}
}
