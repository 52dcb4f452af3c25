/*
 * Lets a JSONArray be used in a for-each loop over JSONObject. Each call to iterator() starts a
 * fresh cursor, so the same array can be walked again.
 */
package com.prisavan.module_service.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the JSONObject elements of a JSONArray (optJSONObject: a non-object element gives
 * null).
 */
public class JsonArrayIterable implements Iterable<JSONObject> {
    private final JSONArray array;

    public JsonArrayIterable(JSONArray array) {
        this.array = array;
    }

    @Override
    public Iterator<JSONObject> iterator() {
        return new Iterator<JSONObject>() {
            private int index = 0;

            @Override
            public boolean hasNext() {
                // A null array iterates as empty.
                return array != null && index < array.length();
            }

            @Override
            public JSONObject next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // The index advances even when optJSONObject yields null for a non-object element.
                // Loop bodies must therefore allow null.
                return array.optJSONObject(index++);
            }
        };
    }
}
