/*
 * Supplies one device-data value, the package name of the app that installed the host application.
 * On API 30 and later it reads the name through PackageManager.getInstallSourceInfo, and on older
 * releases through a reflected call whose class and method names are decoded at run time. The
 * nested SignatureCheck uses reflection to walk from a Context to an array of entries and parses
 * each entry. It compares a value from each parsed entry with two objects built from decoded
 * strings and packs the outcome into a four-slot array. Both companions decode names with static
 * keys and tables that their init blocks set first, so those setters must run before any decode.
 * Reflected helpers come from ChallengeResult by numeric id and are loaded only when cachedMethod
 * returns null.
 */
package atd.q

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import atd.decode.CharCipherState
import atd.decode.ShiftCipherState
import atd.reflect.ChallengeResult

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getDeviceData

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.lang.reflect.Array as ReflectArray
import java.lang.reflect.Method

/**
 * Reports the package name of the app that installed this application.
 */
class AuthenticationRequestParameters(private val application: Application) : getDeviceData() {

    /**
     * Returns Success with the installer name when the lookup yields a non-null string, and
     * Failure with NULL_OR_BLANK when it yields null. Only null is tested here, so an empty
     * non-null name still comes back as Success.
     */
    override fun getSDKReferenceNumber(): DeviceParameterResult {
        val unusedParity = 2 % 2
        // callStep and callMix are companion fields shared by every instance and every call. With
        // the initial callStep of 1, entryStep is 28 and callMix becomes 28.
        val entryStep = callStep + 27
        callMix = entryStep % 128
        val entryParity = entryStep % 2
        val installingPackageName: String?
        if (Build.VERSION.SDK_INT >= 30) {
            // getInstallSourceInfo exists only from API 30, which is why the version test guards
            // it. A NameNotFoundException for an unknown package is not caught here and reaches
            // the caller.
            installingPackageName = application.packageManager
                .getInstallSourceInfo(application.packageName).installingPackageName
            // Continuing the example, callMix 28 gives exitStep 71, which is stored in callStep
            // for the next call.
            val exitStep = callMix + 43
            callStep = exitStep % 128
            val exitParity = exitStep % 2
        } else {
            // Older releases take the reflected path. A class and a method name come from
            // decodeString, and the method is looked up with one String parameter and invoked on
            // this application's PackageManager with its own package name.
            val packageManager: PackageManager = application.packageManager
            val packageName: String = application.packageName
            val exitStep = callMix + 65
            callStep = exitStep % 128
            val exitParity = exitStep % 2
            installingPackageName = try {
                val args = arrayOf<Any?>(packageName)
                // getPackedPositionGroup(0L) here and getCapsMode over an empty range below only
                // produce the seed arguments handed to decodeString.
                val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
                val className = arrayOfNulls<Any>(1)
                decodeString("", packedPositionGroup, className)
                // Class.forName throws if the decoded name does not resolve, and the catch below
                // rethrows that error unchanged because it has no cause.
                val managerClass = Class.forName(className[0] as String)
                val capsMode = TextUtils.getCapsMode("", 0, 0)
                val methodName = arrayOfNulls<Any>(1)
                decodeString("", capsMode, methodName)
                managerClass.getMethod(methodName[0] as String, String::class.java)
                    .invoke(packageManager, *args) as String?
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so the cause is rethrown to surface the original
                // error. An exception with no cause is rethrown as it is.
                throw e.cause ?: e
            }
        }
        if (installingPackageName != null) {
            return DeviceParameterResult.Success.StringValue(installingPackageName)
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    /**
     * Compares two objects built from embedded values with the entries read through the context.
     * The third slot of the result holds [code] xor 1 on a match and [code] otherwise.
     */
    class SignatureCheck private constructor() {

        /**
         * Delegates to the private constructor and stores nothing from the byte. The outer
         * companion calls it with 0, which forces this class's companion initializer to run while
         * the outer class initializes.
         */
        constructor(marker: Byte) : this()

        companion object {
            // decodeName reads entries from this table only when the requested name is longer than
            // one byte.
            private var nameTable: ByteArray? = null
            private var tableSeed: Int = 0

            // Step counters updated on each call; they do not change any result.
            private var step: Int = 0
            private var mix: Int = 0
            // charKey goes with every shifted char to the reflected transform in decodeRotated.
            // cipherKey feeds both the buffer setup and the per-char call in decodeString.
            private var charKey: Int = 0
            private var cipherKey: Long = 0L

            // initTables runs first so that nameTable is non-null before any decode. The keys are
            // set next, and this whole block runs once, when the nested companion is first
            // touched.
            init {
                initTables()
                step = 0
                mix = 1
                charKey = 711855261
                cipherKey = 7912114398783468825L
            }

            /** Decodes an embedded string into result[0]. */
            private fun decodeString(encoded: String?, seed: Int, result: Array<Any?>) {
                val unusedParity = 2 % 2
                val chars: CharArray?
                if (encoded != null) {
                    // A null input leaves chars null, and that null is passed on to initBuffer, so
                    // the buffer then depends only on the key and the seed.
                    chars = encoded.toCharArray()
                    // Only the step counters change here: with step 0, nextStep is 91 and mix
                    // becomes 91.
                    val nextStep = step + 91
                    mix = nextStep % 128
                    if (nextStep % 2 == 0) {
                        val unusedQuotient = 5 / 3
                    }
                } else {
                    chars = null
                }
                val state = CharCipherState()
                // The buffer is set up with cipherKey xored with a fixed mask, while each per-char
                // call below receives the unmasked cipherKey. Changing that one field therefore
                // changes both stages.
                val buffer = CharCipherState.initBuffer(cipherKey xor 0x21d01e33a1d586d2L, chars, seed)
                // Slots 0 to 3 act as a four-char pad. Each later char is xored with buffer[index
                // % 4], so index 4 pairs with slot 0, index 5 with slot 1 and index 8 with slot 0
                // again.
                state.index = 4
                while (state.index < buffer.size) {
                    // offset is the char's distance from the start of the payload, 0 for the first
                    // decoded char. It is passed to the transform together with the xored char and
                    // the key.
                    state.offset = state.index - 4
                    val position = state.index
                    val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                    val distance = state.offset.toLong()
                    val key = cipherKey
                    val decodedChar = try {
                        val args = arrayOf<Any?>(mixed, distance, key)
                        // The transform has id 2011691457 and is loaded only when the cache lookup
                        // returns null. The outer companion's decodeString asks for the same id.
                        var method = ChallengeResult.cachedMethod(2011691457)
                        if (method == null) {
                            // These platform calls only supply loadMethod arguments. decodeName is
                            // called with start 0, so it builds a one-byte name without indexing
                            // nameTable.
                            val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val nameStart: Byte = 0
                            val nameOffset = (nameStart - 1).toByte()
                            method = ChallengeResult.loadMethod(bitsPerPixel + 2775,
                                (Drawable.resolveOpacity(0, 0) + 13060).toChar(),
                                26 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                -1416626223, false,
                                decodeName(nameStart.toInt(), nameOffset.toShort(), (nameOffset + 1).toByte().toShort()),
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The transformed char overwrites the encoded one in place, while the pad
                    // slots 0 to 3 are never written and stay valid for every later position.
                    buffer[position] = decodedChar
                    // The reflected call advances the state to the next position.
                    try {
                        // The advance helper takes the state object twice, which is why both
                        // declared parameter types are Any.
                        var method = ChallengeResult.cachedMethod(-721583866)
                        if (method == null) {
                            method = ChallengeResult.loadMethod(408 - Color.green(0),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), Color.green(0) + 30,
                                144017174, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Continuing from mix 91, loopStep is 98 and step becomes 98 after the first
                    // char.
                    val loopStep = mix + 7
                    step = loopStep % 128
                    val loopParity = loopStep % 2
                }
                // The first four chars are only the pad, so the decoded text is the rest of the
                // buffer. A buffer of exactly four chars yields an empty string.
                result[0] = String(buffer, 4, buffer.size - 4)
            }

            /** Decodes an embedded string with a char shift, an optional rotation and reversal into result[0]. */
            private fun decodeRotated(
                reverse: Boolean,
                offset: Int,
                encoded: String?,
                rotation: Int,
                length: Int,
                result: Array<Any?>
            ) {
                val unusedParity = 2 % 2
                // encoded must hold at least length chars, because the loop reads chars!! at every
                // index below length. A null encoded with a positive length therefore ends in a
                // NullPointerException.
                val chars: CharArray?
                if (encoded != null) {
                    // With step 0, nextStep is 107 and mix becomes 107.
                    val nextStep = step + 107
                    mix = nextStep % 128
                    val nextParity = nextStep % 2
                    chars = encoded.toCharArray()
                } else {
                    chars = null
                }
                val state = ShiftCipherState()
                // decoded has exactly length slots. Each slot first gets the source char code plus
                // offset (for example, code 40 with offset 181 gives 221), and that sum is then
                // replaced by its reflected transform with charKey.
                var decoded = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    state.current = chars!![state.index]
                    decoded[state.index] = (offset + state.current.code).toChar()
                    val position = state.index
                    val current = decoded[position]
                    val key = charKey
                    val charValue = try {
                        val args = arrayOf<Any?>(current.code, key)
                        // On a cache miss, nameOffset is -1, so (nameOffset and 0xb) is 11.
                        // decodeName then receives base 11 with start 0 and returns a single byte
                        // computed without the table.
                        var method = ChallengeResult.cachedMethod(734643464)
                        if (method == null) {
                            val longPressStart = (ViewConfiguration.getLongPressTimeout() shr 16) + 2369
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val nameStart: Byte = 0
                            val nameOffset = (nameStart - 1).toByte()
                            method = ChallengeResult.loadMethod(longPressStart,
                                (50200 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                17 - KeyEvent.keyCodeFromString(""), -140393704, false,
                                decodeName(nameStart.toInt(), nameOffset.toShort(), (nameOffset.toInt() and 0xb).toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The transformed char replaces the shifted sum in the same slot before the
                    // state is advanced.
                    decoded[position] = charValue
                    // The reflected call advances the state to the next position.
                    try {
                        // The advance helper has id -64731509, and the reversal loop below reuses
                        // the same id.
                        var method = ChallengeResult.cachedMethod(-64731509)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val nameStart: Byte = 0
                            val nameOffset = (nameStart - 1).toByte()
                            method = ChallengeResult.loadMethod(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 2405,
                                (32053 - (android.os.Process.myPid() shr 22)).toChar(),
                                15 - MotionEvent.axisFromString(""), 541868187, false,
                                decodeName(nameStart.toInt(), nameOffset.toShort(), (nameOffset.toInt() and 0xa).toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // A positive rotation moves the first rotation chars to the end, so with length 5
                // and rotation 2, abcde becomes cdeab. rotation must not exceed length, or the
                // arraycopy calls throw IndexOutOfBoundsException.
                if (rotation > 0) {
                    val rotateStep = mix + 69
                    step = rotateStep % 128
                    val rotateParity = rotateStep % 2
                    state.shift = rotation
                    val copy = CharArray(length)
                    // The copy keeps the pre-rotation order, because both moves read from it.
                    // Copying directly within decoded would overwrite chars that still have to be
                    // moved.
                    System.arraycopy(decoded, 0, copy, 0, length)
                    System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
                    val doneStep = step + 107
                    mix = doneStep % 128
                    val doneParity = doneStep % 2
                }
                // Reversal runs after rotation, so with reverse set, cdeab from the rotation
                // example ends as baedc.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        // reversed[i] takes decoded[length - 1 - i]. This loop has no increment of
                        // its own and depends on the advance call below to move state.index
                        // forward.
                        reversed[state.index] = decoded[length - state.index - 1]
                        try {
                            var method = ChallengeResult.cachedMethod(-64731509)
                            if (method == null) {
                                val edgeSlopStart = (ViewConfiguration.getEdgeSlop() shr 16) + 2405
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val nameStart: Byte = 0
                                val nameOffset = (nameStart - 1).toByte()
                                method = ChallengeResult.loadMethod(edgeSlopStart,
                                    ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 32052).toChar(),
                                    17 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    541868187, false,
                                    decodeName(nameStart.toInt(), nameOffset.toShort(), (nameOffset.toInt() and 0xa).toShort()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The reversed array replaces decoded, so the result is built from the
                    // reversed order.
                    decoded = reversed
                }
                result[0] = String(decoded)
            }

            // Exposed to Java as a static method. The returned array has four slots: slot 0 is an
            // IntArray holding code, slot 1 an IntArray with a value mixed from seed, slot 2 an
            // IntArray holding code xor 1 after a match or code otherwise, and slot 3 null.
            @JvmStatic
            fun verify(context: Context?, code: Int, seed: Int): Array<Any?> {
                // Without a context nothing is read, and the result is built with the mismatch
                // shape: slots 0 and 2 both hold code unchanged.
                if (context == null) {
                    val result = arrayOfNulls<Any>(4)
                    val first = IntArray(1)
                    result[0] = first
                    val second = IntArray(1)
                    result[1] = second
                    val third = IntArray(1)
                    result[2] = third
                    first[0] = code
                    third[0] = code
                    result[3] = null
                    // Slot 1 starts from seed plus a bitwise blend of code with fixed masks and
                    // then goes through one xorshift32 step with shifts 13, 17 and 5, so on this
                    // path it depends only on seed and code. For example, mixed 1 becomes 8193,
                    // stays 8193 after the shift by 17 and ends as 270369.
                    val mixed = seed + (((0x1de6ff9f or code).inv() or 0xc40292) * 449 - 847874448 +
                        ((code.inv() or 0x1de6ff9f).inv() or 0xc40292) * 449)
                    val shifted = mixed xor (mixed shl 13)
                    val folded = shifted xor (shifted ushr 17)
                    second[0] = folded xor (folded shl 5)
                    return result
                }
                // All lookups below sit in one try, so a failing class load, reflective call or
                // cast falls through to the mismatch result after the catch.
                try {
                    val arrayClassName = arrayOfNulls<Any>(1)
                    decodeRotated(true, KeyEvent.keyCodeFromString("") + 181, "",
                        82 - AndroidCharacter.getMirror('0').code, ExpandableListView.getPackedPositionType(0L) + 38,
                        arrayClassName)
                    // expected is a two-slot array whose element type is a class resolved from a
                    // decoded name, so it can hold the two objects built next.
                    val expected = ReflectArray.newInstance(
                        Class.forName((arrayClassName[0] as String).intern()), 2) as Array<Any?>
                    val firstValueName = arrayOfNulls<Any>(1)
                    decodeRotated(false, AndroidCharacter.getMirror('0').code + 127, "",
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 30, TextUtils.indexOf("", '0', 0, 0) + 32,
                        firstValueName)
                    val firstValue = (firstValueName[0] as String).intern()

                    val firstTypeName = arrayOfNulls<Any>(1)
                    decodeRotated(true, (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 181, "",
                        34 - (KeyEvent.getMaxKeyCode() shr 16), 38 - Color.red(0), firstTypeName)
                    // Each expected object is made by calling a one-String constructor of a
                    // decoded class with a decoded string. The two slots are filled in order
                    // before any entry is read.
                    expected[0] = Class.forName((firstTypeName[0] as String).intern())
                        .getDeclaredConstructor(String::class.java).newInstance(firstValue)

                    val secondValueName = arrayOfNulls<Any>(1)
                    decodeString("", 1 - TextUtils.getTrimmedLength(""), secondValueName)
                    val secondValue = (secondValueName[0] as String).intern()

                    val secondTypeOffset = 181 - KeyEvent.getDeadChar(0, 0)
                    val secondFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val secondTypeName = arrayOfNulls<Any>(1)
                    decodeRotated(true, secondTypeOffset, "",
                        34 - (if (secondFraction > 0.0f) 1 else if (secondFraction == 0.0f) 0 else -1),
                        39 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1), secondTypeName)
                    expected[1] = Class.forName((secondTypeName[0] as String).intern())
                        .getDeclaredConstructor(String::class.java).newInstance(secondValue)

                    val providerOffset = 191 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val contextClassName = arrayOfNulls<Any>(1)
                    decodeRotated(true, providerOffset, "",
                        (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 1,
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 23, contextClassName)
                    // The chain starts at the context. A no-argument method of a decoded class
                    // gives provider here, and another no-argument method invoked on the context
                    // gives lookupKey further down.
                    val contextClass = Class.forName((contextClassName[0] as String).intern())
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val providerMethodName = arrayOfNulls<Any>(1)
                    decodeString("", if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1, providerMethodName)
                    val provider = contextClass.getMethod((providerMethodName[0] as String).intern()).invoke(context)

                    val keyClassName = arrayOfNulls<Any>(1)
                    decodeRotated(true, 191 - KeyEvent.getDeadChar(0, 0), "", MotionEvent.axisFromString("") + 3,
                        23 - (ViewConfiguration.getEdgeSlop() shr 16), keyClassName)
                    val keyClass = Class.forName((keyClassName[0] as String).intern())
                    val keyOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 189
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val keyFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val keyMethodName = arrayOfNulls<Any>(1)
                    decodeRotated(false, keyOffset, "",
                        12 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        (if (keyFraction > 0.0f) 1 else if (keyFraction == 0.0f) 0 else -1) + 14, keyMethodName)
                    val lookupKey = keyClass.getMethod((keyMethodName[0] as String).intern()).invoke(context)

                    val infoClassName = arrayOfNulls<Any>(1)
                    decodeRotated(true, 188 - View.resolveSizeAndState(0, 0, 0), "",
                        -16777189 - Color.rgb(0, 0, 0), 33 - TextUtils.getOffsetBefore("", 0), infoClassName)
                    val infoClass = Class.forName((infoClassName[0] as String).intern())
                    val infoMethodName = arrayOfNulls<Any>(1)
                    decodeString("", TextUtils.indexOf("", "") + 1, infoMethodName)
                    // The provider method takes a String and an int and is called with lookupKey
                    // and the flag value 64. The info object it returns holds the array field read
                    // below.
                    val info = infoClass.getMethod((infoMethodName[0] as String).intern(), String::class.java,
                        Int::class.javaPrimitiveType).invoke(provider, lookupKey, 64)

                    val holderOffset = 186 - TextUtils.lastIndexOf("", '0')
                    val holderRotation = 7 - View.MeasureSpec.getSize(0)
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val holderClassName = arrayOfNulls<Any>(1)
                    decodeRotated(true, holderOffset, "", holderRotation,
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 30, holderClassName)
                    val holderClass = Class.forName((holderClassName[0] as String).intern())
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeRotated(false, (ViewConfiguration.getLongPressTimeout() shr 16) + 199, "", Color.red(0) + 2,
                        10 - View.resolveSizeAndState(0, 0, 0), fieldName)
                    // Entries are handled in array order. The first one whose parsed value equals
                    // either expected object returns at once, and later entries are not read. An
                    // empty array leads straight to the mismatch result.
                    for (entry in holderClass.getField((fieldName[0] as String).intern()).get(info) as Array<*>) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val readerArgName = arrayOfNulls<Any>(1)
                        decodeString("", if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1, readerArgName)
                        val readerArg = (readerArgName[0] as String).intern()

                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val readerClassName = arrayOfNulls<Any>(1)
                        decodeRotated(true,
                            189 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            "", 15 - KeyEvent.keyCodeFromString(""), ExpandableListView.getPackedPositionChild(0L) + 38,
                            readerClassName)
                        val readerClass = Class.forName((readerClassName[0] as String).intern())
                        val readerMethodName = arrayOfNulls<Any>(1)
                        decodeString("", 1 - (ViewConfiguration.getScrollDefaultDelay() shr 16), readerMethodName)
                        // reader comes from a static method taking a String, invoked with a
                        // decoded argument. It is rebuilt for every entry.
                        val reader = readerClass.getMethod((readerMethodName[0] as String).intern(), String::class.java)
                            .invoke(null, readerArg)

                        val entryClassName = arrayOfNulls<Any>(1)
                        decodeString("", (KeyEvent.getMaxKeyCode() shr 16) + 1, entryClassName)
                        val entryClass = Class.forName((entryClassName[0] as String).intern())
                        val entryMethodName = arrayOfNulls<Any>(1)
                        decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1, entryMethodName)
                        // The entry's raw bytes come from a no-argument method and must be a
                        // ByteArray, or the cast throws and the catch yields a mismatch.
                        val bytes = entryClass.getMethod((entryMethodName[0] as String).intern()).invoke(entry) as ByteArray

                        val stream = ByteArrayInputStream(bytes)
                        val parserClassName = arrayOfNulls<Any>(1)
                        decodeRotated(true, ImageFormat.getBitsPerPixel(0) + 191, "",
                            AndroidCharacter.getMirror('0').code - 33, 37 - Drawable.resolveOpacity(0, 0), parserClassName)
                        val parserClass = Class.forName((parserClassName[0] as String).intern())
                        val parseMethodName = arrayOfNulls<Any>(1)
                        decodeRotated(true, TextUtils.indexOf("", "", 0, 0) + 193, "",
                            2 - TextUtils.getOffsetBefore("", 0), (ViewConfiguration.getJumpTapTimeout() shr 16) + 19,
                            parseMethodName)
                        // The reader parses the bytes through a method that takes an InputStream.
                        // The stream wraps an in-memory array, so it holds no system resource.
                        val parsed = parserClass.getMethod((parseMethodName[0] as String).intern(), InputStream::class.java)
                            .invoke(reader, stream)

                        for (candidate in expected) {
                            val valueOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 185
                            val valueRotation = 30 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val valueClassName = arrayOfNulls<Any>(1)
                            decodeRotated(true, valueOffset, "", valueRotation,
                                33 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1), valueClassName)
                            val valueClass = Class.forName((valueClassName[0] as String).intern())
                            val valueMethodName = arrayOfNulls<Any>(1)
                            decodeRotated(false, 233 - AndroidCharacter.getMirror('0').code, "",
                                21 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 23, valueMethodName)
                            // value is read from the parsed object through a no-argument method.
                            // The == test below calls candidate's equals, so the result follows
                            // that class's notion of equality.
                            val value = valueClass.getMethod((valueMethodName[0] as String).intern()).invoke(parsed)
                            if (candidate == value) {
                                val matched = arrayOfNulls<Any>(4)
                                val first = IntArray(1)
                                matched[0] = first
                                matched[1] = IntArray(1)
                                val third = IntArray(1)
                                matched[2] = third
                                first[0] = code
                                third[0] = code xor 1
                                matched[3] = null
                                // On a match, slot 2 flips the low bit of code, so 6 becomes 7 and
                                // 7 becomes 6. Slot 1 mixes seed with the process CPU time in
                                // place of code, so it can differ between calls with the same
                                // arguments.
                                val cpuTime = android.os.Process.getElapsedCpuTime().toInt()
                                val mixed = seed + (1767206197 +
                                    ((cpuTime or 0xe3824bf9.toInt()).inv() or 0x275ed6fb) * 191 +
                                    ((cpuTime.inv() or 0xe3824bf9.toInt()).inv() or 0x45c9402) * 191 + 16)
                                val shifted = (mixed shl 13) xor mixed
                                val folded = shifted xor (shifted ushr 17)
                                (matched[1] as IntArray)[0] = folded xor (folded shl 5)
                                return matched
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure is reported like a mismatch.
                }
                // Reached after no entry matched, after an empty entry array, or after any caught
                // failure. Slot 1 is mixed from seed and code through a different set of masks and
                // the same xorshift32 step.
                val result = arrayOfNulls<Any>(4)
                val first = IntArray(1)
                result[0] = first
                val second = IntArray(1)
                result[1] = second
                val third = IntArray(1)
                result[2] = third
                first[0] = code
                third[0] = code
                result[3] = null
                val inverted = code.inv()
                val mixed = seed + (-320779832 +
                    ((0xf31edcf7.toInt() or code).inv() or (0x3ffdf7bb or inverted).inv()) * 497 +
                    ((code or 0x3ffdf7bb).inv() or ((0xc2020857.toInt() or inverted).inv() or 0x311cd4a0)) * 497)
                val shifted = mixed xor (mixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                second[0] = folded xor (folded shl 5)
                return result
            }

            /** Builds a short name from the byte table. */
            private fun decodeName(start: Int, offset: Short, base: Short): String {
                // value starts at 120 - 2 * base, and the name has start * 3 + 1 bytes, with each
                // later byte adding the next table entry to value. With start 0 the single byte is
                // 120 - 2 * base, for example 98 for base 11, and the table is never indexed.
                var value = 120 - base * 2
                val length = start * 3 + 1
                val table = nameTable
                var index = offset + 4
                val bytes = ByteArray(length)
                var position = 0
                // When the table is null, the first byte is index + length instead. With start 0
                // and offset -1 that is 3 + 1 = 4.
                if (table == null) {
                    value = index + length
                }
                while (true) {
                    index++
                    val next = position + 1
                    bytes[position] = value.toByte()
                    if (next == length) {
                        // ISO_8859_1 maps each byte to the char with the same unsigned value, so
                        // the string has exactly length chars.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    // index is bumped before each read, so the second byte uses the entry at
                    // offset + 5.
                    value += table!![index]
                    position = next
                }
            }

            // Called from the nested companion's init block before any decode, and it sets
            // nameTable to an empty array.
            internal fun initTables() {
                nameTable = byteArrayOf()
                tableSeed = 239
            }
        }
    }

    companion object {
        /**
         * nameTable is read by decodeName and set by initTables. cipherKey is set by initCipherKey
         * and used by decodeString.
         */
        private var nameTable: ByteArray? = null
        private var tableSeed: Int = 0
        private var cipherKey: Long = 0L
        private var secondaryKey: Long = 0L

        // Step counters updated on each call; they do not change any result.
        private var initStep: Int = 0
        private var initMix: Int = 0
        /**
         * getSDKReferenceNumber also updates these two fields, so they are shared by every
         * instance.
         */
        private var callMix: Int = 0
        private var callStep: Int = 0

        /**
         * The order matters: initTables and initCipherKey must complete before anything decodes,
         * and constructing SignatureCheck starts the nested companion's own setup afterwards.
         */
        init {
            initTables()
            initStep = 0
            initMix = 1
            callMix = 0
            callStep = 1
            initCipherKey()
            initSecondaryKey()
            TextUtils.getCapsMode("", 0, 0)
            // Loads the check class early.
            SignatureCheck(0.toByte())
            // With initStep 0, step is 35, which is odd, so the branch is skipped and initMix
            // becomes 35.
            val step = initStep + 35
            initMix = step % 128
            if (step % 2 == 0) {
                val never = 79 / 0
            }
        }

        /** Decodes an embedded string into result[0]. */
        private fun decodeString(encoded: String?, seed: Int, result: Array<Any?>) {
            // Null input is handled with a safe call and no step counters change. Apart from that,
            // the decoding steps match the nested decodeString.
            val chars = encoded?.toCharArray()
            val state = CharCipherState()
            // As in the nested copy, the buffer key is cipherKey xored with the fixed mask, while
            // each per-char call gets cipherKey itself.
            val buffer = CharCipherState.initBuffer(cipherKey xor 0x21d01e33a1d586d2L, chars, seed)
            state.index = 4
            while (state.index < buffer.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each char from index 4 on is xored with its pad slot, index % 4, before the
                // transform.
                val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                val distance = state.offset.toLong()
                val key = cipherKey
                val decodedChar = try {
                    val args = arrayOf<Any?>(mixed, distance, key)
                    var method = ChallengeResult.cachedMethod(2011691457)
                    if (method == null) {
                        val longPressStart = (ViewConfiguration.getLongPressTimeout() shr 16) + 2774
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val deadCharCount = KeyEvent.getDeadChar(0, 0) + 25
                        // On a cache miss, nameTable[1] minus one supplies both the start and the
                        // length passed to decodeName.
                        val nameStart = (nameTable!![1] - 1).toByte()
                        val nameLength = nameStart
                        method = ChallengeResult.loadMethod(longPressStart,
                            (13061 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                            deadCharCount, -1416626223, false,
                            decodeName(nameStart, nameLength, nameLength.toShort()),
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                buffer[position] = decodedChar
                // The reflected call advances the state to the next position.
                try {
                    // The same advance helper id as in the nested class moves state.index forward
                    // after each char.
                    var method = ChallengeResult.cachedMethod(-721583866)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val floatStart = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 408
                        val maxKeyChar = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        method = ChallengeResult.loadMethod(floatStart, maxKeyChar,
                            30 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), 144017174, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four pad chars are dropped from the returned text.
            result[0] = String(buffer, 4, buffer.size - 4)
        }

        /**
         * Runs once from init. Both the buffer mask in decodeString and each per-char transform
         * depend on this value.
         */
        internal fun initCipherKey() {
            cipherKey = 2807551038595935836L
        }

        internal fun initSecondaryKey() {
            secondaryKey = -7114512339103398530L
        }

        /** Builds a short name from the byte table. */
        private fun decodeName(start: Byte, length: Byte, base: Short): String {
            // index starts at start * 3 + 4, and the name has length * 2 + 1 bytes, each later
            // byte subtracting the next table entry from value. With length 0 the result is one
            // byte of 120 - 4 * base, for example 112 for base 2, and no entry is read.
            var index = start * 3 + 4
            val last = length * 2
            val table = nameTable
            var value = 120 - base * 4
            val bytes = ByteArray(last + 1)
            var position = 0
            // With no table, the first byte is last - index, and index moves one place further
            // before the loop.
            if (table == null) {
                var next = index
                next++
                value = -index + last
                index = next
            }
            while (true) {
                bytes[position] = value.toByte()
                // The loop stops after writing byte number last. The table is read last times,
                // from the starting index upward.
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = table!![index]
                position++
                index++
                value = -delta + value
            }
        }

        /**
         * Must run before decodeName; the companion init calls it first and sets nameTable to an
         * empty array.
         */
        internal fun initTables() {
            nameTable = byteArrayOf()
            tableSeed = 247
        }
    }
}
