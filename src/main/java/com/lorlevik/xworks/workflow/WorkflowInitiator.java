package com.lorlevik.xworks.workflow;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import wt.fc.WTObject;
import wt.inf.container.WTContainerRef;
import wt.util.WTException;
import wt.workflow.engine.WfProcess;

/**
 * <p/>
 * Interface to initialize and start WfProcess. Default implementation will be used if no customized implementation
 * specified when inject a service.
 * 
 */
public interface WorkflowInitiator {

    /**
     * Initialize a WfProcess according to specified WfProcessInitContext.
     * 
     * @param context
     * @return
     * @throws WTException
     */
    public WfProcess initiateProcess(WfProcessInitContext context) throws WTException;

    /**
     * A context to configure the initialization of a WfProcess.
     *
     */
    public static class WfProcessInitContext {

        /**
         * Plain mutable holder; every field is null until set.
         */
        private WTContainerRef containerRef;

        /**
         * Must be non-blank, or the special no-start name, for the default initiator.
         */
        private String workflowTemplateName;

        /**
         * Becomes the PBO of the new process and part of its name.
         */
        private WTObject primaryBusinessObject;

        private NmCommandBean clientData;

        private ObjectBean objectBean;

        public WTContainerRef getContainerRef() {
            return containerRef;
        }

        public void setContainerRef(WTContainerRef containerRef) {
            this.containerRef = containerRef;
        }

        public String getWorkflowTemplateName() {
            return workflowTemplateName;
        }

        public void setWorkflowTemplateName(String workflowTemplateName) {
            this.workflowTemplateName = workflowTemplateName;
        }

        public WTObject getPrimaryBusinessObject() {
            return primaryBusinessObject;
        }

        public void setPrimaryBusinessObject(WTObject primaryBusinessObject) {
            this.primaryBusinessObject = primaryBusinessObject;
        }

        public NmCommandBean getClientData() {
            return clientData;
        }

        public void setClientData(NmCommandBean clientData) {
            this.clientData = clientData;
        }

        public ObjectBean getObjectBean() {
            return objectBean;
        }

        public void setObjectBean(ObjectBean objectBean) {
            this.objectBean = objectBean;
        }
    }
}
