/*
 * Overrides the common team table so that a request carrying "viewProcessTeam" can show the team
 * of another object, named by "contextObjectOid", as a tree. Before the parent builds the config,
 * both parameters being set causes the command bean's page and primary oid, its component context
 * and the params' context object to be re-pointed at that object. After the parent builds the
 * data, a set "viewProcessTeam" marks the request as a tree view and applies any stored tree
 * action model. It then returns a MockTeamTreeHandler when no object or team is found, or an
 * ExtendedTeamTreeHandler in place of a TeamTreeHandler. Both methods cast params to
 * JcaComponentParams.
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.core.components.descriptor.ComponentDescriptor;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.OverrideComponentBuilder;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.misc.NmContext;
import com.lorlevik.windchill.enterprise.team.dataUtilities.TeamTreeHandler;
import com.lorlevik.windchill.enterprise.team.mvc.builders.CommonTeamTableBuilder;
import com.lorlevik.windchill.enterprise.team.server.TeamCCHelper;

import org.apache.commons.lang.StringUtils;

import wt.team.WTRoleHolder2;
import wt.util.WTException;

/**
 * Extended from CommonTeamTableBuilder to check if the data in the table needs to be shown in Tree
 * structure view.
 */
@ComponentBuilder(value = "enterpriseUI.team.commonTeam")
@OverrideComponentBuilder
public class ExtendedCommonTeamTableBuilder extends CommonTeamTableBuilder {

    @Override
    public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
        JcaComponentParams jcaParams = (JcaComponentParams) params;
        NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();

        String viewProcessTeam = clientData.getTextParameter("viewProcessTeam");
        String contextObjectOidStr = clientData.getTextParameter("contextObjectOid");

        // Both parameters are required here; with either one blank the parent builds the usual
        // team table for the original context.
        if (StringUtils.isNotBlank(viewProcessTeam) && StringUtils.isNotBlank(
                contextObjectOidStr)) {
            NmOid contextObjectNmOid = NmOid.newNmOid(contextObjectOidStr);

            clientData.setPageOid(contextObjectNmOid);
            clientData.setPrimaryOid(contextObjectNmOid);
            // For an oid string "X" this yields "team$listTeamCC$X$|team$teamCCTag$X$", two
            // component contexts joined by "|".
            String contextStr = "team$listTeamCC$" + contextObjectOidStr + "$|"
                    + "team$teamCCTag$" + contextObjectOidStr + "$";
            clientData.setCompContext(contextStr);
            // The context is built after the page oid, primary oid and component context are set,
            // so it reflects the re-pointed object.
            NmContext nmContext = clientData.constructContext();
            clientData.getContextBean().setContext(nmContext);
            // Re-pointing the context object makes the parent config below use the requested
            // object's team.
            jcaParams.setContextObject(contextObjectNmOid.getRefObject());
        }

        return super.buildComponentConfig(params);
    }

    @Override
    public Object buildComponentData(ComponentConfig config, ComponentParams params) throws WTException {
        // The parent's data is computed first so it can be returned unchanged whenever no tree
        // handling applies.
        Object result = super.buildComponentData(config, params);
        JcaComponentParams jcaParams = (JcaComponentParams) params;
        ComponentDescriptor cd = jcaParams.getDescriptor();
        jcaParams.getHelperBean();
        NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();
        String viewProcessTeam = clientData.getTextParameter("viewProcessTeam");

        String contextObjectOidStr = clientData.getTextParameter("contextObjectOid");

        // Only viewProcessTeam is tested here; a blank contextObjectOid is handled below by
        // returning a MockTeamTreeHandler.
        if (StringUtils.isNotBlank(viewProcessTeam)) {
            ComponentDescriptor cd1 = ((JcaComponentParams) params).getDescriptor();

            // The tree action model is read from a request attribute keyed by CLASS_CONTEXT plus
            // "treeActionModel", and the descriptor keeps its own action model when that attribute
            // is absent.
            Object treeActionModel = jcaParams.getHelperBean().getRequest()
                    .getAttribute(CLASS_CONTEXT + "treeActionModel");
            jcaParams.getHelperBean().getRequest().setAttribute("isTreeView", true);

            if (treeActionModel != null) {
                cd1.setProperty("actionModel", treeActionModel);
            }

            if (StringUtils.isBlank(contextObjectOidStr)) {
                return new MockTeamTreeHandler();
            }

            NmOid contextObjectNmOid = NmOid.newNmOid(contextObjectOidStr);
            // An object with no team gives null here, which also leads to a MockTeamTreeHandler.
            WTRoleHolder2 team = TeamCCHelper.getTeamFromObject(contextObjectNmOid.getRefObject());

            if (team == null) {
                return new MockTeamTreeHandler();
            }

            // The context setup from buildComponentConfig is repeated before swapping in
            // ExtendedTeamTreeHandler, and only when the parent produced a TeamTreeHandler.
            if (result instanceof TeamTreeHandler) {
                clientData.setPageOid(contextObjectNmOid);
                clientData.setPrimaryOid(contextObjectNmOid);
                String contextStr = "team$listTeamCC$" + contextObjectOidStr + "$|"
                        + "team$teamCCTag$" + contextObjectOidStr + "$";
                clientData.setCompContext(contextStr);
                NmContext nmContext = clientData.constructContext();
                clientData.getContextBean().setContext(nmContext);
                return new ExtendedTeamTreeHandler();
            }
        }

        return result;
    }
}
