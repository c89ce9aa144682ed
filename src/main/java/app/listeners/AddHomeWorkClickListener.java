/*
 * Handles clicks on the add-homework screen, with kind choosing the action: kind 0 checks the form
 * and asks for confirmation, and any other kind opens the activity's dialog with id 999. The save
 * is not done here; the confirmation's yes button hands off to AddHomeWorkDialogClickListener with
 * kind 2, whose default branch performs the save.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AddHomeWorkActivity;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import helpers.DateUtils;

public final class AddHomeWorkClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        int i = kind;
        boolean flag = false;
        // Checks run in a fixed order (class, subject, section, optional subject, description),
        // and the first failure shows its message and stops, so each click reports only one error.
        if(i == 0)
        {
            AddHomeWorkActivity addhomeworkactivity = activity;
            if(addhomeworkactivity.classSpinner.getSelectedItem() == null)
                flag = true;
            if(flag)
            {
                Toast.makeText(addhomeworkactivity, R.string.select_valid_class, Toast.LENGTH_SHORT).show();
                return;
            }
            if(addhomeworkactivity.subjectSpinner.getSelectedItem() == null)
            {
                Toast.makeText(addhomeworkactivity, R.string.select_valid_subject, Toast.LENGTH_SHORT).show();
                return;
            }
            if(addhomeworkactivity.sectionSpinner.getSelectedItem() == null)
            {
                Toast.makeText(addhomeworkactivity, R.string.select_valid_section, Toast.LENGTH_SHORT).show();
                return;
            }
            // An optional subject is required only when the list of optional subjects is not
            // empty; with an empty list a null selection passes.
            if(!addhomeworkactivity.optionalSubjects.isEmpty() && addhomeworkactivity.selectedOptionalSubject == null)
            {
                Toast.makeText(addhomeworkactivity, R.string.select_valid_optional_subject, Toast.LENGTH_SHORT).show();
                return;
            }
            if(addhomeworkactivity.descriptionEditor.getText().length() <= 0)
            {
                addhomeworkactivity.descriptionEditor.setError(addhomeworkactivity.getString(R.string.invalid_input));
                return;
            } else
            {
                // The message is filled with the lowercased homework title and with the class name
                // joined to the section name by a space, for example class "5" and section "A"
                // give "5 A".
                DateUtils.showDialog(addhomeworkactivity, addhomeworkactivity.getString(R.string.s_save_confirmation_for_s, new Object[] {
                    AppDataManager.getInstance().getHomeworkTitle().toLowerCase(), (new StringBuilder()).append(addhomeworkactivity.selectedClass.getName()).append(" ").append(addhomeworkactivity.getSelectedSection().getSectionName()).toString()
                }), R.string.confirm, R.string.yes, new AddHomeWorkDialogClickListener(addhomeworkactivity, 2), R.string.no, null, null);
                return;
            }
        } else
        {
            activity.showDialog(999);
            return;
        }
    }
    public final AddHomeWorkActivity activity;
    public final int kind;

    public AddHomeWorkClickListener(AddHomeWorkActivity addhomeworkactivity, int i)
    {
        kind = i;
        activity = addhomeworkactivity;
    }
}
