/*
 * Gson type token capturing ArrayList<String> so a JSON array of strings deserializes into a
 * string list.
 */
package com.cloud.raapidagencies;

import java.util.ArrayList;

class StringListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    public StringListTypeToken() {}
}
