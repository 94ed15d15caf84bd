/*
 * Casts an object to the raw OutcomeReceiver type, so its generic result and error types go
 * unchecked.
 */
package unnamed;

import android.os.OutcomeReceiver;

public final class OutcomeReceiverCaster {
    public static OutcomeReceiver asOutcomeReceiver(Object obj) {
        return (OutcomeReceiver) obj;
    }
}
