/*
 * Stand-in for Apptentive's configuration (apptentive.com.android.feedback); see Apptentive. It keeps
 * the app's key and signature; there is no licence or sign-in check behind them.
 */
package apptentive.com.android.feedback;

public class ApptentiveConfiguration {
    private final String apptentiveKey;
    private final String apptentiveSignature;

    public ApptentiveConfiguration(String apptentiveKey, String apptentiveSignature) {
        this.apptentiveKey = apptentiveKey;
        this.apptentiveSignature = apptentiveSignature;
    }

    public String getApptentiveKey() {
        return apptentiveKey;
    }

    public String getApptentiveSignature() {
        return apptentiveSignature;
    }
}
