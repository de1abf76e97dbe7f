/*
 * Renders a USER_PICKER attribute: HIDE gives the inherited blank text, READ_ONLY gives text built
 * from the user's full and login names, and READ_WRITE gives a picker input configured from the
 * annotation's pickerConfig; any other mode throws. Both visible paths first normalise the raw
 * value through getUserInfo. That method resolves a DN string or a UserInfo to a WTUser using the
 * injected UserResolver. It then returns a new UserInfo holding the DN, name, full name and
 * principal reference.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.PickerRenderConfigs;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.PickerConfigInfo;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.attribute.UserInfo;
import com.lorlevik.xworks.xmlobject.attribute.UserResolver;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.fc.ObjectIdentifier;
import wt.org.WTPrincipalReference;
import wt.org.WTUser;
import wt.util.WTException;

public class UserPickerFactory extends AbstractGuiComponentFactory {

	private static final Logger logger = Logger.getLogger(UserPickerFactory.class);
	
	/**
	 * Must be set before build whenever the value carries a non-blank DN or name, since
	 * getUserInfo calls it without a null check.
	 */
	private UserResolver userResolver;

	public void setUserResolver(UserResolver userResolver) {
		this.userResolver = userResolver;
	}

	@Override
	public boolean isSupported(GuiComponentType componentType) {
		return GuiComponentType.USER_PICKER == componentType;
	}

	@Override
	protected GuiComponent build(AttributeGuiComponentBuildContext buildContext) {
		if (buildContext.getDisplayMode() == DisplayMode.HIDE) {
			return createBlankText(buildContext);
		}
		
		if (buildContext.getDisplayMode() == DisplayMode.READ_WRITE) {
			return createPickerInputComponent(buildContext);
		} else if (buildContext.getDisplayMode() == DisplayMode.READ_ONLY) {
			return createPickerDisplayComponent(buildContext);
		} else {
			throw new ConfigurationException(
					"Unsupported DisplayMode:" + buildContext.getDisplayMode());
		}
	}

	private GuiComponent createPickerDisplayComponent(AttributeGuiComponentBuildContext buildContext) {
		Object valueObject = buildContext.getAttributeValue();
		
		UserInfo userInfo = getUserInfo(valueObject);

		String text = "";
        // Text is produced only when a login name was resolved, in the form "Full Name (login)";
        // an unresolved or null value gives empty text.
        if (StringUtils.isNotBlank(userInfo.getName())) {
        	text = userInfo.getFullName() + " (" + userInfo.getName() + ")";
        }
		
		TextDisplayComponent textDisplay = new TextDisplayComponent("", text);
		textDisplay.setName(buildContext.getFormElementName());
		
		return textDisplay;
	}

	/**
	 * Returns a UserInfo whose four fields stay null unless a user is found. For a UserInfo input,
	 * even its own DN, name and principal reference are dropped when no user matches. A String is
	 * treated as a DN, and a blank one resolves nothing. Any other non-null type raises
	 * ConfigurationException.
	 */
	protected UserInfo getUserInfo(Object valueObject) {
		String userDN = null;
		String fullName = null;
		String name = null;
		String principalRef = null;

		if (valueObject != null) {
			if (valueObject instanceof String) {
				userDN = (String) valueObject;
				if (StringUtils.isNotBlank(userDN)) {
					// get user info from UserResolver
					WTUser wtUser = userResolver.getUserByDN(userDN);
					if (wtUser != null) {
						fullName = wtUser.getFullName();
						name = wtUser.getName();
						try {
							// If the reference cannot be built, the error is only logged: DN, name
							// and full name are kept, and principalRef stays null.
							WTPrincipalReference ref = WTPrincipalReference.newWTPrincipalReference(wtUser);
							principalRef = ref.toString();
						} catch (WTException e) {
							logger.error(e);
						}
					}
				}
			} else if (valueObject instanceof UserInfo) {
				UserInfo info = (UserInfo) valueObject;
				WTUser user = null;
				// try to get user by dn
				if (user == null && StringUtils.isNotBlank(info.getDn())) {
					user = userResolver.getUserByDN(info.getDn());
				}
				
				// try to get user by principalReference
				if (user == null && StringUtils.isNotBlank(info.getPrincipalRef())) {
					try {
						// The stored principal reference string is parsed back into an object
						// identifier; a failure is logged and the search moves on to the name.
						ObjectIdentifier oid = ObjectIdentifier.newObjectIdentifier(info.getPrincipalRef());
						WTPrincipalReference userRef = WTPrincipalReference.newWTPrincipalReference(oid);
						user = (WTUser) userRef.getPrincipal();
					} catch (WTException e) {
						logger.error(e);
					}
				}
				
				// try to get user by windchill user name
				if (user == null && StringUtils.isNotBlank(info.getName())) {
					user = userResolver.getUser(info.getName());
				}
				
				if(user != null){
					fullName = user.getFullName();
					userDN = user.getDn();
					name = user.getName();
					try {
						WTPrincipalReference ref = WTPrincipalReference.newWTPrincipalReference(user);
						principalRef = ref.toString();
					} catch (WTException e) {
						logger.error(e);
					}
				}
			} else {
				throw new ConfigurationException(
						"GuiComponentType.USER_PICKER only supports String or UserInfo attribute!");
			}
		}
		
		UserInfo userInfo = new UserInfo(userDN, name, fullName, principalRef);
		return userInfo;
	}

	protected GuiComponent createPickerInputComponent(AttributeGuiComponentBuildContext buildContext) {
		WebFormAttributeInfo attrAnnotation = buildContext.getWebFormAttribute();
		Object valueObject = buildContext.getAttributeValue();

		UserInfo userInfo = getUserInfo(valueObject);
		
		// 代表wt.org.WTUser
		Map<Object, Object> pickerConfigs = new HashMap<Object, Object>();
		pickerConfigs.put("objectType", "wt.org.WTUser");
		// The picker id is derived from the form element name, e.g. "owner" gives
		// "owner_userPickerId", so pickers on one form differ as long as their element names
		// differ.
		pickerConfigs.put("pickerId", buildContext.getFormElementName() + "_userPickerId");
		if (attrAnnotation.pickerConfig().readOnlyPickerTextBox()) {
			pickerConfigs.put("readOnlyPickerTextBox", "true");
		} else {
			pickerConfigs.put("readOnlyPickerTextBox", "false");
		}
		pickerConfigs.put("pickerType", attrAnnotation.pickerConfig().pickerType().code());
		pickerConfigs.put("pickedAttributes", attrAnnotation.pickerConfig().pickedAttributes());
		pickerConfigs.put("pickerCallback", attrAnnotation.pickerConfig().pickerCallback());
		boolean enableCleanAction = attrAnnotation.pickerConfig().showClearAction();
		if (enableCleanAction) {
			pickerConfigs.put("showClearIcon", "true");
		} else {
			pickerConfigs.put("showClearIcon", "false");
		}
		// 设置实际值
		if(StringUtils.isNotBlank(userInfo.getDn())){
			// The DN becomes the hidden submitted value while the visible text is the full name;
			// with no resolved user, no hidden value is set.
			pickerConfigs.put("defaultHiddenValue", userInfo.getDn());
		}

		// picker页面的title
		if (!PickerConfigInfo.NONE_MESSAGE.equals(attrAnnotation.pickerConfig().pickerTitle())) {
			pickerConfigs.put("pickerTitle",
					getMessageSourceManager().getMessage(attrAnnotation.pickerConfig().pickerTitle()));
		}

		ExtendedPickerInputComponent pickerInputComponent = new ExtendedPickerInputComponent("", userInfo.getFullName(), PickerRenderConfigs.getPickerConfigs(pickerConfigs));
		pickerInputComponent.setPickerTextBoxLength(attrAnnotation.pickerConfig().width());
		pickerInputComponent.setColumnName(buildContext.getFormElementName());
		pickerInputComponent.setRequired(buildContext.isRequired());
		// set createObject value
		pickerInputComponent.setValue(userInfo.getFullName());

		return pickerInputComponent;
	}

}
