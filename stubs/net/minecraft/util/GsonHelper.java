// Stand-in for Minecraft's GsonHelper: hands on to Gson.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class GsonHelper {
    public static JsonObject convertToJsonObject(JsonElement element, String name) {
        return element.getAsJsonObject();
    }

    public static JsonArray getAsJsonArray(JsonObject object, String key) {
        return object.get(key).getAsJsonArray();
    }

    public static String convertToString(JsonElement element, String name) {
        // The game's helper throws a JsonSyntaxException for anything but a JSON primitive, while
        // Gson's getAsString here also reads a one-element array.
        return element.getAsString();
    }
}
