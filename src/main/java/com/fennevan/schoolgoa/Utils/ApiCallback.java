/*
 * Routes every Retrofit result through one callback class, choosing by the integer kind how to
 * cast the target listener and the response body. Each kind pairs one body type with one listener
 * type, so the kind passed to the constructor must match both the call and the target, or a
 * ClassCastException follows. Several kinds merge the body into the shared manager.data cache and
 * call manager.saveData() before notifying the target, so the listener sees state that is already
 * persisted. On failure, some kinds forward the throwable's message and others substitute a
 * localized string.
 */
package com.fennevan.schoolgoa.Utils;

import android.text.TextUtils;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.BooksLibraryActivity;
import com.fennevan.schoolgoa.Activities.FeeListActivity;
import com.fennevan.schoolgoa.Activities.FeedbackListActivity;
import com.fennevan.schoolgoa.Datatypes.BaseApiResponse;
import com.fennevan.schoolgoa.Datatypes.BaseApiResponseWithData;
import com.fennevan.schoolgoa.Datatypes.EventsHolidays;
import com.fennevan.schoolgoa.Datatypes.FeedbackData;
import com.fennevan.schoolgoa.Datatypes.MeetingData;
import com.fennevan.schoolgoa.Datatypes.PermissionData;
import com.fennevan.schoolgoa.Datatypes.VerifySavedTokenApiResponse;

import app.pickers.PickerContext;
import helpers.DateUtils;
import app.listeners.DashboardCallback;
import app.listeners.VersionCheckCallback;
import app.callbacks2.MultiCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiCallback implements Callback
{
    /**
     * Kinds 0 to 10 have their own branches in both onFailure and onResponse; any other value
     * falls to the default branches, which expect a DashboardCallback target and a HashMap body.
     */
    public final int kind;
    public final AppDataManager manager;
    /**
     * Cast to a kind-specific type at each callback; only kind 2 checks it for null before use.
     */
    public final Object target;

    public ApiCallback(AppDataManager manager, Object target, int kind)
    {
        this.kind = kind;
        this.manager = manager;
        this.target = target;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind)
        {
            // Forwards the raw throwable message, which may itself be null.
            case 0:
                ((DataCallback) target).onError(t.getMessage());
                break;
            case 1:
                // The progress indicator is hidden before the activity is told of the error.
                DateUtils.hideProgress();
                ((FeedbackListActivity) target).onError(t.getMessage());
                break;
            case 2:
                SimpleCallback sci = (SimpleCallback) target;
                if (sci != null) {
                    // Concatenating with "" turns a null message into the string "null" rather
                    // than passing null on.
                    sci.onError("" + t.getMessage());
                }
                break;
            case 3:
                // The message is read but no listener is notified for kind 3.
                t.getMessage();
                break;
            case 4:
                ((PickerContext) target).onError(t.getMessage());
                break;
            case 5:
                t.getMessage();
                // Kind 5 only hides the progress indicator and calls no method on the target.
                DateUtils.hideProgress();
                break;
            case 6:
                ((BooksLibraryActivity) target).onError(t.getMessage());
                break;
            case 7:
                ((ScreenCallback) target).onError(manager.context.getString(R.string.unable_to_fetch_data));
                break;
            case 8:
                ((PickerContext) target).onError(manager.context.getString(R.string.unable_to_fetch_data));
                break;
            case 9:
                ((DataCallback) target).onError(manager.context.getString(R.string.unable_to_fetch_data));
                break;
            case 10:
                ((MultiCallback) target).onError(manager.context.getString(R.string.unable_to_fetch_data));
                break;
            default:
                ((DashboardCallback) target).onError(t.getMessage());
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind)
        {
            case 0:{
                // Merges a meeting delta into the cached meeting map and tracks the newest
                // modification time seen.
                DataCallback feedList = (DataCallback) target;
                if (response.body() != null)
                {
                    long latUpdDate = 0;
                    for (MeetingData td : (ArrayList<MeetingData>) response.body())
                    {
                        // The parsed result has getTime called on it, so every entry needs a
                        // lastModified that parses with the shared dateTimeFormat.
                        long ud = DateUtils.parseDate(td.getLastModified(),
                                AppConstants.dateTimeFormat).getTime();

                        // Keeps the maximum across the batch, e.g. entries at 10:00 and 11:00
                        // leave the 11:00 value in milliseconds.
                        if (ud > latUpdDate) {
                            latUpdDate = ud;
                        }

                        // A status of "0" deletes the meeting from the cache and anything else
                        // inserts or replaces it by id; getStatus must not be null.
                        if (!td.getStatus().equals("0"))
                            manager.data.getAllMtngs().put(td.getMeetingId(), td);
                        else
                            manager.data.getAllMtngs().remove(td.getMeetingId());
                    }


                    // The containsKey check makes an absent key read as 0 instead of unboxing a
                    // null.
                    long meetingDate = manager.data.docUpd.containsKey("meetings") ? manager.data.docUpd.get("meetings")
                            : 0;

                    // The stored timestamp only moves forward; an older or empty batch leaves it
                    // unchanged.
                    if (latUpdDate > meetingDate)
                        manager.data.docUpd.put("meetings", latUpdDate);

                    manager.saveData();
                    // Hands back the whole cached collection, not just the entries in this
                    // response.
                    feedList.onSuccess(manager.data.getAllMtngs().values());
                }
                else
                    feedList.onError(manager.context.getString(R.string.error));
                break;
            }
            case 1:{
                FeedbackListActivity feedList = (FeedbackListActivity) target;
                if (response.body() != null)
                {
                    // An empty list skips the date update but still reaches the success call
                    // below.
                    if(!((ArrayList<FeedbackData>) response.body()).isEmpty()){
                        // The first entry carries the latest update date.
                        long fdbkTime = DateUtils.parseDate(((ArrayList<FeedbackData>) response.body()).get(0).getUpdatedDate(),
                                AppConstants.dateTimeFormat).getTime();
                        // fdbkDate only ever increases.
                        if (fdbkTime > manager.data.fdbkDate)
                            manager.data.fdbkDate = fdbkTime;
                    }

                    for (FeedbackData td : (ArrayList<FeedbackData>) response.body())
                    {
                        // Entries are upserted by main id; nothing is removed here, whatever an
                        // entry's status.
                        manager.data.allFdbks.put(td.getMainId(), td);
                    }
                }
                // Runs even when the body is null, so the activity always receives the cached,
                // sorted feedback.
                feedList.onSuccess(manager.getSortedFeedbacks());
                break;
            }
            case 2: {
                SimpleCallback simpleCallback = (SimpleCallback) target;
                if (response.body() != null) {
                    //Check update in same event.
                    for (int k = 0; k < manager.data.eventsList.size(); k++) {
                        for (int i = (((EventsHolidays) response.body()).getEvents().size()) - 1; i >= 0; i--) {
                            if (((EventsHolidays) response.body()).getEvents().get(i).getId().equals(manager.data.eventsList.get(k).getId())) {
                                manager.data.eventsList.remove(k);
                                manager.data.eventsList.add(k, ((EventsHolidays) response.body()).getEvents().get(i));
                                ((EventsHolidays) response.body()).getEvents().remove(i);
                            }
                        }
                    }

                    //Check update in same holiday.
                    for (int i = 0; i < manager.data.holidaysList.size(); i++) {
                        // The same in-place replacement for holidays, with the loop variables
                        // swapped.
                        for (int k = (((EventsHolidays) response.body()).getHolidays().size()) - 1; k >= 0; k--) {
                            if (((EventsHolidays) response.body()).getHolidays().get(k).getId().equals(manager.data.holidaysList.get(i).getId())) {
                                manager.data.holidaysList.remove(i);
                                manager.data.holidaysList.add(i, ((EventsHolidays) response.body()).getHolidays().get(k));
                                ((EventsHolidays) response.body()).getHolidays().remove(k);
                            }
                        }
                    }

                    // What is left in the response lists is new and is appended after the updated
                    // entries.
                    manager.data.holidaysList.addAll(((EventsHolidays) response.body()).getHolidays());
                    manager.data.eventsList.addAll(((EventsHolidays) response.body()).getEvents());
                    Date d = null;
                    Date lastEventDate = null;
                    Date lastHolidayDate = null;
                    // Walks backwards so removing a status "0" entry does not shift the entries
                    // still to be visited; deleted entries still count toward the newest update
                    // date.
                    for (int i = (manager.data.holidaysList.size()) - 1; i >= 0; i--) {
                        try {
                            d = AppConstants.dateTimeFormat.parse(manager.data.holidaysList.get(i).getUpdatedDate());
                            if (lastHolidayDate == null) {
                                lastHolidayDate = d;
                            } else {
                                // Using !before lets an equal timestamp replace the current
                                // maximum, which leaves the value unchanged.
                                if (!d.before(lastHolidayDate))
                                    lastHolidayDate = d;
                            }
                            if (manager.data.holidaysList.get(i).getStatus().equals("0"))
                                manager.data.holidaysList.remove(i);
                        } catch (ParseException e) {
                            // An entry whose date fails to parse is skipped for both the date
                            // maximum and the deletion check, so it stays in the list.
                            e.printStackTrace();
                        }
                    }

                    // Same newest-date scan and status "0" removal, applied to events.
                    for (int i = (manager.data.eventsList.size()) - 1; i >= 0; i--) {
                        try {
                            d = AppConstants.dateTimeFormat.parse(manager.data.eventsList.get(i).getUpdatedDate());
                            if (lastEventDate == null) {
                                lastEventDate = d;
                            } else {
                                if (!d.before(lastEventDate))
                                    lastEventDate = d;
                            }
                            if (manager.data.eventsList.get(i).getStatus().equals("0"))
                                manager.data.eventsList.remove(i);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Null means no entry parsed or the list was empty, so the stored update date
                    // is left as it was.
                    if (lastEventDate != null) {
                        // The Calendar round trip yields the same epoch milliseconds as the Date.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(lastEventDate);
                        manager.data.setEventsUpdateDate(calendar.getTimeInMillis());
                    }
                    if (lastHolidayDate != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(lastHolidayDate);
                        manager.data.setHolidayUpdateDate(calendar.getTimeInMillis());
                    }
                    // The merged lists are saved even when no listener is attached.
                    manager.saveData();
                    if (simpleCallback != null) {
                        simpleCallback.onSuccess();
                    }
                } else {
                    if (simpleCallback != null) {
                        // This message is a literal, not a localized resource.
                        simpleCallback.onError("Invalid Response");
                    }
                }
                break;
            }
            case 3:{
                VersionCheckCallback callback = (VersionCheckCallback) target;

                if (response.body() != null)
                {
                    // Permissions are copied through the singleton instance, then persisted
                    // through the manager field.
                    AppDataManager.getInstance().data.userLoginData.copyPermissionsFrom((PermissionData) response.body());

                    manager.saveData();
                    callback.onSuccess();
                }
                else
                    manager.context.getString(R.string.error);
                break;
            }
            case 4:{
                PickerContext callback = (PickerContext) target;
                // Requires both a 2xx status and a body; either missing gives the generic error.
                if (response.isSuccessful() && response.body() != null)
                {
                    // An empty or null error field marks the meeting as created successfully.
                    if(TextUtils.isEmpty(((MeetingData)response.body()).getError())) {

                        // Without a server id, the current time in milliseconds becomes the map
                        // key, so each id-less reply is stored under a new key.
                        String mid = TextUtils.isEmpty(((MeetingData) response.body()).getMeetingId()) ? ""+System.currentTimeMillis()
                                : ((MeetingData) response.body()).getMeetingId();
                        // Stored in the personal meetings map, not the all-meetings map used by
                        // kind 0.
                        manager.data.getMyMtngs().put(mid, (MeetingData) response.body());
                        manager.saveData();
                        callback.onSuccess();
                    } else {
                        // Forwards the server's error text as is.
                        callback.onError(((MeetingData)response.body()).getError());
                    }
                }
                else
                    callback.onError(manager.context.getString(R.string.error));
                break;
            }
            case 5:{
                FeeListActivity feeListCallback = (FeeListActivity) target;
                if (response.body() != null)
                {
                    // Saves the manager's current data, then passes the body to the activity as an
                    // untyped Collection without caching it.
                    manager.saveData();
                    feeListCallback.onSuccess((Collection) response.body());
                }
                else {
                    // The error string is built but only the progress indicator is hidden; the
                    // activity is not called.
                    String error=manager.context.getString(R.string.error);
                    DateUtils.hideProgress();
                }

                break;
            }
            case 6:{
                BooksLibraryActivity callbackBook = (BooksLibraryActivity) target;
                if (response.body() != null)
                {
                    // The book list goes straight to the activity with nothing cached.
                    callbackBook.onSuccess((ArrayList) response.body());

                }
                else {
                    String error=manager.context.getString(R.string.error);
                    callbackBook.onError(error);
                }
                break;
            }
            case 7: {
                ScreenCallback activityHolder = (ScreenCallback) target;
                if (response.body() != null) {
                    // Success depends on the body's own flag; a false flag and a null body give
                    // the same message.
                    if (((VerifySavedTokenApiResponse) response.body()).isSuccess()) {
                        activityHolder.onSuccess();
                    } else {
                        activityHolder.onError(manager.context.getString(R.string.unable_to_fetch_data));
                    }
                } else {
                    activityHolder.onError(manager.context.getString(R.string.unable_to_fetch_data));
                }
                break;
            }
            case 8: {
                PickerContext objectCallback = (PickerContext) target;
                if (response.body() != null) {
                    // The body is passed on untyped, so the receiver must know its real type.
                    objectCallback.onSuccess(response.body());
                } else {
                    // A null body is reported as data_not_found rather than as a fetch error.
                    objectCallback.onError(manager.context.getString(R.string.data_not_found));
                }
                break;
            }
            case 9: {
                DataCallback callback = (DataCallback) target;
                if (response.isSuccessful() && response.body() != null) {
                    // The server's success flag decides; on false, its own error text is
                    // forwarded.
                    if (((BaseApiResponse) response.body()).getSuccess()) {
                        callback.onSuccess((BaseApiResponse) response.body());
                    } else {
                        callback.onError(((BaseApiResponse) response.body()).getError());
                    }
                } else {
                    // A non-2xx status or an empty body gives the localized fetch error.
                    callback.onError(manager.context.getString(R.string.unable_to_fetch_data));
                }
                break;
            }
            case 10: {
                MultiCallback callback = (MultiCallback) target;
                // A successful status with no body, e.g. 204, succeeds with no data.
                if (response.isSuccessful()) {
                    // Only the data field of the wrapper reaches the listener, or null when there
                    // is no body.
                    callback.onSuccess(response.body() != null ? ((BaseApiResponseWithData)response.body()).getData() : null);
                } else {
                    callback.onError(manager.context.getString(R.string.unable_to_fetch_data));
                }
                break;
            }
            default:
                DashboardCallback callback = (DashboardCallback) target;
                if (response.body() != null)
                {
                    // Merges the per-module notification map into the shared data through the
                    // singleton, then persists it.
                    AppDataManager.getInstance().data.mergeModuleNotifyData((HashMap) response.body());
                    manager.saveData();
                    callback.onSuccess();
                }
                else{
                    // The HTTP status code is sent as text, e.g. "500".
                    callback.onError(""+response.code());
                }
                break;
        }
    }
}
