/*
 * Shows one fee record as a list of title and value rows; the record arrives in the arguments as a
 * TreeMap of field name to text, and the dialog dismisses itself at once when that map is missing
 * or empty. The row order is built first: Title and Period, then every remaining key in the map's
 * iteration order, then Total, Due Date and Paid Date, each fixed key only if present. onResume
 * widens the dialog window to full width once the window exists.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fennevan.manovikas.R;

import app.listeners.ClickAction;

import java.util.ArrayList;
import java.util.TreeMap;

public class FeeDetailDialogFragment extends DialogFragment {

    public TreeMap details;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        return inflater.inflate(R.layout.popup_fee_detail, container, false);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        if(getDialog() != null && getDialog().getWindow() != null){
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        details = (TreeMap) getArguments().getSerializable("KEY_DATA");
        if(details == null || details.isEmpty())
        {
            dismiss();
            return;
        }

        ViewGroup lytFeeRowList = view.findViewById(R.id.lyt_main_pfd);
        lytFeeRowList.removeAllViews();
        // Title and Period first, other fields next, then Total and the dates
        ArrayList fields = new ArrayList();
        if(details.containsKey("Title"))
            fields.add("Title");
        if(details.containsKey("Period"))
            fields.add("Period");

        for (Object entryObj : details.keySet()){
            String key = (String) entryObj;
            // The fixed keys are skipped here, ignoring case, so they are not listed twice; for
            // keys Due Date, Fine, Period, Title, Total and Tuition in a naturally ordered map the
            // rows come out as Title, Period, Fine, Tuition, Total, Due Date.
            if(!key.equalsIgnoreCase("Title") && !key.equalsIgnoreCase("Period") && !key.equalsIgnoreCase("Total") && !key.equalsIgnoreCase("Due Date") && !key.equalsIgnoreCase("Paid Date"))
                fields.add(key);
        }
        if(details.containsKey("Total"))
            fields.add("Total");
        if(details.containsKey("Due Date"))
            fields.add("Due Date");
        if(details.containsKey("Paid Date"))
            fields.add("Paid Date");

        for(int i = 0; i< fields.size(); ++i)
        {
            String key = (String) fields.get(i);
            View childView = getLayoutInflater().inflate(R.layout.row_title_value, lytFeeRowList, false);
            TextView tvTitle = childView.findViewById(R.id.title_rtv);
            TextView tvValue = childView.findViewById(R.id.value_rtv);

            tvTitle.setText(key);
            // The value is cast to CharSequence, so a value of any other type throws
            // ClassCastException.
            tvValue.setText((CharSequence) details.get(key));

            lytFeeRowList.addView(childView);
        }

        view.findViewById(R.id.btn_cancel_pfd).setOnClickListener(new ClickAction(this, 12));
    }
}
