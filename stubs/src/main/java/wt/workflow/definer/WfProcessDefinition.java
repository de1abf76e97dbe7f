// Stand-in for Windchill's wt.workflow.definer.WfProcessDefinition: what a process is created from (a process template).
package wt.workflow.definer;

public interface WfProcessDefinition {

	String getName();

	String getDescription();
}
