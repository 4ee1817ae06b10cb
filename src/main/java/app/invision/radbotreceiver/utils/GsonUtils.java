/*
 * Converts between objects and JSON with a new Gson for each call: toJSON serializes to text and
 * re-parses it as a JSONObject, which throws JSONException when the result is not a JSON object
 * (for example a list). fromJSON maps a string or JSONObject onto the given class.
 */
package app.invision.radbotreceiver.utils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtils {
    public static <T> JSONObject toJSON(T data) throws JSONException{
        Gson gson = new Gson();
        return new JSONObject(gson.toJson(data));
    }

    public static <T> T fromJSON(String json, Class<T> responseClass){
        Gson gson = new Gson();
        return gson.fromJson(json, responseClass);
    }

    public static <T> T fromJSON(JSONObject json, Class<T> responseClass){
        Gson gson = new Gson();
        return gson.fromJson(json.toString(), responseClass);
    }
}
