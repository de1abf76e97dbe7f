// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.MultiValuedInputComponent: several inputs of one attribute; the first visibleElements are shown, the rest hidden until added.
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class MultiValuedInputComponent extends AttributeInputComponent {

	private static final long serialVersionUID = 1L;

	private final List<AttributeInputComponent> inputComponents = new ArrayList<AttributeInputComponent>();
	private AttributeInputComponent defaultInputComponent;
	private boolean multiValued = true;
	private int visibleElements = 1;

	public MultiValuedInputComponent() {
	}

	public MultiValuedInputComponent(List<? extends AttributeInputComponent> inputComponents,
			AttributeInputComponent defaultInputComponent) {
		if (inputComponents != null) {
			this.inputComponents.addAll(inputComponents);
		}
		this.defaultInputComponent = defaultInputComponent;
	}

	public List<AttributeInputComponent> getInputComponents() {
		return inputComponents;
	}

	public AttributeInputComponent getDefaultInputComponent() {
		return defaultInputComponent;
	}

	public boolean isMultiValued() {
		return multiValued;
	}

	public void setMultiValued(boolean multiValued) {
		this.multiValued = multiValued;
	}

	public int getVisibleElements() {
		return visibleElements;
	}

	public void setVisibleElements(int visibleElements) {
		this.visibleElements = visibleElements;
	}

	@Override
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) throws RenderingException {
		List<AttributeInputComponent> inputs = inputComponents;
		if (inputs.isEmpty() && defaultInputComponent != null) {
			inputs = new ArrayList<AttributeInputComponent>();
			inputs.add(defaultInputComponent);
		}
		int visible = Math.max(1, visibleElements);
		out.write("<div" + getHtmlAttributes() + ">");
		for (int i = 0; i < inputs.size(); i++) {
			out.write(i < visible || !multiValued ? "<div>" : "<div style=\"display:none\">");
			inputs.get(i).draw(out, renderContext);
			out.write("</div>");
			if (!multiValued) {
				break;
			}
		}
		out.write("</div>");
		writeHiddenFields(out, renderContext);
	}
}
