/*
 * Builds the web form widget for an attribute whose value is an AttachmentInfo, picking by display
 * mode between nothing, a download link or a message, and upload fields. The build method checks
 * the attribute type and then dispatches on HIDE, READ_ONLY and READ_WRITE. Edit mode puts the
 * upload widgets, an optional clear button and, when a file is stored, the same icon-and-link pair
 * that read-only mode shows into one array. The download link resolves the stored content
 * reference, checks download permission on the item's owning holder, and chooses between two URLs
 * using a static set of MIME types loaded once from a classpath list plus a per-attribute extra
 * option. Failures while resolving content are logged and shown as placeholder text rather than
 * thrown.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.AbstractGuiComponent;
import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.GUIComponentArray;
import com.lorlevik.core.components.rendering.guicomponents.Label;
import com.lorlevik.core.components.rendering.guicomponents.TextBox;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.core.components.rendering.guicomponents.UrlDisplayComponent;
import com.lorlevik.core.meta.common.DataTypesUtility;
import com.lorlevik.windchill.enterprise.attachments.attachmentsResource;
import com.lorlevik.windchill.enterprise.attachments.dataUtilities.AttachmentsDataUtilityHelper;
import com.lorlevik.windchill.enterprise.attachments.rendering.guicomponents.FileInputComponent;
import com.lorlevik.windchill.enterprise.attachments.validators.AttachmentsValidationHelper;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.TextFileListFactoryBean;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.attachment.AttachmentInfo;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.core.io.ClassPathResource;

import wt.access.AccessPermission;
import wt.content.ApplicationData;
import wt.content.ContentHolder;
import wt.content.ContentItem;
import wt.content.DataFormat;
import wt.content.DataFormatReference;
import wt.content.URLData;
import wt.fc.ReferenceFactory;
import wt.session.SessionHelper;
import wt.util.HTMLEncoder;
import wt.util.WTMessage;

/**
 *  general purpose for fileupload
 * Attribute defined with this component's type have to use AttachmentInfo as its type.
 * Extra options:
 * file.uploader.show.clear.action=true|false -- to show action to allow user to clear an uploaded file.
 * file.uploader.download.in.new.window=ootb|always
 * -- OOTB will let OOTB decide whether to open a new window for downloading or not.
 * -- always to force the download to happen in a new window.
 */
public class FileUploaderFactory extends AbstractGuiComponentFactory {

    /**
     * Icon failures are logged here at error level, link failures only at debug level.
     */
    private static final Logger logger = Logger.getLogger(FileUploaderFactory.class);

    /**
     * Placeholder shown in place of the icon or file name when the stored content item cannot be
     * resolved.
     */
    private static final String ERROR_ON_SERVER = "---ERROR ON SERVER---";

    /**
     * MIME types whose downloads go through the JSP page instead of the standard servlet, unless
     * the attribute option says ootb. The set is filled once in the static block and only read
     * afterwards.
     */
    private static final Set<String> dataFormatDownloadInNewWindow = new HashSet<String>();
    static {
        // Loads the list at class initialisation: the location must be set before
        // afterPropertiesSet, and the bean's result is then added to the set. Any failure is
        // rethrown as ConfigurationException from the static initializer, so the class fails to
        // initialise and cannot be used.
        try {
            TextFileListFactoryBean textFileReader = new TextFileListFactoryBean();
            textFileReader.setConfigLocation(new ClassPathResource("com/lorlevik/xworks/config/fileUploader.conf"));
            textFileReader.afterPropertiesSet();
            dataFormatDownloadInNewWindow.addAll(textFileReader.getObject());
        } catch (Exception e) {
            throw new ConfigurationException(e);
        }
    }

    @Override
    public boolean isSupported(GuiComponentType componentType) {
        // A null component type gives false.
        return GuiComponentType.FILE_UPLOADER == componentType;
    }

    @Override
    protected GuiComponent build(AttributeGuiComponentBuildContext buildContext) {
        // Rejects any attribute whose declared type is not AttachmentInfo or a subtype, because
        // every later step casts the value to AttachmentInfo.
        if (!AttachmentInfo.class.isAssignableFrom(buildContext.getAttributeType())) {
            throw new ConfigurationException(GuiComponentType.FILE_UPLOADER
                    + " only supports to use on com.lorlevik.xworks.xmlobject.attachment.AttachmentInfo, but "
                    + buildContext.getAttributeName() + " is not");
        }
        WebFormAttributeInfo webFormAttribute = buildContext.getWebFormAttribute();
        
        // HIDE is handled before the value is read, so a hidden attribute returns blank text
        // whatever its value.
        if (DisplayMode.HIDE == buildContext.getDisplayMode()) {
            return createBlankText(buildContext);
        }
        
        // From here the value is dereferenced directly, so READ_ONLY and READ_WRITE need a
        // non-null AttachmentInfo.
        AttachmentInfo attachment = (AttachmentInfo) buildContext.getAttributeValue();
        // Read-only shows the format icon and download link when a file is stored, otherwise a
        // localized message from the bundle saying there is no content.
        if (DisplayMode.READ_ONLY == buildContext.getDisplayMode()) {
            if (attachment.haveContent()) {
                return createIconAndLinkForDownload(buildContext);
            }

            String noContent =
                getMessageSourceManager().getMessage(
                    "com.lorlevik.xworks.xmlobject.web.guifactory.guifactoryResource", "FILE_UPLOADER_NONE_CONTENT");
            TextDisplayComponent text = new TextDisplayComponent("", noContent);
            text.setCheckXSS(false);
            return text;
        }

        if (DisplayMode.READ_WRITE == buildContext.getDisplayMode()) {
            GuiComponent fileUpload = createGuiComponentForUploading(buildContext);
            // Read per attribute; an unset option or any value other than true (in any case) hides
            // the clear action.
            boolean showClearAction = "true".equalsIgnoreCase(getExtraOption(webFormAttribute, "file.uploader.show.clear.action"));
            // With no stored file and no clear action there is nothing to add, so the upload
            // widgets are returned alone. Example: empty attachment with the option unset gives
            // just the text box and file input.
            if (!attachment.haveContent() && !showClearAction) {
                return fileUpload;
            }

            // The empty placeholder keeps the array order fixed: upload widgets, clear slot, then
            // an optional line break and link.
            TextDisplayComponent clearButton = new TextDisplayComponent("", "");
            if (showClearAction) {
                // This is the same identifier given to the file input, so the script call and the
                // hidden field id ending in _clearUploaded refer to this attribute's widgets.
                String htmlId = getContextObjectIdentifer(buildContext);
                String clearLabel =
                    getMessageSourceManager().getMessage(guifactoryResource.class.getName(), "CLEAR_ACTION_TOOLTIP");
                // Builds a clickable image whose onclick calls XmlObject.clearUploadAttachment
                // with the field id, followed by an empty hidden input named from the form element
                // name. The bundle tooltip text fills both title and alt, and XSS checking is
                // turned off so the markup is emitted as written.
                String imgButtonHtml =
                    "<img hspace=\"0\" vspace=\"0\" border=\"0\" align=\"top\" title=\""
                            + clearLabel
                            + "\" alt=\""
                            + clearLabel
                            + "\" src=\"netmarkets/images/clear_16x16.gif\" "; 
                imgButtonHtml += " style=\"cursor:pointer;\" onclick=\"XmlObject.clearUploadAttachment(this, '" + htmlId
                        + "')\" />";
                imgButtonHtml += "<input id=\"" + htmlId + "_clearUploaded\" type=\"hidden\" name=\"___"
                        + buildContext.getFormElementName() + "_clearUploaded___textbox\" value=\"\" />";
                clearButton = new TextDisplayComponent("", imgButtonHtml);
                clearButton.setCheckXSS(false);
            }
            GUIComponentArray result = new GUIComponentArray();
            result.addGUIComponent(fileUpload);
            result.addGUIComponent(clearButton);
            // When a file is already stored, a line break and the download icon and link are
            // appended, so the current file shows below the upload field.
            if (attachment.haveContent()) {
                GuiComponent iconAndLink = createIconAndLinkForDownload(buildContext);
                TextDisplayComponent newLine = new TextDisplayComponent("", "<br/>");
                newLine.setCheckXSS(false);
                result.addGUIComponent(newLine);
                result.addGUIComponent(iconAndLink);
            }
            return result;
        }

        // Any display mode other than the three handled above is treated as a configuration error.
        throw new ConfigurationException("Cannot support DisplayMode:" + buildContext.getDisplayMode());
    }

    /**
     * The result holds the icon first and then the link.
     */
    private GuiComponent createIconAndLinkForDownload(AttributeGuiComponentBuildContext buildContext) {
        GuiComponent link = createUrlLinkForDownload(buildContext);
        GuiComponent icon = createIconForDownload(buildContext);
        GUIComponentArray result = new GUIComponentArray();
        result.addGUIComponent(icon);
        result.addGUIComponent(link);
        return result;
    }

    /**
     * Resolves the stored reference string to the persisted ContentItem and asks for its format
     * icon in the session locale. Any failure logs an error and returns ERROR_ON_SERVER text named
     * after the form element instead.
     */
    private GuiComponent createIconForDownload(AttributeGuiComponentBuildContext buildContext) {
        try {
            AttachmentInfo attachment = (AttachmentInfo) buildContext.getAttributeValue();
            ReferenceFactory refFfactory = new ReferenceFactory();
            ContentItem contentItem = (ContentItem) refFfactory.getReference(attachment.getContentItemRef()).getObject();
            AbstractGuiComponent icon =
                AttachmentsDataUtilityHelper.getContentFormatIcon(contentItem, SessionHelper.getLocale());
            return icon;
        } catch (Exception e) {
            logger.error("Exception when create a Icon for AttachmentInfo", e);
            TextDisplayComponent error = new TextDisplayComponent("", ERROR_ON_SERVER);
            error.setCheckXSS(false);
            error.setName(buildContext.getFormElementName());
            return error;
        }
    }

    /**
     * Returns a link for ApplicationData the user may download, or for URLData. Every other case,
     * meaning no download permission, another content type, or any exception, falls through to
     * plain text of the display name. That text stays ERROR_ON_SERVER if resolution failed before
     * getDisplayName, and it is rendered with XSS checking on.
     */
    private GuiComponent createUrlLinkForDownload(AttributeGuiComponentBuildContext buildContext) {
        AttachmentInfo attachment = (AttachmentInfo) buildContext.getAttributeValue();
        ReferenceFactory refFfactory = new ReferenceFactory();
        String urlTip = null;
        String displayName = ERROR_ON_SERVER;
        try {
            ContentItem contentItem = (ContentItem) refFfactory.getReference(attachment.getContentItemRef()).getObject();
            displayName = AttachmentsDataUtilityHelper.getDisplayName(contentItem);
            Locale locale = SessionHelper.getLocale();
            String serverBaseURL = AttachmentsDataUtilityHelper.getBaseURL();
            if (contentItem instanceof ApplicationData) {
                logger.debug("contentItem is ApplicationData");
                ApplicationData appData = (ApplicationData) contentItem;
                ContentHolder contentHolder = AttachmentsValidationHelper.getOwningContentHolder(contentItem);
                // Permission is checked on the owning holder, not on the item itself; without
                // DOWNLOAD this branch is skipped and only the name is shown.
                if (AttachmentsValidationHelper.hasPermission(contentHolder, AccessPermission.DOWNLOAD)) {
                    logger.debug("content holder has download permission. Creating Download link");
                    // Localized format name for the tooltip; it stays empty if the item has no
                    // format reference or the reference has no format.
                    String formatName = "";
                    if (contentItem != null) {
                        DataFormat dataFormat = null;
                        DataFormatReference dataFormatRef = contentItem.getFormat();
                        if (dataFormatRef != null) {
                            dataFormat = dataFormatRef.getDataFormat();
                        }

                        if (dataFormat != null) {
                            formatName = dataFormat.getFormatName();
                            formatName = DataFormat.getLocalizedFormatName(formatName, locale);
                        }
                    }

                    // Order of decision: a MIME type in the configured set selects the JSP page;
                    // option ootb switches back to the servlet; option always forces the JSP and
                    // adds alwaysInNewWindow. Example: a listed type with ootb uses the servlet,
                    // and an unlisted type with always uses the JSP plus &alwaysInNewWindow=true.
                    boolean useOotbDownloadLink = true;
                    DataFormatReference dataFormatRef = appData.getFormat();
                    if (dataFormatRef != null) {
                        DataFormat dataFormat = dataFormatRef.getDataFormat();
                        if (dataFormat != null && dataFormatDownloadInNewWindow.contains(dataFormat.getMimeType())) {
                            useOotbDownloadLink = false;
                        }
                    }

                    boolean alwaysInNewWindow = false;
                    if ("ootb".equalsIgnoreCase(getExtraOption(buildContext.getWebFormAttribute(),
                        "file.uploader.download.in.new.window"))) {
                        useOotbDownloadLink = true;
                    }

                    if ("always".equalsIgnoreCase(getExtraOption(buildContext.getWebFormAttribute(),
                        "file.uploader.download.in.new.window"))) {
                        useOotbDownloadLink = false;
                        alwaysInNewWindow = true;
                    }

                    // Both URLs carry the holder's object id after OR:, the item's id as cioids
                    // and the item's role. The finished link is encoded for an HTML attribute in
                    // createUrlComponent.
                    String url = "";
                    if (useOotbDownloadLink) {
                        url = serverBaseURL;
                        url = url + "/servlet/AttachmentsDownloadDirectionServlet?oid=OR:";
                        url = url + contentHolder.getPersistInfo().getObjectIdentifier().getStringValue();
                        url = url + "&cioids=";
                        url = url + appData.getPersistInfo().getObjectIdentifier().getStringValue();
                        url = url + "&role=";
                        url = url + appData.getRole();
                    } else {
                        url = serverBaseURL;
                        url = url + "/netmarkets/jsp/xworks/attachment/downloadAttachment.jsp?oid=OR:";
                        url = url + contentHolder.getPersistInfo().getObjectIdentifier().getStringValue();
                        url = url + "&cioids=";
                        url = url + appData.getPersistInfo().getObjectIdentifier().getStringValue();
                        url = url + "&role=";
                        url = url + appData.getRole();
                        if (alwaysInNewWindow) {
                            url = url + "&alwaysInNewWindow=true";
                        }
                    }

                    // File size in KB is formatted for the session locale and passed with the
                    // format name, in that order, as the inserts of the TOOL_TIP_DOWNLOAD message.
                    String sizeInKB = DataTypesUtility.toString(Float.valueOf(appData.getFileSizeKB()), locale);
                    String[] inserts = new String[] { formatName, sizeInKB };
                    urlTip =
                        WTMessage.getLocalizedMessage(attachmentsResource.class.getName(), "TOOL_TIP_DOWNLOAD", inserts,
                            locale);
                    return createUrlComponent(displayName, url, urlTip);
                }

            } else if (contentItem instanceof URLData) {
                logger.debug("contentItem is URLData");
                // A URL item links to its stored location with the open-URL tooltip, so the link
                // is not built from the holder and item ids.
                URLData urlData = (URLData) (Object) contentItem;
                String url = urlData.getUrlLocation();
                urlTip = WTMessage.getLocalizedMessage(attachmentsResource.class.getName(), "TOOL_TIP_OPEN_URL", null, locale);
                return createUrlComponent(displayName, url, urlTip);
            }
        } catch (Exception e) {
            // Logged only at debug level, and control falls through to the plain-text name.
            logger.debug(e.getMessage(), e);
        }

        TextDisplayComponent fileName = new TextDisplayComponent("", displayName);
        fileName.setCheckXSS(true);
        fileName.setName(buildContext.getFormElementName());
        return fileName;
    }

    /**
     * The link carries the localized attachment-name label and shows the display name as its text.
     * The target is the window named ContentFormatIconPopup, so the link opens there.
     */
    private UrlDisplayComponent createUrlComponent(String displayName, String detailLink, String detailTip) {
        String label = WTMessage.getLocalizedMessage(attachmentsResource.class.getName(), "ATTACHMENT_NAME", null);
        UrlDisplayComponent nameDisplay = new UrlDisplayComponent();
        nameDisplay.setLabel(label);
        nameDisplay.setLabelForTheLink(displayName);
        nameDisplay.setLink(HTMLEncoder.encodeURIForHTMLAttribute(detailLink));
        nameDisplay.setToolTip(detailTip);
        nameDisplay.setTarget("ContentFormatIconPopup");
        return nameDisplay;
    }

    /**
     * Returns a read-only text box holding the current file name, followed by a browser file
     * input. The input's onChange handler calls setFileName with the filePath and fileName
     * prefixes, which match the names given to the input and the text box, each followed by the
     * form element name.
     */
    private GuiComponent createGuiComponentForUploading(AttributeGuiComponentBuildContext buildContext) {
        WebFormAttributeInfo webFormAttribute = buildContext.getWebFormAttribute();
        AttachmentInfo attachment = (AttachmentInfo) buildContext.getAttributeValue();
        String ciIdentifier = buildContext.getFormElementName();
        // Counts as new when nothing is stored; edit mode fills the file input differently in the
        // two cases.
        boolean isNewObject = !attachment.haveContent();
        boolean isEditable = (DisplayMode.READ_WRITE == buildContext.getDisplayMode());
        
        TextBox textbox = new TextBox();
        textbox.setValue(attachment.getFileName());
        // The text box ends up read-only in every mode, so the name is changed only through the
        // file input.
        if (buildContext.getDisplayMode() == DisplayMode.READ_ONLY) {
            textbox.setReadOnly(true);
        } else {
            textbox.setEnabled(true);
            textbox.setReadOnly(true);
        }
        textbox.setHidden(false);
        textbox.setWidth(20);
        textbox.setMaxLength(100);
        // The suffix keeps this id distinct from the file input, which takes the bare context
        // identifier.
        textbox.setId(getContextObjectIdentifer(buildContext) + "_fileUploaderDisplayText");
        textbox.setName("fileName_" + ciIdentifier);
        textbox.setRequired(buildContext.isRequired());
        textbox.setTooltip(getMessageText(webFormAttribute.tooltip()));

        GUIComponentArray result = new GUIComponentArray();
        Label fileNameLabel = null;
        FileInputComponent fileInputField = null;

        // The mechanism is fixed to BROWSER here, so the file input below is built.
        String uploadMechanism = "BROWSER";
        
        boolean isAppletUpload = uploadMechanism.equalsIgnoreCase("APPLET");
        
        if (!isAppletUpload) {
			// The file input field is only used for browser uploading.
			fileInputField = new FileInputComponent();

			fileInputField.setWizardStep(2);
			fileInputField.enableDecoration(true);
			fileInputField.setUploadMechanism(uploadMechanism);
			fileInputField.setEnabled(true);
			fileInputField.setId(getContextObjectIdentifer(buildContext));

			// With a stored file in edit mode, the input shows the stored file name and is not
			// required, since a file already exists. Without one it is prefilled with the form
			// element name plus location and is required only if the attribute is; for example,
			// element name doc gives doclocation.
			if (!isNewObject && isEditable) {
				String displayPath = "";
				if (displayPath == null || displayPath.length() == 0) {
					displayPath = attachment.getFileName();
				}
				fileInputField.setValue(displayPath);
				fileInputField.setDisplayPath(false);
				fileInputField.setRequired(false);
			} else if (isEditable) {
				String preFilledValue = ciIdentifier + "location";
				fileInputField.setValue(preFilledValue);
				fileInputField.setRequired(buildContext.isRequired());
			}

			fileInputField.setName("filePath_" + ciIdentifier);

			String filepathJsAction = "setFileName(this, 'filePath', 'fileName');";
			fileInputField.addJsAction("onChange", filepathJsAction);

			fileInputField.setHidden(false);
			// The width is measured in number of characters.
			fileInputField.setWidth(20);
			// Accepts up to 80 characters, while the name text box allows 100.
			fileInputField.setMaxLength(80);
        }

		if (fileNameLabel != null) {
			result.addGUIComponent(fileNameLabel);
		}
		
        // In the result the text box comes before the file input.
        result.addGUIComponent(textbox);
        
        if (fileInputField != null) {
            result.addGUIComponent(fileInputField);
        }

        return result;
    }

}
