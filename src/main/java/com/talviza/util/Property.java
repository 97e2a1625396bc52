/*
 * Subclasses name a resource bundle, and get looks a key up in that bundle, throwing
 * MissingResourceException for an unknown key.
 */
package com.talviza.util;

import java.util.ResourceBundle;

public abstract class Property {
    public Property() {
    }

    public abstract String getPropertyFile();


    public String get(String key) {
        ResourceBundle myResources = ResourceBundle.getBundle(getPropertyFile());

        return myResources.getString(key);
    }
}
