/*
 * Builds the configuration of the task status table: a table with variable row height, a help
 * context, a row count and the id "taskStatusTableId", followed by a fixed sequence of columns.
 * The two message sources are fields created with each builder instance, and column labels are
 * taken from them by key. Labels for the workflow columns come from the workflow bundle, while the
 * comments label comes from the lifecycle bundle. Some columns get no label here, the assignment
 * status column is hidden, and completion date is the default sort.
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.jca.mvc.components.AbstractJcaComponentConfig;
import com.lorlevik.jca.mvc.components.JcaTableConfig;
import com.lorlevik.mvc.components.ColumnConfig;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.OverrideComponentBuilder;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.mvc.util.ClientMessageSource;
import com.lorlevik.windchill.enterprise.workflow.mvc.builders.ProcessStatusBuilder;

import org.apache.log4j.Logger;

import wt.log4j.LogR;
import wt.util.WTException;

@ComponentBuilder("enterpriseui.netmarkets.workitem.list")
@OverrideComponentBuilder
public class ExtendedProcessStatusBuilder extends ProcessStatusBuilder {

    private static final String LIFE_CYCLE_RESOURCE = "wt.lifecycle.lifecycleResource";
    private static final String WORK_FLOW_RESOURCE  = "com.lorlevik.netmarkets.workflow.workflowResource";
    /**
     * Resolved when the builder is constructed, so both bundles are available before
     * buildComponentConfig runs.
     */
    ClientMessageSource messageLifeCycleSource = getMessageSource(LIFE_CYCLE_RESOURCE);
    ClientMessageSource messageWorkFlowSource  = getMessageSource(WORK_FLOW_RESOURCE);
    private static final Logger log = LogR.getLogger(ExtendedProcessStatusBuilder.class.getName());

    /**
    * Builds the task status table configuration with its columns.
    * @param ComponentParams
    * @throws WTException
    */
    public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {

        ComponentConfigFactory factory = getComponentConfigFactory();

        // Configure the table.
        TableConfig table = (JcaTableConfig) factory.newTableConfig();
        ((AbstractJcaComponentConfig) table).setDescriptorProperty("variableRowHeight",true);
        table.setLabel(messageWorkFlowSource.getMessage("174"));
        table.setHelpContext("processStatusHelp");
        table.setShowCount(true);
        table.setId("taskStatusTableId");

        // Added but hidden, so the column is part of the table's data without being displayed.
        ColumnConfig col = factory.newColumnConfig("ASSIGNMENT_STATUS", true);
        col.setLabel(messageWorkFlowSource.getMessage("17"));
        col.setHidden(true);
        table.addComponent(col);

        // This column and the next two get no label from these message sources.
        col = factory.newColumnConfig("ASSIGNMENT_REASSIGNED", true);
        table.addComponent(col);

        col = factory.newColumnConfig("workSigRequired", true);
        table.addComponent(col);

        col = factory.newColumnConfig("workIcon", true);
        table.addComponent(col);

        col = factory.newColumnConfig("workName", true);
        col.setLabel(messageWorkFlowSource.getMessage("63"));
        table.addComponent(col);

        col = factory.newColumnConfig("workAssignee", true);
        col.setLabel(messageWorkFlowSource.getMessage("64"));
        table.addComponent(col);

        col = factory.newColumnConfig("workRole", true);
        col.setLabel(messageWorkFlowSource.getMessage("67"));
        table.addComponent(col);

        col = factory.newColumnConfig("workVote", true);
        col.setLabel(messageWorkFlowSource.getMessage("65"));
        table.addComponent(col);

        col = factory.newColumnConfig("workComments", true);
        // Only this column takes its label from the lifecycle bundle instead of the workflow
        // bundle.
        col.setLabel(messageLifeCycleSource.getMessage("99"));
        table.addComponent(col);

        col = factory.newColumnConfig("workCompletedBy", true);
        col.setLabel(messageWorkFlowSource.getMessage("97"));
        table.addComponent(col);

        col = factory.newColumnConfig("workDeadline", true);
        col.setLabel(messageWorkFlowSource.getMessage("68"));
        table.addComponent(col);

        col = factory.newColumnConfig("workStartDate", true);
        col.setLabel(messageWorkFlowSource.getMessage("59"));
        table.addComponent(col);

        col = factory.newColumnConfig("workCompletedDate", true);
        col.setLabel(messageWorkFlowSource.getMessage("62"));
        // Only the completion date column is marked as the default sort.
        col.setDefaultSort(true);
        table.addComponent(col);

        if (log.isDebugEnabled()) {
            log.debug("Configured tableConfig : " + table);
        }
        return table;

    }
}
