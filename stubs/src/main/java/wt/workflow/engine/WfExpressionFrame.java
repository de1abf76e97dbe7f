// Stand-in helper (no Windchill counterpart): the byte-code pattern of the generated classes wt.workflow.expr.WfExpression<templateId>, in whose frame a template's expression runs (as Windchill compiles each expression into such a class); WfExpressionRunner copies it under the new name.
package wt.workflow.engine;

import java.util.concurrent.Callable;

public final class WfExpressionFrame {

	private WfExpressionFrame() {
	}

	public static Object run(Callable<Object> body) throws Exception {
		return body.call();
	}
}
