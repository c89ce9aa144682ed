/*
 * Reacts to the spinners of the meeting scheduling screen, with kind telling them apart: kind 0
 * rebuilds the section list for the chosen class, kind 1 refreshes subjects, kind 2 refreshes
 * optional subjects, and any other kind records the chosen optional subject. The class branch
 * refills the activity's sections and sectionNames lists shown through sectionAdapter, then
 * selects the first entry and refreshes subjects.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.ScheduleMeetingActivity;
import com.fennevan.schoolgoa.Datatypes.OptionalSubjectData;
import com.fennevan.schoolgoa.Datatypes.Section;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import comparators.DateComparator;
import helpers.DateUtils;

public final class ScheduleMeetingSpinnerListener implements AdapterView.OnItemSelectedListener
{
    public final int kind;
    public final ScheduleMeetingActivity activity;

    public ScheduleMeetingSpinnerListener(ScheduleMeetingActivity activity, int i)
    {
        kind = i;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
        switch(kind)
        {
        case 0:
            // The class is looked up by the spinner's selected position, so classes must be in the
            // same order as the spinner items.
            com.fennevan.schoolgoa.Datatypes.Class class1 = (com.fennevan.schoolgoa.Datatypes.Class)activity.classes.get(activity.classSpinner.getSelectedItemPosition());
            ArrayList arraylist = activity.sections;
            arraylist.clear();
            ArrayList arraylist1 = activity.sectionNames;
            arraylist1.clear();
            for(Iterator iterator = class1.getSection().iterator(); iterator.hasNext();)
            {
                Section section = (Section)iterator.next();
                // A section is offered when its homework access value or its general access value
                // is non-zero.
                if(section.getHomeworkAccess() != 0 || section.getHasAccess() != 0)
                    arraylist.add(section);
            }

            // With several sections, add a combined entry holding only the subjects common to all of them
            if(arraylist.size() > 1)
            {
                Section section1 = new Section();
                ArrayList arraylist2 = new ArrayList();
                int i1 = 0;
                // First pass: collects each section's subjects without duplicates, in first-seen
                // order, and merges every optional subject map into the combined section.
                for(Iterator iterator2 = arraylist.iterator(); iterator2.hasNext();)
                {
                    Section section2 = (Section)iterator2.next();
                    for(int k1 = 0; k1 < section2.getSubjects().size(); k1++)
                        if(!arraylist2.contains(section2.getSubjects().get(k1)))
                            arraylist2.add(section2.getSubjects().get(k1));

                    section1.getOptSubjects().putAll(section2.getOptSubjects());
                }

                for(Iterator iterator3 = arraylist.iterator(); iterator3.hasNext();)
                {
                    Section section3 = (Section)iterator3.next();
                    // Second pass keeps only the subjects found in every section and removes the
                    // rest from the list and from the merged optional subjects; walking the
                    // indices downward means a removal never shifts an entry that has not been
                    // visited. For example, A [Math, English] and B [Math, Science] give the union
                    // [Math, English, Science] and then [Math].
                    for(int l1 = -1 + arraylist2.size(); l1 >= 0; l1--)
                        if(!section3.getSubjects().contains(arraylist2.get(l1)))
                        {
                            section1.getOptSubjects().remove(arraylist2.get(l1));
                            arraylist2.remove(l1);
                        }

                }

                // The combined entry is added at the front only if the sections share at least one
                // subject; its name joins the section names with commas, such as "A, B".
                if(arraylist2.size() > 0)
                {
                    section1.clearSectionId();
                    section1.setSubjects(arraylist2);
                    String s;
                    if(arraylist.size() == 0)
                    {
                        s = "";
                    } else
                    {
                        StringBuilder stringbuilder1 = new StringBuilder();
                        stringbuilder1.append(((Section)arraylist.get(0)).getSectionName());
                        for(i1 = 1; i1 < arraylist.size(); i1++)
                            stringbuilder1.append(", ").append(((Section)arraylist.get(i1)).getSectionName());

                        s = stringbuilder1.toString();
                    }
                    section1.setSectionName(s);
                    arraylist.add(0, section1);
                }
            }
            if(arraylist.size() > 0)
            {
                // After sorting, a section whose id is "0" is listed under the localized "all"
                // label and every other section under its own name, so sectionNames matches
                // sections index by index.
                Collections.sort(arraylist, new DateComparator(22));
                for(Iterator iterator1 = arraylist.iterator(); iterator1.hasNext();)
                {
                    Section section4 = (Section)iterator1.next();
                    if(section4.getSectionId().equalsIgnoreCase("0"))
                        arraylist1.add(activity.getString(R.string.all));
                    else
                        arraylist1.add(section4.getSectionName());
                }

            }
            activity.sectionAdapter.notifyDataSetChanged();
            // When no section qualifies, the spinner is left empty and an error dialog reports
            // that the class has no sections.
            if(arraylist.size() > 0)
            {
                activity.sectionSpinner.setSelection(0);
                activity.refreshSubjects();
            } else
            {
                DateUtils.showDialog(activity, activity.getString(R.string.no_sections_for_class), R.string.error, R.string.ok, null, -1, null, null);
            }
            break;

        case 2:
            activity.refreshOptSubjects();
            break;

        default:
            // Position 0 clears the choice, and position i maps to optSubjects index i minus one,
            // for example position 3 to index 2, so the first spinner entry has no item in that
            // list.
            if(i == 0)
                activity.selectedOptSubject = null;
            else
                activity.selectedOptSubject = (OptionalSubjectData)activity.optSubjects.get(i - 1);
            break;

        case 1:
            activity.refreshSubjects();
            break;
        }
    }
    @Override
    public final void onNothingSelected(AdapterView adapterview){}
}
