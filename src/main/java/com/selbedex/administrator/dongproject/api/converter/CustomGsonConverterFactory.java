/*
 * Retrofit asks responseBodyConverter for each declared reply type and gets a ResponseConverter
 * built on Gson's adapter for that type. The converter reads the whole body into a JSON tree and
 * checks the code field of a JSON object. It then converts that same tree, so the declared type
 * must describe the entire envelope and not just data. The body is closed whether conversion
 * succeeds or throws.
 */
package com.selbedex.administrator.dongproject.api.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.selbedex.administrator.dongproject.exceptions.ApiException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for the server's {code, msg, data} replies. A reply whose code is not
 * SUCCESS_CODE is not converted: it becomes an ApiException(code, msg), which reaches the
 * subscriber's onError. Replies declared as ResponseBody are left to Retrofit's built-in
 * converters.
 */
public class CustomGsonConverterFactory extends Converter.Factory {
    public static final int SUCCESS_CODE = 200;

    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Never returns null, so this factory accepts every type it is offered.
        return new ResponseConverter<>(gson.getAdapter(TypeToken.get(type)));
    }

    private static final class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final TypeAdapter<T> adapter;

        ResponseConverter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                JsonElement json = JsonParser.parseString(value.string());
                // Arrays and primitives skip the code check and go straight to the adapter.
                if (json.isJsonObject()) {
                    JsonObject object = json.getAsJsonObject();
                    Integer code = readCode(object.get("code"));
                    // A missing or unreadable code is let through, so {"msg":"x"} converts
                    // normally. For example, {"code":"401","msg":"expired"} gives
                    // ApiException(401, "expired"), and an object or array msg gives a null
                    // message.
                    if (code != null && code != SUCCESS_CODE) {
                        JsonElement msg = object.get("msg");
                        throw new ApiException(code,
                                msg != null && msg.isJsonPrimitive() ? msg.getAsString() : null);
                    }
                }
                return adapter.fromJsonTree(json);
            } finally {
                value.close();
            }
        }

        /**
         * The code comes as a number or as a numeric string; anything else counts as absent.
         */
        private static Integer readCode(JsonElement code) {
            if (code == null || !code.isJsonPrimitive()) {
                return null;
            }
            try {
                // getAsString reads numbers and strings alike, and trim accepts " 200 ". A decimal
                // such as 200.0 fails Integer.valueOf and so counts as absent.
                return Integer.valueOf(code.getAsString().trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }
}
