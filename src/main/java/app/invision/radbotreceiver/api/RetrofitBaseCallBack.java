package app.invision.radbotreceiver.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns Retrofit's two callbacks into one: a 2xx reply gives its body (null for an empty or Void
 * body) and a null error; anything else gives a null body and an Error whose message is the
 * server's own, or the failure's.
 */
public abstract class RetrofitBaseCallBack<T> implements Callback<T> {

    public abstract void onResponse(T object, Error error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onResponse(response.body(), null);
        } else {
            onResponse(null, new Error(errorMessage(response)));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onResponse(null, new Error(t.getMessage() != null ? t.getMessage() : t.toString()));
    }

    private static String errorMessage(Response<?> response) {
        String text = null;
        try {
            text = response.errorBody() != null ? response.errorBody().string() : null;
        } catch (Exception ignored) {
        }
        if (text == null || text.trim().isEmpty()) {
            return "Request failed (" + response.code() + " " + response.message() + ")";
        }
        try {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            for (String key : new String[]{"error_description", "Message", "message", "error"}) {
                if (json.has(key) && json.get(key).isJsonPrimitive()) {
                    return json.get(key).getAsString();
                }
            }
        } catch (Exception ignored) {
            // Not a JSON object: the text itself is the message.
        }
        return text;
    }
}
