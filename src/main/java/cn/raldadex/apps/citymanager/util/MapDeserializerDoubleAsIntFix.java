/*
 * Gson deserializer for Map<String, Object> that rebuilds the JSON tree by hand so whole numbers
 * come back as Integer or Long instead of Double. deserialize passes the whole element to read.
 * read recurses through arrays and objects and converts each primitive itself, so nested maps and
 * lists get the same number handling.
 */
package cn.raldadex.apps.citymanager.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gson 默认把 Map<String, Object> 中的整数解析成 Double，这里保留整数
 */
public class MapDeserializerDoubleAsIntFix implements JsonDeserializer<Map<String, Object>> {

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // read returns a Map only for a JSON object, so the top-level element is expected to be an
        // object for this cast to hold.
        return (Map<String, Object>) read(json);
    }

    /**
     * Returns null for a missing or JSON null element, an ArrayList for arrays, a HashMap for
     * objects (key order is not kept), and a Boolean, String or Number for primitives.
     */
    public Object read(JsonElement in) {
        if (in == null || in.isJsonNull()) {
            return null;
        }
        if (in.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            JsonArray arr = in.getAsJsonArray();
            for (JsonElement anArr : arr) {
                list.add(read(anArr));
            }
            return list;
        } else if (in.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            JsonObject obj = in.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
                map.put(entry.getKey(), read(entry.getValue()));
            }
            return map;
        } else {
            JsonPrimitive prim = in.getAsJsonPrimitive();
            if (prim.isBoolean()) {
                return prim.getAsBoolean();
            } else if (prim.isString()) {
                return prim.getAsString();
            } else if (prim.isNumber()) {
                Number num = prim.getAsNumber();
                double d = num.doubleValue();
                // A finite value with no fractional part becomes an integer type: 3.0 returns
                // Integer 3, 3000000000 returns Long because it exceeds Integer.MAX_VALUE, and 2.5
                // stays Double. Infinity is excluded because ceil(Infinity) equals itself, and NaN
                // never equals itself, so it stays Double.
                if (Math.ceil(d) == d && !Double.isInfinite(d)) {
                    long l = num.longValue();
                    if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) {
                        return (int) l;
                    }
                    return l;
                }
                return d;
            }
        }
        return null;
    }
}
