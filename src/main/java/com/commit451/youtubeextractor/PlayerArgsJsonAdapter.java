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

public final class PlayerArgsJsonAdapter extends JsonAdapter<PlayerArgs> {
    public volatile Constructor<PlayerArgs> constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter<String> nullableStringAdapter;

    public PlayerArgsJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("title", "author", "player_response");
        Intrinsics.checkExpressionValueIsNotNull(of, "JsonReader.Options.of(\"t\u2026\n      \"player_response\")");
        this.options = of;
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "title");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter(String::cl\u2026     emptySet(), \"title\")");
        this.nullableStringAdapter = adapter;
    }

    @Override
    public String toString() {
        String $receiver = new StringBuilder(32).append("GeneratedJsonAdapter(").append("PlayerArgs").append(')').toString();
        Intrinsics.checkExpressionValueIsNotNull($receiver, "StringBuilder(capacity).\u2026builderAction).toString()");
        return $receiver;
    }

    @Override
    public PlayerArgs fromJson(JsonReader reader) {
        try {
            JsonReader jsonReader = reader;
            Intrinsics.checkParameterIsNotNull(jsonReader, "reader");
            jsonReader.beginObject();
            // Each cleared bit of mask0 marks a property that was present in the JSON
            int mask0 = -1;
            String title = null;
            String author = null;
            String playerResponse = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        title = this.nullableStringAdapter.fromJson(jsonReader);
                        mask0 &= -2;
                        break;
                    case 1:
                        author = this.nullableStringAdapter.fromJson(jsonReader);
                        mask0 &= -3;
                        break;
                    case 2:
                        playerResponse = this.nullableStringAdapter.fromJson(jsonReader);
                        mask0 &= -5;
                        break;
                    default:
                        break;
                }
            }
            jsonReader.endObject();
            Constructor<PlayerArgs> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = PlayerArgs.class.getDeclaredConstructor(String.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkExpressionValueIsNotNull(localConstructor, "PlayerArgs::class.java.g\u2026his.constructorRef = it }");
            }
            Object newInstance = localConstructor.newInstance(title, author, playerResponse, mask0, null);
            Intrinsics.checkExpressionValueIsNotNull(newInstance, "localConstructor.newInst\u2026mask0,\n        null\n    )");
            return (PlayerArgs) newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PlayerArgs value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("title");
        this.nullableStringAdapter.toJson(writer, value.getTitle());
        writer.name("author");
        this.nullableStringAdapter.toJson(writer, value.getAuthor());
        writer.name("player_response");
        this.nullableStringAdapter.toJson(writer, value.getPlayerResponse());
        writer.endObject();
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
