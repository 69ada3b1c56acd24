/*
 * Gson model for a subscription-plans reply whose "HD_WALLPAPER_APP" value may be either an array
 * of plans or a single plan object. The field is declared as Object and annotated so that Gson
 * reads it through the nested factory. That factory's adapter peeks at the next token and builds
 * either an ArrayList or a single ItemSubscriptionPlan. The two getters then split on the runtime
 * type: one returns the list and the other the single plan, and each returns null for the other
 * shape.
 */
package com.example.apiservices;

import com.example.items.ItemSubscriptionPlan;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ResponseSubscriptionPlans {

    @SerializedName("success")
    String success;

    public String getSuccess() {
        return success;
    }

    // Holds either a list of plans or a single plan, depending on the JSON shape
    @SerializedName("HD_WALLPAPER_APP")
    @JsonAdapter(value = ResponseSubscriptionPlans.MyListAdapterFactory.class)
    Object arrayListSubscriptionPlans;

    /**
     * Any value that is not a single plan is cast to the list type, including null. The adapter
     * only stores a list, a plan or null here, so the cast holds for every value it produces.
     */
    public ArrayList<ItemSubscriptionPlan> getArrayListSubscriptionPlans() {
        if (arrayListSubscriptionPlans instanceof ItemSubscriptionPlan) {
            return null;
        } else {
            return (ArrayList<ItemSubscriptionPlan>) arrayListSubscriptionPlans;
        }
    }

    public ItemSubscriptionPlan getItemSubscriptionPlan() {
        if (arrayListSubscriptionPlans instanceof ItemSubscriptionPlan) {
            return (ItemSubscriptionPlan) arrayListSubscriptionPlans;
        } else {
            return null;
        }
    }

    public static class MyListAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Hands out the adapter only for the raw type Object, which is the field's declared
            // type.
            if (type.getRawType() == Object.class) {
                return (TypeAdapter<T>) new ResponseSubscriptionPlans.MyListAdapter(gson);
            }
            return null;
        }
    }


    public static class MyListAdapter extends TypeAdapter<Object> {

        private final Gson gson;

        public MyListAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, Object value) {
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            // Peeking does not consume the token, so the chosen Gson call still sees the opening
            // bracket or brace. For example, [{...},{...}] becomes a two-element list, while {...}
            // becomes one plan.
            final JsonToken peek = reader.peek();
            if (peek == JsonToken.BEGIN_ARRAY) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // ItemSubscriptionPlan elements and not untyped maps.
                Type listType = new TypeToken<ArrayList<ItemSubscriptionPlan>>() {
                }.getType();
                return gson.fromJson(reader, listType);
            } else if (peek == JsonToken.BEGIN_OBJECT) {
                Type planType = new TypeToken<ItemSubscriptionPlan>() {
                }.getType();
                return gson.fromJson(reader, planType);
            } else {
                // Any other token, such as a JSON null, string or number, is skipped and yields null.
                reader.skipValue();
                return null;
            }
        }
    }

}
