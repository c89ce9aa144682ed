/*
 * Handles clicks on the homework teacher screen: kind 0 refreshes the list, kind 1 opens the
 * activity's dialog with id 999, and any other kind opens the add-homework screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.fennevan.schoolgoa.Activities.AddHomeWorkActivity;
import com.fennevan.schoolgoa.Activities.HomeworkTeacherActivity;

public final class HomeworkTeacherClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        int i = kind;
        HomeworkTeacherActivity homeworkteacheractivity = activity;
        switch(i)
        {
        case 0:
            homeworkteacheractivity.refreshList();
            return;

        case 1:
            homeworkteacheractivity.showDialog(999);
            return;

        default:
            break;
        }
        Intent intent = new Intent(homeworkteacheractivity, AddHomeWorkActivity.class);
        // The add screen is opened for editing rather than viewing, preset to the date currently
        // selected on this screen.
        intent.putExtra("KEY_HOMEWORK_IS_VIEW", false);
        intent.putExtra("KEY_HOMEWORK_DATE", homeworkteacheractivity.selectedDate);
        homeworkteacheractivity.startActivity(intent);
    }

    public final HomeworkTeacherActivity activity;
    public final int kind;

    public HomeworkTeacherClickListener(HomeworkTeacherActivity homeworkteacheractivity, int i)
    {
        kind = i;
        activity = homeworkteacheractivity;
    }
}
