package app.listeners;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.fennevan.schoolgoa.Activities.FeeListActivity;

import h8.d_2;
import h8.h_2;

/**
 * With type 0, a tab selection refilters the fee list. Any other type casts the held object to
 * ViewPager and moves to the page given by the tab's d field.
 */
public final class TabSelectionListener implements d_2 {
    public final KeyEvent.Callback activity;
    public final int type;

    public TabSelectionListener(KeyEvent.Callback activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void a(h_2 tab) {
        if (type == 0) {
            FeeListActivity activity = (FeeListActivity) this.activity;
            activity.filterFees();
        } else {
            ((ViewPager) activity).setCurrentItem(tab.d);
        }
    }
}
