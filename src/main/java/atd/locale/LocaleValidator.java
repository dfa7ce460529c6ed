/*
 * Checks that a locale string can be turned into a java.util.Locale and throws the locale input
 * error when it cannot. validateLocale passes the string to parseLocale, which splits it on a
 * separator string that decode produces at run time, builds a Locale from one to three parts, and
 * hands the result to isValid. decode resolves its helper methods by reflection through
 * MethodCache, with method names built by decodeName from the static name bytes, then runs a
 * pair-wise table cipher followed by an XOR pass. The static initializer sets the cipher table,
 * key and name bytes once, and validateLocale, isValid, parseLocale and decode all rewrite the
 * shared step/phase counter fields as they run.
 */
package atd.locale;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import atd.cipher.CipherState;
import atd.error.InputError;
import atd.reflect.MethodCache;

import com.adyen.threeds2.exception.InvalidInputException;

import java.lang.reflect.Method;
import java.util.Locale;

public final class LocaleValidator {
    /**
     * Source bytes for decodeName, assigned by loadNameBytes during static initialization.
     */
    private static byte[] nameBytes = null;
    /**
     * Set to 227 by loadNameBytes; decode masks it with 0xe (227 & 0xe = 2) to get the start byte
     * for one of its reflected method names.
     */
    private static int nameSeed;
    /**
     * Set by initCipherTable; decode maps each entry through a reflected char method into a local
     * copy before using it, so this field itself is not rewritten.
     */
    private static char[] cipherTable;
    private static char cipherKey;
    /**
     * Each counter pair is updated as (other counter + constant) % 128, so values stay in 0..127,
     * and the parity of the sum picks which branch runs.
     */
    private static int decoderStep;
    private static int decoderPhase;
    private static int initStep;
    private static int initPhase;
    private static int flowStep;
    private static int flowPhase;

    static {
        // Reset before loadNameBytes, which then sets 227; the call must come after this line for
        // the seed to hold that value.
        nameSeed = 0;
        loadNameBytes();
        decoderStep = 0;
        decoderPhase = 1;
        initStep = 0;
        initPhase = 1;
        flowStep = 0;
        flowPhase = 1;
        // Must run before any decode call, because decode reads cipherTable and cipherKey.
        initCipherTable();
        TextUtils.getOffsetAfter("", 0);
        AudioTrack.getMaxVolume();
        // initPhase is 1 here, so i is 76 and initStep becomes 76; 76 is even, so the initializer
        // finishes without throwing.
        int i = initPhase + 75;
        initStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Throws the locale input error when the given locale string does not describe a usable locale.
     * A null string is accepted.
     */
    public static void validateLocale(String str) throws InvalidInputException {
        int i = 2 % 2;
        // With the initial flowPhase of 1 the sum is 66, which is even, so this path falls through
        // to the real check.
        int i1 = flowPhase + 65;
        flowStep = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (str == null) {
            return;
        }
        // parseLocale returns null for four or more parts, and isValid rejects null, so such
        // strings raise the error.
        if (!isValid(parseLocale(str))) {
            int i2 = flowPhase + 109;
            flowStep = i2 % 128;
            if (i2 % 2 != 0) {
                InputError.LOCALE.toException();
                throw null;
            }
            // The exception comes from InputError.LOCALE.toException, so all locale failures share
            // one error value.
            throw InputError.LOCALE.toException();
        }
    }

    /**
     * Returns true only for a non-null locale whose language and country are non-null; Locale
     * returns empty strings rather than null for missing fields, so a one-part locale such as a
     * bare language still passes.
     */
    private static boolean isValid(Locale locale) {
        int i = 2 % 2;
        // Only the counter updates matter here; the parity remainders are computed and discarded.
        int i1 = flowStep + 123;
        int i2 = i1 % 128;
        flowPhase = i2;
        int i3 = i1 % 2;
        if (locale != null) {
            i2 += 103;
            flowStep = i2 % 128;
            int i4 = i2 % 2;
            if (locale.getLanguage() != null) {
                int i5 = flowStep + 95;
                flowPhase = i5 % 128;
                int i6 = i5 % 2;
                if (locale.getCountry() != null) {
                    int i7 = flowPhase + 19;
                    flowStep = i7 % 128;
                    int i8 = i7 % 2;
                    return true;
                }
            }
        }
        return false;
    }

    /** Splits the string into language, country and variant; more than three parts give null. */
    private static Locale parseLocale(String str) {
        int i = 2 % 2;
        // A null input yields null, which isValid then reports as invalid.
        if (str == null) {
            int i1 = flowPhase + 35;
            flowStep = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return null;
        }
        // View.getDefaultSize(0, 0) returns 0 for an unspecified measure spec, so the separator
        // decoded below is one character long.
        int length = View.getDefaultSize(0, 0) + 1;
        byte shift = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 30);
        Object[] decoded = new Object[1];
        decode("", length, shift, decoded);
        // String.split treats the separator as a regular expression and drops trailing empty
        // strings, so an empty input gives a single empty part.
        String[] split = str.split(((String) decoded[0]).intern());
        int parts = split.length;
        // Part counts map to constructors: one part is a language, two add a country, three add a
        // variant.
        if (parts != 1) {
            if (parts != 2) {
                if (parts != 3) {
                    return null;
                }
                return new Locale(split[0], split[1], split[2]);
            }
            return new Locale(split[0], split[1]);
        }
        Locale locale = new Locale(split[0]);
        int i2 = flowPhase + 67;
        flowStep = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return locale;
    }

    /**
     * Decodes an obfuscated string of the given length with a table cipher over character pairs;
     * the result is stored in out[0].
     */
    private static void decode(String str, int length, byte shift, Object[] out) {
        try {
            int i1 = 2 % 2;
            // decoderStep starts at 0, so the first sum is 39, which is odd, and decoding
            // proceeds.
            int i2 = decoderStep + 39;
            decoderPhase = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            Object chars;
            // A null input stays null here; input is then null as well.
            if (str != null) {
                chars = str.toCharArray();
                int i3 = decoderStep + 25;
                decoderPhase = i3 % 128;
                int i4 = i3 % 2;
            } else {
                chars = str;
            }
            char[] input = (char[]) chars;
            // Carries the pair index, the two characters and their rows and columns between the
            // reflected helpers, which receive it by reference.
            CipherState state = new CipherState();
            char[] table = cipherTable;
            Throwable error;
            decoding: {
                // Each table entry is mapped through the same reflected char method (key
                // -317146529) and the mapped copy replaces table for this call only.
                if (table != null) {
                    int i3 = decoderPhase + 95;
                    decoderStep = i3 % 128;
                    int tableLength;
                    char[] decodedTable;
                    if (i3 % 2 != 0) {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                    } else {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                    }
                    int i4 = 0;
                    while (i4 < tableLength) {
                        int i5 = decoderStep + 81;
                        decoderPhase = i5 % 128;
                        if (i5 % 2 == 0) {
                            char c = table[i4];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                // MethodCache.lookup returns the cached Method for the key or
                                // null; on null the method is loaded once with a name from
                                // decodeName and then reused.
                                Object method = MethodCache.lookup(-317146529);
                                if (method == null) {
                                    int i6 = 2158 - View.MeasureSpec.getMode(0);
                                    char c1 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int i7 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 36;
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    method = MethodCache.load(i6, c1, i7, 829471823, false,
                                            decodeName(b1, b2, (byte) b2), new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decoding;
                            }
                            decodedTable[i4] = charValue;
                            i4 >>= 1;
                            continue;
                        }
                        // Odd-parity path: maps table[i4] through the reflected method and
                        // advances one entry.
                        char c = table[i4];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodCache.lookup(-317146529);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int i6 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2158;
                                char c1 = (char) (-1 - MotionEvent.axisFromString(""));
                                int i7 = 35 - TextUtils.lastIndexOf("", '0', 0, 0);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                method = MethodCache.load(i6, c1, i7, 829471823, false,
                                        decodeName(b1, b2, (byte) b2), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decoding;
                        }
                        decodedTable[i4] = charValue;
                        i4++;
                    }
                    table = decodedTable;
                }
                // The key is mapped through the same reflected method; the result, charValue, is
                // the row width used in every row * width + column index below.
                char key = cipherKey;
                char charValue;
                try {
                    Object[] args = {(int) key};
                    Object method = MethodCache.lookup(-317146529);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int i3 = 2159 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        char c = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int i4 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 36;
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        method = MethodCache.load(i3, c, i4, 829471823, false,
                                decodeName(b1, b2, (byte) b2), new Class[]{int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break decoding;
                }
                // The output length follows the length argument, not the length of str.
                char[] result = new char[length];
                int pairedLength;
                // an odd last character is only shifted
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    result[pairedLength] = (char) (input[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                // Characters are handled two at a time; a pair of identical characters is only
                // shifted, without any table lookup.
                if (pairedLength > 1) {
                    state.index = 0;
                    while (state.index < pairedLength) {
                        state.first = input[state.index];
                        state.second = input[state.index + 1];
                        if (state.first == state.second) {
                            result[state.index] = (char) (state.first - shift);
                            result[state.index + 1] = (char) (state.second - shift);
                        } else {
                            int intValue;
                            try {
                                // The helper receives the state and the width several times over;
                                // its Integer result is compared with state.secondColumn, and the
                                // row and column fields of state are read right after the call.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) charValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) charValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) charValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) charValue;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.lookup(835518319);
                                if (method == null) {
                                    int i4 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1258;
                                    char c = (char) (View.resolveSize(0, 0) + 34414);
                                    int i5 = (ViewConfiguration.getScrollBarSize() >> 8) + 41;
                                    // With nameSeed 227, b1 is 2 and b2 is 0, which decodeName
                                    // uses to pick this helper's name.
                                    byte b1 = (byte) (nameSeed & 0xe);
                                    byte b2 = (byte) (b1 - 2);
                                    method = MethodCache.load(i4, c, i5, -307955329, false,
                                            decodeName(b1, b2, (byte) b2),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decoding;
                            }
                            if (intValue == state.secondColumn) {
                                // both characters in the same column
                                int intValue1;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) charValue;
                                    args[8] = state;
                                    args[7] = (int) charValue;
                                    args[6] = (int) charValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) charValue;
                                    args[2] = (int) charValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.lookup(-758961112);
                                    if (method == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        int i4 = 2224 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                        char c = (char) (53070 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        int i5 = 21 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                        byte b1 = (byte) 0;
                                        method = MethodCache.load(i4, c, i5, 246098488,
                                                false, decodeName((byte) 57, b1, (byte) b1),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    intValue1 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decoding;
                                }
                                // Table index of the second character from its row and column; for
                                // example width 5, row 2, column 3 gives 2 * 5 + 3 = 13.
                                int i4 = state.secondRow * charValue + state.secondColumn;
                                // The first character comes from the index the same-column helper
                                // returned.
                                result[state.index] = table[intValue1];
                                result[state.index + 1] = table[i4];
                            } else if (state.firstRow == state.secondRow) {
                                // both characters in the same row: step one column back
                                int i4 = decoderPhase + 57;
                                decoderStep = i4 % 128;
                                int i5 = i4 % 2;
                                // Steps each column back by one with wrap-around; adding the width
                                // before subtracting keeps the value non-negative, so column 0
                                // with width 5 becomes (0 + 5 - 1) % 5 = 4.
                                state.firstColumn = (state.firstColumn + charValue - 1) % charValue;
                                state.secondColumn = (state.secondColumn + charValue - 1) % charValue;
                                int i6 = state.firstRow * charValue + state.firstColumn;
                                int i7 = state.secondRow * charValue + state.secondColumn;
                                result[state.index] = table[i6];
                                result[state.index + 1] = table[i7];
                            } else {
                                // rectangle: swap the columns
                                int i4 = state.firstRow * charValue + state.secondColumn;
                                int i5 = state.secondRow * charValue + state.firstColumn;
                                result[state.index] = table[i4];
                                result[state.index + 1] = table[i5];
                            }
                        }
                        // Moves to the next pair; pairedLength is even, so index never lands on a
                        // lone last character.
                        state.index += 2;
                    }
                }
                // Final pass XORs every output character with a fixed mask; the counter parity
                // picks the mask and whether the index advances by 1 or 12.
                int i4 = 0;
                while (i4 < length) {
                    int i5 = decoderPhase + 95;
                    decoderStep = i5 % 128;
                    if (i5 % 2 != 0) {
                        result[i4] ^= 0x4551;
                        i4 += 12;
                        continue;
                    }
                    result[i4] ^= 0x359a;
                    i4++;
                }
                // The caller reads the decoded string from out[0] and casts it to String.
                out[0] = new String(result);
                return;
            }
            // Reflected calls wrap the target's exception, so its cause is thrown when present,
            // otherwise the wrapper itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets any throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Assigns the one-entry cipher table and the key; the static initializer calls it before
     * anything can call decode.
     */
    static void initCipherTable() {
        cipherTable = new char[]{'\u7899'};
        cipherKey = '\u4d5d';
    }

    /** Builds the name of a reflectively loaded method from the name bytes. */
    private static String decodeName(byte start, byte offset, byte length) {
        // The name has length * 2 + 1 bytes; i1 indexes nameBytes starting at offset * 3 + 4, and
        // i2 is the running byte value starting at start + 65.
        int i = length * 2;
        int i1 = offset * 3 + 4;
        int i2 = start + 65;
        byte[] bytes = nameBytes;
        byte[] name = new byte[i + 1];
        int i3;
        // When nameBytes is null the start value and index are both advanced before the loop
        // begins.
        if (bytes == null) {
            i2 += i1;
            i1++;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            // Each output byte is the running value, and the next one adds nameBytes[i1]; with
            // length 0 one byte is written and the method returns before reading nameBytes.
            name[i3] = (byte) i2;
            int i4 = i3 + 1;
            if (i3 == i) {
                // This String constructor uses 0 as the high byte of every char, so each byte
                // becomes one char with the same low eight bits.
                return new String(name, 0);
            }
            i2 += bytes[i1];
            i1++;
            i3 = i4;
        }
    }

    /**
     * Assigns the name bytes and the seed; the static initializer runs it right after resetting
     * nameSeed to 0.
     */
    static void loadNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 227;
    }

    /** Throws any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so any throwable passes through; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
