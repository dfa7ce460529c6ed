/*
 * Holds a nullable transaction id and sends every read or reset of it through the companion's
 * dispatch. dispatch computes an integer from seven seed arguments and picks one of four branches:
 * read the id, clear it, or fetch device data with or without a property argument. Each public
 * method draws four values from SeedSource.Generator and passes two fixed constants. Every branch
 * updates two shared companion counters with mod-128 arithmetic and throws when a value has an
 * unexpected parity, so the counters' current state decides whether a call succeeds.
 */
package atd.bc

import atd.seeds.SeedSource
import kotlin.reflect.KProperty

class AuthenticationRequestParameters(transactionId: String) {
    /**
     * Nullable so branch 2 of dispatch can clear it; once it is null, readTransactionId throws
     * ValueNotSetException.
     */
    private var transactionId: String? = transactionId

    fun refreshDeviceData() {
        val firstSeed = SeedSource.Generator.nextSeed()
        val secondSeed = SeedSource.Generator.nextSeed()
        // The third and fourth seed draws happen inside the argument list, so seedA and seedC
        // receive them, while seedD and seedF receive the second and first draws; the result is
        // discarded.
        dispatch(SeedSource.Generator.nextSeed(), 191536045, arrayOf<Any?>(this),
            SeedSource.Generator.nextSeed(), secondSeed, -191536043, firstSeed)
    }

    private fun deviceDataString(): String? {
        val firstSeed = SeedSource.Generator.nextSeed()
        val secondSeed = SeedSource.Generator.nextSeed()
        // The selected branch's result is cast to String?, so a non-String result fails here with
        // ClassCastException.
        return dispatch(SeedSource.Generator.nextSeed(), -783986278, arrayOf<Any?>(this),
            SeedSource.Generator.nextSeed(), secondSeed, 783986279, firstSeed) as String?
    }

    fun transactionIdFor(property: KProperty<*>): String? {
        val firstSeed = SeedSource.Generator.nextSeed()
        val secondSeed = SeedSource.Generator.nextSeed()
        // No branch of dispatch reads args[1], so the property only lengthens the argument array.
        return dispatch(SeedSource.Generator.nextSeed(), -1386664553, arrayOf<Any?>(this, property),
            SeedSource.Generator.nextSeed(), secondSeed, 1386664556, firstSeed) as String?
    }

    fun currentDeviceData(): String? {
        val firstSeed = SeedSource.Generator.nextSeed()
        val secondSeed = SeedSource.Generator.nextSeed()
        return dispatch(SeedSource.Generator.nextSeed(), 458317329, arrayOf<Any?>(this),
            SeedSource.Generator.nextSeed(), secondSeed, -458317329, firstSeed) as String?
    }

    companion object {
        // Counter state behind the parity checks below; an unexpected parity throws.
        private var primaryCounter = 1
        private var secondaryCounter = 0

        // The operation is chosen from the seed arithmetic; callers pass matching seed pairs.
        @JvmStatic
        fun dispatch(seedA: Int, seedB: Int, args: Array<Any?>, seedC: Int, seedD: Int, seedE: Int, seedF: Int): Any? {
            // nb, ne and the three contributions are bitwise mixes of seedB, seedE and seedF,
            // while h and k fold in the other seeds. All Int arithmetic wraps on overflow, so the
            // same seed tuple always selects the same branch.
            val nb = seedB.inv()
            val ne = seedE.inv()
            val bAndE = nb or ne
            val bfOr = seedF.inv() or nb
            val eContrib = (bAndE or seedF).inv() or (bfOr or seedE).inv()
            val fContrib = (seedF or nb).inv() or bAndE.inv()
            val gContrib = bfOr.inv() or (ne or seedB).inv()
            val h = seedB + seedE + seedD + 783392123 * seedA + -786872706 * seedC
            val i = h * h
            val k = seedB * 375823119 + 1642083618 + seedE * 375823682 + eContrib * 563 + fContrib * 1126 +
                gContrib * 563 + seedD * 375824245 + seedA * -117547465 + seedC * 763984278 + i * -763691008
            // Only 1, 2 and 3 have their own branches; any other value, negatives included, goes
            // to fetchDeviceData.
            return when (
                (-1525980173 * seedB) + 1729888256 + (218870266 * seedE) +
                (eContrib * 1744850439) + (-805266418 * fContrib) +
                (1744850439 * gContrib) + (1963720704 * seedD) +
                (-1731985408 * seedA) + (-471334912 * seedC) +
                (-600899584 * i) + (k * k * 1830354944)
            ) {
                1 -> readTransactionId(args)
                2 -> {
                    val obj = args[0] as AuthenticationRequestParameters
                    // Both counter updates reduce to adding a constant to before. For example,
                    // with secondaryCounter 0, sum is 0 + 81, so primaryCounter becomes 81; after
                    // the id is cleared, next is 0 + 117 and primaryCounter becomes 117.
                    val before = secondaryCounter
                    val flipped = (before and 0x51.inv()) or (before.inv() and 0x51)
                    val carry = -(-((before and 0x51) shl 1))
                    val sum = (flipped xor carry) + ((flipped and carry) shl 1)
                    primaryCounter = sum % 128
                    obj.transactionId = null
                    val merged = before or 0x75
                    val next = (merged shl 1) - (merged and (before and 0x75).inv())
                    primaryCounter = next % 128
                    null
                }
                3 -> fetchDeviceDataWithProperty(args)
                else -> fetchDeviceData(args)
            }
        }

        /**
         * Wraps only args[0] in a fresh array and reruns dispatch with the same constants
         * deviceDataString uses.
         */
        private fun fetchDeviceData(args: Array<Any?>): Any? {
            val out = arrayOf<Any?>(args[0] as AuthenticationRequestParameters)
            val before = primaryCounter
            // mixed equals before + 64 and next equals mixed - 1, so secondaryCounter becomes
            // (before + 63) % 128.
            val mixed = ((before or 0x40) shl 1) - (before xor 0x40)
            val next = mixed.inv() + (mixed shl 1)
            secondaryCounter = next % 128
            val firstSeed = SeedSource.Generator.nextSeed()
            val secondSeed = SeedSource.Generator.nextSeed()
            val deviceData = dispatch(SeedSource.Generator.nextSeed(), -783986278, out,
                SeedSource.Generator.nextSeed(), secondSeed, 783986279, firstSeed) as String?
            val after = primaryCounter
            val xored = after xor 0x41
            val carry = (after and 0x41) shl 1
            // sum equals after + 65, so the division below throws ArithmeticException when
            // primaryCounter is even here; for example, after 43 gives 108, which is even, and the
            // call returns.
            val sum = (xored xor carry) + ((carry and xored) shl 1)
            secondaryCounter = sum % 128
            if (sum % 2 != 0) {
                34 / 0
            }
            return deviceData
        }

        private fun fetchDeviceDataWithProperty(args: Array<Any?>): Any? {
            val out = arrayOf<Any?>(args[0] as AuthenticationRequestParameters)
            val before = secondaryCounter
            // mixed equals before + 121.
            val mixed = ((before or 0x79) shl 1) - (before xor 0x79)
            primaryCounter = mixed % 128
            val firstSeed = SeedSource.Generator.nextSeed()
            val secondSeed = SeedSource.Generator.nextSeed()
            val deviceData = dispatch(SeedSource.Generator.nextSeed(), -783986278, out,
                SeedSource.Generator.nextSeed(), secondSeed, 783986279, firstSeed) as String?
            val after = secondaryCounter
            val masked = after and 0x2d
            val merged = -(-(after or 0x2d))
            // sum equals after + 45, and an even sum throws, so secondaryCounter must be even
            // here; for example, 46 gives 91 and passes.
            val sum = (masked xor merged) + ((merged and masked) shl 1)
            primaryCounter = sum % 128
            if (sum % 2 == 0) {
                76 / 0
            }
            return deviceData
        }

        private fun readTransactionId(args: Array<Any?>): Any? {
            val obj = args[0] as AuthenticationRequestParameters
            val before = primaryCounter
            // (a and b) + (a or b) equals a + b, so mixed is before + 45. With primaryCounter 1 it
            // is 46, which is even, so no throw; secondaryCounter becomes 46, next becomes 171,
            // primaryCounter 43, and because 171 is odd the value is returned.
            val mixed = (before and 0x2d) + (before or 0x2d)
            var next = mixed % 128
            secondaryCounter = next
            val value = obj.transactionId
            // The parity check follows the field read but precedes the null check, so a bad
            // counter throws NullPointerException even when the id is set.
            if (mixed % 2 != 0) {
                throw NullPointerException()
            }
            if (value == null) {
                throw ValueNotSetException()
            }
            next += 125
            primaryCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }
    }
}
