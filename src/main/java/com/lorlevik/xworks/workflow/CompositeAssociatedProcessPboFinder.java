/*
 * Merges the results of a list of PBO finders into one collection. Each finder is asked in list
 * order about the same object, and null results are skipped. The union goes into a LinkedHashSet,
 * so an object returned by several finders appears once, at the place where it was first seen.
 * setAssociatedProcessPboFinders must be called before findProcessPbo, because the loop reads the
 * list with no null check.
 */
package com.lorlevik.xworks.workflow;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import wt.fc.Persistable;
import wt.util.WTException;

/**
 * <p/>
 * [PTC]CompositeAssociatedProcessPboFinder
 *
 */
public class CompositeAssociatedProcessPboFinder implements AssociatedProcessPboFinder {

    private List<AssociatedProcessPboFinder> associatedProcessPboFinders;

    public void setAssociatedProcessPboFinders(List<AssociatedProcessPboFinder> associatedProcessPboFinders) {
        this.associatedProcessPboFinders = associatedProcessPboFinders;
    }

    /* (non-Javadoc)
     * @see com.lorlevik.xworks.workflow.AssociatedProcessPboFinder#findProcessPbo(wt.fc.Persistable)
     */
    public Collection<Persistable> findProcessPbo(Persistable obj) throws WTException {
        Set<Persistable> pboSet = new LinkedHashSet<Persistable>();
        for (AssociatedProcessPboFinder pboFinder : associatedProcessPboFinders) {
            Collection<Persistable> result = pboFinder.findProcessPbo(obj);
            if (result != null) {
                pboSet.addAll(result);
            }
        }
        return pboSet;
    }

}
