/*
 * Checks whether the app's signing certificates match expected hash strings, and queries a system
 * service by name. hasSignature gets the certificates from AppSignatures and passes them to
 * matchesAnySignature, which tries each one with matchesSignature. That method hashes the
 * certificate bytes with a MessageDigest whose algorithm name is built at run time by decodeString
 * and decodeName, formats the digest with toHex, and compares the result with the normalizeHash
 * form of the expected value. hasAnySignature merges the caller's values with DefaultHashes and
 * defers to AppSignatures.matchesAny. Every method advances shared static counters, and the names
 * it needs come from decodeString or decodeChars, whose per-character steps are looked up through
 * MethodCache.
 */
package sdk.integrity;

import android.content.Context;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import sdk.cipher.IndexState;
import sdk.cipher.PairIndex;
import sdk.reflect.MethodCache;
import sdk.security.AppSignatures;
import sdk.security.TextDecoder;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;

/**
 * Used to check if app signature is valid.
 */
public final class AppIntegrity implements IntegrityCheck {

    /**
     * Source table for decipherString. Its element 1 also seeds the name passed to
     * MethodCache.resolve on every cache miss. Set by initEncoded in the first static block.
     */
    private static byte[] encodedBytes;
    private static int constantB;

    static {
        // Static blocks run in source order, so this assignment happens before the counters and
        // keys below are initialised.
        initEncoded();
    }

    /**
     * Rolling counters kept in 0..127 by the % 128 on each update. Almost every method reads one
     * and writes the other, so their values depend on the order of all earlier calls.
     */
    private static int stateIndexA;
    private static int stateIndexB;
    private static int tempStateA;
    private static int tempStateB;
    /**
     * A second counter pair of the same kind, read and written only inside decodeString.
     */
    private static int stateE;
    private static int stateF;

    static {
        stateE = 0;
        stateF = 1;
        tempStateA = 0;
        tempStateB = 1;
        stateIndexA = 0;
        stateIndexB = 1;
        // Fills keyB–keyE and keyLong before any decode method can run, because the class is
        // initialised before its first use.
        initKeysA();
        initKeysB();
        SystemClock.currentThreadTimeMillis();
        TextUtils.indexOf("", '0', 0);
        // tempStateB was just set to 1, so this yields (1 + 65) % 128 = 66.
        tempStateA = (tempStateB + 65) % 128;
    }

    /**
     * Declared after the static block that assigns it through initKeysB. Because it has no
     * initializer of its own, the value set there is kept.
     */
    private static long keyLong;

    /**
     * Sixteen-bit keys set by initKeysA. decodeChars XORs keyC and keyD with a long constant and
     * keeps only the low 16 bits through the char cast, while keyE and keyB are passed to the
     * round step unchanged.
     */
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static char keyE;

    /**
     * Returns false for a null hash, or when AppSignatures yields no array. Otherwise it returns
     * the result of trying every certificate in turn.
     */
    @Override
    public final boolean hasSignature(final Context context, final String hash) {
        int zero = 2 % 2;
        // Advances the shared counter. For example, stateIndexA 10 gives counter 47, which is
        // stored in stateIndexB.
        int counter = stateIndexA + 37;
        int next = counter % 128;
        stateIndexB = next;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (hash == null) {
            next += 67;
            stateIndexA = next % 128;
            int parity = next % 2;
            return false;
        }

        // A null array is treated as no match rather than as an error.
        final Signature[] signatures = AppSignatures.getSignatures(context);
        if (signatures == null) {
            return false;
        }

        return matchesAnySignature(signatures, hash);
    }

    // decodes an encoded string; each character step is resolved reflectively
    private static void decodeString(String encoded, int length, Object[] out) {
        // Expands the input with IndexState.prepare. The first four decoded characters then serve
        // as a mixing key: each later character is XORed with one of them, run through a
        // reflectively resolved step together with its index and keyLong, and the key characters
        // are dropped from the result.
        try {
            int zero = 2 % 2;
            int counter = stateE + 27;
            stateF = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // A null input is passed on to prepare as a null array instead of failing here.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            IndexState state = new IndexState();

            // The loop below iterates the array returned by prepare, not the input characters, so
            // the result length follows prepare's output.
            char[] decoded = IndexState.prepare(keyLong ^ 0x21d01e33a1d586d2L, chars, length);

            // Starting at 4 reserves slots 0–3. For example, position 9 mixes with decoded[9 % 4]
            // = decoded[1] and is given index 5.
            state.position = 4;
            while (state.position < decoded.length) {
                int step = stateF + 25;
                stateE = step % 128;
                int stepParity = step % 2;
                state.index = state.position - 4;
                // The position is captured before the step call below moves state.position, so the
                // result is written back to the slot that was actually mixed.
                int position = state.position;

                long mixed = decoded[state.position] ^ decoded[state.position % 4];
                long index = state.index;
                long key = keyLong;
                try {
                    Object[] charArgs = new Object[3];
                    charArgs[2] = key;
                    charArgs[1] = index;
                    charArgs[0] = mixed;
                    // On a cache hit the stored Method is reused. On a miss, resolve builds one
                    // from the computed offset, salt, count, id and deciphered name, taking three
                    // long parameters.
                    Object charMethod = MethodCache.get(2011691457);
                    if (charMethod == null) {
                        int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2774;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        char salt = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 13060);
                        int count = 25 - ExpandableListView.getPackedPositionGroup(0L);
                        byte seed = (byte) (encodedBytes[1] + 1);
                        byte start = (byte) seed;
                        charMethod = MethodCache.resolve(offset, salt, count, -1416626223, false,
                                decipherString(seed, start, (byte) start), new Class[]{long.class, long.class, long.class});
                    }
                    // Slots 0–3 are never rewritten because the loop starts at 4, so every
                    // position mixes with the original key characters.
                    decoded[position] = (Character) ((Method) charMethod).invoke(null, charArgs);
                    // The loop has no increment of its own, so it ends only if this step method
                    // advances state.position.
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    Object stepMethod = MethodCache.get(-721583866);
                    if (stepMethod == null) {
                        stepMethod = MethodCache.resolve(408 - Color.green(0),
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8), 30 - View.resolveSize(0, 0),
                                144017174, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable failure) {
                    // Method.invoke wraps exceptions thrown by the target, so the underlying cause
                    // is rethrown. A failure that has no cause is rethrown as it is.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    throw failure;
                }
            }

            // Skips the four key characters, so the string length is decoded.length - 4.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            // Passes any throwable, checked ones included, through rethrow without declaring it.
            throw rethrow(undeclared);
        }
    }

    /**
     * Copying into a new HashSet leaves the caller's collection unmodified and removes duplicates.
     * A null argument becomes an empty set, so DefaultHashes alone then decides the result.
     */
    @Override
    public final boolean hasAnySignature(final Context context, final Collection<String> value) {
        int zero = 2 % 2;
        int counter = stateIndexA + 31;
        stateIndexB = counter % 128;
        int parity = counter % 2;

        // add the built-in values to the given ones
        final Collection<String> additional =
                value != null ? new HashSet<String>(value) : new HashSet<String>();

        additional.addAll(DefaultHashes.getAll());
        // The actual comparison against the app's certificates is done by AppSignatures.matchesAny
        // over the merged set.
        boolean result = AppSignatures.matchesAny(context, additional);
        int next = stateIndexB + 1;
        stateIndexA = next % 128;
        int nextParity = next % 2;
        return result;
    }

    /**
     * Returns false only when the advanced counter is even and SDK_INT is below 105; every other
     * case returns true. For example, stateIndexA 0 gives counter 35, which is odd, so the result
     * is true.
     */
    @Override
    public final boolean isSupported() {
        int zero = 2 % 2;
        int counter = stateIndexA + 35;
        stateIndexB = counter % 128;
        // Android version check
        if (counter % 2 == 0 && Build.VERSION.SDK_INT < 105) {
            return false;
        }
        int next = stateIndexA + 63;
        stateIndexB = next % 128;
        int nextParity = next % 2;
        return true;
    }

    // looks up a system service and invokes a boolean method on it, both by decoded names
    @Override
    public final boolean checkSystemService(final Context context) {
        try {
            int zero = 2 % 2;
            int counter = stateIndexB + 119;
            stateIndexA = counter % 128;
            int parity = counter % 2;
            // The length passed to decodeString comes from a framework call rather than a literal.
            int deadChar = KeyEvent.getDeadChar(0, 0);
            Object[] serviceName = new Object[1];
            decodeString("", deadChar, serviceName);
            // The decoded name is interned before the lookup. A null service returns false before
            // any reflection is attempted.
            Object service = context.getSystemService(((String) serviceName[0]).intern());
            if (service == null) {
                int step = stateIndexA + 27;
                stateIndexB = step % 128;
                int stepParity = step % 2;
                return false;
            }
            int step = stateIndexA + 97;
            stateIndexB = step % 128;
            int stepParity = step % 2;
            try {
                // Class and method names are both produced by decodeChars, with their lengths
                // derived from View.getDefaultSize and AudioTrack.getMinVolume.
                int classNameLength = 27 - View.getDefaultSize(0, 0);
                Object[] className = new Object[1];
                decodeChars("", classNameLength, className);
                Class<?> serviceClass = Class.forName((String) className[0]);
                float minVolume = AudioTrack.getMinVolume();
                int methodNameLength = 14 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] methodName = new Object[1];
                decodeChars("", methodNameLength, methodName);
                // A null parameter-type array selects a no-argument method. Casting the result to
                // Boolean means a non-Boolean return throws ClassCastException, which the catch
                // blocks pass up.
                return (Boolean) serviceClass.getMethod((String) methodName[0], null).invoke(service, null);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }

                throw failure;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // decodes character pairs in 16 rounds; each round step is resolved reflectively
    private static void decodeChars(String encoded, int length, Object[] out) {
        try {
            // Input is consumed two characters at a time, so it needs an even length; otherwise
            // reading position + 1 on the last character goes past the array.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            PairIndex state = new PairIndex();
            char[] decoded = new char[chars.length];
            state.position = 0;
            char[] pair = new char[2];
            while (state.position < chars.length) {
                pair[0] = chars[state.position];
                pair[1] = chars[state.position + 1];
                // sum drops by 40503 after each of the 16 rounds and can go negative. It goes
                // 58224, then 17721, then -22782.
                int sum = 58224;

                for (int round = 0; round < 16; ++round) {
                    char right = pair[1];
                    char left = pair[0];
                    // Since + binds tighter than ^, this computes (left + sum) ^ ((left << 4) +
                    // key), where key is the low 16 bits of keyC XOR the constant.
                    int mixed = left + sum ^ (left << 4) + (char) (int) (keyC ^ 0x49d5aee572815051L);

                    int shifted = left >>> 5;
                    char key = keyE;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        Object method = MethodCache.get(906025703);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            int offset = 2828 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            char salt = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            int count = TextUtils.getOffsetBefore("", 0) + 27;
                            byte seed = (byte) (encodedBytes[1] + 1);
                            byte start = (byte) seed;
                            method = MethodCache.resolve(offset, salt, count, -362226441, false,
                                    decipherString(seed, start, (byte) (start | 0x12)),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The right half is replaced by the step result, which is computed from
                        // the old right value, mixed, left >>> 5 and keyE.
                        pair[1] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }

                        throw failure;
                    }

                    // The left half is mixed from the right value just updated, so the two halves
                    // must be processed in this order within a round.
                    char current = pair[0];
                    char updated = pair[1];
                    int mixedRight = updated + sum ^ (updated << 4) + (char) (int) (keyD ^ 0x49d5aee572815051L);

                    int shiftedRight = updated >>> 5;
                    char rightKey = keyB;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) rightKey;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) current;
                        // Uses the same cache id and resolve id as the right-half step, so once
                        // one Method is resolved both halves share it.
                        Object method = MethodCache.get(906025703);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int offset = 2829 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char salt = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            float scrollFrictionAgain = ViewConfiguration.getScrollFriction();
                            int count = 28 - (scrollFrictionAgain > 0.0F ? 1 : scrollFrictionAgain == 0.0F ? 0 : -1);
                            byte seed = (byte) (encodedBytes[1] + 1);
                            byte start = (byte) seed;
                            method = MethodCache.resolve(offset, salt, count, -362226441, false,
                                    decipherString(seed, start, (byte) (start | 0x12)),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        pair[0] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }

                        throw failure;
                    }
                    // sum changes only after both halves, so they see the same value within a
                    // round.
                    sum -= 40503;
                }

                // The pair is stored only after all 16 rounds have finished.
                decoded[state.position] = pair[0];
                decoded[state.position + 1] = pair[1];

                // As in decodeString, this step is the only thing that advances state.position and
                // ends the outer loop.
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    Object stepMethod = MethodCache.get(-1859796622);
                    if (stepMethod == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 3156;
                        char salt = (char) (25797 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        int count = 26 - TextUtils.indexOf("", '0');
                        byte seed = (byte) (encodedBytes[1] + 1);
                        byte start = (byte) seed;
                        stepMethod = MethodCache.resolve(offset, salt, count, 1296942946, false,
                                decipherString(seed, start, (byte) (start | 0x11)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    throw failure;
                }
            }

            // Truncates the result to length. A length larger than the buffer makes the String
            // constructor throw.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Tries the certificates in array order and returns true at the first match. An empty array
     * returns false.
     */
    private boolean matchesAnySignature(final Signature[] signature, final String hash) {
        int zero = 2 % 2;
        int counter = stateIndexB + 123;
        stateIndexA = counter % 128;
        int parity = counter % 2;
        int count = signature.length;

        for (int index = 0; index < count; ++index) {
            int step = stateIndexB + 115;
            stateIndexA = step % 128;
            if (step % 2 != 0) {
                this.matchesSignature(signature[index], hash);
                throw null;
            }
            if (this.matchesSignature(signature[index], hash)) {
                return true;
            }
        }
        return false;
    }

    // hashes the signature and compares its hex form with the normalized expected value
    private boolean matchesSignature(final Signature signature, final String expectedHash) {
        int zero = 2 % 2;
        int counter = stateIndexA + 57;
        stateIndexB = counter % 128;
        String expected;
        String actual;
        // Both branches do the same work and differ only in how the length passed to decodeString
        // is derived from AudioTrack.getMaxVolume.
        if (counter % 2 == 0) {
            expected = normalizeHash(expectedHash);

            try {
                float maxVolume = AudioTrack.getMaxVolume();
                int algorithmLength = maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1;
                Object[] algorithm = new Object[1];
                decodeString("", algorithmLength, algorithm);

                // If the decoded algorithm name is unknown, MessageDigest throws
                // NoSuchAlgorithmException and the method returns false rather than propagating
                // it.
                MessageDigest digest = MessageDigest.getInstance(decodeName(((String) algorithm[0]).intern()));
                digest.update(signature.toByteArray());
                actual = toHex(digest.digest());
            } catch (NoSuchAlgorithmException e) {
                return false;
            }
        } else {
            expected = normalizeHash(expectedHash);

            try {
                float maxVolume = AudioTrack.getMaxVolume();
                int algorithmLength = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                Object[] algorithm = new Object[1];
                decodeString("", algorithmLength, algorithm);

                MessageDigest digest = MessageDigest.getInstance(decodeName(((String) algorithm[0]).intern()));
                digest.update(signature.toByteArray());
                actual = toHex(digest.digest());
            } catch (NoSuchAlgorithmException e) {
                return false;
            }
        }

        // The comparison is exact and case-sensitive, between toHex output and the lower-cased,
        // stripped expected value.
        return actual.equals(expected);
    }

    /**
     * Removes every match of a decoded regular expression, then lower-cases with Locale.US so the
     * result does not depend on the device locale. A null hash fails at replaceAll.
     */
    private static String normalizeHash(final String hash) {
        int zero = 2 % 2;
        int counter = stateIndexA + 31;
        stateIndexB = counter % 128;
        int parity = counter % 2;
        int patternLength = KeyEvent.getMaxKeyCode() >> 16;
        Object[] pattern = new Object[1];
        decodeString("", patternLength, pattern);
        String normalized = hash.replaceAll(decodeName(((String) pattern[0]).intern()), "")
                .toLowerCase(Locale.US);
        int step = stateIndexA + 93;
        stateIndexB = step % 128;
        if (step % 2 == 0) {
            int fault = 39 / 0;
        }
        return normalized;
    }

    // formats each byte with the decoded pattern and joins the results
    private static String toHex(final byte[] bytes) {
        int zero = 2 % 2;
        final StringBuilder builder = new StringBuilder();
        int count = bytes.length;
        int index = 0;
        while (index < count) {
            int step = stateIndexB + 83;
            stateIndexA = step % 128;
            if (step % 2 != 0) {
                byte b = bytes[index];
                int formatLength = -1 >> android.os.Process.getGidForName("");
                Object[] format = new Object[1];
                decodeString("", formatLength, format);
                String pattern = ((String) format[0]).intern();
                Object[] formatArgs = new Object[0];
                formatArgs[0] = b;
                builder.append(String.format(pattern, formatArgs));
                index += 120;
            } else {
                // The format pattern is decoded again for every byte and applied with that byte as
                // its only argument, then index moves on by one.
                Object[] formatArgs = new Object[1];
                byte b = bytes[index];
                int formatLength = -1 - android.os.Process.getGidForName("");
                Object[] format = new Object[1];
                decodeString("", formatLength, format);
                String pattern = ((String) format[0]).intern();
                formatArgs[0] = b;
                builder.append(String.format(pattern, formatArgs));
                index++;
            }
            // Advances the counter after each byte.
            int next = stateIndexB + 113;
            stateIndexA = next % 128;
            int nextParity = next % 2;
        }
        return builder.toString();
    }

    /**
     * Delegates to TextDecoder.decode and advances both counters around that call.
     */
    private static String decodeName(String key) {
        int zero = 2 % 2;
        int counter = stateIndexB + 21;
        stateIndexA = counter % 128;
        int parity = counter % 2;
        String decoded = TextDecoder.decode(key);
        int step = stateIndexA + 77;
        stateIndexB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return decoded;
    }

    /**
     * Package-visible, so a later call simply resets the same constants.
     */
    static void initKeysA() {
        keyD = '\u758c';
        keyB = '\ucd77';
        keyC = '\ubf3b';
        keyE = '\u498c';
    }

    static void initKeysB() {
        keyLong = -2372722948143817960L;
    }

    /**
     * Writes length * 4 + 1 bytes. The first is 120 - seed * 3, and each following byte is the
     * previous one minus the next source byte. For example, with seed 2 and next source byte 5,
     * the output starts 114 then 109. Reading starts at 4 - start * 4, and the byte arguments from
     * callers widen to short and int.
     */
    private static String decipherString(short length, byte start, int seed) {
        byte[] source = encodedBytes;
        int last = length * 4;
        int offset = 4 - start * 4;
        byte[] output = new byte[last + 1];
        int delta = 120 - seed * 3;
        decode:
        {
            int position;
            int value;
            // With a null table, value starts at offset instead of delta and no byte is written
            // before the loop.
            if (source == null) {
                position = 0;
                value = offset;
            } else {
                value = delta;
                int current = 0;
                output[current] = (byte) value;
                position = current + 1;
                // Stops right after writing index last, so exactly last + 1 bytes are filled.
                if (current == last) {
                    break decode;
                }
                delta = source[offset];
            }
            while (true) {
                offset++;
                value += -delta;
                int current = position;
                output[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break;
                }
                delta = source[offset];
            }
        }
        // The two-argument byte constructor sets each char to (0 << 8) | (b & 0xff), so every
        // character falls in 0..255.
        return new String(output, 0);
    }

    static void initEncoded() {
        // Runs from the first static block, before anything reads encodedBytes[1].
        encodedBytes = new byte[]{};
        constantB = 74;
    }

    /**
     * The cast to T is erased, so the original throwable propagates unchanged. Callers write throw
     * rethrow(x), so their code still ends in a throw statement.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
