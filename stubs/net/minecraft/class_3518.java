// Stand-in for Minecraft 1.20.1's JsonHelper (class_3518): a missing or mistyped member throws.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public final class class_3518 {
    private class_3518() {
    }

    public static JsonObject method_15295(JsonElement element, String name) {
        if (element == null || !element.isJsonObject()) {
            throw new JsonSyntaxException("Expected " + name + " to be a JsonObject");
        }
        return element.getAsJsonObject();
    }

    public static String method_15265(JsonObject object, String key) {
        JsonElement e = object.get(key);
        // Only a JSON string passes here, whereas Minecraft's helper also reads a number or
        // boolean primitive as its text.
        if (e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) {
            throw new JsonSyntaxException("Missing " + key + ", expected to find a string");
        }
        return e.getAsString();
    }

    public static int method_15282(JsonObject object, String key, int defaultValue) {
        JsonElement e = object.get(key);
        if (e == null) {
            return defaultValue;
        }
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber()) {
            throw new JsonSyntaxException("Expected " + key + " to be a Int");
        }
        return e.getAsInt();
    }

    public static JsonArray method_15261(JsonObject object, String key) {
        JsonElement e = object.get(key);
        if (e == null || !e.isJsonArray()) {
            throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonArray");
        }
        return e.getAsJsonArray();
    }
}
