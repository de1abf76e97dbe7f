/*
 * Empty service interface implemented by the workflow listener manager; it declares no methods.
 */
package com.lorlevik.xworks.workflow.listener;

public interface WorkflowListenerService {
}
