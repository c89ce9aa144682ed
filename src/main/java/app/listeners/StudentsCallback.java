/*
 * Handles the Retrofit reply for the student list that DashboardCallback requests after storing
 * the class data. A successful reply is stored in AppDataManager and turned into a list of the
 * students' distinct classes, named from the stored classes school data and saved with
 * setClassList. A failed reply shows the server's error text in a toast. Progress is hidden on
 * every outcome, in both onFailure and onResponse.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.fennevan.schoolgoa.Activities.MainActivity;
import com.fennevan.schoolgoa.Datatypes.Class;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import helpers.DateUtils;
import comparators.DateComparator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StudentsCallback implements Callback {
    public final MainActivity activity;

    public StudentsCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Log.d("MainActivity", "on failure students");
        DateUtils.hideProgress();
    }

    @Override
    public void onResponse(Call call, Response response) {
        DateUtils.hideProgress();
        // A non-success status or a null body lands here; the toast appears only when an error
        // body exists, and an IOException while reading it is printed and dropped.
        if (!response.isSuccessful() || response.body() == null) {
            if (response.errorBody() == null) return;
            try {
                Toast.makeText(activity.getApplicationContext(), response.errorBody().string(), Toast.LENGTH_LONG).show();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        AppDataManager.getInstance().setStudents((ArrayList<Student>) response.body());
        if (AppDataManager.getInstance().getStudents() != null) {
            int size = AppDataManager.getInstance().getStudents().size();
            // Builds one entry per distinct class of the students.
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < size; i++) {
                HashMap<String, Class> classesSchoolData = AppDataManager.getInstance().getClassesSchoolData();
                int i2 = 0;
                // Later classes are added only when the classes school data has an entry for them,
                // while the first class is added even without one, with its name and section left
                // unset.
                if (!arrayList.isEmpty()) {
                    while (true) {
                        if (i2 >= arrayList.size()) {
                            Class aClass = new Class();
                            aClass.setId(AppDataManager.getInstance().getStudents().get(i).getClassesId());
                            Log.d("asdf", classesSchoolData.get(AppDataManager.getInstance().getStudents().get(i).getClassesId()) + " " + AppDataManager.getInstance().getStudents().get(i).getClassesId());
                            if (classesSchoolData.get(AppDataManager.getInstance().getStudents().get(i).getClassesId()) == null)
                                break;
                            aClass.setName(classesSchoolData.get(AppDataManager.getInstance().getStudents().get(i).getClassesId()).getName());
                            aClass.setSection(classesSchoolData.get(AppDataManager.getInstance().getStudents().get(i).getClassesId()).getSection());
                            arrayList.add(aClass);
                            break;
                        } else if (((Class) arrayList.get(i2)).getId().equals(AppDataManager.getInstance().getStudents().get(i).getClassesId())) {
                            break;
                        } else {
                            i2++;
                        }
                    }
                } else {
                    Class aClass2 = new Class();
                    aClass2.setId(AppDataManager.getInstance().getStudents().get(i).getClassesId());
                    if (classesSchoolData.get(AppDataManager.getInstance().getStudents().get(i).getClassesId()) != null) {
                        aClass2.setName(classesSchoolData.get(AppDataManager.getInstance().getStudents().get(i).getClassesId()).getName());
                        aClass2.setSection(classesSchoolData.get(AppDataManager.getInstance().getStudents().get(i).getClassesId()).getSection());
                    }
                    arrayList.add(aClass2);
                }
            }
            // Sorting with DateComparator mode 18 runs only when there are at least two classes;
            // an empty or single-entry list is saved as it is.
            if (arrayList.size() > 1) {
                Collections.sort(arrayList, new DateComparator(18));
            }
            // The class list is replaced on each successful reply, even when it comes out empty.
            AppDataManager.getInstance().setClassList(arrayList);
        }
    }
}
