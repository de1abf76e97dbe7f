/*
 * Keeps a promotion notice's item list in step with the objects passed in, working through the
 * maturity and baseline services. The add, remove and refresh methods each read the current items
 * with getPromotionNoticeItems and match the incoming objects against them. They collect what to
 * drop and what to add, and run their checks, before writing anything. Writes happen in a fixed
 * order: delete targets, then delete seeds, then take the objects out of the baseline; additions
 * then save targets and add them to the baseline. Iterated objects are matched by class and
 * branch, and other objects by equals.
 */
package com.lorlevik.xworks.windchill.util;

import com.lorlevik.xworks.util.Assert;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.fc.collections.WTCollection;
import wt.fc.collections.WTHashSet;
import wt.fc.collections.WTSet;
import wt.maturity.MaturityHelper;
import wt.maturity.Promotable;
import wt.maturity.PromotionNotice;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;
import wt.vc.Iterated;
import wt.vc.VersionControlHelper;
import wt.vc.baseline.BaselineHelper;
import wt.vc.wip.WorkInProgressHelper;
import wt.vc.wip.Workable;

public class PromotionNoticeUtils {
    /**
     * Reads the items stored in the notice's baseline. The LinkedHashSet keeps the query's order
     * and drops repeats by equals; an empty baseline gives an empty collection.
     */
    public static Collection<Promotable> getPromotionNoticeItems(PromotionNotice promotionNotice) throws WTException {
        Collection<Promotable> relatedObjects = new LinkedHashSet<Promotable>();
        QueryResult qr = MaturityHelper.service.getBaselineItems(promotionNotice);
        while (qr.hasMoreElements()) {
            relatedObjects.add((Promotable)qr.nextElement());
        }
        return relatedObjects;
    }
    
    /**
     * Get all available promotion notices for specified promotable object.
     * @param promotable - The promotable object
     * @return Collection of all available promotion notices for specified promotable object.
     * @exception WTException
     */    
    public static Collection<PromotionNotice> getAssociatedPromotionNotices(Promotable promotable) throws WTException {
        // The service takes a collection, so the single object is wrapped in a one-element set.
        // The result goes into a HashSet, so the returned notices have no defined order.
        Assert.notNull(promotable, "Promotable cannot be null!");
        WTHashSet promotables = new WTHashSet();
        promotables.add(promotable);
        WTCollection promotionNotices = MaturityHelper.service
            .getPromotionNotices(promotables);
        Set<PromotionNotice> set = new HashSet<PromotionNotice>();
        Iterator it = promotionNotices.persistableIterator();
        while(it.hasNext()){
          set.add((PromotionNotice)it.next());
        }
        return set;
    }
    
    /**
     * Adds the given objects and replaces any current iteration on the same branch. It returns the
     * notice handed back by the services, which callers should use from then on. Example: the
     * notice holds A.1 on branch b; passing A.2 on b marks A.1 for removal and A.2 for addition,
     * while passing A.1 again changes nothing.
     */
    public static PromotionNotice addPromotables(PromotionNotice promotionNotice, Collection<Promotable> promotables) throws WTException{
        Collection<Promotable> existedPromotables = getPromotionNoticeItems(promotionNotice);
        Set<Promotable> objectsToRemove = new HashSet<Promotable>();
        Set<Promotable> objectsToAdd = new HashSet<Promotable>();
        for(Promotable newAdd : promotables){
            boolean exists = false;
            if(newAdd instanceof Iterated){
                Iterated newIterated = (Iterated)newAdd;
                for(Promotable p : existedPromotables){
                    if(p instanceof Iterated && p.getClass().equals(newIterated.getClass())){
                        Iterated existedIterated = (Iterated)p;
                        // Only a current item of the exact same class and the same branch
                        // identifier is a candidate for replacement.
                        boolean isSameBranch = (existedIterated.getBranchIdentifier() == newIterated.getBranchIdentifier());
                        boolean isSamePersistable = PersistenceHelper.isEquivalent(existedIterated, newIterated);
                        if(isSameBranch){
                            // Once any equivalent item is found, exists stays true, so the new
                            // object is not added again. Other iterations on that branch are still
                            // queued for removal.
                            exists = exists || isSamePersistable;
                            if(!isSamePersistable){
                                objectsToRemove.add((Promotable)existedIterated);
                            }
                        }
                    }
                }
                if(!exists){
                    // The working-copy check runs while collecting, so a working copy throws
                    // before any change is written to the notice.
                    checkNotWorkingCopy(newAdd);
                    objectsToAdd.add(newAdd);
                }
            }
            else{
                // Non-iterated objects are matched by equals against the current items, and a
                // match is skipped.
                if(existedPromotables.contains(newAdd)){
                    exists = true;
                }
                else{
                    checkNotWorkingCopy(newAdd);
                    objectsToAdd.add(newAdd);
                }
               
            }
        }
        // Removal runs before addition. The notice returned by the deletes is the one the later
        // calls use.
        try{
            if(!objectsToRemove.isEmpty()){
                WTSet promotableSet = new WTHashSet();
                promotableSet.addAll(objectsToRemove);
                promotionNotice = MaturityHelper.service.deletePromotionTargets(promotionNotice, promotableSet);
                promotionNotice = MaturityHelper.service.deletePromotionSeeds(promotionNotice, promotableSet);
                // The baseline is reached through the notice's configuration, taken here from the
                // notice returned by the deletes.
                BaselineHelper.service.removeFromBaseline(promotableSet, promotionNotice.getConfiguration());
            }
            if(!objectsToAdd.isEmpty()){
                WTSet promotableSet = new WTHashSet();
                promotableSet.addAll(objectsToAdd);
                MaturityHelper.service.savePromotionTargets(promotionNotice, promotableSet);
                BaselineHelper.service.addToBaseline(promotableSet, promotionNotice.getConfiguration());
            }
            return promotionNotice;
        }
        catch(WTPropertyVetoException e){
            // A property veto from the services is rethrown wrapped in WTException, so callers
            // deal with one checked exception type.
            throw new WTException(e);
        }
    }
    
    /**
     * Removes every current item that matches a given object. For iterated objects, any item of
     * the same class and branch is removed, whatever its iteration; other objects are matched by
     * equals. Objects not on the notice are ignored. Example: the notice holds A.3 on branch b;
     * passing A.1 on b removes A.3.
     */
    public static PromotionNotice removePromotables(PromotionNotice promotionNotice, Collection<Promotable> promotables) throws WTException{
        Collection<Promotable> existedPromotables = getPromotionNoticeItems(promotionNotice);
        Set<Promotable> objectsToRemove = new HashSet<Promotable>();
        for(Promotable removePromotable : promotables){
            if(removePromotable instanceof Iterated){
                Iterated removeIterated = (Iterated)removePromotable;
                for(Promotable p : existedPromotables){
                    if(p instanceof Iterated && p.getClass().equals(removeIterated.getClass())){
                        Iterated existedIterated = (Iterated)p;
                        boolean isSameBranch = (existedIterated.getBranchIdentifier() == removePromotable.getBranchIdentifier());
                        if(isSameBranch){
                            objectsToRemove.add((Promotable)existedIterated);
                        }
                    }
                }
            }
            else{
                if(existedPromotables.contains(removePromotable)){
                    objectsToRemove.add(removePromotable);
                }          
            }
        }
        // When nothing matched, no service is called and the notice passed in is returned.
        if(!objectsToRemove.isEmpty()){
            WTSet promotableSet = new WTHashSet();
            promotableSet.addAll(objectsToRemove);
            promotionNotice = MaturityHelper.service.deletePromotionTargets(promotionNotice, promotableSet);
            promotionNotice = MaturityHelper.service.deletePromotionSeeds(promotionNotice, promotableSet);
            BaselineHelper.service.removeFromBaseline(promotableSet, promotionNotice.getConfiguration());
        }
        return promotionNotice;
    }
    
    
    /**
     * After a new iterations of the promotable is checked in, replace the promotable with latest iteration
     */
    public static PromotionNotice refreshToLatestIteration(PromotionNotice promotionNotice) throws WTException {
        // Replaces each stale iteration with the latest one on its branch, leaving non-iterated
        // items and latest iterations alone. Example: A.2 is on the notice and A.4 is checked in,
        // so A.2 is removed and A.4 added.
        Collection<Promotable> promotables = getPromotionNoticeItems(promotionNotice);
        if(promotables.isEmpty()){
            // An empty notice returns at once, with no service call.
            return promotionNotice;
        }
        WTSet promotablesToRemove = new WTHashSet();
        WTSet promotablesToAdd = new WTHashSet();
        for(Promotable promotable : promotables){
            if(!(promotable instanceof Iterated)){
                continue;
            }
            Iterated iteration = (Iterated)promotable;
            if(!iteration.isLatestIteration()){
                promotablesToRemove.add(promotable);
                Iterated latestIteration = VersionControlHelper.service.getLatestIteration(iteration, false);
                // If a latest iteration is a working copy, the exception is thrown here, before
                // any removal is written.
                checkNotWorkingCopy(latestIteration);
                promotablesToAdd.add(latestIteration);
            }
        }
        try{
            if(!promotablesToRemove.isEmpty()){
                promotionNotice = MaturityHelper.service.deletePromotionTargets(promotionNotice, promotablesToRemove);
                promotionNotice = MaturityHelper.service.deletePromotionSeeds(promotionNotice, promotablesToRemove);
                BaselineHelper.service.removeFromBaseline(promotablesToRemove, promotionNotice.getConfiguration());
            }
            if(!promotablesToAdd.isEmpty()){
                MaturityHelper.service.savePromotionTargets(promotionNotice, promotablesToAdd);
                BaselineHelper.service.addToBaseline(promotablesToAdd, promotionNotice.getConfiguration());
            }
            return promotionNotice;
        }
        catch(WTPropertyVetoException e){
            throw new WTException(e);
        }
    }
    
    /**
     * Throws for objects that WorkInProgressHelper reports as working copies; objects that are not
     * Workable pass. Callers run it before any write, so a failure leaves the notice unchanged.
     */
    private static void checkNotWorkingCopy(Persistable promotable) throws WTException{
        if(promotable instanceof Workable){
            Workable workable = (Workable)promotable;
            if(WorkInProgressHelper.isWorkingCopy(workable)){
                throw new WTException(workable + " is a working copy, cannot be added to the promotion notice!");
            }
        }
    }
}
