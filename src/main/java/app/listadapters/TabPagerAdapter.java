/*
 * Backs a tabbed pager with fragments and titles that callers add to two public lists kept at
 * matching indexes. refreshPages notifies observers and then tells each NoticeFragment to reload
 * its notices.
 */
package app.listadapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.dashboard.NoticeFragment;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * fragments and fragmentTitles must grow together, since getPageTitle looks up a title by page
     * position.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> fragmentTitles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentTitles.get(position);
    }

    public void refreshPages(){
        // notify the pager's observers that the data set changed
        notifyDataSetChanged();
        // The default getItemPosition keeps existing fragments in place, so notifying alone does
        // not reload their content; each NoticeFragment is refreshed here directly.
        for(int i=0; i<fragments.size(); i++) {
            if(fragments.get(i) instanceof NoticeFragment) {
                NoticeFragment nf = (NoticeFragment) fragments.get(i);
                nf.refreshNotices();
            }
        }
    }
}
