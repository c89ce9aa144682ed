/*
 * Handles a button press in a confirmation dialog by running one of several actions chosen by
 * kind, on a target object whose type must match that kind. Kind 0 submits the held leave as
 * approved and kind 2 as cancelled, both through LeaveDetailDialogFragment.submitLeaveStatus. Kind
 * 1 opens a second dialog that asks for a rejection reason. Any other kind calls o() on an
 * AztecText target, and the button index passed to onClick is ignored.
 */
package app.dialog;

import android.content.DialogInterface;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fennevan.manovikas.R;

import androidx.appcompat.app.AlertDialog;
import app.listeners.DialogActionListener;
import app.transport.MultiTaskAdapter;

import com.fennevan.schoolgoa.Utils.DialogButtonListener;

import org.wordpress.aztec.AztecText;

public final class DialogClickListener implements DialogInterface.OnClickListener {
  /**
   * Selects the action in onClick; a kind that does not match the target's type makes the cast
   * there throw ClassCastException.
   */
  public final int kind;
  public final Object target;

  public DialogClickListener(Object object, int n) {
    this.kind = n;
    this.target = object;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int n) {
    switch (this.kind) {
      default: {
        ((AztecText)this.target).o();
        return;
      }
      case 2: {
        LeaveDetailDialogFragment.submitLeaveStatus((LeaveDetailDialogFragment)this.target, "cancelled", "");
        return;
      }
      case 1: {
        LeaveDetailDialogFragment leaveDetailDialogFragment = (LeaveDetailDialogFragment)this.target;
        // Wraps this listener for the Submit button of the reason prompt, which receives it
        // together with the EditText.
        MultiTaskAdapter multiTaskAdapter = new MultiTaskAdapter(this, 25);
        // Skips the prompt silently when the activity is gone, finishing or destroyed, since a
        // dialog cannot be shown on its window then.
        if (leaveDetailDialogFragment.getActivity() != null && !leaveDetailDialogFragment.getActivity().isFinishing() && !leaveDetailDialogFragment.getActivity().isDestroyed()) {
          AlertDialog.Builder builder = new AlertDialog.Builder(leaveDetailDialogFragment.getActivity());
          builder.setTitle("Rejection reason");
          builder.setMessage("Please enter the reason of rejection");
          EditText editText = new EditText(leaveDetailDialogFragment.getActivity());
          editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
          editText.setMaxLines(5);
          InputFilter[] inputFilterArray = editText.getFilters();
          // setFilters replaces the whole array, so the existing filters are copied and the length
          // limit goes into one extra slot; with one existing filter the new array holds two.
          InputFilter[] inputFilterArray2 = new InputFilter[inputFilterArray.length + 1];
          System.arraycopy(inputFilterArray, 0, inputFilterArray2, 0, inputFilterArray.length);
          inputFilterArray2[inputFilterArray.length] = new InputFilter.LengthFilter(leaveDetailDialogFragment.getResources().getInteger(R.integer.max_leave_reason_char_count));
          editText.setFilters(inputFilterArray2);
          builder.setView(editText);
          DialogActionListener dialogActionListener = new DialogActionListener(multiTaskAdapter, editText, 4);
          builder.setPositiveButton("Submit", dialogActionListener);
          DialogButtonListener dialogButtonListener = new DialogButtonListener(3);
          builder.setNegativeButton("Cancel", dialogButtonListener);
          builder.create().show();
        }
        return;
      }
      // Kind 0 falls out of the switch to the approval call below.
      case 0: 
    }
    LeaveDetailDialogFragment.submitLeaveStatus((LeaveDetailDialogFragment)this.target, "approved", "");
  }
}
