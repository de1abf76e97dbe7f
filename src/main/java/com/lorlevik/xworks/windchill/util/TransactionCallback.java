/*
 * Defines the unit of work that TransactionUtils runs in a transaction, returning a typed result.
 */
package com.lorlevik.xworks.windchill.util;

import wt.util.WTException;

public interface TransactionCallback<T> {
	T executeInTranaction() throws WTException;
}
