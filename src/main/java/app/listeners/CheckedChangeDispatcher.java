/*
 * Routes checked-state changes to their owners, with kind choosing the owner: kind 0 shows or
 * hides the due date field, kind 1 refreshes the events list, kind 2 toggles the homework teacher
 * layouts, and any other kind forwards the change to the listener held in the Chip's j field, if
 * one is set.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import chip.Chip;
import com.fennevan.schoolgoa.Activities.AddHomeWorkActivity;
import com.fennevan.schoolgoa.Activities.EventsActivity;
import com.fennevan.schoolgoa.Activities.HomeworkTeacherActivity;

public final class CheckedChangeDispatcher
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    public CheckedChangeDispatcher(KeyEvent.Callback callback, int i)
    {
        kind = i;
        // Both activities and views implement KeyEvent.Callback, so this one field can hold any of
        // these owners; the cast in each branch must match the kind or it throws
        // ClassCastException.
        target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        int i = kind;
        KeyEvent.Callback callback = target;
        switch(i)
        {
        default:
            CompoundButton.OnCheckedChangeListener oncheckedchangelistener = ((Chip)callback).j;
            if(oncheckedchangelistener != null)
                oncheckedchangelistener.onCheckedChanged(compoundbutton, flag);
            return;

        case 0:
            ((AddHomeWorkActivity)callback).dueDateView.setVisibility(flag ? View.VISIBLE : View.GONE);
            return;

        case 1:
            EventsActivity eventsactivity = (EventsActivity)callback;
            eventsactivity.updateEventList();
            return;

        case 2:
            break;
        }
        HomeworkTeacherActivity homeworkteacheractivity = (HomeworkTeacherActivity)callback;
        homeworkteacheractivity.toggleLayouts();
    }

    public final int kind;
    public final KeyEvent.Callback target;
}
