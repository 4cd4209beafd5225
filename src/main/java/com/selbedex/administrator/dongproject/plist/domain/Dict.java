/*
 * Maps plist keys to child nodes in a LinkedHashMap, so iteration follows document order;
 * putConfig with a repeated key replaces the value but keeps the key's first position.
 */
package com.selbedex.administrator.dongproject.plist.domain;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plist dict node: keys mapped to nodes, in document order.
 */
public class Dict extends PListObject {

    private static final long serialVersionUID = 1L;
    private final Map<java.lang.String, PListObject> configMap = new LinkedHashMap<>();

    public Dict() {
        this.setType(PListObjectType.DICT);
    }

    public Map<java.lang.String, PListObject> getConfigMap() {
        // Returns the live map, not a copy, so changes made through it change this dict.
        return configMap;
    }

    public void putConfig(java.lang.String key, PListObject value) {
        configMap.put(key, value);
    }

    /**
     * The array stored under key, or null when the key is absent. Throws ClassCastException when the node there is
     * not an array.
     */
    public Array getConfigurationArray(java.lang.String key) {
        return (Array) configMap.get(key);
    }
}
