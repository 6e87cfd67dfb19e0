/*
 * Shared key names for values that one page puts into an intent for the next.
 */
package com.dtk.lib_base;

public class IntentKeys {
    public static final String BEAN = "intent_bean";
    public static final String INTENT_DATA = "intent_data";
}
