package app.listeners;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.fennevan.schoolgoa.Activities.FeeListActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * With type 0, a tab selection refilters the fee list. Any other type casts the held object to
 * ViewPager and moves to the page given by the tab's position.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final KeyEvent.Callback activity;
    public final int type;

    public TabSelectionListener(KeyEvent.Callback activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (type == 0) {
            FeeListActivity activity = (FeeListActivity) this.activity;
            activity.filterFees();
        } else {
            ((ViewPager) activity).setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
