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

public final class PlayerResponseJsonAdapter extends JsonAdapter<PlayerResponse> {
    public volatile Constructor<PlayerResponse> constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter<PlayerResponse.StreamingData> nullableStreamingDataAdapter;

    public PlayerResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        this.options = JsonReader.Options.of("streamingData");
        this.nullableStreamingDataAdapter = moshi.adapter(PlayerResponse.StreamingData.class, SetsKt.emptySet(), "streamingData");
    }

    @Override
    public String toString() {
        return new StringBuilder(36).append("GeneratedJsonAdapter(").append("PlayerResponse").append(')').toString();
    }

    @Override
    public PlayerResponse fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkParameterIsNotNull(jsonReader, "jsonReader");
            jsonReader.beginObject();
            // Each cleared bit of mask0 marks a property that was present in the JSON
            int mask0 = -1;
            PlayerResponse.StreamingData streamingData = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        streamingData = this.nullableStreamingDataAdapter.fromJson(jsonReader);
                        mask0 &= -2;
                        break;
                    default:
                        break;
                }
            }
            jsonReader.endObject();
            Constructor<PlayerResponse> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = PlayerResponse.class.getDeclaredConstructor(PlayerResponse.StreamingData.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            return localConstructor.newInstance(streamingData, mask0, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PlayerResponse value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("streamingData");
        this.nullableStreamingDataAdapter.toJson(writer, value.getStreamingData());
        writer.endObject();
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
