/*
 * Robolectric tests that walk a logged-in parent through the school screens: events, holidays,
 * notices, documents, albums and photos, videos and audio, library, children and school details.
 * Each test opens a screen with open and a dashboard tile key, lets pending work run with settle,
 * then reads the screen back through shown as one string of texts set between "|" marks, so each
 * contains check matches whole adjacent texts in order. The screens load their data from the test
 * server at server.baseUrl(). Some tests first add entries to the AppDataManager singleton after
 * parentDashboard, so the screen opened next finds them beside the server's.
 */
package com.fennevan.schoolgoa.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennevan.manovikas.R;

import com.fennevan.schoolgoa.Datatypes.Event;
import com.fennevan.schoolgoa.Datatypes.VideoApiResponse;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.google.android.exoplayer2.demo.DemoDownloadService;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.gson.Gson;
import com.roomorama.caldroid.CalendarHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Locale;

/**
 * Events, holidays, notices, documents, albums, videos and audio, library, the children and the
 * school, as a parent opens them.
 */
public class ParentSchoolJobsTest extends ParentJobs {

    @Test
    public void eventsOfTheMonthFollowTheChosenChildsClass() {
        // The calendar starts on the first child, so the science fair, which belongs to the other
        // child's class, is absent in the month three days ahead.
        EventsActivity events = open("WF_EVENTS");
        showMonthOf(events.mCalendarFragment, day(3));
        assertFalse(shown(events).contains("|Class 6 science fair|"));

        // Index 1 is the second child; settle lets the screen reload its events before they are
        // read.
        events.studentSpinner.setSelection(1);
        settle();
        String screen = shown(events);
        assertTrue(screen, screen.contains("|Class 6 science fair|"));

        // day(3) and day(6) may fall in different months, so each event is looked for under the
        // month it falls in.
        showMonthOf(events.mCalendarFragment, day(6));
        screen = shown(events);
        assertTrue(screen, screen.contains("|Annual Sports Day|"));

        // Leaving the screen detaches the calendar (it used to throw in Fragment.performDetach).
        Robolectric.buildActivity(EventsActivity.class, events.getIntent()).setup().pause().stop().destroy();
    }

    @Test
    public void holidaysOfTheMonthAreListed() {
        // The holidays are added to the list the dashboard has loaded, before the screen that
        // reads them opens.
        parentDashboard();
        // One with no end date, and one that starts in the morning and ends two days later.
        AppDataManager.getInstance().getHolidays().add(new Gson().fromJson("{\"id\":\"91\",\"name\":\"Founders Day\",\"date\":\"2026-12-10 00:00:00\",\"end_date\":\"\",\"status\":\"1\",\"updated_date\":\"2026-06-01 10:00:00\",\"classes_id\":\"0\",\"section_id\":\"0\"}", Event.class));
        // Its start carries a time of day and its end does not; the check on its last day, the
        // 22nd, is made at the end of the test.
        AppDataManager.getInstance().getHolidays().add(new Gson().fromJson("{\"id\":\"92\",\"name\":\"Exam break\",\"date\":\"2026-12-20 09:00:00\",\"end_date\":\"2026-12-22\",\"status\":\"1\",\"updated_date\":\"2026-06-01 10:00:00\",\"classes_id\":\"0\",\"section_id\":\"0\"}", Event.class));
        HolidaysActivity holidays = open("WF_HOLIDAYS");
        Calendar christmas = Calendar.getInstance();
        christmas.set(2026, Calendar.DECEMBER, 25);
        // Any day of December 2026 selects that month; the 25th is used only to pick the month.
        showMonthOf(holidays.calendarFragment, christmas.getTime());
        // Past holidays of the month show too once "show all" is on.
        holidays.showAllSwitch.setChecked(true);
        String screen = shown(holidays);
        assertTrue(screen, screen.contains("|Christmas|"));
        // A holiday that crosses into January shows its range as both dates with "  to  " (two
        // spaces either side) between them.
        assertTrue(screen, screen.contains("|Dec 28, 2026  to  Jan 02, 2027|Winter break|"));
        // An empty end_date still lists the holiday, as a single day.
        assertTrue(screen, screen.contains("|Founders Day|"));
        christmas.set(2026, Calendar.DECEMBER, 22);
        // The 22nd, the end day of the 09:00 holiday, has a background in the calendar's map, so
        // the time on the start date does not push the last day out of the range.
        assertNotNull(holidays.calendarFragment.getBackgroundForDateTimeMap().get(CalendarHelper.convertDateToDateTime(christmas.getTime())));
    }

    @Test
    public void noticesShowUnderTheirMonth() {
        NoticeActivity notices = open("WF_NOTICE");
        Calendar posted = Calendar.getInstance();
        posted.setTime(day(-1));
        // When yesterday falls in last month, the pager is moved to page MONTH_COUNT - 2, which
        // the test uses as the previous month, before the notice is looked for.
        if (posted.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            ((ViewPager) notices.findViewById(R.id.vp_months_notice)).setCurrentItem(NoticeActivity.MONTH_COUNT - 2);
            settle();
        }
        String screen = shown(notices);
        assertTrue(screen, screen.contains("|School reopens on Monday at 8:00.|"));
    }

    @Test
    public void documentsListTheActiveOnesOfTheirTypeAndAchievementsOpenAsSlides() {
        BaseDocumentActivity circulars = open("WF_CIRCULAR");
        String screen = shown(circulars);
        assertTrue(screen, screen.contains("|Fee circular|"));
        // Withdrawn (status "0"): the server still sends it, the app leaves it out.
        assertFalse(screen, screen.contains("|Withdrawn circular|"));
        // The model paper is a document of another type, so it is not among the circulars.
        assertFalse(screen, screen.contains("|Maths model paper|"));

        BaseDocumentActivity achievements = open("WF_ACHIEVEMENTS");
        // tapRow taps the row with this title and returns the activity it starts, here the slides.
        AchievementDetailActivity slides = (AchievementDetailActivity) tapRow(achievements, achievements.documentList, "State chess champions");
        assertEquals("State chess champions", slides.titleText.getText().toString());
        // The slide images load in the background; the test lets them finish before it ends.
        letImagesLoad();
    }

    @Test
    public void aDocumentIsDownloadedOnceAndOpened() {
        BaseDocumentActivity circulars = open("WF_CIRCULAR");
        shown(circulars);
        // Taps the download icon of the first circular row.
        circulars.documentList.getChildAt(0).findViewById(R.id.iv_download_document_list_row).performClick();
        // The download runs off the main thread, so the test waits until an activity has been
        // started.
        waitFor(() -> shadowOf(circulars).peekNextStartedActivity() != null);
        // The started intent carries the ACTION_VIEW intent under EXTRA_INTENT, as a chooser does.
        Intent viewer = (Intent) nextStarted(circulars).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        String url = server.baseUrl() + "files/circular-1.pdf";
        // The app keeps the downloaded file under its URL; a non-empty file proves the fetch
        // completed.
        String path = AppDataManager.getInstance().getDownloadedFile(url).getPath();
        assertTrue(path, new File(path).length() > 0);

        // The second tap opens the kept copy without fetching it again.
        new File(path).setLastModified(0);
        circulars.documentList.getChildAt(0).findViewById(R.id.iv_download_document_list_row).performClick();
        // No network fetch is expected this time, so settle is enough instead of waitFor.
        settle();
        viewer = (Intent) nextStarted(circulars).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // A modification time still at 0 shows the file was opened as it was and not written
        // again.
        assertEquals(0, new File(path).lastModified());
    }

    @Test
    public void albumsOpenTheirPhotosAndAPhotoOpensAtItsPlace() throws IOException {
        MediaActivity media = open("WF_GALLERY");
        String screen = shown(media);
        assertTrue(screen, screen.contains("|Independence Day|Science fair|"));

        GridView albums = media.findViewById(R.id.gv_albums_media);
        // Clicks the first album, position 0, which is Independence Day as listed first above.
        albums.performItemClick(albums.getChildAt(0), 0, 0);
        AlbumViewActivity album = (AlbumViewActivity) start(nextStarted(media));
        assertEquals("Independence Day", album.getSupportActionBar().getTitle().toString());
        RecyclerView photos = album.findViewById(R.id.gv_photos_album_view);
        // Independence Day holds three photos on the server.
        assertEquals(3, photos.getAdapter().getItemCount());

        shown(album);
        // Tapping the second photo, index 1, must open the slider at position 1 and not at the
        // start.
        photos.getChildAt(1).performClick();
        PhotoDetailActivity photo = (PhotoDetailActivity) start(nextStarted(album));
        assertEquals(1, photo.sliderLayout.getCurrentPosition());
        letImagesLoad();

        // The toolbar's download item fetches the photo on screen and opens it, for each photo.
        for (int position : new int[]{1, 2}) {
            // Position p fetches photo-1-(p+1).png: position 1 gives photo-1-2.png and position 2
            // gives photo-1-3.png.
            photo.sliderLayout.setCurrentPosition(position);
            shown(photo);
            photo.findViewById(R.id.action_download).performClick();
            waitFor(() -> shadowOf(photo).peekNextStartedActivity() != null);
            Intent viewer = (Intent) nextStarted(photo).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            assertTrue(viewer.getType(), viewer.getType().startsWith("image/"));
            String url = server.baseUrl() + "files/photo-1-" + (position + 1) + ".png";
            String path = AppDataManager.getInstance().getDownloadedFile(url).getPath();
            // The kept file must match the server's bytes exactly, so the photo on screen, and not
            // another, was saved.
            assertArrayEquals(new URL(url).openStream().readAllBytes(), Files.readAllBytes(new File(path).toPath()));
        }
    }

    @Test
    public void videosFollowTheChosenChildAndAnAudioIsKeptForOffline() {
        parentDashboard();
        // A Vimeo video of Arjun's class from an earlier answer, without a thumbnail.
        AppDataManager.getInstance().data.updateVideos(new Gson().fromJson("{\"videos\":[{\"id\":\"3\",\"status\":\"1\",\"title\":\"Number line\",\"url\":\"https://vimeo.com/100003\",\"class_id\":\"1\",\"updated_date\":\""
                + format(day(-5), "yyyy-MM-dd") + " 10:00:00\"}]}", VideoApiResponse.class));
        // WF_YOUTUBE is the videos tile; the same AVListActivity serves audio under WF_AUDIO
        // below.
        AVListActivity videos = open("WF_YOUTUBE");
        String screen = shown(videos);
        assertTrue(screen, screen.contains("|The water cycle|"));
        assertTrue(screen, screen.contains("|Fractions explained|"));

        // The month filter matches the dates whatever digits the phone's language writes.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("mr-IN"));
        try {
            // The spinner index is yesterday's month number, e.g. "03" selects index 3, and the
            // video dated yesterday must still match under Marathi digits.
            videos.monthSpinner.setSelection(Integer.parseInt(format(day(-1), "MM")));
            settle();
            assertTrue(shown(videos), shown(videos).contains("|The water cycle|"));
        } finally {
            // The default locale is process-wide, so it is restored even when the assertion fails.
            Locale.setDefault(before);
        }
        // Index 0 is put back so the month filter does not narrow the child filter checked next.
        videos.monthSpinner.setSelection(0);
        settle();

        // Arjun (Class 5): only his class's video.
        videos.studentSpinner.setSelection(1);
        settle();
        screen = shown(videos);
        assertTrue(screen, screen.contains("|Fractions explained|"));
        assertFalse(screen, screen.contains("|The water cycle|"));
        assertTrue(screen, screen.contains("|Number line|"));
        // Its row shows the placeholder, not the picture of the video the row showed before.
        RecyclerView rows = videos.findViewById(R.id.gv_albums);
        // Recycled rows are not in a fixed order, so every laid-out row is searched for the Number
        // line title.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (textOf(rows.getChildAt(i)).contains("Number line")) {
                Drawable thumbnail = ((ImageView) rows.getChildAt(i).findViewById(R.id.tv_thumnail_vli2)).getDrawable();
                // A missing drawable is read as 0, so the assertion fails with a message instead
                // of a null pointer.
                assertEquals(R.drawable.bg_placeholder, thumbnail == null ? 0 : shadowOf(thumbnail).getCreatedFromResId());
            }
        }

        AVListActivity audios = open("WF_AUDIO");
        screen = shown(audios);
        assertTrue(screen, screen.contains("|English rhymes|"));
        assertFalse(screen, screen.contains("|Fractions explained|"));

        // "Watch offline" hands the file to the download service.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // Drops the services started before.
        }
        // The first audio row is English rhymes, whose download area is tapped.
        RecyclerView list = audios.findViewById(R.id.gv_albums);
        list.getChildAt(0).findViewById(R.id.lyt_download_vli2).performClick();
        // The service is started once the request has been built, so the test waits for it instead
        // of reading at once.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DemoDownloadService.class.getName(), download.getComponent().getClassName());
        // The service intent carries a DownloadRequest under "download_request", pointing at the
        // server's mp3.
        DownloadRequest request = download.getParcelableExtra("download_request");
        assertEquals(server.baseUrl() + "files/rhymes-1.mp3", request.uri.toString());

        // A list in the background hears of downloads again only when it comes back.
        ActivityController<AVListActivity> again = Robolectric.buildActivity(AVListActivity.class, audios.getIntent()).setup();
        // A second list over the same intent shares the first list's playerManager, so its
        // listeners can be read through audios.
        settle();
        again.pause().stop();
        // Once stopped, the second list is no longer among the listeners; starting it again must
        // add it back.
        assertFalse(audios.playerManager.listeners.contains(again.get()));
        again.start();
        assertTrue(audios.playerManager.listeners.contains(again.get()));
    }

    @Test
    public void libraryBooksAreSearchedByAuthorOrTitle() {
        BooksLibraryActivity library = open("WF_LIBRARY");
        String screen = shown(library);
        assertTrue(screen, screen.contains("|The Jungle Book|Rudyard Kipling|Available|"));
        assertTrue(screen, screen.contains("|Malgudi Days|R. K. Narayan|Issued|"));

        ((SearchView) library.findViewById(R.id.sv_abl)).setQuery("Kipling", false);
        screen = shown(library);
        assertTrue(screen, screen.contains("|The Jungle Book|"));
        assertFalse(screen, screen.contains("|Malgudi Days|"));
    }

    @Test
    public void aChildsDetailsOpenTheirAttendanceAndAssignments() {
        StudentListActivity children = open("WF_STUDENTS");
        String screen = shown(children);
        assertTrue(screen, screen.contains("|Arjun Kumar|Class 5 A|4|"));
        assertTrue(screen, screen.contains("|Diya Kumar|Class 6 B|2|"));

        // Opens the details of the second child, Diya, through the row's view-details button.
        children.studentList.getChildAt(1).findViewById(R.id.b_view_details_student).performClick();
        StudentDetailsActivity details = (StudentDetailsActivity) start(nextStarted(children));
        screen = shown(details);
        assertTrue(screen, screen.contains("|Diya Kumar|Class 6 B|2|"));

        details.attendanceButton.performClick();
        AttendanceActivity attendance = (AttendanceActivity) start(nextStarted(details));
        showMonthOf(attendance.calendarView, day(-2));
        // The attendance screen starts on the child whose details opened it, not on the first
        // child.
        assertEquals("Diya Kumar", attendance.studentSpinner.getSelectedItem());
        assertEquals(Color.GREEN, colourOn(attendance.calendarView, day(-2)));

        // The assignments open on the child's class.
        details.assignmentButton.performClick();
        AssignmentActivity assignments = (AssignmentActivity) start(nextStarted(details));
        assertEquals("Class 6", assignments.classSpinner.getSelectedItem());
        String list = shown(assignments);
        assertTrue(list, list.contains("|Plant project|"));
        assertFalse(list, list.contains("|Fractions worksheet|"));
    }

    @Test
    public void schoolDetailsComeFromTheMenu() {
        parentDashboard();
        // The school details are reached from the dashboard's options menu, not from a tile.
        shadowOf(dashboard).clickMenuItem(MainActivity.MENU_SCHOOL);
        SchoolDetailsActivity school = (SchoolDetailsActivity) start(nextStarted(dashboard));
        String screen = shown(school);
        assertTrue(screen, screen.contains("|Green Valley Public School|12 College Road, Riverside|Panaji|office@greenvalley.example|"));
        assertTrue(screen, screen.contains("|Principal|Dr. Meera Nair|"));
    }

    @Test
    public void aScreenWhoseServerIsDownSaysSoAndClosesWithTheMessage() {
        parentDashboard();
        // The server is stopped before the screen opens, so its first fetch fails.
        server.stop();
        ExamRoutineActivity routine = open("WF_EXAM_ROUTINE");
        assertEquals(routine.getString(R.string.unable_to_fetch_data), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        settle();
        // Dismissing the error dialog finishes the screen instead of leaving it empty.
        assertTrue(routine.isFinishing());
    }
}
