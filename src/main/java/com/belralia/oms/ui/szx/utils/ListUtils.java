/*
 * Joins list items into one string, each item turned into text by a callback; items the callback
 * maps to null are dropped without leaving an empty slot.
 */
package com.belralia.oms.ui.szx.utils;

import java.util.List;

public class ListUtils {

    /**
     * Gives the text of an item; null leaves the item out.
     */
    public interface CallBack<T> {
        Object getValue(T item);
    }

    public static String list2String(List<?> list) {
        // The comma join uses each item itself, so null items are dropped.
        return list2String(",", list, new CallBack<Object>() {
            @Override
            public Object getValue(Object item) {
                return item;
            }
        });
    }

    public static <T> String list2String(List<? extends T> list, CallBack<T> callBack) {
        return list2String(",", list, callBack);
    }

    public static <T> String list2String(String separator, List<? extends T> list, CallBack<T> callBack) {
        StringBuilder builder = new StringBuilder();
        // A null list gives "", as do an empty list or one whose values are all null.
        if (list == null) {
            return "";
        }
        for (T item : list) {
            Object value = callBack.getValue(item);
            if (value == null) {
                continue;
            }
            // The separator goes only before a value that follows a kept one, e.g. [a, null, b]
            // gives "a,b".
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(value);
        }
        return builder.toString();
    }
}
