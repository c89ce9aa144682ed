/*
 * Opens StudentDetailsActivity for the student at a fixed list position. The adapter's extra
 * object is taken as the starting StudentListActivity. The student id is read from
 * AppDataManager's shared student list, not from the adapter, and is sent as "rollno" along with
 * the position.
 */
package app.listadapters;

import android.content.Intent;
import android.view.View;

import com.fennevan.schoolgoa.Activities.StudentDetailsActivity;
import com.fennevan.schoolgoa.Activities.StudentListActivity;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import listeners.BaseActivity;

import java.util.ArrayList;

public final class StudentDetailsClickListener implements View.OnClickListener
{
    public final MultiTypeRecyclerAdapter adapter;
    public final int position;

    public StudentDetailsClickListener(MultiTypeRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        BaseActivity studentListActivity;
        Intent intent = new Intent(studentListActivity = (StudentListActivity) adapter.extra, StudentDetailsActivity.class);

        ArrayList students = AppDataManager.getInstance().getStudents();

        // The position is fixed when the listener is created and indexes the shared student list
        // at click time.
        int pos = position;
        intent.putExtra("rollno", ((Student) students.get(pos)).getStudentId());

        intent.putExtra("position", pos);
        studentListActivity.startActivity(intent);
    }
}
