/*
 * Binds one fee and one button kind at creation, so each row gets its own listeners over its own
 * FeeData.
 */
package app.listeners;

import android.view.View;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.FeeListActivity;
import com.fennevan.schoolgoa.Datatypes.FeeData;

import helpers.DateUtils;

/**
 * Fee row buttons: 0 the alert icon shows why the last payment failed; 1 pay after a cancelled
 * payment, 2 retry after a failed one and 3 pay all open the fee's payment.
 */
public final class FeeActionListener implements View.OnClickListener {
    public final FeeListActivity activity;
    public final FeeData fee;
    public final int kind;

    public FeeActionListener(FeeListActivity activity, FeeData fee, int kind) {
        this.activity = activity;
        this.fee = fee;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // Shows the error text stored on the fee as it was last loaded.
            DateUtils.showMessageDialog(activity, fee.getPaymentErrorMessage(), R.string.error, null);
            return;
        }
        // Kinds 1, 2 and 3 all share this path, so the activity alone decides how this fee is
        // paid.
        activity.openFee(fee);
    }
}
