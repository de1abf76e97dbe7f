/*
 * Returns one fixed toolbar action model name for attachment group tables, whatever component
 * parameters are passed in.
 */
package com.lorlevik.xworks.workflow.attachment;

import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.xworks.workflow.ActionModelResolver;

/**
 * 工作任务界面，附件列表toolbar的默认action model。
 *
 *
 */
public class DefaultAttachmentGroupTableActionModelResolver implements ActionModelResolver {

    @Override
    public String getActionModelName(ComponentParams params) {
        return "xworks_attachmentsGroup_toolbar_actions";
    }

}
