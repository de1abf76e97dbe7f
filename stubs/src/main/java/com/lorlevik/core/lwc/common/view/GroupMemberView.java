// Stand-in for Windchill's com.lorlevik.core.lwc.common.view.GroupMemberView: something placed in a layout group (an attribute definition).
package com.lorlevik.core.lwc.common.view;

public interface GroupMemberView {

	String getName();
}
