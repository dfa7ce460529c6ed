/*
 * Writes warning and error messages to the Android log under a tag built at run time, splitting
 * long messages into pieces. Each tag character comes from charTable and is transformed by two
 * static methods obtained through ChallengeResult's cache or loader. decodeText supplies one of
 * the loader arguments. The init block sets the key and table fields before any logging. Several
 * counter fields are advanced around each step, and parity checks throw ArithmeticException on an
 * unexpected value.
 */
package atd.bc

import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.decoding.ChallengeResultCancelled
import atd.reflection.ChallengeResult

import java.lang.reflect.Method

object BuildConfig {
    /**
     * decodeText adds successive entries of this array to a running value; initKeys sets it.
     */
    private var keyBytes: ByteArray? = null
    private var keySeed = 0
    /**
     * getBaseTag reads count consecutive entries of this array, beginning at offset.
     */
    private lateinit var charTable: CharArray
    /**
     * Passed to the second reflected method for every tag character.
     */
    private var longKey: Long = 0L

    // Counter state behind the parity checks below; an unexpected parity throws.
    private var counterA = 0
    private var counterB = 1
    private var guardA = 0
    private var guardB = 1
    private var guardC = 0
    private var guardD = 1

    /**
     * initKeys and initTables run first, so the fields they set are ready before logging. The
     * three Android calls take empty or zero arguments, and their results are discarded. With
     * guardB at its initial 1, tick is 118, which is even, so guardA becomes 118 and nothing
     * throws.
     */
    init {
        initKeys()
        initTables()
        MotionEvent.axisFromString("")
        ViewConfiguration.getScrollDefaultDelay()
        TextUtils.lastIndexOf("", '0', 0, 0)
        val tick = guardB + 117
        guardA = tick % 128
        if (tick % 2 != 0) {
            69 / 0
        }
    }

    /**
     * msgSuffix is appended to the built tag, not to the message; the guard updates around the
     * call do not change what is logged.
     */
    fun logWarn(msgSuffix: String, msg: String) {
        val before = guardD + 93
        guardC = before % 128
        logChunked(Log.WARN, msgSuffix, msg)
        val after = guardD + 81
        guardC = after % 128
    }

    /**
     * Same as logWarn but at ERROR priority, and it steps guardD from guardC.
     */
    fun logError(msgSuffix: String, msg: String) {
        val before = guardC + 77
        guardD = before % 128
        logChunked(Log.ERROR, msgSuffix, msg)
        val after = guardC + 101
        guardD = after % 128
    }

    private fun logChunked(priority: Int, msgSuffix: String, msg: String) {
        var remaining = msg
        val builder = StringBuilder()
        // offset, seed and count come from platform values that are combined or shifted right by
        // 16, and getBaseTag uses them to leave a tag of count characters in out[0].
        val offset = View.combineMeasuredStates(0, 0)
        val seed = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
        val count = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6
        val out = arrayOfNulls<Any>(1)
        getBaseTag(offset, seed, count, out)
        val base = builder.append((out[0] as String).intern()).append(msgSuffix).toString()
        // Each pass logs exactly 3950 characters and then strips characters at or below ' ' from
        // both ends of the remainder. For example, a 4000-character message prints 3950 characters
        // here, and the trimmed last 50 go to the final println.
        val maxChunk = 3950
        while (remaining.length > maxChunk) {
            Log.println(priority, base, remaining.substring(0, maxChunk))
            val rest = remaining.substring(maxChunk)
            var start = 0
            var end = rest.length - 1
            var didStart = false
            // The first phase moves start past leading whitespace. After the first non-whitespace
            // character, the second phase moves end back past trailing whitespace and stops at the
            // first non-whitespace character. An all-whitespace remainder leaves start past end,
            // which yields an empty string.
            while (start <= end) {
                var tick = (guardD + 1) % 128
                guardC = tick
                if (!didStart) {
                    tick += 25
                    guardD = tick % 128
                    if (tick % 2 == 0) {
                        97 / 0
                    }
                }
                val leading = rest[if (!didStart) start else end] <= ' '
                if (!didStart) {
                    val step = guardC + 19
                    guardD = step % 128
                    if (step % 2 == 0) {
                        9 / 0
                    }
                    if (!leading) didStart = true
                    else start++
                } else {
                    if (!leading) break
                    end--
                }
            }
            remaining = rest.subSequence(start, end + 1).toString()
        }
        Log.println(priority, base, remaining)
    }

    /**
     * Builds the tag in two passes. The first pass stores, for each index, a long made by passing
     * the source character's code to one reflected method, then passing that result with the
     * index, longKey and seed to a second. The second pass keeps the low 16 bits of each long as a
     * character.
     */
    private fun getBaseTag(offset: Int, seed: Char, count: Int, out: Array<Any?>) {
        val outer = ChallengeResultCancelled()
        val lengths = LongArray(count)
        outer.index = 0
        // Nothing in this loop body changes outer.index except the reflected call given (outer,
        // outer), so that call must advance it for the loop to end.
        while (outer.index < count) {
            val step = counterA + 15
            counterB = step % 128
            val index = outer.index
            val ch = charTable[offset + index]
            val len: Long
            try {
                // cachedMethod is tried first, and loadMethod runs only on a null result. Each
                // Method is invoked with a null receiver, so it must be static.
                var loadLength = ChallengeResult.cachedMethod(90168245)
                if (loadLength == null) {
                    loadLength = ChallengeResult.loadMethod(1357 - View.resolveSize(0, 0),
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 72, -650650203,
                        false,
                        decodeText(0, (-1).toShort(), -1 + 1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                len = (loadLength as Method).invoke(null, ch.code) as Long
            } catch (t: Throwable) {
                // Reflection wraps thrown exceptions in InvocationTargetException; rethrowing the
                // cause surfaces the target's own exception.
                throw t.cause ?: t
            }
            val fillVal: Long
            try {
                var loadCharAt = ChallengeResult.cachedMethod(-578526268)
                if (loadCharAt == null) {
                    loadCharAt = ChallengeResult.loadMethod(1258 - View.MeasureSpec.getMode(0),
                        ((KeyEvent.getMaxKeyCode() shr 16) + 34414).toChar(),
                        41 - ExpandableListView.getPackedPositionGroup(0L), 32269780, false,
                        decodeText(0, (-1).toShort(), -1 + 4),
                        arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                }
                fillVal = (loadCharAt as Method).invoke(null, len, index.toLong(), longKey, seed.code) as Long
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            lengths[index] = fillVal
            try {
                var loadSetLen = ChallengeResult.cachedMethod(464282390)
                if (loadSetLen == null) {
                    loadSetLen = ChallengeResult.loadMethod(2646 - View.MeasureSpec.getMode(0),
                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                        View.MeasureSpec.getMode(0) + 24, -943430394, false,
                        decodeText(0, (-1).toShort(), -1 + 3),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (loadSetLen as Method).invoke(null, outer, outer)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            val tick = counterB + 63
            counterA = tick % 128
        }
        val charBuf = CharArray(count)
        outer.index = 0
        while (outer.index < count) {
            val step = counterB + 23
            counterA = step % 128
            charBuf[outer.index] = lengths[outer.index].toInt().toChar()
            try {
                var loadSetLen = ChallengeResult.cachedMethod(464282390)
                if (loadSetLen == null) {
                    loadSetLen = ChallengeResult.loadMethod(2646 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        24 - ExpandableListView.getPackedPositionGroup(0L), -943430394, false,
                        decodeText(0, (-1).toShort(), -1 + 3),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (loadSetLen as Method).invoke(null, outer, outer)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }
        // The tag is returned through the one-slot out array.
        out[0] = String(charBuf)
    }

    private fun initTables() {
        charTable = charArrayOf()
        longKey = 6782945218634711876L
    }

    /**
     * Produces 1 - 2*seed bytes, so seed must be 0 or negative; for example, seed -1 gives three
     * bytes. The first byte is 106 - shift, and each later byte adds the next keyBytes entry to
     * the running Int, starting at index count + 5, with truncation to a byte on each write. With
     * seed 0 the loop writes one byte and exits before reading keyBytes.
     */
    private fun decodeText(seed: Int, count: Short, shift: Int): String {
        val start = 106 - shift
        val bytes = keyBytes
        val offset = seed * 2
        var i = count + 4
        val result = ByteArray(1 - offset)
        val end = 0 - offset
        var mutated = start
        var index = 0
        // If keyBytes is null, only end equal to 0 avoids the non-null assertion failing below.
        if (bytes == null) {
            mutated += end
        }
        while (true) {
            i += 1
            result[index] = mutated.toByte()
            if (index == end) break
            index += 1
            mutated += bytes!![i]
        }
        // Each byte becomes the char with the same low eight bits.
        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
    }

    private fun initKeys() {
        keyBytes = byteArrayOf()
        keySeed = 133
    }
}
