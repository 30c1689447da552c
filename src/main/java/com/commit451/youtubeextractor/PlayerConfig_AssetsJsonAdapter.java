package com.commit451.youtubeextractor;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import com.squareup.moshi.internal.Util;

public final class PlayerConfig_AssetsJsonAdapter extends JsonAdapter<PlayerConfig.Assets> {
    public volatile Constructor<PlayerConfig.Assets> constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter<String> nullableStringAdapter;

    public PlayerConfig_AssetsJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        this.options = JsonReader.Options.of("js");
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "js");
    }

    @Override
    public String toString() {
        return new StringBuilder(41).append("GeneratedJsonAdapter(").append("PlayerConfig.Assets").append(')')
                .toString();
    }

    @Override
    public PlayerConfig.Assets fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkParameterIsNotNull(jsonReader, "jsonReader");
            jsonReader.beginObject();
            // Each cleared bit of mask0 marks a property that was present in the JSON
            int mask0 = -1;
            String js = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        js = this.nullableStringAdapter.fromJson(jsonReader);
                        mask0 &= -2;
                        break;
                    default:
                        break;
                }
            }
            jsonReader.endObject();
            Constructor<PlayerConfig.Assets> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = PlayerConfig.Assets.class.getDeclaredConstructor(String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            return localConstructor.newInstance(js, mask0, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PlayerConfig.Assets value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("js");
        this.nullableStringAdapter.toJson(writer, value.getJs());
        writer.endObject();
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
