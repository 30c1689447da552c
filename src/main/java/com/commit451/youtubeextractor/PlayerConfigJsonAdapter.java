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

@Metadata(bv = {1, 0, 3}, d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\u000e\u001a\u00020\u00022\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J\u001a\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00142\b\u0010\u0015\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0016\u001a\u00020\u0017H\u0016R\u0016\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\u0002\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\b\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\t0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\n\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u000b0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018", d2 = {"Lcom/commit451/youtubeextractor/PlayerConfigJsonAdapter;", "Lcom/squareup/moshi/JsonAdapter;", "Lcom/commit451/youtubeextractor/PlayerConfig;", "moshi", "Lcom/squareup/moshi/Moshi;", "(Lcom/squareup/moshi/Moshi;)V", "constructorRef", "Ljava/lang/reflect/Constructor;", "nullableAssetsAdapter", "Lcom/commit451/youtubeextractor/PlayerConfig$Assets;", "nullablePlayerArgsAdapter", "Lcom/commit451/youtubeextractor/PlayerArgs;", "options", "Lcom/squareup/moshi/JsonReader$Options;", "fromJson", "reader", "Lcom/squareup/moshi/JsonReader;", "toJson", "", "writer", "Lcom/squareup/moshi/JsonWriter;", "value", "toString", "", "youtubeextractor"}, k = 1, mv = {1, 1, 16})
public final class PlayerConfigJsonAdapter extends JsonAdapter<PlayerConfig> {
    public volatile Constructor<PlayerConfig> constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter<PlayerArgs> nullablePlayerArgsAdapter;
    public final JsonAdapter<PlayerConfig.Assets> nullableAssetsAdapter;

    public PlayerConfigJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("args", "assets");
        Intrinsics.checkExpressionValueIsNotNull(of, "JsonReader.Options.of(\"args\", \"assets\")");
        this.options = of;
        JsonAdapter adapter = moshi.adapter(PlayerArgs.class, SetsKt.emptySet(), "args");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter(PlayerArgs…java, emptySet(), \"args\")");
        this.nullablePlayerArgsAdapter = adapter;
        adapter = moshi.adapter(PlayerConfig.Assets.class, SetsKt.emptySet(), "assets");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter(PlayerConf…va, emptySet(), \"assets\")");
        this.nullableAssetsAdapter = adapter;
    }

    @Override
    public String toString() {
        String $receiver = new StringBuilder(34).append("GeneratedJsonAdapter(").append("PlayerConfig").append(')').toString();
        Intrinsics.checkExpressionValueIsNotNull($receiver, "StringBuilder(capacity).\u2026builderAction).toString()");
        return $receiver;
    }

    @Override
    public PlayerConfig fromJson(JsonReader reader) {
        try {
            JsonReader jsonReader = reader;
            Intrinsics.checkParameterIsNotNull(jsonReader, "reader");
            jsonReader.beginObject();
            // Each cleared bit of mask0 marks a property that was present in the JSON
            int mask0 = -1;
            PlayerArgs args = null;
            PlayerConfig.Assets assets = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        args = this.nullablePlayerArgsAdapter.fromJson(jsonReader);
                        mask0 &= -2;
                        break;
                    case 1:
                        assets = this.nullableAssetsAdapter.fromJson(jsonReader);
                        mask0 &= -3;
                        break;
                    default:
                        break;
                }
            }
            jsonReader.endObject();
            Constructor<PlayerConfig> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                localConstructor = PlayerConfig.class.getDeclaredConstructor(PlayerArgs.class, PlayerConfig.Assets.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkExpressionValueIsNotNull(localConstructor, "PlayerConfig::class.java\u2026his.constructorRef = it }");
            }
            Object newInstance = localConstructor.newInstance(args, assets, mask0, null);
            Intrinsics.checkExpressionValueIsNotNull(newInstance, "localConstructor.newInst\u2026mask0,\n        null\n    )");
            return (PlayerConfig) newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PlayerConfig value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("args");
        this.nullablePlayerArgsAdapter.toJson(writer, value.getArgs());
        writer.name("assets");
        this.nullableAssetsAdapter.toJson(writer, value.getAssets());
        writer.endObject();
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
