/*
 * Supplies the Locale that callers should treat as current.
 */
package com.lorlevik.xworks.xmlobject.web;

import java.util.Locale;

/**
 * 
 * 获取当前本地语言解析器
 *
 */
public interface CurrentLocaleResolver {
    
    Locale getCurrentLocale();

}
