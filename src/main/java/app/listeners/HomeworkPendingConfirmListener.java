/*
 * Moves a teacher's homework back to pending sync: it is marked pending and deactivated, all app
 * data is saved, and the list is redrawn.
 */
package app.listeners;

import android.content.DialogInterface;

import com.fennevan.schoolgoa.Activities.HomeworkTeacherActivity;
import com.fennevan.schoolgoa.Datatypes.Homework;
import com.fennevan.schoolgoa.Utils.AppDataManager;

public final class HomeworkPendingConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        AppDataManager appdatamanager = AppDataManager.getInstance();
        Homework homework = hw;
        // The changes are made before saveData() so the saved data includes them, and the list is
        // refreshed last; the button pressed is never checked.
        homework.setSyncStatus("pending");
        homework.deactivate();
        appdatamanager.saveData();
        hactivity.refreshList();
    }

    public final HomeworkTeacherActivity hactivity;
    public final Homework hw;

    public HomeworkPendingConfirmListener(HomeworkTeacherActivity homeworkteacheractivity, Homework homework)
    {
        hactivity = homeworkteacheractivity;
        hw = homework;
    }
}
