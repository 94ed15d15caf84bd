/*
 * Casts an arbitrary object to OnBackInvokedCallback, throwing ClassCastException for other types
 * and passing null through.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class OnBackInvokedCallbackCaster {
    public static OnBackInvokedCallback asOnBackInvokedCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }
}
