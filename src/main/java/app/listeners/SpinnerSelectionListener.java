package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AddHomeWorkActivity;
import com.fennevan.schoolgoa.Datatypes.Section;

import comparators.DateComparator;
import helpers.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A {@link AdapterView.OnItemSelectedListener} which listens for items selected in the class, section,
 * subject and optional subject spinners
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * type 0 handles the class spinner, 1 the section spinner, 2 the subject spinner, and any
     * other value the optional-subject spinner.
     */
    public final AddHomeWorkActivity activity;
    public final int type;

    public SpinnerSelectionListener(AddHomeWorkActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
        switch (type) {
            case 0: {
                activity.selectedClass = activity.classes.get(position);
                // The activity's section lists are cleared in place rather than replaced, so code
                // holding these same list objects sees the rebuilt content.
                ArrayList<Section> sections = activity.sections;
                sections.clear();
                ArrayList<String> sectionNames = activity.sectionNames;
                sectionNames.clear();
                List<Section> fetchedSections = activity.selectedClass.getSection();
                for (final Section sect : fetchedSections) {
                    // Sections whose homework access is 0 are never offered.
                    if (sect.getHomeworkAccess() != 0) {
                        sections.add(sect);
                    }
                }

                // A combined entry is built only when at least two sections remain. It gets the
                // subjects common to every section, and the union of their optional subjects minus
                // any keyed by a dropped subject. Example: A {Math, Eng} and B {Math, Sci} give
                // {Math}, named "A, B".
                if (sections.size() > 1) {
                    Section allSections = new Section();
                    ArrayList<String> subjects = new ArrayList<>();

                    /*Fetching all the subject and optional subjects for class*/
                    for (Section sectionChild : sections) {
                        for (int i = 0; i < sectionChild.getSubjects().size(); i++) {
                            if (!subjects.contains(sectionChild.getSubjects().get(i)))
                                subjects.add(sectionChild.getSubjects().get(i));
                        }
                        allSections.getOptSubjects().putAll(sectionChild.getOptSubjects());
                    }

                    /*Keeping only the subjects that every section has*/
                    for (Section sectionChild : sections) {
                        // Walking backwards keeps remove(i) from skipping the element that shifts
                        // into slot i.
                        for (int i = subjects.size() - 1; i >= 0; i--) {
                            if (!sectionChild.getSubjects().contains(subjects.get(i))) {
                                allSections.getOptSubjects().remove(subjects.get(i));
                                subjects.remove(i);
                            }
                        }
                    }

                    // With no subject shared by all sections, no combined entry is added.
                    if (!subjects.isEmpty()) {
                        allSections.clearSectionId();
                        allSections.setSubjects(subjects);
                        String name = "";
                        if (!sections.isEmpty()) {
                            StringBuilder nameBuilder = new StringBuilder();
                            nameBuilder.append(sections.get(0).getSectionName());
                            for (int i = 1; i < sections.size(); i++) {
                                nameBuilder.append(", ").append(sections.get(i).getSectionName());
                            }
                            name = nameBuilder.toString();
                        }
                        allSections.setSectionName(name);
                        sections.add(0, allSections);
                    }
                }

                if (sections.size() > 1) {
                    Collections.sort(sections, new DateComparator(7));
                }

                for (Section sectionChild : sections) {
                    // An entry whose section id is "0" is labelled with the "all" string instead
                    // of its joined name.
                    if (sectionChild.getSectionId().equalsIgnoreCase("0")) {
                        sectionNames.add(activity.getString(R.string.all));
                    } else {
                        sectionNames.add(sectionChild.getSectionName());
                    }
                }
                activity.sectionAdapter.notifyDataSetChanged();
                // On a non-empty list the first entry is selected and subjects are reloaded. An
                // empty list shows an error dialog and leaves the subject list as it was.
                if (!sections.isEmpty()) {
                    activity.sectionSpinner.setSelection(0);
                    activity.loadSubjects();
                } else {
                    DateUtils.showDialog(
                            activity, activity.getString(R.string.no_sections_for_class),
                            R.string.error, R.string.ok, null, -1, null, null
                    );
                }
                break;
            }
            case 1: {
                // Any section choice reloads subjects; position is not read here.
                activity.loadSubjects();
                break;
            }
            case 2: {
                activity.selectedSubject = activity.subjects.get(position);
                activity.loadOptionalSubjects();
                break;
            }
            default: {
                // Position 0 is an entry with no optional subject, so the list index is shifted by
                // one. Example: position 3 selects optionalSubjects.get(2).
                if (position == 0) {
                    activity.selectedOptionalSubject = null;
                } else {
                    activity.selectedOptionalSubject = activity.optionalSubjects.get(position - 1);
                }
                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { // do nothing
    }
}
