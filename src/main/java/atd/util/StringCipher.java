/*
 * Encrypts text with a one-time random key. encrypt turns the string into bytes in the Codec's
 * charset, XORs them with a SecureRandom key of the same length, encodes the key and the cipher
 * text separately, joins them around a separator built by decode, and passes the joined text to
 * Codec.wrap. decrypt passes the input, then each half after splitting on the same separator,
 * through one Codec.invoke call, and XORs the two halves back into the plain bytes. decode
 * rebuilds a string from static tables and offsets, using helper methods found through MethodCache
 * and named by name. The static initializer fills those tables at class load, before either public
 * method can run.
 */
package atd.util;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.decode.DecoderState;
import atd.reflect.MethodCache;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.SecureRandom;

public final class StringCipher {
    /**
     * Deltas that name adds up to build a method name; initNameTable sets it to an empty array.
     */
    private static byte[] nameTable;
    private static int nameTableSeed;
    /**
     * Source bytes for decode; while it is non-null, decode takes its byte branches instead of
     * reading shortTable.
     */
    private static byte[] byteTable;
    private static int charOffset;
    private static short[] shortTable;
    private static int indexOffset;
    /**
     * Passed unchanged as an argument to the reflective step that yields the first decoded
     * character.
     */
    private static int decodeKey;
    private static int decodeCounter;
    private static int decodeCounterAlt;
    private static int initCounter;
    private static int initCounterAlt;
    private static int counter;
    private static int counterAlt;

    static {
        // Both init calls must come first, because decode and name read the fields they set.
        initNameTable();
        decodeCounter = 0;
        decodeCounterAlt = 1;
        initCounter = 0;
        initCounterAlt = 1;
        counter = 0;
        counterAlt = 1;
        initTables();
        ViewConfiguration.getMinimumFlingVelocity();
        Color.red(0);
        android.os.Process.getThreadPriority(0);
        android.os.Process.myPid();
        ViewConfiguration.getDoubleTapTimeout();
        int next = initCounterAlt + 81;
        initCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /** XORs the text with a random key and joins the encoded key and cipher text. */
    public static String encrypt(String str) {
        int unused = 2 % 2;
        Codec codec = Codec.getInstance();
        // The key is sized by byte count, not char count, so a multibyte character gets one key
        // byte for each of its encoded bytes.
        byte[] bytes = str.getBytes(codec.getCharset());
        byte[] key = randomKey(bytes.length);
        byte[] cipher = xor(bytes, key);
        // The key and the cipher text are encoded separately so that each half can be handled on
        // its own after decrypt splits them.
        String encodedKey = codec.encode(key);
        String encodedCipher = codec.encode(cipher);
        StringBuilder sb = new StringBuilder().append(encodedKey);
        // These five values select the separator that decode writes to out[0]. decrypt builds its
        // arguments from different expressions that must reach the same values, or its split will
        // not find the separator; for example, lastIndexOf on an empty string returns -1, so seed
        // here is 1017447676, which matches decrypt's 0 + 1017447676.
        int seed = TextUtils.lastIndexOf("", '0') + 1017447677;
        int lengthKey = -99 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int offset = -691179603 - TextUtils.getTrimmedLength("");
        long uptimeMillis = SystemClock.uptimeMillis();
        // Uptime is positive, so the sign term is 1 and the mask is 1 - 1 = 0.
        byte mask = (byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        short shift = (short) (127 - View.combineMeasuredStates(0, 0));
        Object[] out = new Object[1];
        decode(seed, lengthKey, offset, mask, shift, out);
        // The wrapped text is the encoded key, then the separator, then the encoded cipher;
        // decrypt depends on this order.
        String result = codec.wrap(sb.append(((String) out[0]).intern())
                .append(encodedCipher).toString());
        int next = counterAlt + 9;
        counter = next % 128;
        int parity = next % 2;
        return result;
    }

    /** Reverses {@link #encrypt(String)}. */
    public static String decrypt(String str) {
        int unused = 2 % 2;
        Object[] valueArgs = new Object[2];
        Object[] keyArgs = new Object[2];
        Object[] inputArgs = new Object[2];
        Codec codec = Codec.getInstance();
        inputArgs[0] = codec;
        inputArgs[1] = str;
        Charset charset = codec.getCharset();
        keyArgs[0] = codec;
        int noise = atd.noise.Noise.Ints.next();
        int noise1 = atd.noise.Noise.Ints.next();
        // Unwraps the input. The same call, with the same fixed ids, is reused below for each
        // half, and only the argument array changes.
        String unwrapped = (String) Codec.invoke(atd.noise.Noise.Ints.next(),
                54604326, noise, -54604324, inputArgs, noise1,
                atd.noise.Noise.Ints.next());
        int seed = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1017447676;
        int lengthKey = (ViewConfiguration.getWindowTouchSlop() >> 8) - 99;
        int offset = ImageFormat.getBitsPerPixel(0) - 691179602;
        byte mask = (byte) (-1 - ExpandableListView.getPackedPositionChild(0L));
        short shift = (short) (Drawable.resolveOpacity(0, 0) + 127);
        Object[] out = new Object[1];
        decode(seed, lengthKey, offset, mask, shift, out);
        // split treats the separator as a regular expression. parts[0] is the encoded key and
        // parts[1] the encoded cipher, in the order encrypt joined them.
        String[] parts = unwrapped.split(((String) out[0]).intern());
        keyArgs[1] = parts[0];
        valueArgs[0] = codec;
        int noise2 = atd.noise.Noise.Ints.next();
        int noise3 = atd.noise.Noise.Ints.next();
        String key = (String) Codec.invoke(atd.noise.Noise.Ints.next(),
                54604326, noise2, -54604324, keyArgs, noise3,
                atd.noise.Noise.Ints.next());
        valueArgs[1] = parts[1];
        int noise4 = atd.noise.Noise.Ints.next();
        int noise5 = atd.noise.Noise.Ints.next();
        String value = (String) Codec.invoke(atd.noise.Noise.Ints.next(),
                54604326, noise4, -54604324, valueArgs, noise5,
                atd.noise.Noise.Ints.next());
        // XOR undoes itself, so applying the key bytes to the cipher bytes restores the original
        // bytes; both arrays have the same length, so none of the key repeats.
        byte[] plain = xor(key.getBytes(charset),
                value.getBytes(charset));
        // The charset must match the one encrypt used to get the bytes, or multibyte text comes
        // back altered.
        String result = new String(plain, charset);
        int next = counterAlt + 117;
        counter = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * The result has data's length. Key bytes are applied position by position and wrap around
     * when the key is shorter.
     */
    private static byte[] xor(byte[] data, byte[] key) {
        int unused = 2 % 2;
        byte[] result = new byte[data.length];
        int index = 0;
        while (index < data.length) {
            int next = counter + 87;
            counterAlt = next % 128;
            if (next % 2 == 0) {
                result[index] = (byte) (data[index] ^ key[index / key.length]);
                index += 121;
                continue;
            }
            // The modulo repeats the key cyclically; for example, with data length 5 and key
            // length 2, positions 0 to 4 use key bytes 0, 1, 0, 1, 0. An empty key with non-empty
            // data divides by zero here.
            result[index] = (byte) (data[index] ^ key[index % key.length]);
            index++;
        }
        int next = counter + 89;
        counterAlt = next % 128;
        int parity = next % 2;
        return result;
    }

    private static byte[] randomKey(int size) {
        int unused = 2 % 2;
        byte[] bytes = new byte[size];
        // SecureRandom supplies the raw bytes, which the loop then folds into a smaller range.
        new SecureRandom().nextBytes(bytes);
        int index = 0;
        while (index < size) {
            int next = counter + 85;
            counterAlt = next % 128;
            int parity = next % 2;
            // Math.abs widens the byte to int first, so -128 becomes 128 and 128 % 127 gives 1;
            // every stored key byte lies in 0..126.
            bytes[index] = (byte) (Math.abs(bytes[index]) % 127);
            index++;
            int step = counterAlt + 123;
            counter = step % 128;
            if (step % 2 != 0) {
                int junk = 5 % 3;
            }
        }
        return bytes;
    }

    /** Decodes an obfuscated string constant into {@code out[0]}. */
    private static void decode(int seed, int lengthKey, int offset, byte mask, short shift, Object[] out) {
        // Any Throwable from the reflective steps reaches the outer catch and is rethrown
        // unchecked through sneakyThrow, so decode declares no exceptions.
        try {
            int unused = 2 % 2;
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int currentCharOffset = charOffset;
            Throwable error;
            decoding: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = currentCharOffset;
                    args[0] = lengthKey;
                    // Looks up a cached method by id and resolves it only on a miss. Invoked with
                    // (lengthKey, charOffset), it returns the output length.
                    Object method = MethodCache.find(-217286249);
                    if (method == null) {
                        int id = 1225 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char kind = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int size = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 32;
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodCache.resolve(id, kind, size, 795115399, false,
                                name(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                }
                int useTable;
                // A length of -1 selects the table path: useTable becomes 1 and the length is read
                // from byteTable or shortTable instead.
                if (length == -1) {
                    int next = decodeCounter + 61;
                    decodeCounterAlt = next % 128;
                    int parity = next % 2;
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    int next = decodeCounter + 123;
                    decodeCounterAlt = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                    // Builds a copy of byteTable, one reflective call per byte. The copy is used
                    // only for the null check below, because the length read uses the
                    // untransformed byteTable.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        for (int pos = 0; pos < tableLength; pos++) {
                            byte raw = table[pos];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) raw};
                                Object method = MethodCache.find(1659653064);
                                if (method == null) {
                                    int id = 3316 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = MethodCache.resolve(id,
                                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                            33 - TextUtils.getOffsetAfter("", 0), -1098625576, false, "",
                                            new Class[]{int.class});
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            decodedTable[pos] = decodedByte;
                        }
                        table = decodedTable;
                    }
                    // With a byte table, the length is the table byte at an index returned by the
                    // same method used above, plus a term derived from charOffset; without one,
                    // shortTable supplies it.
                    if (table != null) {
                        byte[] rawTable = byteTable;
                        int currentIndexOffset = indexOffset;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = currentIndexOffset;
                            args[0] = offset;
                            Object method = MethodCache.find(-217286249);
                            if (method == null) {
                                int id = 1224 - TextUtils.lastIndexOf("", '0', 0);
                                char kind = (char) View.MeasureSpec.getSize(0);
                                int size = AndroidCharacter.getMirror('0') - 15;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.resolve(id, kind, size, 795115399, false,
                                        name(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                        // The byte cast keeps only the low 8 bits, so the length lies in -128..127
                        // and can come out zero or negative.
                        length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0x474e6f316c1423L)
                                + (int) (charOffset ^ 0x474e6f316c1423L));
                    } else {
                        length = (short) ((short) (int) (shortTable[offset
                                + (int) (indexOffset ^ 0x474e6f316c1423L)] ^ 0x474e6f316c1423L)
                                + (int) (charOffset ^ 0x474e6f316c1423L));
                    }
                }
                // A zero or negative length skips decoding and leaves an empty string in out[0].
                if (length > 0) {
                    // state.index starts at the far end of the run and is decremented in the loop,
                    // so table entries are read backward; useTable adds one when the length came
                    // from a table.
                    state.index = offset + length - 2 + (int) (indexOffset ^ 0x474e6f316c1423L) + useTable;
                    int currentKey = decodeKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = currentKey;
                        args[1] = seed;
                        args[0] = state;
                        // The invoked method receives the state, seed, decodeKey and builder. Its
                        // return value is treated as a StringBuilder and state.current is appended
                        // to it as the first character, which then becomes state.previous for the
                        // loop.
                        Object method = MethodCache.find(-488867474);
                        if (method == null) {
                            int id = 2157 - TextUtils.lastIndexOf("", '0', 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char kind = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int size = 37 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodCache.resolve(id, kind, size, 1052016510, false,
                                    name(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decoding;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    // The transformed copy only decides hasTable; the loop below reads the
                    // untransformed byteTable.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        for (int pos = 0; pos < tableLength; pos++) {
                            int next = decodeCounterAlt + 115;
                            decodeCounter = next % 128;
                            int parity = next % 2;
                            decodedTable[pos] = (byte) (int) (table[pos] ^ 0x474e6f316c1423L);
                        }
                        table = decodedTable;
                    }
                    int hasTable = table != null ? 1 : 0;
                    state.position = 1;
                    int next = decodeCounterAlt + 59;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    // position starts at 1 because the first character was already produced, so
                    // the loop adds length - 1 more. Each character is the previous one plus a
                    // delta; for example, previous 'a' (97) with a delta of 1 gives 'b' (98).
                    while (state.position < length) {
                        if (hasTable != 0) {
                            byte value = (byte) (int) (byteTable[state.index--]
                                    ^ 0x474e6f316c1423L);
                            // (byte)(value + shift) wraps into -128..127 before the XOR with mask,
                            // so the delta can be negative and characters can go down as well as
                            // up.
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[state.index--] ^ 0x474e6f316c1423L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                            int step = decodeCounter + 29;
                            decodeCounterAlt = step % 128;
                            int stepParity = step % 2;
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Reflection wraps a failure inside the invoked method in InvocationTargetException,
            // so the cause is thrown when present to surface the underlying exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the offsets and key that decode combines with its arguments. Because byteTable is
     * non-null, decode uses its byte branches rather than shortTable.
     */
    static void initTables() {
        indexOffset = 408847472;
        charOffset = 829166663;
        decodeKey = -231280793;
        byteTable = new byte[]{35};
    }

    /** Builds a reflective method name from the name table. */
    private static String name(short lengthSeed, byte positionSeed, short valueSeed) {
        byte[] table = nameTable;
        int pos = 4 - positionSeed * 4;
        int length = 1 - lengthSeed * 3;
        int value = 105 - valueSeed * 4;
        // length is 1 - 3 * lengthSeed, so the seed controls how many bytes are produced.
        byte[] chars = new byte[length];
        int count;
        // Without a table, value is taken from pos + length instead of valueSeed, and pos moves
        // forward by one.
        if (table == null) {
            int nextPos = pos;
            nextPos++;
            value = pos + length;
            pos = nextPos;
            count = 0;
        } else {
            count = 0;
        }
        // Writes value, then adds the next delta from nameTable; when length is 1 it returns after
        // the first byte, before any table read.
        while (true) {
            int nextCount = count + 1;
            chars[count] = (byte) value;
            if (nextCount == length) {
                // This deprecated constructor sets each char to (0 << 8) | (byte & 0xff), so every
                // byte maps to a char in 0..255 with no charset decoding.
                return new String(chars, 0);
            }
            byte delta = table[pos];
            pos++;
            value = delta + value;
            count = nextCount;
        }
    }

    /**
     * With an empty table, name works only when length is 1, since any further step reads
     * nameTable[pos] out of bounds.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameTableSeed = 16;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable propagates
        // unwrapped; the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
