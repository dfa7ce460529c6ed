/*
 * Empties org.json trees in place by removing a JSONObject's keys and setting a JSONArray's slots
 * to null. Before each key or slot is cleared, its value is passed back to dispatch. dispatch
 * takes an argument array and six Ints, mixes the Ints into one value, and uses it to choose one
 * of three private handlers. Callers steer that choice with fixed constant pairs in the third and
 * fifth arguments. The handlers share primaryState and secondaryState, reading and rewriting them
 * as they run, while opaqueCpuTime keeps its own call counter and cached CPU-time sample.
 */
package atd.json

import atd.opaque.OpaqueSource
import org.json.JSONArray
import org.json.JSONObject

object JsonWiper {
    // CPU time sample handed out by opaqueCpuTime(), refreshed every 6031423 calls
    @JvmField
    var cachedCpuTime: Int = 0

    // Counters that drive the opaque branch conditions below
    private var secondaryState: Int = 0

    @JvmField
    var cpuTimeCallCount: Int = 0 // call-count
    /**
     * Starts at 1, while secondaryState starts at 0. Each handler stores its intermediate values
     * into one of the two fields after taking them mod 128, so state left by one call carries into
     * the next call, including nested calls.
     */
    private var primaryState: Int = 1

    // Picks the handler from the opaque arguments: 1 wipes an object, 2 wipes an array,
    // anything else looks at the value's type first.
    @JvmStatic
    fun dispatch(
        p0: Int,
        p1: Array<Any?>,
        p2: Int,
        p3: Int,
        p4: Int,
        p5: Int,
        p6: Int
    ): Any? {
        // x1 to x11 combine p0 and p2 to p6 with bitwise operators and Int multiplication that
        // wraps on overflow. Only x12 affects the result. p1 is never read here and goes to the
        // chosen handler unchanged.
        val x1 = p2.inv()
        val x2 = p0.inv()
        val x3 = (x1 or x2).inv() or p4
        val x4 = x2 or p4
        val x5 = (p4.inv() or p2).inv()
        val x6 = x4.inv()
        val x7 = (p0 or (x1 or p4)).inv() or (x4 or p2).inv()
        val x8 = x5 or x6
        val x9 = p4 + p2 + p3 + 528639218 * p5 + -532493036 * p6
        val x10 = x9 * x9
        val x11 =
            p4 * -1573143961 + 2078511484 + p2 * -1573143961 + x3 * 1872 + x8 * -936 + x7 * 936 + p3 * -1573143025 + p5 * 123045422 + p6 * -1548035028 + x10 * 1845559296
        val x12 =
            p4 * 873666089 - 1460666368 + 873666089 * p2 + -875965520 * x3 + 437982760 * x8 + -437982760 * x7 + 435683328 * p3 + 1819279360 * p5 + -1621098496 * p6 + 586088448 * x10 + x11 * x11 * 1848705024
        // Every handler shown returns null, so callers use dispatch only for its side effects on
        // the JSON value in p1[0].
        return when (x12) {
            1 -> wipeObjectArgs(p1)
            2 -> wipeArrayArgs(p1)
            else -> wipeValueArgs(p1)
        }
    }

    // Wipes every entry of a JSONObject, descending into nested values first
    private fun wipeObjectArgs(p0: Array<Any?>): Any? {
        try {
            // A non-null p1[0] that is not a JSONObject throws ClassCastException, and the catch
            // below rethrows it unchanged.
            val jSONObject = p0[0] as JSONObject?
            2 % 2
            val a = primaryState
            val i1 = a and 0x11
            val i2 = i1 + ((a xor 0x11) or i1)
            val i3 = i2 % 128
            secondaryState = i3
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
            if (jSONObject == null) {
                val i4 = i3 xor 0x11
                val i5 = (i3 and 0x11) shl 1
                val i6 = (i4 and i5) + (i4 or i5)
                primaryState = i6 % 128
                if (i6 % 2 == 0) {
                    throw NullPointerException()
                }
                return null
            }
            // The keys are copied into a LinkedHashSet before anything is removed. Removals then
            // change the object and not the collection being iterated, and the copy keeps the
            // object's key order.
            val keySet: MutableSet<String> = LinkedHashSet()
            val keys: Iterator<String> = jSONObject.keys()
            val i5 = primaryState + 7
            secondaryState = i5 % 128
            i5 % 2
            while (keys.hasNext()) {
                val i6 = primaryState
                val i7 = ((i6 or 0x15) shl 1) - (i6 xor 0x15)
                secondaryState = i7 % 128
                if (i7 % 2 != 0) {
                    keySet.add(keys.next())
                    10 / 0
                } else {
                    keySet.add(keys.next())
                }
                val i8 = secondaryState
                val i9 = (i8 and 0x25) + (i8 or 0x25)
                primaryState = i9 % 128
                i9 % 2
            }
            // Walks the copied keys. Each key's value is handed to dispatch before the key itself
            // is removed from the object.
            val it = keySet.iterator()
            val i10 = primaryState
            val i11 = i10 and 0xb
            val i12 = (i10 or 0xb) and i11.inv()
            val i13 = -(-(i11 shl 1))
            val i14 = ((i12 or i13) shl 1) - (i12 xor i13)
            secondaryState = i14 % 128
            i14 % 2
            while (it.hasNext()) {
                val i15 = primaryState
                val i16 = i15 and 0x2d
                val i17 = i16 + ((i15 xor 0x2d) or i16)
                secondaryState = i17 % 128
                if (i17 % 2 == 0) {
                    val str = it.next()
                    // The key came from the object's own key set, so get finds an entry for it.
                    val args = arrayOf<Any?>(jSONObject.get(str))
                    // Uses the constant pair 187113078 / -187113078, the same pair that the array
                    // wiper and wipeValue pass for their values. This recursive call empties a
                    // nested object or array before its key is removed.
                    dispatch(
                        OpaqueSource.opaqueValue(),
                        args,
                        187113078,
                        OpaqueSource.opaqueValue(),
                        -187113078,
                        OpaqueSource.opaqueValue(),
                        OpaqueSource.opaqueValue()
                    )
                    // Removal happens only after the recursive call returns, so the nested value
                    // is still reachable while it is being wiped.
                    jSONObject.remove(str)
                    val i18 = secondaryState
                    val i19 = i18 and 0x77
                    val i20 = i19 + ((i18 xor 0x77) or i19)
                    primaryState = i20 % 128
                    i20 % 2
                    continue
                }
                val str = it.next()
                val args = arrayOf<Any?>(jSONObject.get(str))
                dispatch(
                    OpaqueSource.opaqueValue(),
                    args,
                    187113078,
                    OpaqueSource.opaqueValue(),
                    -187113078,
                    OpaqueSource.opaqueValue(),
                    OpaqueSource.opaqueValue()
                )
                jSONObject.remove(str)
                throw NullPointerException()
            }
            // The copied keys are not needed after the loop, so the set is cleared.
            keySet.clear()
            val i21 = secondaryState
            val i22 = i21 and 0x39
            val i23 = -(-((i21 xor 0x39) or i22))
            val i24 = (i22 xor i23) + ((i23 and i22) shl 1)
            primaryState = i24 % 128
            if (i24 % 2 == 0) {
                18 / 0
            }
            return null
        } catch (e: Exception) {
            // The exception is rethrown as is, so ClassCastException and JSONException reach the
            // caller with their original type.
            throw e
        }
    }

    // Wipes every element of a JSONArray, descending into non-null elements first
    private fun wipeArrayArgs(p0: Array<Any?>): Any? {
        try {
            // As in the object wiper, a non-JSONArray value in p0[0] fails this cast.
            val jSONArray = p0[0] as JSONArray?
            2 % 2
            val a = primaryState
            val i1 = a and 0x69
            val i2 = i1 + ((a xor 0x69) or i1)
            secondaryState = i2 % 128
            if (i2 % 2 != 0) {
                12 / 0
            }
            if (jSONArray == null) {
                val i3 = ((a or 0x67) shl 1) - (a xor 0x67)
                secondaryState = i3 % 128
                if (i3 % 2 != 0) {
                    87 / 0
                }
                return null
            }
            // The length is read once. Later put calls overwrite slots instead of inserting, so
            // the index range stays the same while the loop runs. For a 3-element array, indices
            // 0, 1 and 2 are each visited once.
            val length: Int = jSONArray.length()
            val a2 = primaryState
            val i4 = ((a2 or 0x2d) shl 1) - (a2 xor 0x2d)
            secondaryState = i4 % 128
            i4 % 2
            var i2Index = 0

            while (i2Index < length) {
                val i5 = secondaryState
                val i6 = i5 and 0x3d
                val i7 = ((i5 or 0x3d) and i6.inv()) + (i6 shl 1)
                primaryState = i7 % 128
                i7 % 2
                val element: Any? = jSONArray.get(i2Index)
                // A null element is not passed to dispatch, but its slot is still overwritten
                // below.
                if (element != null) {
                    val i8 = primaryState
                    val i9 = i8 and 0x19
                    val i10 = -(-((i8 xor 0x19) or i9))
                    val i11 = (i9 xor i10) + ((i10 and i9) shl 1)
                    secondaryState = i11 % 128
                    if (i11 % 2 != 0) {
                        // Uses the same constant pair as the nested call in the object wiper, so a
                        // nested value is handled before its slot is cleared.
                        dispatch(OpaqueSource.opaqueValue(), arrayOf(element), 187113078, OpaqueSource.opaqueValue(), -187113078, OpaqueSource.opaqueValue(), OpaqueSource.opaqueValue())
                        65 / 0
                    } else {
                        dispatch(OpaqueSource.opaqueValue(), arrayOf(element), 187113078, OpaqueSource.opaqueValue(), -187113078, OpaqueSource.opaqueValue(), OpaqueSource.opaqueValue())
                    }
                    val i12 = primaryState
                    val i13 = (i12 and 0x20) + (i12 or 0x20) - 1
                    secondaryState = i13 % 128
                    i13 % 2
                } else {
                    val i14 = secondaryState
                    val i15 = i14 or 0x7b
                    val i16 = (i15 shl 1) - (-((i14 and 0x7b).inv() and i15)).inv() - 1
                    primaryState = i16 % 128
                    i16 % 2
                }
                // Overwrites the slot at this index without shifting later elements, so the
                // elements still to be visited keep their positions.
                jSONArray.put(i2Index, null)

                // Advances the index by one
                val i17 = ((i2Index xor 0x3e) or (i2Index and 0x3e)) shl 1
                val i18 = -((i2Index.inv() and 0x3e) or (i2Index and 0x3e.inv()))
                val i19 = (i17 and i18) + (i18 or i17)
                val i20 = i19 and 0x3c.inv()
                val i21 = -(-(i19 or 0xffffffc3.toInt()))
                i2Index = ((i20 and i21) shl 1) + (i20 xor i21)
                val i22 = secondaryState
                val i23 = (i22 xor 0x57) + ((i22 and 0x57) shl 1)
                primaryState = i23 % 128
                i23 % 2
            }
            val i24 = secondaryState
            val i25 = (i24 xor 0x55) + ((i24 and 0x55) shl 1)
            primaryState = i25 % 128
            i25 % 2

            return null
        } catch (e2: Exception) {
            throw e2
        }
    }

    // Hands a JSONObject or JSONArray to its wiper; other values are left alone
    private fun wipeValueArgs(p0: Array<Any?>): Any? {
        // Only the first element of the argument array is examined. Other elements are ignored.
        val value: Any? = p0[0]
        2 % 2
        val a = primaryState
        val i1 = a and 0x7b
        val i2 = ((a or 0x7b) and i1.inv()) + (i1 shl 1)
        val i3 = i2 % 128
        secondaryState = i3
        if (i2 % 2 != 0) {
            46 / 0
        }
        // A JSONObject is sent on with the pair -1966730246 / 1966730247, the same pair that wipe
        // uses.
        if (value is JSONObject) {
            val i4 = i3 and 0x27
            val i5 = -(-((i3 xor 0x27) or i4))
            val i6 = ((i4 or i5) shl 1) - (i4 xor i5)
            primaryState = i6 % 128
            i6 % 2
            dispatch(OpaqueSource.opaqueValue(), arrayOf<Any?>(value), -1966730246, OpaqueSource.opaqueValue(), 1966730247, OpaqueSource.opaqueValue(), OpaqueSource.opaqueValue())
            val i7 = secondaryState
            val i8 = i7 and 0x23
            val i9 = i8 + ((i7 xor 0x23) or i8)
            primaryState = i9 % 128
            i9 % 2
            return null
        }
        // A JSONArray is sent on with the pair -675636826 / 675636828, the same pair that
        // wipeArray uses. Unlike the object case, this branch continues into the shared tail below
        // instead of returning.
        if (value is JSONArray) {
            val i4 = i3 and 0x77
            val i5 = ((i3 xor 0x77) or i4) shl 1
            val i6 = -(i4.inv() and (i3 or 0x77))
            val i7 = (i5 and i6) + (i5 or i6)
            primaryState = i7 % 128
            i7 % 2
            dispatch(OpaqueSource.opaqueValue(), arrayOf<Any?>(value), -675636826, OpaqueSource.opaqueValue(), 675636828, OpaqueSource.opaqueValue(), OpaqueSource.opaqueValue())
            val i8 = primaryState + 1
            secondaryState = i8 % 128
            i8 % 2
        }
        // Strings, numbers, booleans and any other non-container values reach this point without
        // anything being changed.
        val i9 = secondaryState
        val i10 = i9 and 0x3b
        val i11 = (i9 xor 0x3b) or i10
        val i12 = ((i10 or i11) shl 1) - (i11 xor i10)
        primaryState = i12 % 128
        if (i12 % 2 == 0) {
            throw NullPointerException()
        }
        return null
    }

    @JvmStatic
    fun opaqueCpuTime(): Int {
        // The counter value from before the increment decides whether to refresh. Call 0 refreshes
        // the sample, calls 1 to 6031422 return the cached value, and call 6031423 refreshes it
        // again.
        val int: Int = cpuTimeCallCount
        val i2 = cpuTimeCallCount + 1
        cpuTimeCallCount = i2
        if (int % 6031423 == 0) {
            // getElapsedCpuTime returns a Long in milliseconds. toInt keeps only the low 32 bits.
            cachedCpuTime = android.os.Process.getElapsedCpuTime().toInt()
            return cachedCpuTime
        }
        return cachedCpuTime
    }

    /**
     * Wraps a single value in an argument array and passes the same constant pair that the object
     * and array wipers use for nested values.
     */
    private fun wipeValue(value: Any?) {
        val args = arrayOf(value)
        dispatch(OpaqueSource.opaqueValue(), args, 187113078, OpaqueSource.opaqueValue(), -187113078, OpaqueSource.opaqueValue(), OpaqueSource.opaqueValue())
    }

    /**
     * Passes the same constant pair that wipeValueArgs uses when its value is a JSONArray.
     */
    private fun wipeArray(array: JSONArray?) {
        val args = arrayOf<Any?>(array)
        dispatch(OpaqueSource.opaqueValue(), args, -675636826, OpaqueSource.opaqueValue(), 675636828, OpaqueSource.opaqueValue(), OpaqueSource.opaqueValue())
    }

    /**
     * Public entry point. It passes the same constant pair that wipeValueArgs uses when its value
     * is a JSONObject, and the object is changed in place, so the caller's reference sees the
     * result.
     */
    @JvmStatic
    fun wipe(jsonObject: JSONObject?) {
        val args = arrayOf<Any?>(jsonObject)
        dispatch(OpaqueSource.opaqueValue(), args, -1966730246, OpaqueSource.opaqueValue(), 1966730247, OpaqueSource.opaqueValue(), OpaqueSource.opaqueValue())
    }
}
