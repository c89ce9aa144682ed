package app.listeners;

import listeners.BaseActivity;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.LeaveListActivity;

import app.dashboard.LeaveBalanceFragment;
import app.dashboard.LeavesListFragment;
import app.dashboard.MeetingListFragment;

/**
 * Pager adapter for the leave list tabs and the meeting tabs.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * type 0 serves the three leave tabs. Any other value serves the meeting tabs, with a single
     * page.
     */
    public final BaseActivity context;
    public final int type;

    public TabPagerAdapter(BaseActivity context, FragmentManager fm, int type) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.type = type;
        this.context = context;
    }

    @Override
    public int getCount() {
        switch (type){
            case 0: return 3;
            default: { // Show 1 total pages.
                return 1;
            }
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (type){
            // position indexes LeaveListActivity.TAB_TITLES, which therefore needs at least three
            // entries.
            case 0: return context.getString(LeaveListActivity.TAB_TITLES[position]);
            default:{
                // Position 0 is titled "all meetings" and every other position "my meetings".
                @StringRes int titleRes = (position == 0) ? R.string.all_meetings: R.string.my_meetings;
                return context.getString(titleRes);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (type){
            case 0: {
                Fragment fragment;
                // Positions 0 and 1 are leave lists with KEY_TYPE 1 and 2. Position 2 is the leave
                // balance.
                if (position < 2) {
                    fragment = new LeavesListFragment();
                    Bundle arguments = new Bundle();
                    arguments.putInt("KEY_TYPE", position + 1);
                    fragment.setArguments(arguments);
                } else {
                    fragment = new LeaveBalanceFragment();
                }

                return fragment;
            }
            default:{
                Fragment fragment = new MeetingListFragment();
                Bundle arguments = new Bundle();
                // Every meeting page is created with KEY_TYPE 1.
                arguments.putInt("KEY_TYPE", 1);
                fragment.setArguments(arguments);
                return fragment;
            }
        }

    }
}
