/*
 * Keeps a source JSON object and two string maps read from the CONFIG and EXTRA entries of
 * incoming objects, and rewrites an object's CONFIG entry to agree with them. getMergedMap
 * combines the two maps once and caches the result, so loadConfigMap and loadExtraMap must run
 * before its first call for their entries to count. applyOverrides does nothing until
 * setSourceJson has stored a source object.
 */
package com.dorvalor.plugin.config;

import android.text.TextUtils;

import com.dorvalor.plugin.core.report.ChangeReporter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ConfigStore {
    private JSONObject sourceJson;
    private Map<String, String> configMap;
    private Map<String, String> extraMap;
    private Map<String, String> mergedMap;

    /**
     * For each key in the CONFIG string, copies the source value for that key onto the object's
     * top level. Where the CONFIG value differs from the merged map, it reports the triple and
     * writes the merged value into CONFIG. For example, {"a":"1"} with merged a=2 reports a, "1",
     * "2" and stores {"a":"2"}. A key missing from the merged map compares against null, and
     * putting null removes it under org.json rules. A parse failure is swallowed, leaving any
     * top-level puts already made.
     */
    public final void applyOverrides(JSONObject jsonObject) {
        String jsonString = jsonObject.optString(Constants.Keys.CONFIG);
        Map<String, String> mergedMap = getMergedMap();
        if (!TextUtils.isEmpty(jsonString) && sourceJson != null) {
            try {
                JSONObject jsonObjectConfig = new JSONObject(jsonString);
                // Keys come from a second parse of the same string, so puts and removals on
                // jsonObjectConfig below don't touch the collection being iterated.
                Iterator<String> keys = new JSONObject(jsonString).keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String valueObject = jsonObjectConfig.optString(key);
                    String valueConfig = mergedMap.get(key);
                    jsonObject.put(key, sourceJson.opt(key));
                    if (!TextUtils.equals(valueObject, valueConfig)) {
                        ChangeReporter.report(key, valueObject, valueConfig);
                        jsonObjectConfig.put(key, valueConfig);
                    }
                }
                jsonObject.put(Constants.Keys.CONFIG, jsonObjectConfig.toString());
            } catch (Throwable ignored) {
            }
        }
    }

    private JSONObject getSourceJson() {
        return sourceJson;
    }

    public final void setSourceJson(JSONObject jsonObject) {
        sourceJson = jsonObject;
    }

    private Map<String, String> getConfigMap() {
        return configMap;
    }

    /**
     * An empty or unparsable CONFIG string yields an empty map, and each call replaces the map
     * without refreshing a merged map already built.
     */
    public final void loadConfigMap(JSONObject jsonObject) {
        String jsonString = jsonObject.optString(Constants.Keys.CONFIG);
        Map<String, String> configMap = new HashMap<>();
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject jsonObjectConfig = new JSONObject(jsonString);
                Iterator<String> keys = jsonObjectConfig.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String valueConfig = jsonObjectConfig.optString(key);
                    configMap.put(key, valueConfig);
                }
            } catch (Throwable ignored) {
            }
        }
        this.configMap = configMap;
    }

    private Map<String, String> getExtraMap() {
        return extraMap;
    }

    public final void loadExtraMap(JSONObject jsonObject) {
        String jsonString = jsonObject.optString(Constants.Keys.EXTRA);
        Map<String, String> extraMap = new HashMap<>();

        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject jsonObjectExtra = new JSONObject(jsonString);
                Iterator<String> keys = jsonObjectExtra.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String valueEx = jsonObjectExtra.optString(key);
                    extraMap.put(key, valueEx);
                }
            } catch (Throwable ignored) {
            }
        }
        this.extraMap = extraMap;
    }

    /**
     * Built on the first call only; extraMap is added after configMap, so a key in both takes the
     * extra value.
     */
    public final synchronized Map<String, String> getMergedMap() {
        if (mergedMap == null) {
            mergedMap = new HashMap<>();
            if (configMap != null) {
                mergedMap.putAll(configMap);
            }

            if (extraMap != null) {
                mergedMap.putAll(extraMap);
            }
        }
        return mergedMap;
    }
}
