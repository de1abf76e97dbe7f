// Stand-in for Windchill's wt.workflow.definer.WfExprRobotTemplate: an expression robot node; its expression ("pkg.Class.method", a static method taking Object[] {self process reference, primaryBusinessObject}) runs inside a frame of class wt.workflow.expr.WfExpression<this template's id>.
package wt.workflow.definer;

public class WfExprRobotTemplate extends WfTemplateObject {

	private static final long serialVersionUID = 1L;

	private String expression;

	public static WfExprRobotTemplate newWfExprRobotTemplate(String name, String description, String expression) {
		WfExprRobotTemplate template = new WfExprRobotTemplate();
		template.setName(name);
		template.setDescription(description);
		template.setExpression(expression);
		return template;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}
}
