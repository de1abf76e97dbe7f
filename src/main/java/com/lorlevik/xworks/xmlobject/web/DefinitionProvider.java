package com.lorlevik.xworks.xmlobject.web;

/**
 * The DefinitionProvider provides some kinds of definitions for constructing web gui components.
 */
public interface DefinitionProvider {
    
}
