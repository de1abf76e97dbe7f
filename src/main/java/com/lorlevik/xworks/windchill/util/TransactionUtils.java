/*
 * Runs a callback in a transaction, starting and ending one only when none is already active.
 */
package com.lorlevik.xworks.windchill.util;

import wt.pom.PersistenceException;
import wt.pom.PersistentObjectManager;
import wt.pom.Transaction;
import wt.util.WTException;

public class TransactionUtils {	
	public static boolean isTranscationActive() throws PersistenceException{
		return PersistentObjectManager.getTransactionManager().isTransactionActive();
	}
	
	/**
	 * If a transaction is already active, the callback joins it and this method neither commits
	 * nor rolls back. Otherwise the new transaction is committed on normal return. Clearing tx
	 * after commit means the finally block rolls back only when the callback or the commit threw.
	 */
	public static <T> T callTransactionCallback(TransactionCallback<T> callback) throws WTException{
		Transaction tx = null;
		try{
			if(!isTranscationActive()){
				tx = new Transaction();
				tx.start();
			}
			T result = callback.executeInTranaction();
	        if(tx != null){
	        	tx.commit();
	        	tx = null;
	        }  
	        return result;         
		}
		finally{
			if(tx != null){
				tx.rollback();
			}
		}
	}
}
