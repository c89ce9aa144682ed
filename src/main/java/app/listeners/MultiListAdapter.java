/*
 * Drives a RecyclerView for one of four lists, chosen once by the viewType given at construction.
 * Value 0 means videos of an AVListActivity, 1 means books of a BooksLibraryActivity, 2 means fees
 * of a FeeListActivity, and any other value means meetings of a MeetingListFragment. Every method
 * casts owner to the class that matches viewType, so the two must agree or a ClassCastException
 * follows. Counts and items are read live from the owner's list each time, and each bind fills a
 * holder and attaches click listeners that carry that holder and item.
 */
package app.listeners;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.AVListActivity;
import com.fennevan.schoolgoa.Activities.BooksLibraryActivity;
import com.fennevan.schoolgoa.Activities.FeeListActivity;
import com.fennevan.schoolgoa.Datatypes.FeeData;
import com.fennevan.schoolgoa.Datatypes.LibraryBookData;
import com.fennevan.schoolgoa.Datatypes.MeetingData;
import com.fennevan.schoolgoa.Datatypes.VideoData;
import com.fennevan.schoolgoa.Utils.AppConstants;

import app.dashboard.MeetingActionListener;
import app.dashboard.MeetingListFragment;
import app.dashboard.MeetingViewHolder;

import image.ImageLoader;
import androidx.recyclerview.widget.RecyclerView;
import helpers.DateUtils;
import views.ViewInflater;

import java.util.HashMap;

import com.google.android.exoplayer2.offline.Download;

public final class MultiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixes the list kind for the adapter's whole life. It is separate from RecyclerView's
     * per-item view type.
     */
    public final int viewType;
    public final Object owner;
    public MultiListAdapter(Object owner, int viewType) {
        this.viewType = viewType;
        this.owner = owner;
    }

    @Override
    public final int getItemCount() {
        if (viewType == 0) {
            return ((AVListActivity) owner).filteredVideos.size();
        } else if (viewType == 1) {
            return ((BooksLibraryActivity) owner).filteredBooks.size();
        } else if (viewType == 2) {
            return ((FeeListActivity) owner).filteredFees.size();
        }
        // Any viewType other than 0, 1 or 2 ends up here and uses the meetings list.
        return ((MeetingListFragment) owner).meetings.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (viewType == 0) {
            // bindVideoViewHolder
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            VideoData video = (VideoData) ((AVListActivity) owner).filteredVideos.get(position);
            ImageView thumnail = viewHolder.thumbView;
            TextView title = viewHolder.titleView;
            TextView texTtitle = viewHolder.downloadText;
            View downloadContainer = viewHolder.downloadContainer;
            AVListActivity activity = viewHolder.activity;
            // Starts as the failed label. It stays that way only when a download exists whose
            // state matches none of the cases below.
            int textResId = R.string.failed;

            // Only audio and Vimeo items get offline download status.
            if (video.isAudio() || video.isVimeo()) {
                // Downloads are looked up by playback URI. A null URI skips the lookup and counts
                // as never downloaded.
                Download downloadState = video.getPlaybackUri() == null ? null
                        : (Download) ((HashMap) activity.playerManager.downloads).get(video.getPlaybackUri());

                if (downloadState == null) {
                    textResId = R.string.watch_offline;
                } else {
                    // For example, a queued download shows the queued label with the download
                    // icon, and a completed one shows offline available with the done icon.
                    int state = downloadState.state;
                    if (state == Download.STATE_COMPLETED) {
                        textResId = R.string.offline_available;
                    } else if (state == Download.STATE_QUEUED) {
                        textResId = R.string.queued;
                    } else if (state == Download.STATE_STOPPED) {
                        textResId = R.string.stopped;
                    } else if (state == Download.STATE_DOWNLOADING) {
                        textResId = R.string.downloading;
                    } else if (state == Download.STATE_REMOVING) {
                        textResId = R.string.removing;
                    } else if (state == Download.STATE_RESTARTING) {
                        textResId = R.string.restarting;
                    }
                }
                texTtitle.setText(textResId);

                Resources res = activity.getResources();
                // Only a completed download gets the done icon. Every other case, including no
                // download at all, gets the download icon.
                int drawableResId = (downloadState != null && downloadState.state == Download.STATE_COMPLETED) ?
                        R.drawable.ic_done_white_24dp : R.drawable.ic_file_download_white_24dp;
                Drawable rightDrawable = res.getDrawable(drawableResId, null);
                texTtitle.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);

                // Type 0 sends the tap into VideoClickListener's download flow, which either
                // offers to delete an existing download or starts playback.
                downloadContainer.setOnClickListener(new VideoClickListener(viewHolder, video, 0)); // View.OnClickListener
            }
            // Set on every bind because holders are reused. A row recycled from an audio item must
            // hide this container when it shows any other kind of video.
            downloadContainer.setVisibility(video.isAudio() || video.isVimeo() ? View.VISIBLE : View.GONE);
            viewHolder.dateView.setText(video.getUpdatedDateFormatted());
            title.setText(video.getTitle());
            viewHolder.subjectView.setText(video.getSubjectName(activity));
            title.setVisibility(View.VISIBLE);

            // Type 1 makes a thumbnail tap open the item's player.
            thumnail.setOnClickListener(new VideoClickListener(viewHolder, video, 1)); // View.OnClickListener
            // The thumbnail is loaded from its URL when one exists, otherwise an audio icon is
            // shown for audio items and a placeholder for all others. Each path sets an image, so
            // a recycled row never keeps the previous thumbnail.
            if (!TextUtils.isEmpty(video.getThumbnailUrl())) {
                ImageLoader.load(thumnail, activity, video.getThumbnailUrl(), null);
            } else if (video.isAudio()) {
                thumnail.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_baseline_audiotrack_24, null));
            } else {
                thumnail.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_placeholder, null));
            }
        } else if (viewType == 1) {
            // bindBookViewHolder
            BookViewHolder viewHolder = (BookViewHolder) holder;
            LibraryBookData book = ((BooksLibraryActivity) owner).filteredBooks.get(position);
            viewHolder.bookName.setText(book.getBookName());
            viewHolder.authorName.setText(book.getAuthor());
            TextView available = viewHolder.availability;
            available.setText(book.getAvailableLabel());
            available.setTextColor(book.isActive() ? Color.GREEN : Color.RED);
        } else if (viewType == 2) {
            // bindFeeViewHolder
            FeeViewHolder viewHolder = (FeeViewHolder) holder;
            FeeData fee = (FeeData) ((FeeListActivity) owner).filteredFees.get(position);
            TextView dueDate = viewHolder.deadlineView;
            TextView payButton = viewHolder.payButton;
            // Both buttons are hidden first and exactly one is then shown: the pay button on tab
            // 0, or the receipt download button on any other tab.
            payButton.setVisibility(View.GONE);
            View downloadReceipt = viewHolder.downloadButton;
            downloadReceipt.setVisibility(View.GONE);
            FeeListActivity activity = viewHolder.activity;
            if (activity.tabLayout.getSelectedTabPosition() == 0) {
                payButton.setVisibility(View.VISIBLE);
            } else {
                downloadReceipt.setVisibility(View.VISIBLE);
            }

            viewHolder.titleView.setText(fee.getTitle());
            viewHolder.subtitleView.setText(activity.getString(R.string.reg_code_s, fee.getRegCode()));

            // Listeners
            FeeClickListener listener = new FeeClickListener(viewHolder, fee, 0);
            // The row and the view button share one type 0 listener, so both open the detail
            // dialog. The download button gets type 1, which opens or fetches the receipt.
            viewHolder.itemView.setOnClickListener(listener);
            viewHolder.viewButton.setOnClickListener(listener);
            downloadReceipt.setOnClickListener(new FeeClickListener(viewHolder, fee, 1));

            // Handle payment status
            if (fee.isPaid()) {
                // A paid fee takes priority over any payment status: its button is grey, disabled
                // and has no listener.
                payButton.setText("Paid");
                payButton.setEnabled(false);
                payButton.setBackgroundColor(activity.getResources().getColor(android.R.color.darker_gray));
                payButton.setOnClickListener(null); // Disable click listener
            } else {
                String status = fee.getPaymentStatus();
                // The status must not be null for an unpaid fee, since a switch on a null String
                // throws a NullPointerException.
                switch (status) {
                    // Both pending and unknown statuses use action 3, cancelled uses 1 and error
                    // uses 2. The progress and completed statuses disable the button.
                    case "pending":
                        payButton.setText("Pay Now");
                        payButton.setEnabled(true);
                        payButton.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                        payButton.setOnClickListener(new FeeActionListener(activity, fee, 3));
                        break;
                    case "cancelled":
                        payButton.setText("Pay Now");
                        payButton.setEnabled(true);
                        payButton.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                        payButton.setOnClickListener(new FeeActionListener(activity, fee, 1));
                        break;
                    case "error":
                        payButton.setText("Retry Payment");
                        payButton.setEnabled(true);
                        payButton.setBackgroundColor(activity.getResources().getColor(android.R.color.holo_red_light));
                        payButton.setOnClickListener(new FeeActionListener(activity, fee, 2));
                        break;
                    case "progress":
                        payButton.setText("Processing...");
                        payButton.setEnabled(false);
                        payButton.setBackgroundColor(activity.getResources().getColor(android.R.color.holo_orange_light));
                        payButton.setOnClickListener(null); // Disable click listener to prevent actions
                        break;
                    case "completed":
                        payButton.setText("Completed");
                        payButton.setEnabled(false);
                        payButton.setBackgroundColor(activity.getResources().getColor(android.R.color.holo_green_light));
                        payButton.setOnClickListener(null); // Disable click listener
                        break;
                    default:
                        payButton.setText("Pay Now");
                        payButton.setEnabled(true);
                        payButton.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                        payButton.setOnClickListener(new FeeActionListener(activity, fee, 3));
                        break;
                }
            }
            View alertView = viewHolder.alertView;

            // Handle payment error alert
            if ("error".equals(fee.getPaymentStatus()) && fee.hasPaymentError()) {
                // The alert appears only when the status is "error" and the fee also reports an
                // error. Tapping it runs FeeActionListener action 0.
                alertView.setVisibility(View.VISIBLE);
                alertView.setOnClickListener(new FeeActionListener(activity, fee, 0));
            } else {
                alertView.setVisibility(View.GONE);
                alertView.setOnClickListener(null);
            }

            // Deadline text logic
            dueDate.setTextColor(activity.getResources().getColor(R.color.black));
            // The colour is reset to black just before this because only the past-due case changes
            // it. Without the reset, a recycled row could keep the past-due colour.
            if (fee.isPaid()) {
                dueDate.setText(activity.getString(R.string.paid_date_s, fee.getFormattedPaymentDate()));
            } else {
                // A negative count is past due, shown in the deadline colour, and 0 is due today.
                // A count of 1 uses the singular string, while for example 5 fills the plural
                // string with 5.
                int due_in = fee.getDueInDays();
                if (due_in < 0) {
                    dueDate.setText(activity.getString(R.string.past_due_date));
                    dueDate.setTextColor(activity.getResources().getColor(R.color.colorDeadlinePast));
                } else if (due_in == 0) {
                    dueDate.setText(activity.getString(R.string.due_today));
                } else if (due_in == 1) {
                    dueDate.setText(activity.getString(R.string.due_in_d_day, due_in));
                } else {
                    dueDate.setText(activity.getString(R.string.due_in_d_days, due_in));
                }
            }
        } else {
            // bindMeetingViewHolder
            MeetingViewHolder viewHolder = (MeetingViewHolder) holder;
            MeetingData meeting = (MeetingData) ((MeetingListFragment) owner).meetings.get(position);
            View classContainer = viewHolder.classLayout;

            // Only parent logins get a join listener. The copy button is wired for every login.
            if (AppConstants.isParentLogin()) {
                viewHolder.joinText.setOnClickListener(new MeetingActionListener(viewHolder, meeting, 0));
            }

            viewHolder.copyButton.setOnClickListener(new MeetingActionListener(viewHolder, meeting, 1));

            viewHolder.titleText.setText(meeting.getTopic());
            // The start time is formatted here with the app's display pattern, while the end time
            // comes already formatted from the meeting.
            viewHolder.startDateText.setText(DateUtils.formatDate(meeting.getStartDateTime(), AppConstants.displayDateTimeFormat));
            viewHolder.endDateText.setText(meeting.getFormattedEndTime());

            // The class row is shown or hidden on every bind, so a recycled row never keeps
            // another meeting's class and section.
            if (meeting.hasClassName()) {
                classContainer.setVisibility(View.VISIBLE);
                viewHolder.classSectionText.setText(meeting.getClassAndSection());
            } else {
                classContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        // The holder kind depends on the adapter's own type, not on the item view type
        if (viewType == 0) {
            // Rows are inflated with attachToRoot false because RecyclerView attaches the view
            // itself. A view already attached to the parent could not be added again.
            AVListActivity activity = (AVListActivity) owner;
            return new VideoViewHolder(activity, activity.getLayoutInflater().inflate(R.layout.video_list_item2, parent, false));
        } else if (viewType == 1) {
            return new BookViewHolder(ViewInflater.inflate(parent, R.layout.row_library_book, parent, false));
        } else if (viewType == 2) {
            FeeListActivity activity = (FeeListActivity) owner;
            return new FeeViewHolder(activity, activity.getLayoutInflater().inflate(R.layout.row_fee, parent, false));
        } else {
            MeetingListFragment fragment = (MeetingListFragment) owner;
            // Meeting rows inflate through the fragment's own layout inflater, and their holder
            // keeps the fragment rather than an activity.
            return new MeetingViewHolder(fragment, fragment.getLayoutInflater().inflate(R.layout.row_meeting, parent, false));
        }
    }
}
