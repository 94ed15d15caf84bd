/*
 * Holds an optional action in an atomic reference and runs it at most once, on the first
 * unsubscribe. After that the reference holds the shared empty-action marker, which is the only
 * state isUnsubscribed checks.
 */
package rx.subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.functions.Action0;

public final class BooleanSubscription implements Subscription {
    // Marker stored in actionRef once the subscription has been unsubscribed
    static final Action0 EMPTY_ACTION = new Action0() {
        @Override
        public void call() {
        }
    };
    /**
     * A null value means there is no action and the subscription is still active; EMPTY_ACTION
     * means unsubscribed; any other value is an action still waiting to run.
     */
    final AtomicReference<Action0> actionRef;

    public BooleanSubscription() {
        this.actionRef = new AtomicReference<>();
    }

    public static BooleanSubscription create() {
        return new BooleanSubscription();
    }

    public static BooleanSubscription create(Action0 action) {
        return new BooleanSubscription(action);
    }

    private BooleanSubscription(Action0 action) {
        this.actionRef = new AtomicReference<>(action);
    }

    @Override
    public boolean isUnsubscribed() {
        // The check is by identity, so a subscription with a null action reports false until
        // unsubscribe is called.
        return this.actionRef.get() == EMPTY_ACTION;
    }

    @Override
    public final void unsubscribe() {
        Action0 current = this.actionRef.get();
        Action0 empty = EMPTY_ACTION;
        // The plain read skips the write once the subscription is unsubscribed. getAndSet gives
        // the original action to exactly one caller. If two threads race, the first receives
        // action A and runs it, and the second receives EMPTY_ACTION and does nothing. A null
        // action is skipped, but the marker is still stored.
        if (current != empty && (current = this.actionRef.getAndSet(empty)) != null && current != empty) {
            current.call();
        }
    }
}
