// Stand-in for Minecraft 1.12.2 (net.minecraft.util.JsonUtils): written from the mod's calls; not the real class.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class JsonUtils {
    public static String func_151200_h(JsonObject json, String memberName) {
        JsonElement e = json.get(memberName);
        if (e == null) {
            throw new JsonSyntaxException("Missing " + memberName + ", expected to find a string");
        }
        if (!e.isJsonPrimitive()) {
            throw new JsonSyntaxException("Expected " + memberName + " to be a string, was " + e);
        }
        return e.getAsString();
    }

    public static String func_151219_a(JsonObject json, String memberName, String fallback) {
        return json.has(memberName) ? func_151200_h(json, memberName) : fallback;
    }

    public static JsonArray func_151214_t(JsonObject json, String memberName) {
        JsonElement e = json.get(memberName);
        if (e == null) {
            throw new JsonSyntaxException("Missing " + memberName + ", expected to find a JsonArray");
        }
        if (!e.isJsonArray()) {
            throw new JsonSyntaxException("Expected " + memberName + " to be a JsonArray, was " + e);
        }
        return e.getAsJsonArray();
    }
}
