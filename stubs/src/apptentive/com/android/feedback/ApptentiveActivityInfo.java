/*
 * Stand-in for Apptentive's activity-info callback (apptentive.com.android.feedback); see Apptentive.
 */
package apptentive.com.android.feedback;

import android.app.Activity;

public interface ApptentiveActivityInfo {
    /** The activity Apptentive would present its screens on, or null when there is none. */
    Activity getApptentiveActivityInfo();
}
