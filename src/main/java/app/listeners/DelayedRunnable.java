/*
 * When run, casts target to PaymentActivity and finishes it unless it is already finishing.
 */
package app.listeners;

import com.fennevan.schoolgoa.Activities.PaymentActivity;

/**
 * Closes PaymentActivity once its last toast has been seen: kind 0 after a cancel, 1 after an
 * error, 2 after the checkout returned an order id. The fee list asks the server for the fee's
 * state again when it comes back, so the payment is judged there, not here.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PaymentActivity activity = (PaymentActivity) target;
        // The check avoids a second finish when the user has already left, or another path
        // finished the activity before this ran.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
