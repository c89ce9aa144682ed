/*
 * Tests a teacher adding homework. Signed in as teacher1, the homework list starts with its empty
 * view shown, and the add button in the custom action bar opens AddHomeWorkActivity. Saving takes
 * a confirmation and then a success dialog, after which the form finishes. The test then asks the
 * server for today's homework with the login token and expects exactly that entry, for class id
 * "1". Finally it resumes the list and checks the row's full text.
 */
package com.fennevan.schoolgoa.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.Homework;
import com.fennevan.schoolgoa.Utils.AppConstants;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;
import java.util.List;

/** A teacher adds homework for a class section: it is uploaded and listed on the day's homework. */
public class HomeworkTeacherJobTest extends DashboardTest {

    @Before
    public void signIn() {
        dashboardAs("teacher1", "teacher123");
    }

    @Test
    public void teacherAddsHomeworkThatIsUploadedAndListed() throws Exception {
        ActivityController<HomeworkTeacherActivity> list = Robolectric.buildActivity(HomeworkTeacherActivity.class).setup();
        HomeworkTeacherActivity screen = list.get();
        assertEquals(android.view.View.VISIBLE, screen.emptyView.getVisibility());

        // The add button lives in the action bar's custom view, not in the activity layout, so it
        // is looked up there.
        screen.getSupportActionBar().getCustomView().findViewById(R.id.btn_tb_add).performClick();
        Intent next = nextStarted(screen);
        AddHomeWorkActivity form = Robolectric.buildActivity(AddHomeWorkActivity.class, next).setup().get();
        // settle lets the form load its classes before the default class selection is checked.
        settle();
        assertEquals("Class 5", form.classSpinner.getSelectedItem());
        form.descriptionEditor.setText("Learn the 7 times table");
        click(form, R.id.btn_save_hw);
        // The first positive click confirms the save, and the second dismisses the success
        // message, which finishes the form.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> form.getString(R.string.saved_successfully).equals(dialogMessage()));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(form.isFinishing());

        // Today in the app's display format is both the date range sent to getHomework and the
        // date the list row shows.
        String today = AppConstants.displayDateFormat.format(new Date());
        List<Homework> uploaded = AppDataManager.getInstance().apiService
                .getHomework(AppDataManager.getInstance().getLoginData().getToken(), today, today, null).execute().body();
        // Exactly one entry for today shows that the save uploaded the homework once.
        assertEquals(1, uploaded.size());
        assertTrue(uploaded.get(0).getDescription().contains("Learn the 7 times table"));
        assertEquals("1", uploaded.get(0).getClassId());

        list.pause().resume().postResume();
        settle();
        // Today's list shows the class, the subject and that the server has it.
        assertEquals("Class 5 A\nEnglish\n" + today + "\nSynced\n", textOf(screen.homeworkList));
    }
}
