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
        this.options = JsonReader.Options.of("title", "author", "player_response");
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "title");
    }

    @Override
    public String toString() {
        return new StringBuilder(32).append("GeneratedJsonAdapter(").append("PlayerArgs").append(')').toString();
    }

    @Override
    public PlayerArgs fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkParameterIsNotNull(jsonReader, "jsonReader");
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
            }
            return localConstructor.newInstance(title, author, playerResponse, mask0, null);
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
