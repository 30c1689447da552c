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
