/*
 * Shows the notices of one month, taken from AppDataManager's noticeMonthMap and sorted with a
 * DateComparator. onCreateView wires up the list, a Markwon renderer with image and link plugins,
 * and a touch listener, then calls refreshNotices. refreshNotices can also run before the views
 * exist.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import io.noties.markwon.Markwon;
import comparators.DateComparator;
import io.noties.markwon.image.ImagesPlugin;
import ime.content.WebSocketHandshake;
import app.listadapters.MultiTypeRecyclerAdapter;
import app.listeners.RecyclerItemClickListener;
import app.pickers.PickerContext;
import io.noties.markwon.linkify.LinkifyPlugin;

import java.util.ArrayList;
import java.util.Collections;

public class NoticeFragment extends Fragment {

    public final ArrayList notices = new ArrayList();

    /**
     * Month key used by refreshNotices; defaults to 0.
     */
    public int monthIndex;
    public TextView emptyText;
    public Markwon fetcher;
    public MultiTypeRecyclerAdapter adapter;
    public RecyclerView noticeList;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_notice, viewGroup, false);
        this.noticeList = inflate.findViewById(R.id.rvNotice);
        this.emptyText = inflate.findViewById(R.id.tv_no_data_fn);
        Object[] objArr = new Object[2];
        objArr[0] = getString(R.string.notice);
        objArr[1] = getString(R.string.month);
        this.emptyText.setText(getString(R.string.no_s_for_selected_s, objArr));

        Markwon.Builder handshake = Markwon.builder(requireActivity());
        handshake.usePlugin(ImagesPlugin.create());
        handshake.usePlugin(LinkifyPlugin.create());
        fetcher = handshake.build();
        adapter = new MultiTypeRecyclerAdapter(notices, getActivity());
        noticeList.setAdapter(adapter);
        noticeList.addOnItemTouchListener(new RecyclerItemClickListener(
            getActivity(),
            noticeList,
            new PickerContext(this, 21)
        ));
        refreshNotices();
        return inflate;
    }

    public final void refreshNotices()
    {

        // The map is keyed by the month number as a String, so monthIndex 3 looks up "3".
        ArrayList noticeList = (ArrayList) AppDataManager.getInstance().noticeMonthMap.get("" + monthIndex);
        // When the month has no entry, the earlier contents of notices are kept rather than
        // cleared.
        if (noticeList != null) {
            notices.clear();
            notices.addAll(noticeList);
        }
        // Lists of zero or one item need no sorting.
        if (notices.size() > 1) {
            Collections.sort(notices, new DateComparator(24));
        }
        // adapter and emptyText are null before onCreateView, so refreshNotices can run early and
        // only update the data list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (emptyText != null) {
            int i = View.VISIBLE;
            TextView textView = this.emptyText;
            // The empty message shows only when no notices remain after the refresh.
            if (notices.size() > 0) {
                i = View.GONE;
            }
            textView.setVisibility(i);
        }
    }
}
