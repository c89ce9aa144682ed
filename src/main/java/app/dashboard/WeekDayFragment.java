package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.manovikas.R;

import app.listadapters.MultiTypeRecyclerAdapter;

import java.util.ArrayList;

/**
 * Shows one day's timetable as a vertical list. ClassRoutineTabsFragment fills routineItems before
 * the view is created. onCreateView then hands that same list and the timeTableColors palette to a
 * MultiTypeRecyclerAdapter with code 5.
 */
public class WeekDayFragment extends Fragment {

    public View rootView;
    public RecyclerView weekDayList;
    public MultiTypeRecyclerAdapter timeTableAdapter;

    /**
     * Filled by the creator before onCreateView; the adapter reads this list directly, so later
     * changes need a notify call.
     */
    public final ArrayList routineItems = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater LayoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        rootView = LayoutInflater.inflate(R.layout.fragment_week_day, viewGroup, false);

        //initalize fragment
        weekDayList = rootView.findViewById(R.id.rvWeekDay);
        int[] timeTableColors = getResources().getIntArray(R.array.timeTableColors);
        timeTableAdapter = new MultiTypeRecyclerAdapter(routineItems, timeTableColors, 5);
        getActivity().getApplicationContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        weekDayList.setLayoutManager(layoutManager);
        weekDayList.setAdapter(timeTableAdapter);

        // Redraws the rows from routineItems as they stand when the view is built.
        timeTableAdapter.notifyDataSetChanged();
        return rootView;
    }
}
