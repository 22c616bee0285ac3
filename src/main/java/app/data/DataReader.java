package app.data;

import androidx.annotation.Nullable;

/** Reads values of a key-to-bytes store (ByteData) by key, with a default for an absent key. */
public interface DataReader {

    @Nullable
    String get(String key, @Nullable String defaultValue);

    long get(String key, long defaultValue);

    @Nullable
    byte[] get(String key, @Nullable byte[] defaultValue);

    boolean contains(String key);
}
