/*
 * Builds the rows of the workflow process list for an object. Routing history comes first, then
 * any lightweight lifecycle processes tied to the object. The context object is the page oid,
 * unless the request carries a "contextObjectOid" text parameter. In that case
 * markProcessAsSelected runs first and records which process to show as selected in the command
 * bean's map. When nothing is selected, it also stores task details in both the session bean
 * storage and the HTTP session. The sub-process display flag comes from local properties when the
 * builder is initialised.
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.OverrideComponentBuilder;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.netmarkets.util.beans.NmSessionBean;
import com.lorlevik.netmarkets.util.misc.NmContext;
import com.lorlevik.windchill.enterprise.workflow.WorkflowCommands;
import com.lorlevik.windchill.enterprise.workflow.mvc.builders.ProcessHistoryBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.annotation.PostConstruct;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.epm.EPMDocument;
import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.fc.ReferenceFactory;
import wt.fc.collections.WTArrayList;
import wt.fc.collections.WTCollection;
import wt.fc.collections.WTList;
import wt.lifecycle.LifeCycleLWHelper;
import wt.lifecycle.LifeCycleManaged;
import wt.log4j.LogR;
import wt.util.WTException;
import wt.util.WTProperties;
import wt.vc.Versioned;
import wt.workflow.engine.LWWfProcessIfc;

/**
 * ProcessHistoryBuilder overridden to also list the lightweight lifecycle processes of the context object
 * and to mark the selected process.
 *
 */

@ComponentBuilder("enterpriseui.com.ptc.netmarkets.workflow.list")
@OverrideComponentBuilder
public class ExtendedProcessHistoryBuilder extends ProcessHistoryBuilder{

    private static final Logger log = LogR.getLogger(ProcessHistoryBuilder.class.getName());

    /**
     * Read once in init and passed to every routing-history query made by buildComponentData.
     */
    private boolean displaySubProcesses;

    @PostConstruct
    public void init() throws WTException {
        try {
            // Defaults to true when the property is not set; an IOException makes init fail with a
            // WTException.
            displaySubProcesses  = WTProperties.getLocalProperties().getProperty("wt.workflow.engine.showSubProcesses", true);
        }  catch (IOException e) {
            throw new WTException(e);
        }
    }

    /**
    * This method override the OOTB ProcessHistoryBuilder.buildComponentData. If there is any change in the parent method
    * has to be changed in this prop accordingly
    * @param ComponentConfig, ComponentParams
    * @throws WTException
    * @see com.lorlevik.windchill.enterprise.workflow.mvc.builders.ProcessHistoryBuilder.buildComponentData
    */
    @Override
    public Object buildComponentData(ComponentConfig config, ComponentParams params) throws WTException {
        NmHelperBean helper = ((JcaComponentParams) params).getHelperBean();
        WTArrayList list = new WTArrayList();

        NmOid contextObjectOid;
        NmCommandBean clientData = helper.getNmCommandBean();
        // The page oid is the default context when the request carries no contextObjectOid.
        contextObjectOid = helper.getNmCommandBean().getPageOid();

        String contextObjectOidStr = clientData.getTextParameter("contextObjectOid");

        if (StringUtils.isNotBlank(contextObjectOidStr)) {
            contextObjectOid = NmOid.newNmOid(contextObjectOidStr);
            // Runs before the list is built and only when the parameter is present, so the
            // selection marking uses the parameter's object rather than the page oid.
            markProcessAsSelected(config,params,contextObjectOid);
        }

        ((WTList) list).addAll(WorkflowCommands.getRoutingHistory(contextObjectOid, displaySubProcesses));

        if(log.isDebugEnabled()) {
            log.debug("List of wfprocess "  + list.size());
        }

        // For an object that is not LifeCycleManaged, an empty QueryResult is used and only
        // routing history is returned.
        ObjectReference ref = ObjectReference.newObjectReference(contextObjectOid.getOidObject());
        QueryResult lwList = (ref.getObject() instanceof LifeCycleManaged) ? LifeCycleLWHelper.service.getAssociatedLWProcesses((LifeCycleManaged) ref.getObject()) : new QueryResult();

        if(log.isDebugEnabled()) {
            log.debug("List of lwwfprocess "  + lwList.size());
        }
        ((WTList) list).addAll(lwList);

        // Routing history rows come first, followed by lightweight processes.
        return list;
    }

    private void markProcessAsSelected(ComponentConfig config, ComponentParams params, NmOid contextObjectOid)	throws WTException	{
        NmHelperBean helper = ((JcaComponentParams) params).getHelperBean();
        NmCommandBean commandBean = helper.getNmCommandBean();
        NmSessionBean sessionBean = helper.getNmSessionBean();

        // Reread here rather than taken from the field. On an IOException the trace is printed and
        // the value stays true.
        boolean displaySubProcesses = true;
        try {
            displaySubProcesses = WTProperties.getLocalProperties().getProperty("wt.workflow.engine.showSubProcesses", true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Load routing history
        QueryResult fromQR = WorkflowCommands.getRoutingHistory(contextObjectOid, displaySubProcesses);

        boolean selectLatestProcessFirstTime = false;
        NmOid procOid=null;
        // The command bean's own selected list is filtered in place, so after this it holds only
        // lightweight workflow processes.
        ArrayList arrLst = commandBean.getSelected();
        ArrayList selectedProcessList = new ArrayList();

        for(int i=0; i<arrLst.size(); i++) {
            NmContext nmContextObj = (NmContext)arrLst.get(i);
            Persistable targetPersistable = (Persistable) (nmContextObj.getTargetOid().getRef());
            if(targetPersistable instanceof LWWfProcessIfc) {
                selectedProcessList.add(nmContextObj);
            }
        }

        arrLst.clear();
        arrLst.addAll(selectedProcessList);

        // With no lightweight process selected, one is chosen automatically. Otherwise the last
        // selected one is used.
        if (null != arrLst && arrLst.size() == 0) {
            Persistable p = (Persistable) contextObjectOid.getRef();
            // Task details are stored only when the context object is not itself a lightweight
            // process.
            if (!(p instanceof LWWfProcessIfc)) {
                NmOid nmoid = new NmOid((Persistable) p);
                // EPM documents get "viewDocument" as "tk" and every other type gets "dtl". Each
                // value is written both to session bean storage and to the HTTP session.
                if (p instanceof EPMDocument) {
                    sessionBean.getStorage().put("tk", "viewDocument");
                    commandBean.getRequest().getSession(true).putValue("tk", "viewDocument");
                } else {
                    sessionBean.getStorage().put("tk", "dtl");
                    commandBean.getRequest().getSession(true).putValue("tk", "dtl");
                }
                sessionBean.getStorage().put("task-oid", nmoid.toString());
                commandBean.getRequest().getSession(true).putValue("task-oid", nmoid.toString());
                sessionBean.getStorage().put("task-type", nmoid.getType());
                commandBean.getRequest().getSession(true).putValue("task-type", nmoid.getType());
            }

            ReferenceFactory rf = new ReferenceFactory();
            Versioned v = null;
            long pBranchID = 0;

            if (p instanceof Versioned) {
                v = (Versioned) p;
                pBranchID = v.getBranchIdentifier();
            }

            Persistable pObj = null;
            LWWfProcessIfc markedProcess =null;
            LWWfProcessIfc selectedProcess = null;
            long branchID = 0;

            WTArrayList processes = new WTArrayList();
            // The routing history result is read to the end here into a list that can be passed
            // on.
            while(fromQR.hasMoreElements())  {
                processes.add(fromQR.nextElement());
            }

            // Lightweight processes of the object are used only when there is no routing history
            // at all.
            if(processes.size() == 0){
                ObjectReference ref = ObjectReference.newObjectReference(contextObjectOid.getOidObject());
                WTCollection coll = LifeCycleLWHelper.service.getLWWfProcesses(ref);
                processes.addAll(coll);
            }
            markedProcess = WorkflowCommands.markProcessAsSelected(processes, contextObjectOid);
            selectedProcess=markedProcess;


            // If no process was marked, procOid stays null and null is stored under "latestProc".
            if(selectedProcess!=null)
                procOid = new NmOid((Persistable) selectedProcess);

            // An existing map keeps its other entries; a new map is created only when none is set.
            if(commandBean.getMap() != null){
                commandBean.getMap().put("latestProc",procOid);
            }
            else{
                HashMap hmap = new HashMap();
                hmap.put("latestProc",procOid);
                commandBean.setMap(hmap);
            }

            selectLatestProcessFirstTime=true;
        }else {
            // The last selected entry wins, since each one that is a lightweight process
            // overwrites procOid.
            for(int i=0; i<arrLst.size(); i++) {
                NmContext nmContextObj = (NmContext)arrLst.get(i);
                Persistable targetPersistable = (Persistable) (nmContextObj.getTargetOid().getRef());
                if(targetPersistable instanceof LWWfProcessIfc) {
                    procOid=nmContextObj.getTargetOid();
                }
            }
            HashMap hmap = new HashMap();
            hmap.put("procOid",procOid);
            // Replaces any existing command bean map, leaving "procOid" as its only entry.
            commandBean.setMap(hmap);
        }
    }
}
