/*
 * Hosts the meetings page in a tabbed ViewPager and shows the add button only when the login is
 * not a parent's; that button opens ScheduleMeetingActivity.
 */
package com.fennevan.schoolgoa.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Utils.AppConstants;

import listeners.BaseActivity;
import app.listeners.TabPagerAdapter;

/**
 * The meetings: TabPagerAdapter's meeting page (MeetingListFragment) and, for staff, the + button
 * that schedules one.
 */
public class MeetingListActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_list);

        View addView = findViewById(R.id.fab_add_aml);
        // Parent logins get no way to schedule; staff see the floating button.
        addView.setVisibility(AppConstants.isParentLogin() ? View.GONE : View.VISIBLE);
        addView.setOnClickListener(v -> startActivity(new Intent(this, ScheduleMeetingActivity.class)));

        ViewPager viewPager = findViewById(R.id.vp_content_aml);
        ((TabLayout) findViewById(R.id.tb_content_aml)).setupWithViewPager(viewPager);
        // The adapter is set after setupWithViewPager; TabLayout then listens for the pager's
        // adapter change and builds its tabs from the new adapter's titles.
        viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 1));
    }
}
