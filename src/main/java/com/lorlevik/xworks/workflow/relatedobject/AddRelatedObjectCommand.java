/*
 * Adds the objects a user selected to a related-object group of a work item, then closes the popup
 * and reloads the group's table in the opening window. preCheck rejects completed work items and
 * empty selections. doCommand looks up the group definition from the work item's activity node,
 * validates each object, and stores seeds only when every object passes. getSelectedObjects is the
 * hook that subclasses override to change where the selection comes from.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.forms.FormResultAction;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.validation.ValidationResult;
import com.lorlevik.xworks.validation.ValidationStatus;
import com.lorlevik.xworks.workflow.BaseActionCommand;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;
import com.lorlevik.xworks.xmlobject.web.form.WindchillActionCommand;

import java.util.ArrayList;
import java.util.List;

import wt.fc.Persistable;
import wt.fc.ReferenceFactory;
import wt.session.SessionHelper;
import wt.util.HTMLEncoder;
import wt.util.WTException;
import wt.vc.Iterated;
import wt.vc.VersionControlHelper;
import wt.workflow.work.WorkItem;

public class AddRelatedObjectCommand extends BaseActionCommand<WorkItem> implements WindchillActionCommand {
    private static final long serialVersionUID = 1277250919987001292L;
    private static final String RESOURCE = relatedObjectResource.class.getName();

    /**
     * Default source of the selection: the rows checked in the table, as carried by the command
     * bean.
     */
    public List<NmOid> getSelectedObjects(NmCommandBean clientData) throws WTException {
        ArrayList<NmOid> selected = clientData.getNmOidSelected();
        return selected;
    }

    @Override
    public FormResult preCheck(NmCommandBean clientData) throws WTException {
        WorkItem workitem = getContextObject(clientData);
        if ((workitem).isComplete()) {
            throw new WTException("WorkItem has been completed, cannot add attachment!");
        }
        List<NmOid> selected = getSelectedObjects(clientData);
        // Null and empty are treated alike; both raise the localized "please select" error.
        if ((selected == null) || selected.isEmpty()) {
            throw new WTException(RESOURCE, "please_select_a_object", null);
        }
        return super.preCheck(clientData);
    }

    @Override
    public FormResult doCommand(NmCommandBean clientData) throws WTException {
        getTemplateId(clientData);
        String groupId = getGroupId(clientData);
        WorkItem workitem = getContextObject(clientData);
        ActivityNodeInfo nodeInfo = XWorksHelper.getWorkflowTemplateInfoService().getActivityNodeInfo(workitem);
        RelatedObjectGroupDefView groupDef = nodeInfo.getRelatedObjectGroupDef(groupId);
        List<Persistable> seeds = new ArrayList<Persistable>();
        StringBuilder msg = new StringBuilder();
        List<NmOid> selected = getSelectedObjects(clientData);
        for (NmOid nmOid : selected) {
            Object object = nmOid.getRefObject();
            // Iterated objects are replaced by their latest iteration, so validation and storage
            // see that iteration rather than the one that was selected.
            if (object instanceof Iterated) {
                object = VersionControlHelper.getLatestIteration((Iterated) object, false);
            }
            ValidationResult validateResult = invokeValidators(groupDef, object, clientData);
            // A null validation result counts as success; any status other than SUCCESS collects
            // the localized message instead of adding the object.
            if ((validateResult != null) && !validateResult.getStatus().equals(ValidationStatus.SUCCESS)) {
                msg.append(validateResult.getLocalizedMessage(SessionHelper.getLocale()) + "\n");
            } else {
                seeds.add((Persistable) object);
            }
        }
        // All or nothing: if any object failed, no seed is stored and every collected message, one
        // per line, is reported together. For example, with three objects selected and one
        // failing, an exception is raised and zero seeds are added.
        if (msg.length() > 0) {
            throw new WTException(RESOURCE, "objects_not_allowed_to_add", new Object[] { msg.toString() });
        }
        RelatedObjectGroupService relatedObjectGroupService = XWorksHelper.getRelatedObjectGroupService();
        RelatedObjectGroup group = relatedObjectGroupService.getRelatedObjectGroup(workitem, groupId, true);
        // The group definition's useCollectorAfterAdding flag is handed to the service together
        // with the seeds.
        relatedObjectGroupService.addSeedMembers(group, seeds, groupDef.useCollectorAfterAdding());

        String tableId = getTableId(clientData);
        FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
        result.setNextAction(FormResultAction.JAVASCRIPT);
        ReferenceFactory refFactory = new ReferenceFactory();
        // Each value is encoded for JavaScript before it is placed between the quotes of the
        // string literals, so an id containing a quote cannot end the literal early.
        String javascript = "window.opener.reloadRelatedObjectGroupTable('" + HTMLEncoder.encodeForJavascript(groupId) + "', '"
                + HTMLEncoder.encodeForJavascript(refFactory.getReferenceString(workitem)) + "','"
                + HTMLEncoder.encodeForJavascript(tableId) + "')";
        // window.close() comes first; then the opener's reload function receives the group id, the
        // work item reference string and the table id.
        result.setJavascript("window.close();" + javascript);
        return result;
    }
}
