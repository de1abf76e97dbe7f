/*
 * Hooks the part-and-CAD-document create form in the same way. Once the parent has set its next
 * action, the created beans are placed under OBJECT_BEAN_LSIT, and
 * AddNewCreateObjectInPromotionNoticeCommand adds them to the related-object table. The command's
 * FormResult is the one returned.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.windchill.enterprise.part.forms.CreatePartAndCADDocFormProcessor;

import java.util.List;

import wt.util.WTException;

@SuppressWarnings("unchecked")

public class CreatePartInPromotionNoticeFormProcessor extends CreatePartAndCADDocFormProcessor {

	@Override
	public FormResult setResultNextAction(FormResult source,NmCommandBean clientData, List<ObjectBean> newObjBeans) throws WTException {
		super.setResultNextAction(source, clientData, newObjBeans);

		//after we have created the object, add it to related object list

		clientData.getMap().put(AddNewCreateObjectInPromotionNoticeCommand.OBJECT_BEAN_LSIT, newObjBeans); 

		// Every bean in newObjBeans is handed over, and the command keeps only those whose object
		// is Persistable.
		AddNewCreateObjectInPromotionNoticeCommand command = new AddNewCreateObjectInPromotionNoticeCommand();
		return command.executeCommand(clientData);

	}
}
