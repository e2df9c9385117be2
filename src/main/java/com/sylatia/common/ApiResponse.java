package com.sylatia.common;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * One JSON answer of the backend, or one element of a list in it. A path walks the JSON with '>':
 * "results>level" is the member level of the object results, "results>" the node results itself.
 */
public class ApiResponse {
    public int code;
    public String message;
    private final JsonElement root;

    public ApiResponse(JsonElement root) {
        this.root = root;
        code = getInt("code");
        JsonElement message = (JsonElement) get("message");
        this.message = message == null ? null : message.getAsString();
    }

    /** A response for a request that got no reply: a non-zero code and no message. */
    public ApiResponse(int code, String message) {
        this.root = null;
        this.code = code;
        this.message = message;
    }

    /** The node at path, a JsonObject for an object; null where there is none. */
    public Object get(String path) {
        JsonElement node = root;
        for (String name : path.split(">")) {
            if (name.isEmpty()) {
                continue;
            }
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(name);
        }
        return node == null || node.isJsonNull() ? null : node;
    }

    /** The text at path; "" where there is none. */
    public String getString(String path) {
        JsonElement node = (JsonElement) get(path);
        if (node == null) {
            return "";
        }
        return node.isJsonPrimitive() ? node.getAsString() : node.toString();
    }

    /** The number at path; 0 where there is none or it is no number. */
    public int getInt(String path) {
        try {
            return Integer.parseInt(getString(path).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The elements of the array at path; empty where there is none. */
    public List<ApiResponse> getList(String path) {
        List<ApiResponse> list = new ArrayList<>();
        Object node = get(path);
        if (node instanceof JsonArray) {
            for (JsonElement element : (JsonArray) node) {
                list.add(new ApiResponse(element));
            }
        }
        return list;
    }
}
