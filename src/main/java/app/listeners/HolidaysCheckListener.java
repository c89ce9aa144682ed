/*
 * Recomputes the holiday screen's visible events whenever a watched check box changes, ignoring
 * which button fired and whether it is now checked.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.fennevan.schoolgoa.Activities.HolidaysActivity;

public final class HolidaysCheckListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        activity.updateVisibleEvents();
    }

    public final HolidaysActivity activity;

    public HolidaysCheckListener(HolidaysActivity holidaysactivity)
    {
        activity = holidaysactivity;
    }
}
