/*
 * Holds a parsed challenge response message. The constructor reads the ACS counter, the completion
 * indicator, the transaction status and, when the indicator is yes, the completion details from a
 * JsonObject into private fields. Every public method, and readField, packs its arguments into an
 * Object array and routes through the static dispatch switch. That switch runs one private
 * do-method or inline case on the array. Along the way each route rewrites the two static
 * counters, which all instances share, modulo 128. clear resets the superclass state and every
 * field, so accessors that dereference the indicator or the status need a response that has not
 * been cleared.
 */
package atd.message;

import kotlinx.serialization.json.JsonObject;

public final class ChallengeResponse extends BaseMessage {
    /**
     * Stays null unless the completion indicator parsed as yes, and doClear sets it back to null.
     */
    private CompletionDetails completionDetails;
    private int acsCounter;
    private atd.values.CompletionIndicator completionIndicator;
    private atd.values.TransactionStatus transactionStatus;
    /**
     * These counters are rewritten on each dispatched call and are kept below 128 by the modulo.
     * They are shared by every instance, and no returned value is computed from them.
     */
    private static int primaryCounter = 1;
    private static int secondaryCounter = 0;

    // Selects the operation from the two keys; the noise arguments only feed the opaque arithmetic.
    public static Object dispatch(int noiseA, int noiseB, int noiseC, int keyA, int keyB, Object[] args, int noiseD) {
        // The masks and the mix terms only feed the switch selector below, and none of these
        // locals is returned.
        int notKeyB = ~keyB;
        int notKeyA = ~keyA;
        int maskA = ~(notKeyA | noiseD) | notKeyB;
        int notNoiseD = ~noiseD;
        int maskB = ~(notKeyA | notNoiseD | keyB);
        int maskC = ~(noiseD | notKeyB) | notKeyA | ~(notNoiseD | keyB);
        int mix = keyB + keyA + noiseA + 325770565 * noiseC + -1284996642 * noiseB;
        int mixSquared = mix * mix;
        int blend = keyB * -1991011123 + 595473426 + keyA * -1991009311 + maskA * -906 + maskB * -906 + maskC * 906 + noiseA * -1991010217
                + noiseC * -1223611789 + noiseB * -291900814 + mixSquared * -1931083776;
        // Any selector outside 1 to 6 falls to the default branch, which reads the completion
        // indicator rather than failing.
        switch (789042555 * keyB - 1205338112 + -1364710777 * keyA + maskA * 1076876666 + 1076876666 * maskB + -1076876666 * maskC
                + -287834112 * noiseA + -667418624 * noiseC + -145752064 * noiseB + 1116340224 * mixSquared + blend * blend * -1558839296) {
            case 1:
                return doClear(args);
            case 2:
                return doGetAcsCounter(args);
            case 3:
                {
                    // Case 3 returns the raw string of the parsed transaction status.
                    // transactionStatus is null after clear, so this case needs an uncleared
                    // response.
                    ChallengeResponse response = (ChallengeResponse) args[0];
                    int zero = 2 % 2;
                    int next = -2 - ~(primaryCounter + 36);
                    secondaryCounter = next % 128;
                    int parity = next % 2;
                    String status = response.transactionStatus.getValue();
                    int current = secondaryCounter;
                    int common = current & 0x4b;
                    int following = common - ~(current ^ 0x4b | common) - 1;
                    primaryCounter = following % 128;
                    int followingParity = following % 2;
                    return status;
                }
            case 4:
                {
                    // Case 4 returns true for any response, whatever its fields hold. The cast
                    // only requires args[0] to be a ChallengeResponse.
                    ChallengeResponse response = (ChallengeResponse) args[0];
                    int zero = 2 % 2;
                    int counter = primaryCounter;
                    int common = counter & 9;
                    int combined = -(-(counter ^ 9 | common));
                    int next = ((common | combined) << 1) - (combined ^ common);
                    secondaryCounter = next % 128;
                    int parity = next % 2;
                    return true;
                }
            case 5:
                return doGetCompletionDetails(args);
            case 6:
                return doReadField(args);
            default:
                return doIsChallengeCompleted(args);
        }
    }

    ChallengeResponse(JsonObject json) throws atd.exception.MessageParseException {
        super(json);
        // The ACS counter is read as a required integer, and the unboxing cast expects the field
        // value to be an Integer.
        this.acsCounter = (Integer) atd.json.JsonFields.readInteger(json, atd.fields.MessageField.ACS_COUNTER_A_TO_S).getValue();
        String status;
        // The assignment inside the condition stores the indicator before testing it, so the
        // completionDetails line below reuses it without parsing again.
        if ((this.completionIndicator = atd.values.CompletionIndicator.fromValue((String) atd.json.JsonFields.readString(json, atd.fields.MessageField.CHALLENGE_COMPLETION_INDICATOR).getValue(), atd.fields.MessageField.CHALLENGE_COMPLETION_INDICATOR)).isYes()) {
            // For a yes indicator the status is read through the JsonFields dispatcher, with the
            // JSON and the field in an argument array and four SeedSource values. Otherwise the
            // plain readString path below is used.
            Object[] args = {json, atd.fields.MessageField.TRANSACTION_STATUS};
            int seed1 = atd.seed.SeedSource.nextValue();
            int seed2 = atd.seed.SeedSource.nextValue();
            int seed3 = atd.seed.SeedSource.nextValue();
            status = (String) ((atd.fields.FieldValue) atd.json.JsonFields.dispatch(args,
                    -1698326671, seed1, atd.seed.SeedSource.nextValue(), seed3, 1698326671, seed2))
                    .getValue();
        } else {
            status = (String) atd.json.JsonFields.readString(json, atd.fields.MessageField.TRANSACTION_STATUS).getValue();
        }
        // Both branches yield a string, which is mapped to the status value here.
        this.transactionStatus = atd.values.TransactionStatus.fromValue(status);
        // Details are parsed only for a yes indicator. Otherwise the field is null and
        // getCompletionDetails returns null.
        this.completionDetails = this.completionIndicator.isYes() ? CompletionDetails.parse(json) : null;
    }

    /**
     * Returns the stored ACS counter boxed as an Integer. The arithmetic around it only writes the
     * static counters.
     */
    private static Object doGetAcsCounter(Object[] args) {
        ChallengeResponse response = (ChallengeResponse) args[0];
        int zero = 2 % 2;
        int counter = primaryCounter;
        int common = counter & 0x6b;
        int next = ((counter ^ 0x6b | common) << 1) - ((counter | 0x6b) & ~common);
        int reduced = next % 128;
        secondaryCounter = reduced;
        int parity = next % 2;
        int acsCounter = response.acsCounter;
        if (parity != 0) {
            throw null;
        }
        int doubled = (reduced | 0x27) << 1;
        int negated = -(~reduced & 0x27 | reduced & ~0x27);
        int following = ((doubled | negated) << 1) - (negated ^ doubled);
        primaryCounter = following % 128;
        if (following % 2 == 0) {
            throw null;
        }
        return acsCounter;
    }

    /**
     * Returns the stored completion details, which are null when the indicator was not yes or
     * after clear.
     */
    private static Object doGetCompletionDetails(Object[] args) {
        ChallengeResponse response = (ChallengeResponse) args[0];
        int zero = 2 % 2;
        int counter = secondaryCounter;
        int common = counter & 0x57;
        int doubled = (counter ^ 0x57 | common) << 1;
        int negated = -(~common & (counter | 0x57));
        int next = ((doubled | negated) << 1) - (doubled ^ negated);
        primaryCounter = next % 128;
        int parity = next % 2;
        CompletionDetails details = response.completionDetails;
        if (parity == 0) {
            throw null;
        }
        int following = (counter & ~0x5f | ~counter & 0x5f) + ((counter & 0x5f) << 1);
        primaryCounter = following % 128;
        if (following % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return details;
    }

    /**
     * Reports the indicator's isCompleted result. doClear sets completionIndicator to null, so
     * this needs a response that has not been cleared.
     */
    private static Object doIsChallengeCompleted(Object[] args) {
        ChallengeResponse response = (ChallengeResponse) args[0];
        int zero = 2 % 2;
        int counter = secondaryCounter;
        int doubled = (counter ^ 7 | counter & 7) << 1;
        int negated = -(~counter & 7 | counter & ~7);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        primaryCounter = next % 128;
        int parity = next % 2;
        boolean completed = response.completionIndicator.isCompleted();
        int current = secondaryCounter;
        int common = current & 0x5d;
        int combined = -(-(current | 0x5d));
        int following = (common ^ combined) + ((combined & common) << 1);
        primaryCounter = following % 128;
        if (following % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return completed;
    }

    /**
     * Resets the response in place. Superclass state goes first through superClear, then each
     * field is set to zero or null.
     */
    private static Object doClear(Object[] args) {
        ChallengeResponse response = (ChallengeResponse) args[0];
        int zero = 2 % 2;
        int counter = primaryCounter;
        int flipped = counter ^ 0x1b;
        int doubled = (counter & 0x1b) << 1;
        int next = ((flipped | doubled) << 1) - (doubled ^ flipped);
        secondaryCounter = next % 128;
        int parity = next % 2;
        response.superClear();
        response.acsCounter = 0;
        response.completionIndicator = null;
        response.transactionStatus = null;
        // The details are copied to a local before the field is nulled, so clear can still run on
        // them. Both branches clear the details and drop the reference.
        CompletionDetails details = response.completionDetails;
        if (details != null) {
            int current = primaryCounter;
            int sum = (current & 0x2f) + (current | 0x2f);
            secondaryCounter = sum % 128;
            if (sum % 2 != 0) {
                details.clear();
                response.completionDetails = null;
                throw null;
            }
            details.clear();
            response.completionDetails = null;
            int latest = secondaryCounter;
            int following = ((latest | 0x75) << 1) - (latest ^ 0x75);
            primaryCounter = following % 128;
            int followingParity = following % 2;
        }
        int current = primaryCounter;
        int sum = (current & 6) + (current | 6) - 1;
        secondaryCounter = sum % 128;
        int sumParity = sum % 2;
        return null;
    }

    /**
     * Reads an optional field from the given JSON as a string for the readField override. args
     * must hold this response, the JsonObject and the MessageField, in that order.
     */
    private static Object doReadField(Object[] args) {
        ChallengeResponse response = (ChallengeResponse) args[0];
        JsonObject json = (JsonObject) args[1];
        atd.fields.MessageField field = (atd.fields.MessageField) args[2];
        int zero = 2 % 2;
        int counter = secondaryCounter;
        int common = counter & 0x77;
        int doubled = (counter ^ 0x77 | common) << 1;
        int negated = -((counter | 0x77) & ~common);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        primaryCounter = next % 128;
        int parity = next % 2;
        // readOptional returns a holder whose getValue result is cast to String.
        String str = (String) atd.json.JsonFields.readOptional(json, field).getValue();
        int following = primaryCounter + 99;
        secondaryCounter = following % 128;
        if (following % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    @Override // atd.message.BaseMessage
    final String readField(JsonObject json, atd.fields.MessageField field) throws atd.exception.MessageParseException {
        // The array order matches what doReadField unpacks: the response, then the JSON, then the
        // field.
        Object[] objArr = {this, json, field};
        // Four entropy values fill the noise slots. Only the two constant keys differ between the
        // methods that call dispatch.
        int noise = atd.entropy.Entropy.Source.nextValue();
        int noise1 = atd.entropy.Entropy.Source.nextValue();
        int noise2 = atd.entropy.Entropy.Source.nextValue();
        return (String) dispatch(noise1,
                atd.entropy.Entropy.Source.nextValue(), noise2, -893588761,
                893588767, objArr, noise);
    }

    @Override // atd.message.BaseMessage
    public final void clear() {
        // Only this response is passed, because doClear needs nothing else.
        Object[] objArr = {this};
        int noise = atd.entropy.Entropy.Source.nextValue();
        int noise1 = atd.entropy.Entropy.Source.nextValue();
        int noise2 = atd.entropy.Entropy.Source.nextValue();
        dispatch(noise1, atd.entropy.Entropy.Source.nextValue(), noise2,
                432807932, -432807931, objArr, noise);
    }

    public final CompletionDetails getCompletionDetails() {
        // The result is cast to CompletionDetails and may be null.
        Object[] objArr = {this};
        int noise = atd.entropy.Entropy.Source.nextValue();
        int noise1 = atd.entropy.Entropy.Source.nextValue();
        int noise2 = atd.entropy.Entropy.Source.nextValue();
        return (CompletionDetails) dispatch(noise1,
                atd.entropy.Entropy.Source.nextValue(), noise2, -1811618377,
                1811618382, objArr, noise);
    }

    public final boolean isChallengeCompleted() {
        // The Boolean result is unboxed on return.
        Object[] objArr = {this};
        int noise = atd.entropy.Entropy.Source.nextValue();
        int noise1 = atd.entropy.Entropy.Source.nextValue();
        int noise2 = atd.entropy.Entropy.Source.nextValue();
        return (Boolean) dispatch(noise1,
                atd.entropy.Entropy.Source.nextValue(), noise2, 1382772741,
                -1382772741, objArr, noise);
    }

    public final int getAcsCounter() {
        // The Integer result is unboxed here, so a null result would fail on intValue.
        Object[] objArr = {this};
        int noise = atd.entropy.Entropy.Source.nextValue();
        int noise1 = atd.entropy.Entropy.Source.nextValue();
        int noise2 = atd.entropy.Entropy.Source.nextValue();
        return ((Integer) dispatch(noise1,
                atd.entropy.Entropy.Source.nextValue(), noise2, 1697554972,
                -1697554970, objArr, noise)).intValue();
    }

    public final String getTransactionStatus() {
        // The result is the status string cast back from Object.
        Object[] objArr = {this};
        int noise = atd.entropy.Entropy.Source.nextValue();
        int noise1 = atd.entropy.Entropy.Source.nextValue();
        int noise2 = atd.entropy.Entropy.Source.nextValue();
        return (String) dispatch(noise1,
                atd.entropy.Entropy.Source.nextValue(), noise2, 243160824,
                -243160821, objArr, noise);
    }

    @Override // atd.message.BaseMessage
    public final boolean isValid() {
        // The Boolean result from dispatch is unboxed and returned as the validity flag.
        Object[] objArr = {this};
        int noise = atd.entropy.Entropy.Source.nextValue();
        int noise1 = atd.entropy.Entropy.Source.nextValue();
        int noise2 = atd.entropy.Entropy.Source.nextValue();
        return (Boolean) dispatch(noise1,
                atd.entropy.Entropy.Source.nextValue(), noise2, -14235780,
                14235784, objArr, noise);
    }

    // Lets the static dispatch targets reach the superclass implementation.
    private void superClear() {
        super.clear();
    }
}
