package app.json;

import com.google.gson.o_2;
import com.google.gson.q_2;

import persistence.Converter;

import runtime.Intrinsics;

public final class JsonStringifier implements Converter {
    @Override
    public final String convert(Object value) {
        // The cast throws ClassCastException for anything that is not a q_2; the JSON text is the
        // element's toString output.
        o_2 element = (q_2) value;
        Intrinsics.checkNotNullParameter(element, "model");
        String json = element.toString();
        Intrinsics.checkNotNullExpressionValue(json, "model.toString()");
        return json;
    }
}
