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
        JsonReader.Options of = JsonReader.Options.of("streamingData");
        Intrinsics.checkExpressionValueIsNotNull(of, "JsonReader.Options.of(\"streamingData\")");
        this.options = of;
        JsonAdapter adapter = moshi.adapter(PlayerResponse.StreamingData.class, SetsKt.emptySet(), "streamingData");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter(PlayerResp…tySet(), \"streamingData\")");
        this.nullableStreamingDataAdapter = adapter;
    }

    @Override
    public String toString() {
        String $receiver = new StringBuilder(36).append("GeneratedJsonAdapter(").append("PlayerResponse").append(')').toString();
        Intrinsics.checkExpressionValueIsNotNull($receiver, "StringBuilder(capacity).\u2026builderAction).toString()");
        return $receiver;
    }

    @Override
    public PlayerResponse fromJson(JsonReader reader) {
        try {
            JsonReader jsonReader = reader;
            Intrinsics.checkParameterIsNotNull(jsonReader, "reader");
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
                Intrinsics.checkExpressionValueIsNotNull(localConstructor, "PlayerResponse::class.ja\u2026tructorRef =\n        it }");
            }
            Object newInstance = localConstructor.newInstance(streamingData, mask0, null);
            Intrinsics.checkExpressionValueIsNotNull(newInstance, "localConstructor.newInst…mask0,\n        null\n    )");
            return (PlayerResponse) newInstance;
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
