/*
 * Builds two small ordered maps whose keys are strings produced at run time by decodeString and
 * whose values come from the getSDKReferenceNumber.getDeviceData entries. It also merges two
 * JSONObjects key by key, and runs a context-based check that returns a four-slot array holding
 * the caller's value, a status derived from it and a scrambled hash. Keys, class names and member
 * names come from decodeString, buildStringFromDataA or buildStringFromDataB, and several calls go
 * through methods fetched from ChallengeResult and invoked by reflection. Every public method also
 * advances the shared static counters stringKeyF and stringKeyG, each set to the other plus a
 * constant, modulo 128.
 */
package atd.i;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.cipher.onCompletion;
import atd.core.ChallengeResult;
import atd.core.getSDKAppID;
import atd.media.getSDKReferenceNumber;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so callers use the class directly without creating an instance.
 */
public final class AuthenticationRequestParameters {
    private static int stringKeyA = 0;
    /**
     * Byte source for buildStringFromDataA, filled by initStringDataA from the static block and
     * read at fixed indexes (4, 5, 6, 11, 13, 27, 29) to pick the start, base and count arguments.
     */
    private static byte[] stringDataA = null;
    /**
     * stringKeyD and stringKeyE are the counter pair used only inside decodeString: E is set to D
     * plus 121 or 123, modulo 128, and D is never written after the static block, so E only ever
     * becomes 121 or 123.
     */
    private static int stringKeyD;
    private static int stringKeyE;
    /**
     * Byte source for buildStringFromDataB: after the first output byte, each byte read from here
     * is subtracted from the running value.
     */
    private static byte[] stringDataB = null;
    /**
     * stringKeyF and stringKeyG are the counter pair shared by the public methods; each update
     * writes one as (other + constant) % 128. For example, with stringKeyG at its initial 1,
     * getSDKAppID() sets stringKeyF to (1 + 119) % 128 = 120.
     */
    private static int stringKeyF;
    private static int stringKeyG;
    private static int stringKeyH = 0;
    /**
     * stringKeyI, stringKeyJ and stringKeyK are set only in the static block and read only in
     * decodeString, where each is XORed with the same 64-bit constant before joining the
     * per-character XOR.
     */
    private static long stringKeyI;
    private static int stringKeyJ;
    private static char stringKeyK;

    static {
        // Order matters here. The field initializers above run first because they precede this
        // block in the source, so the arrays assigned by initStringDataB and initStringDataA are
        // not reset to null afterwards; moving a "= null" initializer below the block would wipe
        // them.
        initStringDataB();
        // The counter pairs start at 0 and 1 and are set here, after the corresponding data arrays
        // exist, rather than on their declarations.
        stringKeyD = 0;
        stringKeyE = 1;
        initStringDataA();
        stringKeyF = 0;
        stringKeyG = 1;
        stringKeyI = 1905653906042338631L;
        stringKeyJ = -889844589;
        stringKeyK = '\u3d47';
    }

    /**
     * Returns a LinkedHashMap, so iteration follows insertion order. The first decoded key maps to
     * the APPLICATION_JSON entry's getSDKAppID(getSDKAppID.getSDKAppID).getSDKAppID() value, and
     * the second maps to that entry's getSDKReferenceNumber(). If both decoded keys came out
     * equal, the second put would replace the first and the map would hold one entry.
     */
    public static Map<String, List<String>> getSDKAppID() {
        int zero = 2 % 2;
        Map<String, List<String>> result = new LinkedHashMap<>();
        String[] values = new String[1];
        values[0] = getSDKReferenceNumber.getDeviceData.APPLICATION_JSON.getSDKAppID(getSDKAppID.getSDKAppID)
                .getSDKAppID();
        // Arrays.asList wraps the one-element array as a fixed-size list: callers can replace the
        // element but cannot add or remove entries.
        List<String> valueList = Arrays.asList(values);
        // lastIndexOf on an empty string finds nothing and returns -1, so firstShift evaluates to
        // -1 - (-1) = 0.
        int firstShift = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
        char firstMask = (char) KeyEvent.normalizeMetaState(0);
        Object[] decoded = new Object[1];
        decodeString("\0\0\0\0", "", "", firstShift, firstMask, decoded);
        // The decoded key is interned, so equal keys share one String instance; map lookups still
        // use equals, so interning does not change which entry a caller finds.
        result.put(((String) decoded[0]).intern(), valueList);
        String[] values2 = new String[1];
        values2[0] = getSDKReferenceNumber.getDeviceData.APPLICATION_JSON.getSDKReferenceNumber();
        List<String> valueList2 = Arrays.asList(values2);
        // The maximum drawing cache size shifted right by 24 becomes tableShift, which
        // decodeString adds to the third table character.
        int secondShift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        // MeasureSpec.getSize(0) is 0, so the mask is 37152; decodeString XORs keyMask into the
        // first key character.
        char secondMask = (char) (View.MeasureSpec.getSize(0) + 37152);
        Object[] decoded2 = new Object[1];
        decodeString("\0\0\0\0", "", "", secondShift, secondMask, decoded2);
        result.put(((String) decoded2[0]).intern(), valueList2);
        // Only stringKeyF changes here, derived from the current stringKeyG.
        int step = stringKeyG + 119;
        stringKeyF = step % 128;
        if (step % 2 != 0) {
            int quotient = 37 / 0;
        }
        return result;
    }

    /**
     * Same layout as getSDKAppID() but built from the APPLICATION_JOSE entry. The first decoded
     * key maps to one value from that entry; the second maps to a two-element list holding the
     * JOSE reference number followed by the JSON one, in that fixed order.
     */
    public static Map<String, List<String>> getDeviceData() {
        int zero = 2 % 2;
        Map<String, List<String>> result = new LinkedHashMap<>();
        List<String> valueList = Arrays.asList(new String[]{
                getSDKReferenceNumber.getDeviceData.APPLICATION_JOSE.getSDKAppID(getSDKAppID.getSDKAppID)
                        .getSDKAppID()});
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The three-way comparison turns the zoom-controls timeout into -1, 0 or 1, and
        // subtracting 1 gives -2, -1 or 0, so a positive timeout yields a shift of 0.
        int firstShift = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
        // The window touch slop shifted right by 8 is the mask; any slop below 256 gives 0.
        char firstMask = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] decoded = new Object[1];
        decodeString("\0\0\0\0", "", "", firstShift, firstMask, decoded);
        result.put(((String) decoded[0]).intern(), valueList);
        String[] values = new String[2];
        values[0] = getSDKReferenceNumber.getDeviceData.APPLICATION_JOSE.getSDKReferenceNumber();
        values[1] = getSDKReferenceNumber.getDeviceData.APPLICATION_JSON.getSDKReferenceNumber();
        List<String> valueList2 = Arrays.asList(values);
        int secondShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        char secondMask = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 37152);
        Object[] decoded2 = new Object[1];
        decodeString("\0\0\0\0", "", "", secondShift, secondMask, decoded2);
        result.put(((String) decoded2[0]).intern(), valueList2);
        // Here stringKeyG is written from stringKeyF, the opposite direction from getSDKAppID(),
        // so the two methods refresh different members of the pair.
        int step = stringKeyF + 85;
        stringKeyG = step % 128;
        if (step % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Copies every key of json1 into a new object, then every key of json2, so on a duplicate key
     * the json2 value wins: json1 {"a":1,"b":2} and json2 {"b":3} give {"a":1,"b":3}. Neither
     * input is modified. A null argument fails at its keys() call with a NullPointerException.
     */
    public static JSONObject getSDKAppID(JSONObject json1, JSONObject json2) throws JSONException {
        int zero = 2 % 2;
        JSONObject json3 = new JSONObject();
        Iterator<String> keys = json1.keys();
        int step = stringKeyF + 53;
        stringKeyG = step % 128;
        int parity = step % 2;
        while (keys.hasNext()) {
            int loopStep = stringKeyF + 99;
            stringKeyG = loopStep % 128;
            int loopParity = loopStep % 2;
            String next = keys.next();
            json3.put(next, json1.get(next));
            if (loopParity == 0) {
                Object[] nothing = null;
                nothing.hashCode();
                throw null;
            }
        }
        Iterator<String> keys2 = json2.keys();
        int step2 = stringKeyF + 61;
        stringKeyG = step2 % 128;
        int parity2 = step2 % 2;
        // The loop ends only through the else branch, after the last json2 key has been copied.
        while (true) {
            if (keys2.hasNext()) {
                int loopStep = stringKeyF + 77;
                stringKeyG = loopStep % 128;
                int loopParity = loopStep % 2;
                String next2 = keys2.next();
                // JSONObject.put replaces any value already stored under next2, which is what
                // gives json2 precedence over json1.
                json3.put(next2, json2.get(next2));
            } else {
                int endStep = stringKeyG + 25;
                stringKeyF = endStep % 128;
                if (endStep % 2 != 0) {
                    throw null;
                }
                return json3;
            }
        }
    }

    // Decodes an obfuscated string into out[0], using reflective helpers for the cipher steps.
    private static void decodeString(String table, String key, String data, int tableShift, char keyMask,
            Object[] out) {
        // Everything runs inside one try so that any Throwable, checked or not, leaves through
        // rethrow, and the method needs no throws clause.
        try {
            int zero = 2 % 2;
            char[] dataChars;
            // Precondition: data, key and table must all be non-null, because the lengths of their
            // arrays are read unconditionally further down; the null branches only postpone the
            // failure.
            if (data != null) {
                int step = stringKeyD + 121;
                stringKeyE = step % 128;
                int parity = step % 2;
                dataChars = data.toCharArray();
            } else {
                dataChars = null;
            }
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] tableChars;
            if (table != null) {
                int step = stringKeyD + 123;
                stringKeyE = step % 128;
                if (step % 2 == 0) {
                    table.toCharArray();
                    throw null;
                }
                tableChars = table.toCharArray();
            } else {
                tableChars = null;
            }
            onCompletion state = new onCompletion();
            // Working copies leave the caller's char arrays untouched, and only keyCopy and
            // tableCopy are mutated while decoding. keyCopy needs at least four elements (it is
            // indexed modulo 4) and tableCopy at least three for the adjustments below.
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // These two adjustments are the only places where the keyMask and tableShift arguments
            // enter the computation.
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) tableShift;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            // state.getDeviceData is the loop index. It lives in state, the object passed to the
            // read-index, write-index and advance helpers, rather than in a local variable.
            state.getDeviceData = 0;
            while (state.getDeviceData < dataLength) {
                try {
                    // Each of the four helpers is first requested from
                    // ChallengeResult.getSDKTransactionID by a fixed id. Only when that returns
                    // null is it resolved through ChallengeResult.getDeviceData from an offset,
                    // key char, length, id, flag, name and parameter types. The result is cast to
                    // Method and invoked with a null receiver, as a static method.
                    Object readIndexMethod = ChallengeResult.getSDKTransactionID(874886523);
                    if (readIndexMethod == null) {
                        int lookupOffset = 2069 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        char lookupKey = (char) (ImageFormat.getBitsPerPixel(0) + 44658);
                        int lookupLength = (android.os.Process.myTid() >> 22) + 32;
                        readIndexMethod = ChallengeResult.getDeviceData(lookupOffset, lookupKey, lookupLength,
                                -397560981, false, buildStringFromDataB((byte) 49, (byte) -1, (byte) 0),
                                new Class[]{Object.class});
                    }
                    // readIndex selects the table character fed to the advance and mix helpers,
                    // while writeIndex selects the key and table slots rewritten this round.
                    int readIndex = (Integer) ((Method) readIndexMethod).invoke(null, new Object[]{state});
                    Object writeIndexMethod = ChallengeResult.getSDKTransactionID(1806403515);
                    if (writeIndexMethod == null) {
                        int lookupOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 3096;
                        char lookupKey = (char) (14366 - ExpandableListView.getPackedPositionChild(0L));
                        int lookupLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 18;
                        writeIndexMethod = ChallengeResult.getDeviceData(lookupOffset, lookupKey, lookupLength,
                                -1211924053, false, buildStringFromDataB((byte) 50, (byte) -1, (byte) 0),
                                new Class[]{Object.class});
                    }
                    int writeIndex = (Integer) ((Method) writeIndexMethod).invoke(null, new Object[]{state});
                    // The key character at the loop index modulo 4 is multiplied by 32718 and
                    // passed, together with tableCopy[readIndex], to the advance helper, whose
                    // return value is not used.
                    int keyProduct = keyCopy[state.getDeviceData % 4] * 32718;
                    char tableChar = tableCopy[readIndex];
                    Object advanceMethod = ChallengeResult.getSDKTransactionID(1695612280);
                    if (advanceMethod == null) {
                        int lookupOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1428;
                        char lookupKey = (char) View.MeasureSpec.getMode(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int lookupLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 29;
                        advanceMethod = ChallengeResult.getDeviceData(lookupOffset, lookupKey, lookupLength,
                                -1183253656, false, buildStringFromDataB((byte) 51, (byte) -1, (byte) 0),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) advanceMethod).invoke(null, new Object[]{state, keyProduct, (int) tableChar});
                    // writeProduct reads keyCopy[writeIndex] before that slot is overwritten
                    // below. The mix helper's char result replaces tableCopy[writeIndex], so later
                    // rounds read an updated table.
                    int writeProduct = keyCopy[writeIndex] * 32718;
                    char readChar = tableCopy[readIndex];
                    Object mixMethod = ChallengeResult.getSDKTransactionID(814479823);
                    if (mixMethod == null) {
                        int lookupOffset = 2774 - Color.red(0);
                        char lookupKey = (char) (View.resolveSize(0, 0) + 13060);
                        int lookupLength = 25 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        mixMethod = ChallengeResult.getDeviceData(lookupOffset, lookupKey, lookupLength,
                                -320602145, false, buildStringFromDataB((byte) 0, (byte) -1, (byte) 0),
                                new Class[]{int.class, int.class});
                    }
                    char mixed = (Character) ((Method) mixMethod).invoke(null,
                            new Object[]{writeProduct, (int) readChar});
                    tableCopy[writeIndex] = mixed;
                    // keyCopy[writeIndex] is overwritten with a static value, and that new value,
                    // not the one multiplied above, feeds the output character.
                    keyCopy[writeIndex] = atd.i.AuthenticationRequestParameters;
                    int position = state.getDeviceData;
                    char dataChar = dataChars[state.getDeviceData];
                    // Each output character is keyCopy[writeIndex] XOR the matching data character
                    // XOR stringKeyI, stringKeyJ and stringKeyK, each first XORed with the same
                    // long constant. The expression is computed as a long and cast down to char,
                    // so only the low 16 bits survive; decoded has exactly data's length.
                    decoded[position] = (char) (int) (keyCopy[writeIndex] ^ dataChar
                            ^ (stringKeyI ^ 0x1a723e21867d3d47L)
                            ^ (int) (stringKeyJ ^ 0x1a723e21867d3d47L)
                            ^ (char) (int) (stringKeyK ^ 0x1a723e21867d3d47L));
                    // Advancing the index held in state is the loop's only progress; if a helper
                    // throws before this line, the loop ends by exception rather than repeating.
                    state.getDeviceData++;
                } catch (Throwable th) {
                    // Method.invoke wraps a helper's own exception in InvocationTargetException,
                    // so throwing getCause() surfaces the helper's original exception instead of
                    // the wrapper.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The caller reads the string back from out[0] and interns it.
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked ones included, escape even though decodeString
            // declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a four-slot array: [0] an int[1] holding value, [1] an int[1] hash, [2] an int[1]
     * status and [3] null. Status equals value unless a check fires: it becomes value ^ 1 when the
     * reflected int field has the bit with value 2 set, or value ^ 0xa when the later property or
     * numeric test matches, so callers can compare slots [0] and [2]. Each hash is seed plus a
     * mix, passed through xorshift steps 13, 17 and 5.
     */
    public static Object[] AuthenticationRequestParameters(Context context, int value, int flags, int seed) {
        try {
            int zero = 2 % 2;
            // A null context skips every check and returns a status equal to value, with a hash
            // that depends only on value and seed.
            if (context == null) {
                int nullStep = stringKeyG + 93;
                stringKeyF = nullStep % 128;
                int nullParity = nullStep % 2;
                Object[] nullResult = new Object[4];
                int[] nullOriginal = new int[1];
                nullResult[0] = nullOriginal;
                int[] nullHash = new int[1];
                nullResult[1] = nullHash;
                int[] nullStatus = new int[1];
                nullResult[2] = nullStatus;
                nullOriginal[0] = value;
                nullStatus[0] = value;
                nullResult[3] = null;
                // By De Morgan, ~(~value | C) equals value & ~C, so masked keeps only the bits of
                // value that lie outside the constant.
                int masked = ~(~value | 0xcd4d5444);
                int mixed = seed + ((0xc04c1044 | masked) * -970 + 1682644124 + (masked | 0xd014400) * 970);
                // xorshift scramble of the mixed value
                int shifted = mixed ^ mixed << 13;
                // Worked example of the three xorshift steps: mixed = 1 gives shifted = 1 ^ 8192 =
                // 8193, folded = 8193 ^ 0 = 8193 and hash = 8193 ^ 262176 = 270369.
                int folded = shifted ^ shifted >>> 17;
                nullHash[0] = folded ^ folded << 5;
                return nullResult;
            }
            int contextStep = stringKeyG + 7;
            stringKeyF = contextStep % 128;
            int contextParity = contextStep % 2;
            Object reflected;
            try {
                // Two decoded names select a class and a public no-argument method, which is
                // invoked on context. The returned object is then read through a public int field
                // chosen by two more decoded names.
                int ownerShift = -1736867618 + (KeyEvent.getMaxKeyCode() >> 16);
                char ownerMask = (char) KeyEvent.keyCodeFromString("");
                Object[] ownerName = new Object[1];
                decodeString("\0\0\0\0", "", "", ownerShift, ownerMask, ownerName);
                Class<?> ownerClass = Class.forName(((String) ownerName[0]).intern());
                int getterShift = android.os.Process.myTid() >> 22;
                char getterMask = (char) (5275 - Color.blue(0));
                Object[] getterName = new Object[1];
                decodeString("\0\0\0\0", "", "", getterShift, getterMask, getterName);
                // getMethod finds only public methods, inherited ones included. A missing name
                // throws NoSuchMethodException, which the catch below rethrows and the outer catch
                // passes through rethrow.
                reflected = ownerClass.getMethod(((String) getterName[0]).intern(), (Class<?>[]) null)
                        .invoke(context, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int fieldOwnerShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
            char fieldOwnerMask = (char) (48 - AndroidCharacter.getMirror('0'));
            Object[] fieldOwnerName = new Object[1];
            decodeString("\0\0\0\0", "", "", fieldOwnerShift, fieldOwnerMask, fieldOwnerName);
            Class<?> fieldOwnerClass = Class.forName(((String) fieldOwnerName[0]).intern());
            int fieldShift = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 179052947;
            char fieldMask = (char) (48821 - Color.green(0));
            Object[] fieldName = new Object[1];
            decodeString("\0\0\0\0", "", "", fieldShift, fieldMask, fieldName);
            Object[] result;
            // Only the bit with value 2 of the reflected int decides the branch. Both branches
            // build the same array shape, but only this one flips the low bit of status.
            if ((fieldOwnerClass.getField(((String) fieldName[0]).intern()).getInt(reflected) & 2) != 0) {
                int flagStep = stringKeyF + 21;
                stringKeyG = flagStep % 128;
                int flagParity = flagStep % 2;
                result = new Object[4];
                int[] original = new int[1];
                result[0] = original;
                int[] hash = new int[1];
                result[1] = hash;
                int[] status = new int[1];
                result[2] = status;
                original[0] = value;
                // Flipping bit 0 makes status differ from value, which is what triggers the early
                // return after the branches; for example, value 6 gives status 7.
                status[0] = value ^ 1;
                result[3] = null;
                int inverted = ~value;
                int mixed = seed + (-1279118154
                        + (~(0xebfedcfd | inverted) | ~(0xffa5ff5f | value) | ~(0x1d7b23af | value)) * 765
                        + (0x14012302 | ~(0xeba4dc5d | inverted)) * 1530
                        + (~(inverted | 0x1d7b23af) | ~(0xeba4dc5d | value)) * 765
                        + 16);
                int shifted = mixed << 13 ^ mixed;
                int folded = shifted ^ shifted >>> 17;
                hash[0] = folded ^ folded << 5;
            } else {
                result = new Object[4];
                int[] original = new int[1];
                result[0] = original;
                int[] hash = new int[1];
                result[1] = hash;
                int[] status = new int[1];
                result[2] = status;
                original[0] = value;
                status[0] = value;
                result[3] = null;
                int inverted = ~value;
                int mixed = seed + (-1419154052 + (~(0xfbfd1d2e | inverted) | ~(0xf921bfdc | value)) * 1900
                        + (~(value | 0x402e2d1) | ~(inverted | 0x6de4023)) * -950
                        + (~(inverted | 0x402e2d1) | ~(value | 0x6de4023)) * 950);
                int shifted = mixed << 13 ^ mixed;
                int folded = shifted ^ shifted >>> 17;
                hash[0] = folded ^ folded << 5;
            }
            // Only the bit-set branch changes status, so this return happens exactly when that bit
            // was set; otherwise the set, property and numeric checks below run and build a new
            // result array.
            if (((int[]) result[2])[0] != value) {
                return result;
            }
            Set lookedUpSet;
            try {
                // A no-argument static method, fetched the same way as the decoder's helpers,
                // returns a Set that the next steps test for membership.
                Object setMethod = ChallengeResult.getSDKTransactionID(709233791);
                if (setMethod == null) {
                    int lookupOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 2386;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char lookupKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int lookupLength = 19 - View.MeasureSpec.getMode(0);
                    byte[] nameData = stringDataA;
                    byte nameStart = nameData[4];
                    byte nameBase = (byte) -nameData[29];
                    byte nameCount = nameData[27];
                    Object[] methodName = new Object[1];
                    buildStringFromDataA(nameStart, nameBase, nameCount, methodName);
                    setMethod = ChallengeResult.getDeviceData(lookupOffset, lookupKey, lookupLength, -164754833,
                            false, (String) methodName[0], new Class[0]);
                }
                lookedUpSet = (Set) ((Method) setMethod).invoke(null, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Two static fields, each fetched with a null parameter-type list and read with
            // Field.get(null), are tested against the set. The second is looked up only when the
            // first value is absent.
            Object firstField = ChallengeResult.getSDKTransactionID(-1325534364);
            if (firstField == null) {
                int lookupOffset = 2386 - View.getDefaultSize(0, 0);
                char lookupKey = (char) TextUtils.getTrimmedLength("");
                int lookupLength = 19 - Drawable.resolveOpacity(0, 0);
                byte[] nameData = stringDataA;
                byte nameStart = nameData[4];
                byte nameBase = (byte) -nameData[29];
                byte nameCount = nameData[27];
                Object[] firstFieldName = new Object[1];
                buildStringFromDataA(nameStart, nameBase, nameCount, firstFieldName);
                firstField = ChallengeResult.getDeviceData(lookupOffset, lookupKey, lookupLength, 1821767028, false,
                        (String) firstFieldName[0], null);
            }
            // Breaking out of checkRelease skips the API level test, which happens only when
            // neither field value is in the set; reaching the if below means at least one value
            // was found.
            checkRelease: {
                if (!lookedUpSet.contains(((Field) firstField).get(null))) {
                    Object secondField = ChallengeResult.getSDKTransactionID(2123274593);
                    if (secondField == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // Sign tests on clock readings give -1, 0 or 1 before they are added to
                        // fixed numbers; for example, a positive elapsedRealtime gives
                        // lookupLength 1 + 18 = 19.
                        int lookupOffset = 2387
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char lookupKey = (char) (1
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int lookupLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18;
                        byte[] nameData = stringDataA;
                        byte nameStart = (byte) (nameData[27] + 1);
                        byte nameBase = (byte) -nameData[29];
                        byte nameCount = (byte) -nameData[5];
                        Object[] secondFieldName = new Object[1];
                        buildStringFromDataA(nameStart, nameBase, nameCount, secondFieldName);
                        secondField = ChallengeResult.getDeviceData(lookupOffset, lookupKey, lookupLength,
                                -1561944207, false, (String) secondFieldName[0], null);
                    }
                    if (!lookedUpSet.contains(((Field) secondField).get(null))) {
                        break checkRelease;
                    }
                }
                // When a field value was in the set and the device reports API level 30, returns
                // at once with status unchanged and a hash mixed from the process CPU time
                // truncated to int, so the hash varies between calls.
                if (Build.VERSION.SDK_INT == 30) {
                    Object[] sdkResult = new Object[4];
                    int[] sdkOriginal = new int[1];
                    sdkResult[0] = sdkOriginal;
                    sdkResult[1] = new int[1];
                    int[] sdkStatus = new int[1];
                    sdkResult[2] = sdkStatus;
                    sdkOriginal[0] = value;
                    sdkStatus[0] = value;
                    sdkResult[3] = null;
                    int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                    int sdkMixed = seed + (~(0xd7e1e777 | cpuTime) * 521 - 1533284678
                            + (~(~cpuTime | 0xd7e1e777) | 0xc0008062) * 521);
                    int sdkShifted = sdkMixed ^ sdkMixed << 13;
                    int sdkFolded = sdkShifted ^ sdkShifted >>> 17;
                    ((int[]) sdkResult[1])[0] = sdkFolded ^ sdkFolded << 5;
                    return sdkResult;
                }
            }
            // The property and numeric checks run only when bit 0x20 of flags is clear; with that
            // bit set, control goes straight to the final result.
            if ((flags & 0x20) == 0) {
                int flagsStep = stringKeyF + 109;
                stringKeyG = flagsStep % 128;
                boolean matched;
                // The labeled blocks act as a three-way exit: break decided keeps the matched
                // value just assigned, break notMatched falls through to matched = false, and any
                // Exception (but not an Error) in a sub-check counts as not matched instead of
                // propagating.
                decided: {
                    notMatched: {
                        // The parity of the freshly advanced counter chooses the route. When it is
                        // odd and the API level is 33 or lower, a reflected property lookup is
                        // compared against a decoded expected string; otherwise the numeric test
                        // below is used.
                        if (flagsStep % 2 != 0) {
                            try {
                                if (Build.VERSION.SDK_INT <= 33) {
                                    int propertyShift = -489986741 - TextUtils.lastIndexOf("", '0', 0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char propertyMask = (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 15990);
                                    Object[] propertyName = new Object[1];
                                    decodeString("\0\0\0\0", "", "", propertyShift, propertyMask, propertyName);
                                    String propertyKey = ((String) propertyName[0]).intern();
                                    Object property;
                                    try {
                                        Object propertyMethod = ChallengeResult.getSDKTransactionID(1070899779);
                                        if (propertyMethod == null) {
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            int lookupOffset = (elapsedRealtime < 0L ? -1
                                                    : elapsedRealtime == 0L ? 0 : 1) + 2731;
                                            char lookupKey = (char) (ExpandableListView.getPackedPositionType(0L)
                                                    + 59630);
                                            int lookupLength = 20 - (ViewConfiguration.getTouchSlop() >> 8);
                                            byte[] nameData = stringDataA;
                                            byte nameStart = nameData[6];
                                            byte nameBase = nameData[13];
                                            byte nameCount = nameData[4];
                                            Object[] methodName = new Object[1];
                                            buildStringFromDataA(nameStart, nameBase, nameCount, methodName);
                                            propertyMethod = ChallengeResult.getDeviceData(lookupOffset, lookupKey,
                                                    lookupLength, -474176429, false, (String) methodName[0],
                                                    new Class[]{String.class});
                                        }
                                        // The helper receives the decoded key as its one String
                                        // argument. Its result is compared with equals, so a null
                                        // result throws a NullPointerException that the
                                        // surrounding catch treats as not matched.
                                        property = ((Method) propertyMethod).invoke(null,
                                                new Object[]{propertyKey});
                                    } catch (Throwable th) {
                                        Throwable cause = th.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw th;
                                    }
                                    int expectedShift = 348626058 - (byte) KeyEvent.getModifierMetaStateMask();
                                    char expectedMask = (char) (19235 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    Object[] expected = new Object[1];
                                    decodeString("\0\0\0\0", "", "", expectedShift, expectedMask, expected);
                                    // On this route matched is plain string equality, and no
                                    // further check runs.
                                    matched = property.equals(((String) expected[0]).intern());
                                    break decided;
                                }
                            } catch (Exception ignored) {
                                break notMatched;
                            }
                        }
                        int longStep = stringKeyF + 25;
                        stringKeyG = longStep % 128;
                        int longParity = longStep % 2;
                        String longKey;
                        try {
                            int offsetAfter = TextUtils.getOffsetAfter("", 0);
                            char longMask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 58199);
                            Object[] longName = new Object[1];
                            decodeString("\0\0\0\0", "", "", offsetAfter, longMask, longName);
                            longKey = ((String) longName[0]).intern();
                        } catch (Exception ignored) {
                            break notMatched;
                        }
                        long longValue;
                        try {
                            Object longMethod = ChallengeResult.getSDKTransactionID(-1535407338);
                            if (longMethod == null) {
                                int lookupOffset = 1152 - MotionEvent.axisFromString("");
                                char lookupKey = (char) (2656 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                int lookupLength = TextUtils.lastIndexOf("", '0', 0, 0) + 38;
                                byte[] nameData = stringDataA;
                                byte nameBase = nameData[4];
                                byte nameCount = (byte) -nameData[11];
                                Object[] methodName = new Object[1];
                                buildStringFromDataA((byte) 28, nameBase, nameCount, methodName);
                                longMethod = ChallengeResult.getDeviceData(lookupOffset, lookupKey, lookupLength,
                                        2014547206, false, (String) methodName[0], new Class[]{String.class});
                            }
                            // The reflected helper must return a Long. The unboxing cast turns a
                            // null into a NullPointerException, which, like any other Exception
                            // here, is rethrown into the inner catch and counted as not matched.
                            longValue = (Long) ((Method) longMethod).invoke(null, new Object[]{longKey});
                        } catch (Throwable th) {
                            try {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            } catch (Exception ignored) {
                                break notMatched;
                            }
                        }
                        // The numeric test mixes longValue, value and the low 32 bits of uptime,
                        // ANDing each 32-bit half of scrambled with a term and ORing the results.
                        // matched is true only when that combination equals exactly 1, so the
                        // outcome can change with the time of the call.
                        try {
                            long constant = -813592561;
                            long allOnes = -1;
                            long invertedLong = longValue ^ allOnes;
                            long widened = value;
                            long combined = constant | widened;
                            long scrambled = -1335 * constant + -667 * longValue
                                    + -668 * (invertedLong | combined ^ allOnes)
                                    + 1336 * ((widened | invertedLong) ^ allOnes | constant)
                                    + 668 * (combined | invertedLong) + 1240455291;
                            int uptime = (int) SystemClock.uptimeMillis();
                            int invertedUptime = ~uptime;
                            int maskedUptime = ~(uptime | 0xe5fcf9fd);
                            if (((int) (scrambled >> 32) & -812989162 + (~(0xbf8b22aa | value) | 0x69e0ccff) * -465
                                    + (0xbf8b22aa | ~(0x69e0ccff | value)) * 930 + (0xffebeeff | value) * 465
                                    | (int) scrambled & -1338018075
                                    + (~(0x3a270706 | invertedUptime) | 0xc458b058 | maskedUptime) * -502
                                    + (maskedUptime | ~(invertedUptime | 0xfe7fb75e)) * 502) != 1) {
                                break notMatched;
                            }
                        } catch (Exception ignored) {
                            break notMatched;
                        }
                        int trueStep = stringKeyF + 107;
                        stringKeyG = trueStep % 128;
                        int trueParity = trueStep % 2;
                        matched = true;
                        break decided;
                    }
                    matched = false;
                }
                // A match makes status value ^ 0xa, which differs from value in bits 1 and 3
                // (value 5 gives 15), and the hash is mixed from the current thread id.
                if (matched) {
                    int matchStep = stringKeyG + 103;
                    stringKeyF = matchStep % 128;
                    int matchParity = matchStep % 2;
                    Object[] matchResult = new Object[4];
                    int[] matchOriginal = new int[1];
                    matchResult[0] = matchOriginal;
                    matchResult[1] = new int[1];
                    int[] matchStatus = new int[1];
                    matchResult[2] = matchStatus;
                    matchOriginal[0] = value;
                    matchStatus[0] = value ^ 0xa;
                    matchResult[3] = null;
                    int myTid = android.os.Process.myTid();
                    int matchMixed = seed + (-417189164 + (~(0x34dd4049 | myTid) | 0xb222336) * 336
                            + (~(myTid | 0x3fbe633e) | 0x410041) * -168
                            + (~(~myTid | 0x3fbe633e) | 0x34dd4049) * 168
                            + 16);
                    int matchShifted = matchMixed ^ matchMixed << 13;
                    int matchFolded = matchShifted ^ matchShifted >>> 17;
                    ((int[]) matchResult[1])[0] = matchFolded ^ matchFolded << 5;
                    return matchResult;
                }
            }
            // Reached when no check fired or when bit 0x20 of flags was set: status equals value,
            // and the hash is mixed from the runtime's free memory truncated to int.
            Object[] finalResult = new Object[4];
            int[] finalOriginal = new int[1];
            finalResult[0] = finalOriginal;
            finalResult[1] = new int[1];
            int[] finalStatus = new int[1];
            finalResult[2] = finalStatus;
            finalOriginal[0] = value;
            finalStatus[0] = value;
            finalResult[3] = null;
            int freeMemory = (int) Runtime.getRuntime().freeMemory();
            int invertedMemory = ~freeMemory;
            int maskedMemory = ~(freeMemory | 0x340996a3);
            int finalMixed = seed + (-1120129948
                    + (~(0xebfe7bfe | invertedMemory) | ~(0xd6d78c51 | freeMemory)) * 520
                    + (~(0x292873ae | invertedMemory) | maskedMemory) * -1040
                    + (maskedMemory | (~(invertedMemory | 0xcbf6695c) | 0xc2d60850)) * 520);
            int finalShifted = finalMixed ^ finalMixed << 13;
            int finalFolded = finalShifted ^ finalShifted >>> 17;
            ((int[]) finalResult[1])[0] = finalFolded ^ finalFolded << 5;
            return finalResult;
        } catch (Throwable undeclared) {
            // Any Throwable from the reflective lookups, including unwrapped causes, leaves
            // unchecked through rethrow.
            throw rethrow(undeclared);
        }
    }

    /**
     * The first output byte is start + 68, and each later byte is the previous one minus the next
     * byte of stringDataB, read from index offset + 5 onward. The length is 1 - 2 * count, so
     * count 0 gives one byte and returns before any array read, while count -2 gives five.
     */
    private static String buildStringFromDataB(int start, int offset, short count) {
        byte[] data = stringDataB;
        int position = offset + 4;
        // count must be 0 or negative; count 1 would make length -1, and the byte array allocation
        // below would throw NegativeArraySizeException.
        int length = 1 - count * 2;
        int current = start + 68;
        byte[] output = new byte[length];
        int written = 0;
        if (data == null) {
            current = position + -length;
        }
        while (true) {
            position++;
            int next = written + 1;
            output[written] = (byte) current;
            if (next == length) {
                // new String(bytes, 0) is the hibyte constructor: each byte becomes a char whose
                // high byte is 0, so the result holds characters 0 to 255 with no charset
                // decoding.
                return new String(output, 0);
            }
            current += -data[position];
            written = next;
        }
    }

    /**
     * Writes count + 2 bytes. The first is 104 - base, and each next one is the previous minus
     * (delta + 2), with the deltas read from stringDataA at indexes start + 4 through start + 4 +
     * count. For example, with count 1, a first byte of 100 and deltas 3 and 0, the bytes are 100,
     * 95, 93.
     */
    private static void buildStringFromDataA(byte start, byte base, short count, Object[] out) {
        int current = start + 4;
        byte[] data = stringDataA;
        int first = 104 - base;
        byte[] output = new byte[count + 2];
        int last = count + 1;
        int written = -1;
        done: {
            int position;
            int delta;
            if (data == null) {
                position = current;
                delta = last;
            } else {
                position = current;
                current = first;
                written++;
                output[written] = (byte) current;
                if (written == last) {
                    break done;
                }
                delta = data[position];
            }
            while (true) {
                position++;
                current = current + -delta - 2;
                written++;
                output[written] = (byte) current;
                if (written == last) {
                    break;
                }
                delta = data[position];
            }
        }
        // Uses the same hibyte String construction as buildStringFromDataB, so no charset is
        // involved.
        out[0] = new String(output, 0);
    }

    /**
     * Called from the static initializer before any other member runs; stringKeyA is set alongside
     * the array.
     */
    static void initStringDataA() {
        stringDataA = new byte[]{};
        stringKeyA = 212;
    }

    /**
     * Also called from the static initializer, before initStringDataA; stringKeyH is set alongside
     * stringDataB.
     */
    static void initStringDataB() {
        stringDataB = new byte[]{};
        stringKeyH = 88;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged. Declaring a
        // RuntimeException return type lets callers write "throw rethrow(x)", which tells the
        // compiler that the path ends there.
        throw (T) thrown;
    }
}
