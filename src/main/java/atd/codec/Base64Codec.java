/*
 * Wraps android.util.Base64 with a fixed charset and flag set, turning text and bytes into Base64
 * text and back, and parsing decoded text as a JSON object. Instances are built only through the
 * static dispatch method, which also handles decode-to-string and bytes-to-text depending on its
 * selector arguments. The factory methods, decodeToString and bytesToString all call dispatch.
 * Decoding first tries the URL-safe alphabet and falls back to the default alphabet. isValid
 * matches input against a pattern that decodeString rebuilds from the static tables set up during
 * class initialization.
 */
package atd.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base64 codec bound to a charset and a set of {@link Base64} flags.
 */
public final class Base64Codec {
    /**
     * Byte table read by decodeName as a list of deltas; initStringTable sets it to an empty array
     * as the first step of class initialization.
     */
    private static byte[] stringTable = null;
    private static int stringSeed = 0;
    /**
     * Passed through a reflectively resolved int-to-int method in decodeString, whose result is
     * the shift subtracted from every produced character.
     */
    private static int charKey;
    /**
     * Selects the byte-input path of decodeString; it is checked before useCharInput, so when both
     * are true the char path is never reached.
     */
    private static boolean useByteInput;
    private static boolean useCharInput;
    /**
     * When non-null, decodeString maps each entry through a reflectively invoked method before
     * using the table for lookups.
     */
    private static char[] charTable;
    /**
     * Each counter/step pair is rewritten as some sum modulo 128, so these values stay in 0..127
     * for non-negative input.
     */
    private static int decodeCounter;
    private static int decodeStep;
    private static int initCounter;
    private static int initStep;
    private static int callCounter;
    private static int callStep;
    /**
     * Read once from atd.core.TextEncoding during class initialization and used by createDefault.
     */
    private static final Charset DEFAULT_CHARSET;
    /**
     * Used in both directions: String.getBytes for encoding input and new String(bytes, charset)
     * for decoded output.
     */
    private final Charset charset;
    /**
     * Passed unchanged to Base64.encode; decoding ignores it and chooses its own flags in
     * base64Decode.
     */
    private final int flags;

    static {
        // The tables must exist before any later code reads them, so they are filled before the
        // counters and DEFAULT_CHARSET.
        initStringTable();
        decodeCounter = 0;
        decodeStep = 1;
        initCounter = 0;
        initStep = 1;
        callCounter = 0;
        callStep = 1;
        // Sets charTable, charKey and both input flags, which isValid relies on when it calls
        // decodeString.
        initTables();
        ViewConfiguration.getWindowTouchSlop();
        DEFAULT_CHARSET = atd.core.TextEncoding.charset;
        int tick = initCounter + 73;
        initStep = tick % 128;
        int parity = tick % 2;
    }

    /**
     * Routes a call to construction, decoding or text conversion, depending on the mixed selector arguments.
     */
    public static Object dispatch(int noise, int selector, int mask, int selectorCheck, Object[] args, int mix, int salt) {
        int notCheck = ~selectorCheck;
        int orNot = ~(notCheck | selector);
        int notSelector = ~selector;
        int notMask = ~mask;
        // bitsFirst, bitsSecond and bitsThird are bitwise mixes of selector, selectorCheck and
        // mask; together with linearSquared they only feed the branch value computed below.
        int bitsFirst = ~(notCheck | mask) | orNot | ~(notSelector | notMask | selectorCheck);
        int selOrCheck = notSelector | selectorCheck;
        int bitsSecond = ~(mask | selOrCheck) | ~(notCheck | notSelector | notMask);
        int bitsThird = ~selOrCheck | orNot;
        int linear = selectorCheck + selector + mix + -327997910 * noise + -604038433 * salt;
        int linearSquared = linear * linear;
        int hash = selectorCheck * -238133666 + 182491156 + selector * -238133666 + bitsFirst * -1294 + bitsSecond * -1294 + bitsThird * 647
                + mix * -238134313 + noise * -1022231738 + salt * 4118089 + linearSquared * -35979264;
        // Callers pass selector pairs whose sums are 1 for construction, 2 for decodeToString and
        // 0 for bytes-to-text, and each caller casts the result to the type returned by the
        // matching branch below.
        int branch = selectorCheck * 234895570 - 128974848 + 234895570 * selector + bitsFirst * 695176798 + 695176798 * bitsSecond + -347588399 * bitsThird
                + 582483968 * mix + 36700160 * noise + -297271296 * salt + 1302134784 * linearSquared + hash * hash * 1404239872;
        if (branch != 1) {
            if (branch != 2) {
                // Bytes-to-text branch: args holds the codec and the raw bytes.
                Base64Codec codec = (Base64Codec) args[0];
                byte[] bytes = (byte[]) args[1];
                int zero = 2 % 2;
                // String(byte[], Charset) replaces malformed sequences with the charset's
                // replacement text instead of throwing.
                String text = new String(bytes, codec.charset);
                int tick = callStep + 93;
                callCounter = tick % 128;
                int parity = tick % 2;
                return text;
            }
            return decodeToStringImpl(args);
        }
        // Construction branch: args holds the charset and an int array of Base64 flags.
        Charset charset = (Charset) args[0];
        int[] flagValues = (int[]) args[1];
        int zero = 2 % 2;
        int length = flagValues.length;
        int step = 0;
        int flags = 0;
        // Runs exactly once, because step becomes 1 or 108 after the first pass. Only
        // flagValues[0] is read, so further flags are ignored and an empty array throws
        // ArrayIndexOutOfBoundsException.
        while (step <= 0) {
            int tick = callStep + 119;
            int next = tick % 128;
            callCounter = next;
            if (tick % 2 != 0) {
                flags = flagValues[0];
                step += 108;
            } else {
                flags = flagValues[0];
                step++;
            }
            next += 71;
            callStep = next % 128;
            int parity = next % 2;
        }
        return new Base64Codec(charset, flags);
    }

    /**
     * Builds a codec for DEFAULT_CHARSET with flags 11, which is URL_SAFE (8) | NO_WRAP (2) |
     * NO_PADDING (1) in android.util.Base64.
     */
    public static Base64Codec createDefault() {
        int zero = 2 % 2;
        int tick = callStep + 61;
        callCounter = tick % 128;
        if (tick % 2 == 0) {
            // The pair 1424428792 and -1424428791 sums to 1, the construction branch of dispatch.
            Object[] args = {DEFAULT_CHARSET, new int[]{11}};
            int mask = atd.util.Opaque.Predicates.nextValue();
            int mix = atd.util.Opaque.Predicates.nextValue();
            Base64Codec codec = (Base64Codec) dispatch(atd.util.Opaque.Predicates.nextValue(),
                    1424428792, mask, -1424428791, args, mix,
                    atd.util.Opaque.Predicates.nextValue());
            int next = callCounter + 13;
            callStep = next % 128;
            int parity = next % 2;
            return codec;
        }
        Object[] args = {DEFAULT_CHARSET, new int[]{11}};
        int mask = atd.util.Opaque.Predicates.nextValue();
        int mix = atd.util.Opaque.Predicates.nextValue();
        Base64Codec codec = (Base64Codec) dispatch(atd.util.Opaque.Predicates.nextValue(),
                1424428792, mask, -1424428791, args, mix,
                atd.util.Opaque.Predicates.nextValue());
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Like createDefault, but with the caller's charset and the same flags 11.
     */
    public static Base64Codec forCharset(Charset charset) {
        int zero = 2 % 2;
        int tick = callStep + 15;
        callCounter = tick % 128;
        int parity = tick % 2;
        // The charset is stored without a null check; a null charset surfaces later, when a
        // conversion uses it.
        Object[] args = {charset, new int[]{11}};
        int mask = atd.util.Opaque.Predicates.nextValue();
        int mix = atd.util.Opaque.Predicates.nextValue();
        Base64Codec codec = (Base64Codec) dispatch(atd.util.Opaque.Predicates.nextValue(),
                1424428792, mask, -1424428791, args, mix,
                atd.util.Opaque.Predicates.nextValue());
        int next = callStep + 17;
        callCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return codec;
    }

    /**
     * Private: only the construction branch of dispatch calls this constructor.
     */
    private Base64Codec(Charset charset, int flags) {
        this.charset = charset;
        this.flags = flags;
    }

    public final Charset getCharset() {
        int zero = 2 % 2;
        int tick = callCounter + 27;
        callStep = tick % 128;
        int parity = tick % 2;
        Charset result = this.charset;
        if (parity == 0) {
            int fault = 89 / 0;
        }
        return result;
    }

    /**
     * Encode raw binary data into Base64 encoded bytes.
     */
    public final byte[] encode(byte[] bytes) {
        int zero = 2 % 2;
        int tick = callCounter + 55;
        callStep = tick % 128;
        if (tick % 2 == 0) {
            Base64.encode(bytes, flags);
            throw null;
        }
        byte[] encoded = Base64.encode(bytes, flags);
        int next = callStep + 29;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 35 / 0;
        }
        return encoded;
    }

    public final String encodeToString(byte[] bytes) {
        int zero = 2 % 2;
        int tick = callCounter + 79;
        callStep = tick % 128;
        int parity = tick % 2;
        // The Base64 bytes are turned into text with the codec's charset, so the charset should
        // represent ASCII the same way as ASCII itself.
        String encoded = toText(encode(bytes));
        int next = callCounter + 105;
        callStep = next % 128;
        int nextParity = next % 2;
        return encoded;
    }

    public final String encodeString(String text) {
        int zero = 2 % 2;
        int tick = callCounter + 65;
        callStep = tick % 128;
        String encoded;
        if (tick % 2 == 0) {
            // With an ASCII-compatible charset and flags 11, "hi" becomes bytes 0x68 0x69 and
            // encodes to "aGk", because the trailing '=' is dropped.
            encoded = encodeToString(text.getBytes(charset));
            int fault = 6 / 0;
        } else {
            encoded = encodeToString(text.getBytes(charset));
        }
        int next = callStep + 25;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 77 / 0;
        }
        return encoded;
    }

    /**
     * Decode Base64 data into raw binary data.
     */
    public final byte[] decodeToBytes(String text) {
        int zero = 2 % 2;
        int tick = callStep + 13;
        callCounter = tick % 128;
        int parity = tick % 2;
        // The text becomes bytes in the codec's charset before decoding. Input that is invalid in
        // both alphabets makes the fallback decode throw IllegalArgumentException.
        byte[] decoded = base64Decode(toBytes(text));
        int next = callStep + 125;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 43 / 0;
        }
        return decoded;
    }

    /**
     * Backs the selector-sum-2 branch of dispatch; args holds the codec and the Base64 text.
     */
    private static Object decodeToStringImpl(Object[] args) {
        Base64Codec codec = (Base64Codec) args[0];
        String text = (String) args[1];
        int zero = 2 % 2;
        int tick = callStep + 83;
        callCounter = tick % 128;
        int parity = tick % 2;
        byte[] decoded = codec.decodeToBytes(text);
        if (parity == 0) {
            // The decoded bytes go back through dispatch with a pair that sums to 0, which selects
            // the bytes-to-text branch.
            Object[] textArgs = {codec, decoded};
            int mask = atd.util.Opaque.Predicates.nextValue();
            int mix = atd.util.Opaque.Predicates.nextValue();
            String result = (String) dispatch(atd.util.Opaque.Predicates.nextValue(),
                    1504886416, mask, -1504886416, textArgs, mix,
                    atd.util.Opaque.Predicates.nextValue());
            int next = callStep + 77;
            callCounter = next % 128;
            int nextParity = next % 2;
            return result;
        }
        Object[] textArgs = {codec, decoded};
        int mask = atd.util.Opaque.Predicates.nextValue();
        int mix = atd.util.Opaque.Predicates.nextValue();
        String result = (String) dispatch(atd.util.Opaque.Predicates.nextValue(),
                1504886416, mask, -1504886416, textArgs, mix,
                atd.util.Opaque.Predicates.nextValue());
        ((Object) null).hashCode();
        throw null;
    }

    public final JSONObject decodeToJson(String text) throws JSONException {
        int zero = 2 % 2;
        // Throws JSONException when the decoded text is not a JSON object, for example when it is
        // a JSON array.
        JSONObject object = new JSONObject(decodeToString(text));
        int tick = callStep + 117;
        callCounter = tick % 128;
        int parity = tick % 2;
        return object;
    }

    private static byte[] base64Decode(byte[] bytes) {
        int zero = 2 % 2;
        int tick = callStep + 71;
        callCounter = tick % 128;
        int parity = tick % 2;
        byte[] decoded;
        try {
            // Both 120 and 8 contain the URL_SAFE bit (8), which is the only flag bit that selects
            // the decoding alphabet. Missing padding is accepted, so output from encode decodes
            // here.
            decoded = parity != 0 ? Base64.decode(bytes, 120) : Base64.decode(bytes, 8);
        } catch (IllegalArgumentException e) {
            // Not URL-safe input: fall back to the default alphabet.
            decoded = Base64.decode(bytes, 0);
        }
        int next = callStep + 25;
        callCounter = next % 128;
        int nextParity = next % 2;
        return decoded;
    }

    private byte[] toBytes(String text) {
        int zero = 2 % 2;
        int tick = callCounter + 97;
        callStep = tick % 128;
        if (tick % 2 == 0) {
            text.getBytes(charset);
            throw null;
        }
        // Counterpart of toText; both use the same charset so a round trip keeps ASCII Base64 text
        // intact.
        byte[] bytes = text.getBytes(charset);
        int next = callCounter + 105;
        callStep = next % 128;
        int parity = next % 2;
        return bytes;
    }

    private String toText(byte[] bytes) {
        int zero = 2 % 2;
        String text = new String(bytes, charset);
        int tick = callStep + 33;
        callCounter = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
        return text;
    }

    /**
     * Returns true for null text, because the pattern check is skipped. Non-null text must match
     * the decoded pattern in full, since String.matches anchors at both ends.
     */
    public static boolean isValid(String text) {
        int zero = 2 % 2;
        int counter = callCounter;
        int tick = counter + 103;
        callStep = tick % 128;
        int parity = tick % 2;
        if (text != null) {
            counter += 75;
            callStep = counter % 128;
            if (counter % 2 == 0) {
                // View.combineMeasuredStates ORs its two arguments, so this offset is 1 + 104 =
                // 105, while the other branch computes 127 - 0 = 127.
                int offset = View.combineMeasuredStates(1, 0) + 104;
                Object[] result = new Object[1];
                decodeString(offset, null, null,
                        "",
                        result);
                // The pattern produced by decodeString arrives in result[0] and is interned before
                // matching.
                if (!text.matches(((String) result[0]).intern())) {
                    return false;
                }
            } else {
                int offset = 127 - View.combineMeasuredStates(0, 0);
                Object[] result = new Object[1];
                decodeString(offset, null, null,
                        "",
                        result);
                if (!text.matches(((String) result[0]).intern())) {
                    return false;
                }
            }
        }
        int next = callStep + 125;
        callCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }

    /**
     * Decodes an obfuscated string and stores it in {@code result[0]}.
     */
    private static void decodeString(int offset, String chars, int[] codes, String bytesText, Object[] result) {
        // Every Throwable, checked ones included, is caught at the end and rethrown unchecked
        // through sneakyThrow.
        try {
            Object raw = bytesText;
            int zero = 2 % 2;
            // ISO-8859-1 gives one byte per char, so bytes.length equals the string length.
            if (bytesText != null) {
                int tick = decodeStep + 65;
                decodeCounter = tick % 128;
                if (tick % 2 != 0) {
                    bytesText.getBytes("ISO-8859-1");
                    throw null;
                }
                raw = bytesText.getBytes("ISO-8859-1");
            }
            byte[] bytes = (byte[]) raw;
            // chars may be null; the char-input path uses charInput and would fail on a null
            // array.
            char[] charInput = (char[]) (chars != null ? chars.toCharArray() : chars);
            atd.state.LoopState state = new atd.state.LoopState();
            char[] table = Base64Codec.charTable;
            Throwable failure;
            decoding: {
                // When a table is present, each entry is replaced by the result of a reflectively
                // invoked int-to-char method. The method is fetched from MethodCache by key and
                // resolved on a cache miss.
                if (table != null) {
                    int tick = decodeCounter + 91;
                    decodeStep = tick % 128;
                    int parity = tick % 2;
                    int length = table.length;
                    char[] mapped = new char[length];
                    int index = 0;
                    while (index < length) {
                        int step = decodeStep + 59;
                        decodeCounter = step % 128;
                        if (step % 2 != 0) {
                            char ch = table[index];
                            char charValue;
                            try {
                                Object[] callArgs = {(int) ch};
                                Object method = atd.core.MethodCache.lookup(887083134);
                                if (method == null) {
                                    int base = (ViewConfiguration.getEdgeSlop() >> 16) + 2555;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char keyChar = (char) (48599
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    int span = 30 - ImageFormat.getBitsPerPixel(0);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = atd.core.MethodCache.resolve(base, keyChar, span, -390605202,
                                            false, decodeName(first, second, (byte) second), new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                // Leaves the labelled block and jumps to the failure handling
                                // after it, skipping all output.
                                break decoding;
                            }
                            mapped[index] = charValue;
                            continue;
                        }
                        char ch = table[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) ch};
                            Object method = atd.core.MethodCache.lookup(887083134);
                            if (method == null) {
                                int base = 2555 - View.combineMeasuredStates(0, 0);
                                char keyChar = (char) (48598 - TextUtils.indexOf("", "", 0));
                                int span = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31;
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = atd.core.MethodCache.resolve(base, keyChar, span, -390605202, false,
                                        decodeName(first, second, (byte) second), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decoding;
                        }
                        mapped[index] = charValue;
                        index++;
                    }
                    table = mapped;
                }
                // The shift is obtained once, before any characters are produced, and then applied
                // to every output character.
                int rawKey = charKey;
                int shift;
                try {
                    Object[] callArgs = {rawKey};
                    Object method = atd.core.MethodCache.lookup(-1144184369);
                    shift = (Integer) ((Method) (method == null
                            ? atd.core.MethodCache.resolve((ViewConfiguration.getDoubleTapTimeout() >> 16) + 147,
                            (char) (android.os.Process.myPid() >> 22),
                            32 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 1738876895, false, "",
                            new Class[]{int.class}) : method)).invoke(null, callArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break decoding;
                }
                // Byte path: output position i reads bytes[length - 1 - i], so the input is
                // consumed in reverse. That byte plus offset indexes the table, and shift is
                // subtracted from the table entry.
                if (useByteInput) {
                    int tick = decodeStep + 113;
                    decodeCounter = tick % 128;
                    int parity = tick % 2;
                    state.length = bytes.length;
                    char[] out = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        out[state.index] = (char) (table[bytes[state.length
                                - 1 - state.index] + offset] - shift);
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            Object method = atd.core.MethodCache.lookup(1124287645);
                            if (method == null) {
                                int base = 1696 - MotionEvent.axisFromString("");
                                char keyChar = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                                int span = Color.rgb(0, 0, 0) + 16777245;
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = atd.core.MethodCache.resolve(base, keyChar, span, -1620360563, false,
                                        decodeName(first, second, (byte) (second + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decoding;
                        }
                    }
                    result[0] = new String(out);
                    return;
                }
                // Char path: like the byte path, but offset is subtracted from each char before
                // the table lookup.
                if (useCharInput) {
                    state.length = charInput.length;
                    char[] out = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        out[state.index] = (char) (table[charInput[state.length
                                - 1 - state.index] - offset] - shift);
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            Object method = atd.core.MethodCache.lookup(1124287645);
                            if (method == null) {
                                int base = AndroidCharacter.getMirror('0') + 1649;
                                char keyChar = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                int span = (ViewConfiguration.getTouchSlop() >> 8) + 29;
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = atd.core.MethodCache.resolve(base, keyChar, span, -1620360563, false,
                                        decodeName(first, second, (byte) (second + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decoding;
                        }
                        int next = decodeStep + 105;
                        decodeCounter = next % 128;
                        int nextParity = next % 2;
                    }
                    result[0] = new String(out);
                    return;
                }
                // Used only when neither input flag is set; codes is read in reverse like the
                // other paths.
                state.length = codes.length;
                char[] out = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    int tick = decodeStep + 113;
                    decodeCounter = tick % 128;
                    int nextIndex;
                    if (tick % 2 != 0) {
                        out[state.index] = (char) (table[codes[state.length
                                + 1 >> state.index] / offset] / shift);
                        nextIndex = state.index;
                    } else {
                        out[state.index] = (char) (table[codes[state.length
                                - 1 - state.index] - offset] - shift);
                        nextIndex = state.index + 1;
                    }
                    state.index = nextIndex;
                }
                result[0] = new String(out);
                return;
            }
            // Method.invoke wraps exceptions thrown by the invoked method, so the cause is
            // rethrown when present to expose the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Called from the static initializer; the empty charTable and both flags set to true put
     * isValid's decodeString call on the byte path.
     */
    static void initTables() {
        charTable = new char[]{};
        charKey = 1286296737;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * The pair 1504886416 and -1504886416 sums to 0, the bytes-to-text branch of dispatch.
     */
    private String bytesToString(byte[] bytes) {
        Object[] args = {this, bytes};
        int mask = atd.util.Opaque.Predicates.nextValue();
        int mix = atd.util.Opaque.Predicates.nextValue();
        return (String) dispatch(atd.util.Opaque.Predicates.nextValue(), 1504886416,
                mask, -1504886416, args, mix, atd.util.Opaque.Predicates.nextValue());
    }

    /**
     * The pair 54604326 and -54604324 sums to 2, which reaches decodeToStringImpl.
     */
    public final String decodeToString(String text) {
        Object[] args = {this, text};
        int mask = atd.util.Opaque.Predicates.nextValue();
        int mix = atd.util.Opaque.Predicates.nextValue();
        return (String) dispatch(atd.util.Opaque.Predicates.nextValue(), 54604326,
                mask, -54604324, args, mix, atd.util.Opaque.Predicates.nextValue());
    }

    /**
     * Varargs flags are passed through, but dispatch keeps only the first one.
     */
    private static Base64Codec create(Charset charset, int... flagValues) {
        Object[] args = {charset, flagValues};
        int mask = atd.util.Opaque.Predicates.nextValue();
        int mix = atd.util.Opaque.Predicates.nextValue();
        return (Base64Codec) dispatch(atd.util.Opaque.Predicates.nextValue(),
                1424428792, mask, -1424428791, args, mix,
                atd.util.Opaque.Predicates.nextValue());
    }

    /**
     * Produces length * 2 + 1 bytes. The first byte is base * 4 + 111, and each later byte
     * subtracts the next table delta, starting at index 4 - start * 3. With length 0, the loop
     * writes that one byte and returns before reading the table.
     */
    private static String decodeName(short length, short start, short base) {
        int value = base * 4 + 111;
        int position = 4 - start * 3;
        int last = length * 2;
        byte[] table = stringTable;
        byte[] out = new byte[last + 1];
        int index;
        if (table == null) {
            index = 0;
            position++;
            value += -last;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                // The deprecated String(byte[], int hibyte) constructor makes each char (0 << 8) |
                // (b & 0xFF), so each byte maps to a char in 0..255.
                return new String(out, 0);
            }
            index++;
            byte delta = table[position];
            position++;
            value += -delta;
        }
    }

    /**
     * Must run before decodeName is used; it also sets stringSeed, which no method shown here
     * reads.
     */
    static void initStringTable() {
        stringTable = new byte[]{};
        stringSeed = 27;
    }

    /**
     * The unchecked cast to T lets checked throwables escape without a throws clause. The
     * RuntimeException return type lets callers write "throw sneakyThrow(e)", although the method
     * always throws and never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
