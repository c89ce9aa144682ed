/*
 * Builds a tab per month, the current one last, with a NoticeFragment on each page that is told
 * only its calendar month. The pages are set up before the fetch starts. The notices request is
 * handed to MultiCallback kind 14, which stores what arrives and refreshes the pages. monthOfPage
 * is the only place that maps a page position to a month.
 */
package com.fennevan.schoolgoa.Activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

import app.callbacks2.MultiCallback;
import app.dashboard.NoticeFragment;
import app.listadapters.TabPagerAdapter;
import helpers.DateUtils;
import listeners.BaseActivity;

/**
 * Notices by month: one NoticeFragment page for each of the last MONTH_COUNT months, the current
 * month last and shown first. MultiCallback 14 stores the fetched notices and refreshes the pages.
 */
public class NoticeActivity extends BaseActivity {
    /**
     * With 12 pages the months cover a full year ending with the current one, so each calendar
     * month appears exactly once.
     */
    public static final int MONTH_COUNT = 12;
    /**
     * The pattern uses the default locale, so tab titles follow the device language.
     */
    public static final SimpleDateFormat monthTitleFormat = new SimpleDateFormat("MMM yyyy");

    public TabPagerAdapter monthPagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.notices);

        ViewPager viewPager = findViewById(R.id.vp_months_notice);
        monthPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        for (int position = 0; position < MONTH_COUNT; position++) {
            // AppDataManager.noticeMonthMap keys its lists by Calendar.MONTH (0 to 11).
            NoticeFragment fragment = new NoticeFragment();
            // Only the month number is kept, matching the yearless key sortNotices builds, so a
            // page lists stored notices of that calendar month from any year.
            fragment.monthIndex = monthOfPage(position).get(Calendar.MONTH);
            monthPagerAdapter.fragments.add(fragment);
            // monthOfPage builds a fresh Calendar on every call, so calling it twice gives the
            // same month both times.
            monthPagerAdapter.fragmentTitles.add(DateUtils.formatDate(monthOfPage(position).getTime(), monthTitleFormat));
        }
        viewPager.setAdapter(monthPagerAdapter);
        ((TabLayout) findViewById(R.id.tl_months_notice)).setupWithViewPager(viewPager);
        // The last page is the current month, so the screen opens on it, and older months lie to
        // its left.
        viewPager.setCurrentItem(MONTH_COUNT - 1);

        DateUtils.showProgress(this, getString(R.string.fetching_data));
        // A new MultiCallback with kind 14 receives the reply; the progress dialog shown above is
        // left for that callback to close.
        AppDataManager.getInstance().apiService.getNotices("0000-00-00 00:00:00").enqueue(new MultiCallback(this, 14));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The calendar month of a page, counted back from the current month: the last page is now.
     */
    public static Calendar monthOfPage(int position) {
        Calendar calendar = Calendar.getInstance();
        // The day is pinned to the 1st so that every returned date is the first of its month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Example: position 0 adds −11 and gives the month eleven before the current one; position
        // 11 adds 0 and gives the current month.
        calendar.add(Calendar.MONTH, position - (MONTH_COUNT - 1));
        return calendar;
    }
}
