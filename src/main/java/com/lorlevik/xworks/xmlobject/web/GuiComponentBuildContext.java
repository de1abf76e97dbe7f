package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;

import wt.util.LocalizableMessage;

/**
 * Contains all AttributeGuiComponent related information for building AttributeGuiComponent  
 * from the class which implements the interface AttributeDefinitionProvider
 *
 */
public interface GuiComponentBuildContext {    
    
    /**
     * Allows for setting gui component type on the fly
     * @param guiType
     */
    public void setGuiType(GuiComponentType guiType);
    
    /**
     * Allows for setting gui component label on the fly
     * @param label - LocalizedMessage
     */
    public void setLabel(LocalizableMessage label);
    
    /**
     * Allows for marking the gui component as required on the fly.
     */
    public void setRequired(boolean required);
    
    /**
     * Returns the current gui component type, including any value set by setGuiType.
     */
    public GuiComponentType getGuiType();

    /**
     * Returns the attribute name for this gui component
     * @return the attribute name
     */
    public String getAttributeName();

    /**
     * Should return the class of the field being built, the
     * {@link GuiComponentBuildContext#getContextObject()} might be null. In the case,
     * the Class should be provided. 
     * @return the field type
     */
    public Class<?> getAttributeType();

    /**
     * @return the WebFormAttributeInfo of the attribute for which to build the AttributeGuiComponent.
     */
    public WebFormAttributeInfo getWebFormAttribute();

    /**
     * @return the Class of the GuiComponentModifier which is used for doing the modification of the building-GuiComponent.
     */
    public Class<? extends AttributeGuiComponentModifier> getGuiComponentModifier();

    /**
     * @return the Object from which to build the AttributeGuiComponent, if it's null, 
     * {@link GuiComponentBuildContext#getAttributeType()} will be used to build the field
     */
    public Object getContextObject();

    /**
     * @return the value of this AttributeGuiComponent
     */
    public Object getAttributeValue();

    /**
     * @return the DisplayMode of this AttributeGuiComponent 
     */
    public DisplayMode getDisplayMode();
    
    /**
     * Allows for changing the display mode on the fly.
     */
    public void setDisplayMode(DisplayMode displayMode);

    /**
     * Returns the context path to this AttributeGuiComponent
     * - this is the concatenated parent component path
     * @return the context path of the attribute
     */
    public String getContextPath();

    /**
     * @return the OperationType of this AttributeGuiComponent. For example, Create
     */
    public OperationType getOperationType();

    /**
     * Returns whether the attribute must be filled, reflecting setRequired.
     */
    public boolean isRequired();

    /**
     * Returns the label of this AttributeGuiComponent, reflecting setLabel.
     */
    public LocalizableMessage getLabel();
}
