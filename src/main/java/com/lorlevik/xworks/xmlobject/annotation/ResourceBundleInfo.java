/*
 * View of a bundle-and-key pair; NONE equals ResourceBundleKey.NONE and marks an unset key.
 */
package com.lorlevik.xworks.xmlobject.annotation;

public interface ResourceBundleInfo {
    String NONE = "NONE";

    String resourceBundle();

    String key();
}
