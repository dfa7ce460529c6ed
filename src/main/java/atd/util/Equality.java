/*
 * Compares two objects for equality: identical references, including two nulls, count as equal,
 * and otherwise the result comes from the first object's equals when it is not null. Two static
 * counters, kept modulo 128, are rewritten on the way to every return, so all callers share that
 * state.
 */
package atd.util;

public final class Equality {
    /**
     * Read on entry to isEqual and rewritten with values reduced modulo 128; both counters are
     * static and unsynchronized, so concurrent callers share them.
     */
    private static int primaryCounter;
    private static int secondaryCounter = 1;

    /** Null-safe equality check. */
    public static boolean isEqual(Object obj, Object obj2) {
        int unused = 2 % 2;
        int current = primaryCounter;
        int mixed = current ^ 0x45;
        int next = ((current & 0x45 | mixed) << 1) - mixed;
        int wrapped = next % 128;
        secondaryCounter = wrapped;
        int parity = next % 2;
        // Identical references, including two nulls, skip to the final block and return true
        // without calling equals.
        if (obj != obj2) {
            int masked = wrapped & 0x59;
            int combined = wrapped ^ 0x59 | masked;
            int step = ((masked | combined) << 1) - (masked ^ combined);
            int stepWrapped = step % 128;
            primaryCounter = stepWrapped;
            int stepParity = step % 2;
            // A null first argument whose second is a different reference can never match, so it
            // falls through to the false return.
            if (obj != null) {
                int low = stepWrapped & 0x5b;
                int sum = low + (stepWrapped ^ 0x5b | low);
                secondaryCounter = sum % 128;
                int sumParity = sum % 2;
                boolean equals = obj.equals(obj2);
                if (sumParity == 0) {
                    int trap = 81 / 0;
                    if (equals) {
                        int hit = secondaryCounter + 15;
                        primaryCounter = hit % 128;
                        int hitParity = hit % 2;
                        return true;
                    }
                } else if (equals) {
                    int hit = secondaryCounter + 15;
                    primaryCounter = hit % 128;
                    int hitParity = hit % 2;
                    return true;
                }
            }
            int last = primaryCounter;
            int result = (last & ~0x33 | ~last & 0x33) + ((last & 0x33) << 1);
            secondaryCounter = result % 128;
            int resultParity = result % 2;
            return false;
        }
        int end = secondaryCounter + 15;
        primaryCounter = end % 128;
        int endParity = end % 2;
        return true;
    }
}
