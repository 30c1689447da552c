package com.commit451.youtubeextractor;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import kotlin.Metadata;
import com.squareup.moshi.Moshi;
import kotlin.collections.SetsKt;
import com.squareup.moshi.internal.Util;

@Metadata(bv = {1, 0, 3}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\f\u001a\u00020\u00022\u0006\u0010\r\u001a\u00020\u000eH\u0016J\u001a\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0014\u001a\u00020\tH\u0016R\u0016\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\u0002\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\b\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\t0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015", d2 = {"Lcom/commit451/youtubeextractor/PlayerArgsJsonAdapter;", "Lcom/squareup/moshi/JsonAdapter;", "Lcom/commit451/youtubeextractor/PlayerArgs;", "moshi", "Lcom/squareup/moshi/Moshi;", "(Lcom/squareup/moshi/Moshi;)V", "constructorRef", "Ljava/lang/reflect/Constructor;", "nullableStringAdapter", "", "options", "Lcom/squareup/moshi/JsonReader$Options;", "fromJson", "reader", "Lcom/squareup/moshi/JsonReader;", "toJson", "", "writer", "Lcom/squareup/moshi/JsonWriter;", "value", "toString", "youtubeextractor"}, k = 1, mv = {1, 1, 16})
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
