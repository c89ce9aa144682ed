package app.listadapters;

import android.database.DataSetObserver;

import androidx.fragment.app.b1_2;
import androidx.fragment.app.e0_2;
import androidx.fragment.app.k1_2;

import app.dashboard.NoticeFragment;

import java.util.ArrayList;

public final class TabPagerAdapter extends k1_2 {

    /**
     * Parallel lists: the title at index i belongs to the fragment at index i, so add to both
     * together.
     */
    public final ArrayList<e0_2> fragments = new ArrayList<>();
    public final ArrayList<String> fragmentTitles = new ArrayList<>();

    public TabPagerAdapter(b1_2 fm) {
        super(fm, 0);
    }

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public e0_2 m(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence e(int position) {
        return fragmentTitles.get(position);
    }

    public void refreshPages(){
        // notify the pager's observers that the data set changed
        synchronized (this) {
            DataSetObserver o = b;
            if (o != null)
                o.onChanged();
        }

        a.notifyChanged();
        // After the observers are notified, every NoticeFragment page also reloads its notices.
        for(int i=0; i<fragments.size(); i++) {
            if(fragments.get(i) instanceof NoticeFragment) {
                NoticeFragment nf = (NoticeFragment) fragments.get(i);
                nf.refreshNotices();
            }
        }
    }
}
