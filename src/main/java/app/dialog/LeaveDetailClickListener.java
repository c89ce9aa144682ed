/*
 * Routes taps in the leave detail dialog by kind. Kinds 0 and 1 expand or collapse the reason and
 * rejection reason texts, and 2 closes the dialog. Kinds 3 and 4 and any other kind ask for
 * confirmation of approval, rejection or withdrawal, passing DialogClickListener kinds 0, 1 and 2
 * respectively to the Yes button.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import com.fennevan.manovikas.R;

import helpers.DateUtils;

public final class LeaveDetailClickListener implements View.OnClickListener {
  public final int kind;
  public final LeaveDetailDialogFragment fragment;

  public LeaveDetailClickListener(LeaveDetailDialogFragment leaveDetailDialogFragment, int n) {
    this.kind = n;
    this.fragment = leaveDetailDialogFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      default: {
        DateUtils.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_leave_withdrawal_msg), R.string.confirm, R.string.yes, new DialogClickListener(this.fragment, 2), R.string.no, null, null);
        return;
      }
      case 4: {
        DateUtils.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_leave_rejection_msg), R.string.confirm, R.string.yes, new DialogClickListener(this.fragment, 1), R.string.no, null, null);
        return;
      }
      case 3: {
        DateUtils.showDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_leave_accept_msg), R.string.confirm, R.string.yes, new DialogClickListener(this.fragment, 0), R.string.no, null, null);
        return;
      }
      case 2: {
        this.fragment.dismiss();
        return;
      }
      case 1: {
        // isReason is false, so the text toggles on its current line limit; the tapped view must
        // be a TextView.
        LeaveDetailDialogFragment.toggleExpandedText((TextView)view, this.fragment.leave.getRejectReason(), false);
        return;
      }
      case 0:
    }
    LeaveDetailDialogFragment.toggleExpandedText((TextView)view, this.fragment.leave.getReason(), false);
  }
}
