// Stand-in for com.moengage.core.Properties (MoEngage's Android SDK, moe-android-sdk, not served here).
package com.moengage.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** An event's attributes, in the order they were added. */
public final class Properties {
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public Properties addAttribute(String name, Object value) {
        attributes.put(name, value);
        return this;
    }

    /** The stand-in's own: the attributes added so far. */
    public Map<String, Object> getAttributes() {
        return new LinkedHashMap<>(attributes);
    }
}
