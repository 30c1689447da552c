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
        this.options = JsonReader.Options.of("args", "assets");
        this.nullablePlayerArgsAdapter = moshi.adapter(PlayerArgs.class, SetsKt.emptySet(), "args");
        this.nullableAssetsAdapter = moshi.adapter(PlayerConfig.Assets.class, SetsKt.emptySet(), "assets");
    }

    @Override
    public String toString() {
        return new StringBuilder(34).append("GeneratedJsonAdapter(").append("PlayerConfig").append(')').toString();
    }

    @Override
    public PlayerConfig fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkParameterIsNotNull(jsonReader, "jsonReader");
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
            }
            return localConstructor.newInstance(args, assets, mask0, null);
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
