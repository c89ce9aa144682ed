/*
 * Sorts the app's list items; kind chooses which type the elements are cast to and which field
 * decides. Name kinds compare text ignoring case. Date kinds parse the field's text through the
 * formats in time and compare milliseconds, and newest-first kinds swap the arguments. An element
 * of the wrong type for its kind fails with a ClassCastException.
 */
package comparators;

import com.fennevan.schoolgoa.Datatypes.Event;
import com.fennevan.schoolgoa.Datatypes.FeedbackData;
import com.fennevan.schoolgoa.Datatypes.Homework;
import com.fennevan.schoolgoa.Datatypes.MeetingData;
import com.fennevan.schoolgoa.Datatypes.Notice;
import com.fennevan.schoolgoa.Datatypes.OptionalSubjectData;
import com.fennevan.schoolgoa.Datatypes.Section;
import com.fennevan.schoolgoa.Datatypes.SubjectData;
import com.fennevan.schoolgoa.Datatypes.VideoData;
import com.fennevan.schoolgoa.Utils.AppConstants;

import java.util.Comparator;
import java.util.Date;

import helpers.DateUtils;

/**
 * One comparator per kind, each for the list its caller sorts. Names sort alphabetically ignoring
 * case: 5, 10, 21 subjects; 7, 22 sections; 8, 12, 18, 20 classes; 9, 19 optional subjects. Dates:
 * 4 feedback replies oldest first; 6 videos newest first; 13, 14 events and holidays by date;
 * 15 homework by due date, soonest first; 16 homework newest first; 23 meetings by start;
 * 24 notices newest first.
 */
public final class DateComparator implements Comparator {
    /**
     * Fixed at construction; any number not listed in compare falls to the class-name comparison.
     */
    public final int kind;

    public DateComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 4:
                // Long.compare is used rather than subtraction, since the Long.MIN_VALUE given to
                // unparsed dates would overflow a difference.
                return Long.compare(time(((FeedbackData) a).getUpdatedDate()), time(((FeedbackData) b).getUpdatedDate()));
            case 5:
            case 10:
            case 21:
                return byName(((SubjectData) a).getSubject(), ((SubjectData) b).getSubject());
            case 6:
                // Putting b before a reverses the order, so here an unparsed date, counted as
                // earliest, goes to the end of the list.
                return Long.compare(time(((VideoData) b).getUpdatedDate()), time(((VideoData) a).getUpdatedDate()));
            case 7:
            case 22:
                return byName(((Section) a).getSectionName(), ((Section) b).getSectionName());
            case 9:
            case 19:
                return byName(((OptionalSubjectData) a).getSubjectName(), ((OptionalSubjectData) b).getSubjectName());
            case 13:
            case 14:
                return Long.compare(time(((Event) a).getDate()), time(((Event) b).getDate()));
            case 15:
                return Long.compare(time(((Homework) a).getDueDate()), time(((Homework) b).getDueDate()));
            case 16:
                return Long.compare(time(((Homework) b).getCreatedDate()), time(((Homework) a).getCreatedDate()));
            case 23:
                return Long.compare(time(((MeetingData) a).getStartDateTime()), time(((MeetingData) b).getStartDateTime()));
            case 24:
                return Long.compare(time(((Notice) b).getCreatedDate()), time(((Notice) a).getCreatedDate()));
            default:
                // 8, 12, 18, 20: classes.
                return byName(((com.fennevan.schoolgoa.Datatypes.Class) a).getName(), ((com.fennevan.schoolgoa.Datatypes.Class) b).getName());
        }
    }

    private static int byName(String a, String b) {
        // String.valueOf turns a null name into the text "null", which then sorts among the n
        // names instead of failing.
        return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }

    /**
     * Server dates come with or without a time, screen dates as dd/MM/yyyy. A date that does not
     * parse sorts as the earliest.
     */
    private static long time(String text) {
        // Formats are tried fullest first: parse may stop before the end of the text, so a shorter
        // format tried first could accept a date-time and drop its time.
        Date date = DateUtils.parseDate(text, AppConstants.dateTimeFormat);
        if (date == null) {
            date = DateUtils.parseDate(text, AppConstants.dateFormat);
        }
        if (date == null) {
            date = DateUtils.parseDate(text, AppConstants.displayDateFormat);
        }
        return time(date);
    }

    private static long time(Date date) {
        // Long.MIN_VALUE puts such items before every real date in the ascending kinds.
        return date == null ? Long.MIN_VALUE : date.getTime();
    }
}
