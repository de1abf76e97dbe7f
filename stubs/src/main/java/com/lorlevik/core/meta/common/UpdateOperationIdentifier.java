// Stand-in for Windchill's com.lorlevik.core.meta.common.UpdateOperationIdentifier: the update operation.
package com.lorlevik.core.meta.common;

public class UpdateOperationIdentifier extends OperationIdentifier {

	private static final long serialVersionUID = 1L;

	public UpdateOperationIdentifier() {
		super(UPDATE);
	}
}
