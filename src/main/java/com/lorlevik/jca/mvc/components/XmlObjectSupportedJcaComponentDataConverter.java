/*
 * Turns the raw result of a data source into the ComponentData of a JCA table or tree.
 * convertRawData first syncs the descriptor, then passes ComponentData through unchanged; other
 * input is inflated if it is a non-empty list and handed to getModel. getModel picks a
 * JcaComponentDataHelper builder by the data's type. When the XmlObject_Dynamic_Update attribute
 * is true, row attribute values are then overwritten from a map keyed by object id.
 * convertRawDataAsync instead feeds data into a DataSourceInput and reports any failure through
 * that input as feedback.
 */
package com.lorlevik.jca.mvc.components;

import com.infoengine.object.factory.Att;
import com.infoengine.object.factory.Element;
import com.infoengine.object.factory.Group;
import com.lorlevik.core.components.beans.TreeHandler;
import com.lorlevik.core.components.descriptor.ComponentModel;
import com.lorlevik.core.components.factory.DefaultComponentModel;
import com.lorlevik.mvc.client.feedback.ClientFeedback;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentData;
import com.lorlevik.mvc.components.ComponentDataConverter;
import com.lorlevik.mvc.components.ComponentDataConverterParams;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.ds.client.Chunkable;
import com.lorlevik.mvc.ds.server.DataSourceInput;
import com.lorlevik.mvc.util.ConversionHelper;
import com.lorlevik.mvc.util.MVCUtil;
import com.lorlevik.netmarkets.model.NmObject;
import com.lorlevik.netmarkets.model.NmOid;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

import wt.log4j.LogR;
import wt.util.WTException;

public final class XmlObjectSupportedJcaComponentDataConverter implements ComponentDataConverter {

	private static final Logger dsLog = LogR.getLogger("com.lorlevik.mvc.ds");
	/**
	 * Guards the inflation timing below; timing is measured and logged only when this logger has
	 * info enabled.
	 */
	private static final Logger timeLogger = LogR.getLogger("com.lorlevik.perfomance.jca");

	public ComponentData convertRawData(ComponentConfig config, ComponentParams params, Object rawData,
			ComponentDataConverterParams converterParams) throws Exception {
		dsLog.trace("================Doing convertRawData================");

		// These casts require JCA config and params; any other implementation fails here with a
		// ClassCastException.
		JcaComponentConfig jcaConfig = (JcaComponentConfig) config;
		JcaComponentParams jcaParams = (JcaComponentParams) params;

		// Synchronize descriptor
		JcaComponentDataHelper.getInstance().syncDescriptor(jcaConfig, jcaParams);

		// Get ComponentData
		ComponentData result;
		// Ready-made ComponentData skips inflation, model building and the dynamic update.
		if (rawData instanceof ComponentData) {
			result = (ComponentData) rawData;
		} else {

			Object builderData = rawData;
			// Only a non-empty list is inflated; an empty list goes to getModel as is and is
			// turned into rows there.
			if (rawData instanceof List) {
				if (rawData != null) {
					if (!((List) rawData).isEmpty()) {
						// Both stay 0 when info logging is off, so nothing is measured.
						long start = 0;
						long inflationTime = 0;
						if (timeLogger.isInfoEnabled()) {
							start = System.currentTimeMillis();
						}
						// An absent keepOrder attribute means true; a value that is not a Boolean
						// throws a ClassCastException.
						Boolean keepOrder = (Boolean) (params.getAttribute("keepOrder"));
						if (keepOrder == null) {
							keepOrder = true;
						}
						builderData = ConversionHelper.getInstance().inflate((List) rawData, keepOrder);
						if (timeLogger.isInfoEnabled()) {
							inflationTime = System.currentTimeMillis() - start;
						}
						if (timeLogger.isInfoEnabled()) {
							timeLogger.info("TOTAL INFLATION TIME   " + inflationTime);
						}
					}
				}
			}

			// The model from getModel must also be a ComponentData or this cast fails.
			result = (ComponentData) getModel(jcaParams, builderData, converterParams);
			Object XmlObjectDynamicUpdate = params
					.getAttribute("XmlObject_Dynamic_Update");

			// Boolean.TRUE.equals treats null and any non-Boolean value as false, so the patching
			// below runs only for an explicit true.
			if (Boolean.TRUE.equals(XmlObjectDynamicUpdate)) {
				String tableID = (String) params.getParameter("tableID");

				String addedOid = (String) params.getParameter("addedOid");
				// Maps an object id string to a map from attribute name to the new raw value for
				// that row.
				Map<String, Map<String, Object>> resultMap = (Map<String, Map<String, Object>>) params
						.getAttribute("XmlObject_Dynamic_Added_ComponentModel");

				// Only a DefaultComponentModel exposes the rows as a Group of Elements, so other
				// models are left unpatched.
				if (resultMap != null && result instanceof DefaultComponentModel) {
					DefaultComponentModel model = (DefaultComponentModel) result;
					Group group = model.getDataModel();
					Element[] elements = group.getElementArray();
					// Rows with no nmObject attribute, no NmObject in it, or no oid are left as
					// built.
					for (Element e : elements) {
						Att attrNmObject = e.getAtt("nmObject");
						if (attrNmObject != null && attrNmObject.getRawValue() instanceof NmObject) {
							NmObject nmObject = (NmObject) attrNmObject.getRawValue();
							if (nmObject.getOid() != null) {
								NmOid nmOid = nmObject.getOid();

								// Rows whose id is not a key in the map are skipped.
								Map<String, Object> objectComponentData = resultMap.get(nmOid.toString());
								if (objectComponentData == null) continue;
								Enumeration attrs = e.getAtts();
								while (attrs.hasMoreElements()) {
									Att attr = (Att) attrs.nextElement();
									// Only attributes with a non-null replacement change. For
									// example, with {name: "A"} for a row with name and number,
									// only name becomes "A" and number keeps its value.
									Object attributeComponent = objectComponentData.get(attr.getName());
									if (attributeComponent != null) {
										attr.setRawValue(attributeComponent);
									}
								}

							}
						}

					}
				}

			}

		}

		return result;
	}

	/**
	 * Builds the model by data type: IeTaskInfo and TreeHandler each have their own builder, and
	 * anything else becomes a row list; null data gives a null list.
	 */
	protected ComponentModel getModel(JcaComponentParams params, Object builderData, ComponentDataConverterParams converterParams) throws WTException {
		ComponentModel model;

		if (builderData instanceof IeTaskInfo) {
			model = JcaComponentDataHelper.getInstance().getComponentModel(params, (IeTaskInfo) builderData,
					converterParams);
		} else if (builderData instanceof TreeHandler) {
			model = JcaComponentDataHelper.getInstance().getComponentModel(params, (TreeHandler) builderData,
					converterParams);
		} else {
			List<Object> rowData = null;
			if (builderData != null) {
				rowData = ConversionHelper.getInstance().toList(builderData);
			}
			model = JcaComponentDataHelper.getInstance().getComponentModel(params, rowData, converterParams);
		}
		return model;
	}

	public void convertRawDataAsync(ComponentConfig config, ComponentData initialData, ComponentParams params,
			Object rawData, DataSourceInput input, ComponentDataConverterParams converterParams) throws Exception {
		dsLog.trace("================Doing convertRawDataAsync================");
		try {
			JcaComponentParams jcaParams = (JcaComponentParams) params;

			//syncDescriptor
			JcaComponentDataHelper.getInstance().syncDescriptor((ComponentModel) initialData, jcaParams);
			JcaComponentDataHelper.getInstance().addComponentData(jcaParams.getCopy(), rawData, input,
					converterParams);
		} catch (Exception e) {
			// The exception is not rethrown; the caller instead gets an empty chunk carrying the
			// error feedback through the input.
			dsLog.error("Error while adding component data", e);
			// Failed, so provide the error feedback.
			List<? extends ClientFeedback> feedback = Collections.singletonList(MVCUtil.getExceptionFeedBack(e));
			List<Chunkable> data = Collections.emptyList();
			input.add(data, false, feedback);
		}
	}
}
