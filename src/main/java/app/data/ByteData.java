/*
 * Immutable key-to-bytes store that encodes longs, strings and byte arrays as bytes when written
 * and decodes them again when read. edit copies the map, applies a DataEdit's removals and then
 * its puts, and returns this same instance when the contents end up equal. equals and hashCode
 * compare array contents rather than array identity, and the hash is cached after its first
 * computation.
 */
package app.data;

import androidx.annotation.Nullable;

import androidx.annotation.Keep;
import java.nio.charset.StandardCharsets;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Keep
public final class ByteData implements DataReader {
    /**
     * Shared instance over an empty map; edit returns it unchanged when the edit leaves nothing.
     */
    public static final ByteData EMPTY = new ByteData();

    /**
     * Read-only view of the map passed to the constructor, not a copy, so later changes to that
     * map show through here.
     */
    public final Map<String, byte[]> data;
    /**
     * Zero means the hash has not been computed yet, so a map whose hash sums to 0 is recomputed
     * on each call.
     */
    public int hashCache;

    public ByteData () {
        this(Collections.<String, byte[]>emptyMap());
    }

    public ByteData (Map<String, byte[]> data) {
        this.data = Collections.unmodifiableMap(data);
    }

    public ByteData edit (DataEdit edit) {
        Map<String, byte[]> newData = withEdits(this.data, edit);

        return sameContents(this.data, newData)
                ? this
                : new ByteData(newData);
    }

    /**
     * Returns value associated with given key.
     *
     * @param key              the key of desired value
     * @param defaultValue     value to return when the key is absent
     * @return the value
     */
    @Nullable
    @Override
    public final String get (String key, @Nullable String defaultValue) {
        // Stored bytes are decoded as UTF-8, which matches how toBytes encodes strings.
        byte[] bytes = this.data.get(key);
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : defaultValue;
    }

    @Override
    public final long get (String key, long defaultValue) {
        byte[] bytes = this.data.get(key);
        // Reads the first 8 bytes as a big-endian long, the same order toBytes writes. For
        // example, 1L is stored as seven zero bytes followed by 0x01. A value shorter than 8 bytes
        // makes ByteBuffer throw BufferUnderflowException.
        return bytes != null ? ByteBuffer.wrap(bytes).getLong() : defaultValue;
    }

    @Nullable
    @Override
    public final byte[] get (String key, @Nullable byte[] defaultValue) {
        byte[] bytes = this.data.get(key);
        // Hands out a copy, so a caller that changes the result can't change the stored array.
        return bytes != null
                ? Arrays.copyOf(bytes, bytes.length)
                : defaultValue;
    }

    @Override
    public boolean equals (@Nullable Object o) {
        if (this == o) return true;

        // Requires the exact class, so equality stays symmetric.
        if (o == null || ByteData.class != o.getClass()) {
            return false;
        }

        ByteData byteData = (ByteData) o;

        return sameContents(this.data, byteData.data);
    }

    @Override
    public int hashCode () {
        if (this.hashCache == 0) {
            int hash = 0;

            for (Map.Entry<String, byte[]> entry : this.data.entrySet()) {
                // A sum of per-entry values does not depend on iteration order, and it hashes
                // array contents, so maps that sameContents calls equal also get equal hashes.
                hash += entry.getKey().hashCode() ^ Arrays.hashCode(entry.getValue());
            }

            this.hashCache = hash;
        }

        return this.hashCache;
    }

    public static boolean sameContents (Map<String, byte[]> a, Map<String, byte[]> b) {
        // With equal sizes, finding an equal array in b for every key of a proves the maps match.
        // A key missing from b yields null, which fails Arrays.equals.
        if (a.size() != b.size()) return false;

        for (Map.Entry<String, byte[]> entryA : a.entrySet()) {
            byte[] bytesB = b.get(entryA.getKey());

            if (!Arrays.equals(entryA.getValue(), bytesB)) {
                return false;
            }
        }

        return true;
    }

    public static Map<String, byte[]> withEdits (Map<String, byte[]> data, DataEdit edit) {
        HashMap<String, byte[]> newData = new HashMap<>(data);

        // Removals run before puts, so a key that is both removed and put keeps its new value.
        removeKeys(newData, edit.getRemovedKeys());
        putObjects(newData, edit.getPuts());

        return newData;
    }

    public static void putObjects (HashMap<String, byte[]> target, Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            byte[] bytes = toBytes(entry.getValue());
            target.put(entry.getKey(), bytes);
        }
    }

    public static void removeKeys (HashMap<String, byte[]> target, List<String> keys) {
        for (int i = 0; i < keys.size(); i++) {
            target.remove(keys.get(i));
        }
    }

    public static byte[] toBytes (Object obj) {
        // A Long takes Long.SIZE / Byte.SIZE = 64 / 8 = 8 bytes, written big-endian.
        if (obj instanceof Long) {
            return ByteBuffer.allocate(Long.SIZE / Byte.SIZE).putLong((Long) obj).array();
        } else if (obj instanceof String) {
            return ((String) obj).getBytes(StandardCharsets.UTF_8);
        } else if (obj instanceof byte[]) {
            // A byte array is stored as given, without a copy.
            return (byte[]) obj;
        }
        // Any other type, null included, is rejected, so every stored value is a non-null byte
        // array.
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean contains (String key) {
        return data.containsKey(key);
    }

    public Set<Map.Entry<String, byte[]>> entries () {
        // Entries come from the unmodifiable view, so calling setValue or remove on them throws.
        return data.entrySet();
    }
}
