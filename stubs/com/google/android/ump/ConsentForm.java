// Stand-in for Google UMP consent (not served): consent form callbacks (no form is shown here).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
