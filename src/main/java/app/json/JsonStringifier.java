package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import persistence.Converter;

import kotlin.jvm.internal.Intrinsics;

public final class JsonStringifier implements Converter {
    @Override
    public final String convert(Object value) {
        // The cast throws ClassCastException for anything that is not a JsonObject; the JSON text is the
        // element's toString output.
        JsonElement element = (JsonObject) value;
        Intrinsics.checkNotNullParameter(element, "model");
        String json = element.toString();
        Intrinsics.checkNotNullExpressionValue(json, "model.toString()");
        return json;
    }
}
