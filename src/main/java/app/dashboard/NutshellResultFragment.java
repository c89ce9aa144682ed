/*
 * Shows one exam's subject results as a table, or only a download button when the data calls for
 * it. onViewCreated rebuilds the results list from a header row of column titles plus the
 * serialized KEY_DATA collection. It then chooses between the list and the button and attaches a
 * NutshellAdapter.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.ExamResult;

import app.listadapters.NutshellAdapter;
import app.listeners.ClickAction;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.Collection;

public class NutshellResultFragment extends Fragment {

    public RecyclerView resultList;
    public View downloadButton;

    public final ArrayList results = new ArrayList();

    @Override
    public final View onCreateView(@NonNull LayoutInflater LayoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.inflate(R.layout.fragment_nutshell_result, viewGroup, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        resultList = view.findViewById(R.id.rv_nutshell_fragment);
        downloadButton = view.findViewById(R.id.btn_download_fnr);
        // The list belongs to the fragment and outlives its view, so it is emptied before a
        // rebuilt view adds the header again.
        if (results.size() != 0) {
            results.clear();
        }

        // header row
        ExamResult examResult = new ExamResult();
        examResult.setSubject(getString(R.string.subject));
        examResult.setMaxMarks(getString(R.string.max_marks));
        examResult.setExamMarks(getString(R.string.exam_grade));
        examResult.setGrade(getString(R.string.grade));
        examResult.setShowGrade(0);
        results.add(examResult);
        // KEY_DATA must hold a non-null Collection of ExamResult with at least one item, since
        // index 1 is read next.
        results.addAll((Collection) getArguments().getSerializable("KEY_DATA"));

        // Index 1 is the first data row because index 0 is the header; a subject of "download", in
        // any letter case, switches the screen to the button.
        if (((ExamResult) results.get(1)).getSubject().equalsIgnoreCase("download")) {
            resultList.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.setOnClickListener(new ClickAction(this, 11));
        } else {
            resultList.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
        }
        
        NutshellAdapter adapter = new NutshellAdapter(results);        
        resultList.setItemAnimator( new DefaultItemAnimator() );
        resultList.setAdapter( adapter );
    }
}
