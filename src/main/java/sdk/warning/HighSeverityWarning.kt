/*
 * Implements the Warning interface as a single shared instance that reports HIGH severity and
 * produces its ID and message strings at call time by decrypting int arrays through decode. The
 * companion's init fills the name table and key schedule before it creates INSTANCE. Each getter
 * steps the shared counters messageCounter and idCounter modulo 128 and uses the parity to choose
 * between two branches. decode runs each pair of ints through a 16-round Feistel network keyed by
 * keySchedule, calling its helpers through reflected Method handles from MethodCache. decodeName
 * builds the member names for those lookups from nameData.
 */
package sdk.warning

import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.adyen.threeds2.Warning
import sdk.cipher.CipherState
import sdk.reflection.MethodCache
import java.lang.reflect.Method

/**
 * The constructor is private, so the only instance is the companion's INSTANCE, built during
 * companion init.
 */
class HighSeverityWarning private constructor() : Warning {

    /**
     * Both branches pass the same int pair to decode and differ only in how the length argument is
     * computed, so the parity picks only the length.
     */
    override fun getID(): String {
        val unused = 2 % 2
        val next = messageCounter + 1
        // Counters wrap at 128; for example, messageCounter 0 gives next 1 and idCounter 1, and
        // the odd branch runs.
        idCounter = next % 128
        val decoded: Any?
        if (next % 2 == 0) {
            val data = intArrayOf(1166211332, 317777319)
            val length = TextUtils.indexOf("", "") * 4
            val out = arrayOfNulls<Any>(1)
            decode(data, length, out)
            decoded = out[0]
        } else {
            val data = intArrayOf(1166211332, 317777319)
            val length = 4 - TextUtils.indexOf("", "")
            val out = arrayOfNulls<Any>(1)
            decode(data, length, out)
            decoded = out[0]
        }
        // intern() returns the pooled String, so equal decoded results share one instance across
        // calls.
        val id = (decoded as String).intern()
        val after = messageCounter + 119
        idCounter = after % 128
        val parity = after % 2
        return id
    }

    /**
     * Mirrors getID: idCounter drives messageCounter, and the parity chooses how the decode length
     * is derived.
     */
    override fun getMessage(): String {
        val unused = 2 % 2
        val next = idCounter + 105
        messageCounter = next % 128
        val decoded: Any?
        if (next % 2 != 0) {
            val data = intArrayOf()
            val length = 127 / KeyEvent.getModifierMetaStateMask().toByte()
            val out = arrayOfNulls<Any>(1)
            decode(data, length, out)
            decoded = out[0]
        } else {
            val data = intArrayOf()
            val length = KeyEvent.getModifierMetaStateMask().toByte() + 43
            val out = arrayOfNulls<Any>(1)
            decode(data, length, out)
            decoded = out[0]
        }
        val message = (decoded as String).intern()
        val after = idCounter + 105
        messageCounter = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return message
    }

    /**
     * Both branches assign HIGH, so the parity here only advances messageCounter and does not
     * change the severity returned.
     */
    override fun getSeverity(): Warning.Severity {
        val unused = 2 % 2
        val next = idCounter + 61
        messageCounter = next % 128
        val severity: Warning.Severity
        if (next % 2 != 0) {
            severity = Warning.Severity.HIGH
            val quotient = 46 / 0
        } else {
            severity = Warning.Severity.HIGH
        }
        val after = idCounter + 49
        messageCounter = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return severity
    }

    /**
     * State here is shared by all calls on INSTANCE, so the getters and decode all advance the
     * same counters.
     */
    companion object {
        /**
         * nameData and nameSeed are filled by initNameData; bits of nameSeed become the decodeName
         * arguments for reflective lookups.
         */
        private var nameData: ByteArray? = null
        private var nameSeed = 0
        /**
         * Source of the round keys; decode passes each entry through a reflected int-to-int method
         * before using it.
         */
        private var keySchedule: IntArray? = null
        private var blockCounter = 0
        private var roundCounter = 0
        private var initResult = 0
        private var initSeed = 0
        private var messageCounter = 0
        private var idCounter = 0

        @JvmField
        val INSTANCE: HighSeverityWarning

        /**
         * nameData is set before anything else because decodeName reads it whenever decode
         * resolves a method, and the counters are reset before INSTANCE exists.
         */
        init {
            nameSeed = 0
            initNameData()
            blockCounter = 0
            roundCounter = 1
            initResult = 0
            initSeed = 1
            messageCounter = 0
            idCounter = 1
            initKeySchedule()
            INSTANCE = HighSeverityWarning()
            val next = initSeed + 57
            initResult = next % 128
            if (next % 2 != 0) {
                val quotient = 73 / 0
            }
        }

        /**
         * Decrypts [data] block by block with the key schedule and stores the
         * first [length] characters as a string in out[0].
         */
        private fun decode(data: IntArray, length: Int, out: Array<Any?>) {
            val unused = 2 % 2
            // Holds the left and right halves and the block index, and is passed into every
            // reflected round and block call.
            val state = CipherState()
            val block = CharArray(4)
            // Each int splits into two 16-bit chars, so the output buffer holds two chars per
            // input int.
            val chars = CharArray(data.size * 2)
            var keys = keySchedule
            if (keys != null) {
                val mapped = IntArray(keys.size)
                for (index in keys.indices) {
                    val key = keys[index]
                    mapped[index] = try {
                        // The method is looked up by numeric key first and is built through
                        // MethodCache.resolve only when the lookup returns null.
                        var method = MethodCache.lookup(-1667528016)
                        if (method == null) {
                            val offset = 2223 - (KeyEvent.getMaxKeyCode() shr 16)
                            val cipherKey = ((ViewConfiguration.getTouchSlop() shr 8) + 53070).toChar()
                            val nameLength = View.MeasureSpec.getSize(0) + 21
                            val seed = (nameSeed and 2).toByte()
                            val shift = (seed - 2).toByte()
                            method = MethodCache.resolve(offset, cipherKey, nameLength, 1089703072, false,
                                    decodeName(seed.toShort(), shift.toInt(), shift),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException;
                        // rethrowing its cause surfaces the original error, or e itself when there
                        // is no cause.
                        throw e.cause ?: e
                    }
                }
                keys = mapped
            }
            // The key count comes from the mapped array; the !! throws NullPointerException if
            // keySchedule was never set.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // The same mapping is repeated from keySchedule, and it is this second result that
            // becomes roundKeys.
            var sourceKeys = keySchedule
            if (sourceKeys != null) {
                val mapped = IntArray(sourceKeys.size)
                for (index in sourceKeys.indices) {
                    val key = sourceKeys[index]
                    mapped[index] = try {
                        var method = MethodCache.lookup(-1667528016)
                        if (method == null) {
                            val offset = 2223 - (Process.myTid() shr 22)
                            val cipherKey = (Drawable.resolveOpacity(0, 0) + 53070).toChar()
                            val nameLength = (ViewConfiguration.getTapTimeout() shr 16) + 21
                            val seed = (nameSeed and 2).toByte()
                            val shift = (seed - 2).toByte()
                            method = MethodCache.resolve(offset, cipherKey, nameLength, 1089703072, false,
                                    decodeName(seed.toShort(), shift.toInt(), shift),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = mapped
            }
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Each block consumes two ints (64 bits). Nothing in this loop writes state.index
            // directly; the reflected call at the end of each block receives state.
            while (state.index < data.size) {
                val blockStep = blockCounter + 47
                roundCounter = blockStep % 128
                val blockParity = blockStep % 2
                // An int such as 0x00410042 splits into the chars 0x0041 and 0x0042.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // The four chars are joined back into two 32-bit halves, which feed the rounds.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // toggleKeyOrder is called once before the rounds and once after them for every
                // block.
                CipherState.toggleKeyOrder(roundKeys)
                val roundStep = roundCounter + 115
                blockCounter = roundStep % 128
                val roundParity = roundStep % 2
                var round = 0
                // Each round XORs the left half with its round key, applies roundFunction,
                // combines the result through a reflected helper, and then shifts the halves.
                while (round < 16) {
                    val step = blockCounter + 85
                    roundCounter = step % 128
                    if (step % 2 == 0) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = CipherState.roundFunction(state.left)
                        val result = try {
                            var method = MethodCache.lookup(1513246698)
                            if (method == null) {
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val offset = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 2385
                                val cipherKey = TextUtils.indexOf("", "").toChar()
                                val nameLength = (ViewConfiguration.getFadingEdgeLength() shr 16) + 19
                                val seed: Byte = 0
                                val shift: Byte = seed
                                method = MethodCache.resolve(offset, cipherKey, nameLength, -2040903174, false,
                                        decodeName(seed.toShort(), shift.toInt(), shift),
                                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType,
                                                Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Feistel step: the old right half becomes left, and the helper's result
                        // becomes the new right.
                        state.left = state.right
                        state.right = result
                        round += 111
                        continue
                    }
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val result = try {
                        var method = MethodCache.lookup(1513246698)
                        if (method == null) {
                            val offset = TextUtils.indexOf("", "", 0, 0) + 2386
                            val cipherKey = TextUtils.getOffsetAfter("", 0).toChar()
                            val nameLength = 18 - TextUtils.lastIndexOf("", '0')
                            val seed: Byte = 0
                            val shift: Byte = seed
                            method = MethodCache.resolve(offset, cipherKey, nameLength, -2040903174, false,
                                    decodeName(seed.toShort(), shift.toInt(), shift),
                                    arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                    round++
                }
                // The last round's swap is undone, then the halves are whitened with keys 16 and
                // 17, so roundKeys needs at least 18 entries.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                val finalLeft = state.left
                val finalRight = state.right
                // The 32-bit halves are split back into four 16-bit chars, with the high char
                // first.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.toggleKeyOrder(roundKeys)
                // The write offset of index*2 matches the two-chars-per-int layout of the buffer.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    var method = MethodCache.lookup(35442447)
                    if (method == null) {
                        val offset = 1861 - TextUtils.indexOf("", "", 0, 0)
                        val cipherKey = KeyEvent.getDeadChar(0, 0).toChar()
                        val nameLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 40
                        val seed = (1 and nameSeed).toByte()
                        val shift = (seed - 1).toByte()
                        method = MethodCache.resolve(offset, cipherKey, nameLength, -562771681, false,
                                decodeName(seed.toShort(), shift.toInt(), shift),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept. If length exceeds chars.size, the String
            // constructor throws IndexOutOfBoundsException.
            val result = String(chars, 0, length)
            val endStep = roundCounter + 55
            blockCounter = endStep % 128
            val endParity = endStep % 2
            // The result is returned through out[0] rather than as a return value.
            out[0] = result
        }

        @JvmStatic
        internal fun initKeySchedule() {
            // Sets the array that decode maps into round keys.
            keySchedule = intArrayOf()
        }

        /** Builds a reflective member name from [nameData]. */
        private fun decodeName(offset: Short, index: Int, count: Byte): String {
            // The read position starts at index*3+4 in nameData.
            var position = index * 3 + 4
            val source = nameData
            var value = offset + 112
            val doubled = count * 2
            // The output length is 1 - 2*count; for example, count -1 gives 3 bytes and last 2, so
            // three bytes are written with two subtractions between them.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var written = -1
            if (source == null) {
                value += -last
                position++
            }
            while (true) {
                written++
                bytes[written] = value.toByte()
                if (written == last) {
                    // ISO-8859-1 maps each byte to one char, so the name has exactly as many chars
                    // as bytes written.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each following byte is the previous value minus the next source byte; value
                // stays an Int and is narrowed only by toByte when stored.
                value += -source!![position]
                position++
            }
        }

        @JvmStatic
        internal fun initNameData() {
            // Sets the byte table and seed that decodeName and the reflective lookups in decode
            // read.
            nameData = byteArrayOf()
            nameSeed = 207
        }
    }
}
