/*
 * Shows leave information in a tabbed pager, with an apply-leave button handled by a ClickAction
 * with code 3. The tabs follow the pages of a TabPagerAdapter created with this activity, the
 * support fragment manager and code 0.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fennevan.manovikas.R;

import listeners.BaseActivity;
import app.listeners.ClickAction;
import app.listeners.TabPagerAdapter;

public class LeaveListActivity extends BaseActivity {
    /**
     * String resource ids, not text; each needs getString before it can be shown.
     */
    public static final int[] TAB_TITLES = {
        R.string.my_leaves,
        R.string.pending_approval,
        R.string.leave_balance
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaves_list);

        View applyLeaveView = findViewById(R.id.btn_apply_leave_all);
        applyLeaveView.setOnClickListener(new ClickAction(this, 3));

        TabLayout tabLayout = findViewById(R.id.tb_content_all);
        ViewPager viewPager = findViewById(R.id.vp_content_all);
        // Linking the tabs before the adapter is set works because setupWithViewPager listens for
        // adapter changes and rebuilds the tabs when setAdapter runs.
        tabLayout.setupWithViewPager(viewPager);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, this.getSupportFragmentManager(), 0);
        viewPager.setAdapter(pagerAdapter);
    }
}
