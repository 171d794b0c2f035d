package com.eldevex.microatmsdk.datacache;

/** One row of the key/value table. */
public class SharedPreferenceItem {
    /**
     * Both fields are final and have no getters, so they are set only by the constructor.
     */
    private final String key;
    private final String value;

    public SharedPreferenceItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
