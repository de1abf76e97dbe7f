/*
 * Lets a table view descriptor import update an existing view when the element's description is
 * "update" (any case) or starts with "update:". shouldCallOOTB makes that choice from the
 * description, and createObject and findAmongExistingObjectsInternal both branch on it.
 * storeObjects then saves views that are already persisted one at a time, into an administrative
 * domain chosen from their flags. Views that are not yet persisted are gathered and imported in
 * one batch at the end.
 */
package com.lorlevik.xworks.ixb;

import com.lorlevik.core.htmlcomp.tableview.TableViewDescriptor;
import com.lorlevik.core.htmlcomp.tableview.TableViewDescriptorHelper;
import com.lorlevik.core.htmlcomp.tableview.ixb.handlers.forclasses.ExpImpForTableViewDescriptor;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import wt.admin.AdminDomainRef;
import wt.admin.AdministrativeDomain;
import wt.admin.AdministrativeDomainHelper;
import wt.facade.ixb.IxbElement;
import wt.fc.collections.WTArrayList;
import wt.fc.collections.WTCollection;
import wt.ixb.publicforapps.Importer;
import wt.ixb.publicforhandlers.IxbHndHelper;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

/**
 * <pre>
 * adds an update option to the table view import:
 * 1. rectify which option will call super's createObject or findAmongExistingObjectsInternal
 * 2. in storeObjects, new views are imported together through TableViewDescriptorHelper.importTableViews with a collection
 * </pre>
 */
public class UpdateExpImpForTableViewDescriptor extends ExpImpForTableViewDescriptor {

    @Override
    public Object createObject(IxbElement fileXML, Importer importer) throws WTException {
        // For an update element the inherited lookup is called through super, because this class's
        // own override returns null for update elements. When nothing matches, a blank descriptor
        // is returned; it is unpersisted, so storeObjects puts it in the batch import.
        if (shouldCallOOTB(fileXML, importer)) {
            return super.createObject(fileXML, importer);
        } else {
            Object view = super.findAmongExistingObjectsInternal(fileXML, importer);
            if (view == null) {
                TableViewDescriptor tableViewDescriptor = TableViewDescriptor.newTableViewDescriptor();
                return tableViewDescriptor;
            }
            return view;
        }
    }

    @Override
    public Object findAmongExistingObjectsInternal(IxbElement fileXML, Importer importer) throws WTException {
        // Update elements report no existing object here; their lookup is done inside createObject
        // instead.
        if (shouldCallOOTB(fileXML, importer)) {
            return super.findAmongExistingObjectsInternal(fileXML, importer);
        } else {
            return null;
        }
    }

    public List<IxbHndHelper.ElementObjectPair> storeObjects(List<IxbHndHelper.ElementObjectPair> list, Importer importer) throws WTException {
        WTCollection views = new WTArrayList();
        // Each pair's object is cast to TableViewDescriptor, so the list must hold only these.
        // Unpersisted views are only collected here, while persisted ones are saved right away.
        for (IxbHndHelper.ElementObjectPair pair : list) {
            TableViewDescriptor view = (TableViewDescriptor) pair.object;
            if (!view.getPersistInfo().isPersisted()) {
                views.add((Object) pair.object);
                continue;
            }
            // Strips the marker from an existing view's description, e.g. "update:Parts view"
            // becomes "Parts view". A bare "update" or "UPDATE", which also selects the update
            // path, stays as it is, because this check is case-sensitive and needs the colon.
            String description = view.getDescription();
            if (description.startsWith("update:")) {
                try {
                    view.setDescription(StringUtils.removeStart(description, "update:"));
                } catch (WTPropertyVetoException e) {
                    throw new WTException(e);
                }
            }
            // System views and published views go to the /System domain and unpublished ones to
            // /User. System views are saved with saveSystemTableView, all others with
            // saveUserTableView.
            if (view.isSystem()) {
                AdministrativeDomain systemDomain = AdministrativeDomainHelper.manager.getDomain("/System");
                view.setDomainRef(AdminDomainRef.newAdminDomainRef(systemDomain));
                TableViewDescriptorHelper.saveSystemTableView(view);
            } else {
                if (view.isPublished()) {
                    AdministrativeDomain systemDomain = AdministrativeDomainHelper.manager.getDomain("/System");
                    view.setDomainRef(AdminDomainRef.newAdminDomainRef(systemDomain));
                } else {
                    AdministrativeDomain systemDomain = AdministrativeDomainHelper.manager.getDomain("/User");
                    view.setDomainRef(AdminDomainRef.newAdminDomainRef(systemDomain));
                }
                TableViewDescriptorHelper.saveUserTableView(view);
            }
        }
        // All new views are imported in a single call after the loop, and the input list is
        // returned unchanged.
        TableViewDescriptorHelper.importTableViews(views);
        return list;
    }

    /**
     * returns false when the description is "update" (any case) or starts with "update:"
     */
    private boolean shouldCallOOTB(IxbElement fileXML, Importer importer) throws WTException {
        // A missing description does not count as an update, so the inherited behaviour runs.
        String description = fileXML.getValue("description");
        if (description != null && (description.equalsIgnoreCase("update") || description.startsWith("update:"))) {
            return false;
        } else {
            return true;
        }

    }

}
