package com.lorlevik.xworks.windchill.util;

import com.lorlevik.netmarkets.model.NmOid;

import wt.fc.Persistable;
import wt.fc.ReferenceFactory;
import wt.fc.WTReference;
import wt.session.SessionServerHelper;
import wt.util.WTException;

/**
 * Helpers for converting between persistable objects and their references.
 * @see wt.fc.ReferenceFactory#getReferenceString
 * @see wt.fc.ReferenceFactory#getReference
 * @see wt.fc.WTReference#getObject()
 */
public class ObjectReferenceUtils {

    /**
     * Returns the reference string of a persistable object.
     * @param persistable object whose reference string is to be derived.
     * @return the reference string of this object.
     * @exception WTException if the reference string cannot be built.
     * @see ReferenceFactory#getReferenceString(Persistable)
     */
    public static String getReferenceString(Persistable persistable) throws WTException {
        ReferenceFactory rfc = new ReferenceFactory();
        return rfc.getReferenceString(persistable);
    }

    /**
     * Resolves the object behind a reference string, optionally with access control disabled.
     */
    public static Persistable getPersistable(String objectRefString, boolean accessEnforced) throws WTException {
        ReferenceFactory rfc = new ReferenceFactory();
        WTReference wtref = rfc.getReference(objectRefString);
        return getPersistable(wtref, accessEnforced);
    }

    /**
     * Resolves the object behind a reference, optionally with access control disabled.
     * Other exceptions are wrapped in a WTException.
     * @see Persistable
     */
    public static Persistable getPersistable(WTReference ref, boolean accessEnforced) throws WTException {
        Persistable p = null;
        boolean wasAccessEnforced = false;
        if (!accessEnforced) {
            // setAccessEnforced returns the setting in force before the call, which the finally
            // block puts back. A nested call therefore leaves the caller's setting as it was,
            // instead of switching access control back on.
            wasAccessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
        }
        try {
            p = (Persistable) ref.getObject();
        } catch (Exception e) {
            // A WTException is rethrown unchanged so its message and type reach the caller. Any
            // other exception, including unchecked ones from the cast, is wrapped in a
            // WTException.
            if (e instanceof WTException) {
                throw (WTException) e;
            } else {
                throw new WTException(e);
            }
        } finally {
            // The restore runs on success and on failure, so a failed lookup cannot leave access
            // control switched off for the rest of the session.
            if (!accessEnforced) {
                SessionServerHelper.manager.setAccessEnforced(wasAccessEnforced);
            }
        }
        return p;
    }

    /**
     * Resolves the object behind an NmOid, optionally with access control disabled.
     * @see NmOid
     */
    public static Persistable getPersistable(NmOid nmOid, boolean accessEnforced) throws WTException {
        Persistable p = null;

        boolean wasAccessEnforced = false;
        if (!accessEnforced) {
            wasAccessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
        }

        try {
            // Unlike the WTReference overload, exceptions from this lookup are not wrapped and
            // pass through as thrown.
            p = (Persistable) nmOid.getRefObject();
        } finally {
            if (!accessEnforced) {
                SessionServerHelper.manager.setAccessEnforced(wasAccessEnforced);
            }
        }
        return p;
    }
}
