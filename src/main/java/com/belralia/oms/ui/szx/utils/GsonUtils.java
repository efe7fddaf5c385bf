/*
 * Lazily builds and then reuses two shared Gson instances, one plain and one limited to fields
 * marked @Expose.
 */
package com.belralia.oms.ui.szx.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtils {

    private static Gson gson;
    private static Gson gsonExcludeFields;

    public static Gson getInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Writes only the fields marked with {@code @Expose}.
     */
    public static Gson getGsonExcludeFields() {
        if (gsonExcludeFields == null) {
            // The exclusion also applies when parsing, so unmarked fields stay at their defaults.
            gsonExcludeFields = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        }
        return gsonExcludeFields;
    }
}
