/*
 * Shows a week's class routine as swipeable tabs, one page per day. The list passed to the
 * constructor is walked in onCreateView: each entry becomes a WeekDayFragment filled with that
 * day's TimeTable rows, and its day name becomes the tab title. The pager then opens on the tab
 * whose name matches today, or on the first tab when none does.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.ClassRoutineApiResponse;
import com.fennevan.schoolgoa.Datatypes.TimeTable;
import com.fennevan.schoolgoa.Utils.AppConstants;

import app.listadapters.TabPagerAdapter;

import java.util.ArrayList;
import java.util.Date;

public final class ClassRoutineTabsFragment extends Fragment {

    /**
     * Raw list of ClassRoutineApiResponse.DayRoutineData; the order of its entries is the order of
     * the tabs.
     */
    public final ArrayList dayRoutines;

    public ClassRoutineTabsFragment(ArrayList routines) {
        this.dayRoutines = routines;
    }

    // The system makes the fragment again after a rotation; the screen then loads the routine anew.
    public ClassRoutineTabsFragment() {
        this(new ArrayList());
    }

    public View rootView;
    public TabPagerAdapter pagerAdapter;

    @Override
    public final View onCreateView(LayoutInflater LayoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = LayoutInflater.inflate(R.layout.fragment_fragment_tabs_with_view_pager, viewGroup, false);
        ViewPager viewpagerTimeTable = rootView.findViewById(R.id.viewpagerTimeTable);
        WeekDayFragment fragment;
        // Stays -1 when no title matches today; if several titles match, the last one wins.
        int position = -1;
        String currentDay = AppConstants.dayOfWeekFormat.format(new Date());
        // Pages are added through the activity's fragment manager, not this fragment's child
        // manager.
        pagerAdapter = new TabPagerAdapter(getActivity().getSupportFragmentManager());
        for(int e = 0; e < dayRoutines.size(); e++){
            String title = ((ClassRoutineApiResponse.DayRoutineData)dayRoutines.get(e)).getDay();
            fragment = new WeekDayFragment();
            fragment.routineItems.clear();
            for (int s = 0; s < ((ClassRoutineApiResponse.DayRoutineData) dayRoutines.get(e)).getRoutine().size(); s++) {
                fragment.routineItems.add((TimeTable) ((ClassRoutineApiResponse.DayRoutineData) dayRoutines.get(e)).getRoutine().get(s));
            }

            pagerAdapter.fragments.add(fragment);
            pagerAdapter.fragmentTitles.add(title);
            // The match ignores case; with titles Monday to Saturday and today Wednesday, position
            // becomes 2.
            if (title.equalsIgnoreCase(currentDay)) {
                position = e;
            }
        }

        //initalize tab
        TabLayout tabsTimeTable = rootView.findViewById(R.id.tabsTimeTable);
        // The adapter is attached before setupWithViewPager so the tabs are built from its pages
        // and titles.
        viewpagerTimeTable.setAdapter(pagerAdapter);

        viewpagerTimeTable.setOffscreenPageLimit(1);
        pagerAdapter.refreshPages();
        tabsTimeTable.setupWithViewPager(viewpagerTimeTable);
        tabsTimeTable.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Selecting after the tabs are linked keeps the tab strip on the same page as the pager.
        if (position >= 0) {
            viewpagerTimeTable.setCurrentItem(position);
        } else {
            viewpagerTimeTable.setCurrentItem(0);
        }
        return rootView;
    }
}
