/*
 * Gathers many unrelated one-method callbacks behind a single class. Each instance keeps a target
 * object and an int kind. Every interface method casts target to the type it expects, and switches
 * on kind where one method serves several callers. The behaviours cover codec matching,
 * sample-index scaling, posting a gzipped JSON batch over HTTP, pruning and rescheduling stored
 * events, passing player events to listeners, homework actions and task callbacks. No method calls
 * another, and the only state is the two final fields, so whoever creates an instance must pair
 * kind and target with the method that will run.
 */
package app.transport;

import helpers.DateUtils;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.download.AppServiceHub;
import app.listeners.HomeworkPendingConfirmListener;
import app.tasks.QueryFunction;

import backend.CctBackend;
import backend.SendResponse;

import codec.AppData;
import codec.MimeResolver;
import codec.NoticesCallback;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Activities.HomeworkTeacherActivity;
import com.fennevan.schoolgoa.Activities.HomeworkViewActivity;
import com.fennevan.schoolgoa.Activities.TrackVehicleActivity;
import com.fennevan.schoolgoa.Datatypes.Homework;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import components.ComponentContainer;
import components.ComponentFactory;

import connector.ConnectorHandle;

import deferred.ResultHandler;
import deferred.ValueProvider;

import encoding.EncodingException;

import events.EventContext;

import executors.ExecutorKind;

import functions.Transform;

import in.juspay.hypersmshandler.SmsConsentHandler;
import in.juspay.hypersmshandler.SmsRetriever;
import in.juspay.hypersmshandler.Tracker;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import json.EncoderConfig;
import json.JsonEncoderContext;

import logging.TransportLog;

import media.extractor.CueGroup;

import model.BatchResponse;
import model.BatchedRequest;

import persistence.EventStore;
import persistence.EventStoreApi;

import player.FormatInfo;
import player.PlaybackSnapshot;
import player.PlayerListener;
import player.TrackInfo;

import provided.ProvidedValue;

import requests.TransportRequest;

import scheduling.RescheduleTask;

import seeking.StreamInfo;
import seeking.TimeScaler;

import serialization.EncoderHolder;

import source.LoadResult;
import source.MediaSourceHelper;

import state.FileCallback;

import strings.TextFormat;

import sync.GuardedWork;

import video.VideoSize;

public final class MultiTaskAdapter implements TimeScaler, ComponentFactory, ResultHandler, Continuation, Transform, OnCompleteListener, OnFailureListener, GuardedWork, NoticesCallback, ListenerSet.Event {
    /**
     * Picks the branch in methods that switch on it. Methods without a switch ignore it.
     */
    public final int kind;
    /**
     * Cast afresh on each call, so a target of the wrong type for the invoked method fails with
     * ClassCastException.
     */
    public final Object target;

    public MultiTaskAdapter(Object adapter, int type) {
        kind = type;
        target = adapter;
    }

    /**
     * Returns 1 when the codec's MIME type equals the format's own type or the type MimeResolver
     * derives from it, and the codec supports the format with the false flag. Otherwise it returns
     * 0. The derived type is computed only when the direct comparison fails, because ||
     * short-circuits.
     */
    @Override
    public int isMatch(Object item) {
        FormatInfo format = (FormatInfo) target;
        AppData codecInfo = ((AppData) item);
        String mimeType = codecInfo.mimeType;
        if ((mimeType.equals(format.mimeType)
                || (mimeType.equals(MimeResolver.resolveMimeType(format))))) {
            if ((codecInfo.supports(format, false))) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Returns the result unchanged. Calling getClass on the owner throws NullPointerException when
     * target is null.
     */
    @Override
    public Object apply(Object value) {
        MediaSourceHelper owner = (MediaSourceHelper) target;
        LoadResult result = (LoadResult) value;
        owner.getClass();
        return result;
    }

    /**
     * Kinds 10, 11, 6 and 7 have their own branches. Every other kind falls through to store the
     * provided connector.
     */
    @Override
    public void onResult(ValueProvider provider) {
        switch (kind) {
            case 10:
                AppServiceHub hub = (AppServiceHub) target;
                AtomicReference atomicReference = (AtomicReference) hub.target;
                if ((provider.get() != null)) {
                    throw new ClassCastException();
                } else {
                    // The hub's reference is cleared only when the provider yields null.
                    atomicReference.set(null);
                    return;
                }
            case 11:
                provider.get().getClass();
                throw new ClassCastException();
            case 6:
                CrashlyticsNativeComponentDeferredProxy.c((CrashlyticsNativeComponentDeferredProxy) target, provider);
                return;
            case 7:
                CrashlyticsNativeComponentDeferredProxy.b((String) target, provider);
                return;
        }

        // The target here is a FileCallback whose reference field holds an AtomicReference, and
        // the connector is stored there.
        ConnectorHandle connector = (ConnectorHandle) provider.get();
        FileCallback callback = (FileCallback) target;
        AtomicReference connectorRef = (AtomicReference) callback.reference;
        connectorRef.set(connector);
    }

    /**
     * "view" opens HomeworkViewActivity in view mode for the item's special id, and "delete" asks
     * for confirmation. Any other action string does nothing.
     */
    public void handleAction(String action, Homework homework) {
        HomeworkTeacherActivity activity = (HomeworkTeacherActivity) target;
        switch (action) {
            case "view": {
                Intent intent = new Intent(activity, HomeworkViewActivity.class);
                intent.putExtra("KEY_HOMEWORK_IS_VIEW", true);
                intent.putExtra("KEY_HOMEWORK_SID", homework.getSpecialId());
                activity.startActivity(intent);
                break;
            }
            case "delete": {
                // An item that is still syncing cannot be deleted. An error dialog naming the
                // homework label in lower case is shown and the method returns.
                if (!homework.isNotSyncing()) {
                    String template = AppDataManager.getInstance().getHomeworkTitle().toLowerCase();
                    DateUtils.showDialog(activity, activity.getString(R.string.cannot_delete_s_while_syncing, new Object[]{template}), R.string.error, R.string.ok, null, -1, null, null);
                    return;
                }
                String title = AppDataManager.getInstance().getHomeworkTitle().toLowerCase();
                // The yes choice goes to HomeworkPendingConfirmListener with the activity and
                // item. No listener is passed for the no button.
                DateUtils.showDialog(activity, activity.getString(R.string.delete_confirmation_s, new Object[]{title}), R.string.confirm,
                        R.string.yes,
                        new HomeworkPendingConfirmListener(activity, homework),
                        R.string.no, null, null);
                break;
            }
        }
    }

    @Override
    public long scaleTime(long timeUs) {
        StreamInfo streamInfo = (StreamInfo) target;

        long left = timeUs * streamInfo.sampleRate;
        long right = left / 1000000;
        return Util.constrainValue(right, 0, streamInfo.totalSamples - 1);
    }

    /**
     * Posts one batched request as gzipped JSON and maps the outcome to a SendResponse. A 301, 302
     * or 307 returns its Location URL, other non-200 codes return only the code, and 200 returns
     * the wait time parsed from the body. Errors from getResponseCode or from reading the reply
     * propagate to the caller.
     */
    public SendResponse sendRequest(TransportRequest request) throws IOException {
        boolean doOutput = true;
        CctBackend backend = (CctBackend) target;

        BatchedRequest body = (BatchedRequest) request.body;
        URL url = (URL) request.url;
        String apiKey = (String) request.apiKey;


        TransportLog.debug(url, "CctTransportBackend", "Making request to: %s");
        // No network contact happens yet. Connecting occurs when the output stream is requested,
        // which is why connect failures surface inside the try below.
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        int connectTimeoutMs = 30000;
        httpURLConnection.setConnectTimeout(connectTimeoutMs);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(doOutput);
        // Redirects are not followed here; they are handed back to the caller with the Location
        // URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/" + "3.0.0" + " android/");
        // These headers match the GZIPOutputStream below and the Content-Encoding check on the
        // reply.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        if ((apiKey != null)) {
            String apiKeyHeader = "X-Goog-Api-Key";
            httpURLConnection.setRequestProperty(apiKeyHeader, apiKey);
        }

        // Only failures while sending the body are turned into 500/400 responses.
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                // The nested catches close the streams in reverse order on failure and attach
                // close errors as suppressed, so the first error is the one rethrown.
                OutputStream gzipStream = new GZIPOutputStream(outputStream);

                try {
                    EncoderHolder encoderHolder = backend.encoder;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipStream));
                    EncoderConfig config = (EncoderConfig) encoderHolder.config;
                    JsonEncoderContext context = new JsonEncoderContext(bufferedWriter, config.objectEncoders,
                            config.valueEncoders,
                            config.fallbackEncoder,
                            config.ignoreNullValues);
                    context.encode(body);
                    // finish and flush drain the BufferedWriter into the gzip stream. Closing the
                    // gzip stream does not empty that buffer, so the body would be cut short
                    // without them.
                    context.finish();
                    context.writer.flush();
                } catch (Throwable writeError) {
                    try {
                        gzipStream.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }

                    throw writeError;
                }

                // Closing writes the gzip trailer, and this must happen before the response is
                // read so the server gets a complete body.
                gzipStream.close();
            } catch (Throwable streamError) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                }

                throw streamError;
            }

            if ((outputStream != null)) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException connectError) {

            Log.e("TransportRuntime." + "CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
            return new SendResponse(500, null, 0L);
        } catch (EncodingException | IOException encodeError) {

            Log.e("TransportRuntime." + "CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
            return new SendResponse(400, null, 0L);
        }

        int responseCode = httpURLConnection.getResponseCode();
        Log.i("TransportRuntime." + "CctTransportBackend", TextFormat.prefixed(responseCode, "Status Code: "));
        Log.i("TransportRuntime." + "CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
        Log.i("TransportRuntime." + "CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
        // Example: a 404 returns SendResponse(404, null, 0), and only 200 goes on to read a body.
        if (((responseCode != 302 && responseCode != 301) && responseCode != 307)) {
            if ((responseCode != HttpURLConnection.HTTP_OK)) {
                SendResponse errorResponse = new SendResponse(responseCode, null, 0L);
                return errorResponse;
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            SendResponse response;
            try {
                // The reply is decompressed only when the server labels it gzip.
                InputStream responseStream = ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream);
                try {
                    BatchResponse batchResponse = BatchResponse.parse(new BufferedReader(new InputStreamReader(responseStream)));
                    // Only this path reports a nonzero wait. Every other response carries 0.
                    response = new SendResponse(responseCode, null, batchResponse.waitMillis);
                } catch (Throwable readError) {
                    if (responseStream != null) {
                        try {
                            responseStream.close();
                        } catch (Throwable closeError) {
                            readError.addSuppressed(closeError);
                        }
                    }

                    throw readError;
                }
                if ((responseStream != null)) {
                    responseStream.close();
                }
            } catch (Throwable streamError) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                }

                throw streamError;
            }

            if ((inputStream != null)) {
                inputStream.close();
            }
            return response;
        }
        String redirectedUrl = httpURLConnection.getHeaderField("Location");
        SendResponse redirectResponse = new SendResponse(responseCode, new URL(redirectedUrl), 0L);
        return redirectResponse;
    }

    @Override
    public Object execute() {
        // Kind 22 prunes old events and returns the number removed. Every other kind reschedules
        // the stored events and returns null.
        switch (kind) {
            case 22: {

                EventStoreApi storeApi = (EventStoreApi) target;
                EventStore store = (EventStore) storeApi;
                // Example: a clock at 1,000,000 ms with maxAgeMillis 600,000 gives a cutoff of
                // 400,000. Rows stamped below 400,000 are deleted, and a row stamped exactly
                // 400,000 stays.
                long cutoff = (store.clock.getTime() - store.config.maxAgeMillis);
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    String[] args = new String[]{String.valueOf(cutoff)};
                    int deleted = database.delete("events", "timestamp_ms < ?", args);
                    // If delete throws, this line is skipped and endTransaction in the finally
                    // rolls the deletion back.
                    database.setTransactionSuccessful();
                    return deleted;
                } finally {
                    database.endTransaction();
                }
            }

        }
        RescheduleTask rescheduleTask = (RescheduleTask) target;

        // Each context returned by the QueryFunction(11) query is passed to the scheduler with 1
        // and false.
        for (EventContext eventContext : (Iterable<EventContext>) ((EventStore) (EventStoreApi) rescheduleTask.store).runQuery(new QueryFunction(11))) {
            ((TransportRequest) rescheduleTask.scheduler).schedule(eventContext, 1, false);
        }
        return null;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Kinds 1 and 2 return the target itself and ignore the container. Other kinds pass the
        // target and container to the registrar's static a.
        switch (kind) {
            case 1:
                return ((ProvidedValue) target);
            case 2:
                return target;
        }
        return CrashlyticsRegistrar.a(((CrashlyticsRegistrar) target), container);
    }

    @Override
    public void invoke(Object listenerObject) {

        // Kinds 28, 27 and 26 forward cues, a video size or track info held directly in target.
        switch (kind) {
            case 28:
                CueGroup cueGroup = (CueGroup) target;
                PlayerListener listener = (PlayerListener) listenerObject;
                listener.onCues(cueGroup);
                return;
            case 27:
                VideoSize videoSize2 = (VideoSize) target;
                PlayerListener listener2 = (PlayerListener) listenerObject;
                listener2.onVideoSizeChanged(videoSize2);
                return;
            case 26:
                TrackInfo tracks = (TrackInfo) target;
                PlayerListener listener3 = (PlayerListener) listenerObject;
                listener3.onTracksChanged(tracks);
                return;
        }

        // Any other kind reads the track info out of a playback snapshot.
        PlaybackSnapshot playerInfo = (PlaybackSnapshot) target;
        PlayerListener listener4 = (PlayerListener) listenerObject;
        listener4.onTracksChanged(playerInfo.trackInfo);
    }

    @Override
    public void onComplete(Task task) {
        TrackVehicleActivity activity = (TrackVehicleActivity) target;

        Log.d("TrackVehicleActivity", "onComplete() called with: task = [" + task + "]");
        // Success starts listening for vehicle location. Failure shows a short message and logs
        // the task's exception.
        if ((task.isSuccessful())) {
            activity.listenToVehicleLocation();
        } else {
            DateUtils.showMessage(activity, "Unable to fetch bus location (1)");
            Log.e("TrackVehicleActivity", "setupFirebaseAuth onCompleteFailure: ", task.getException());
        }

    }

    @Override
    public void onFailure(Exception error) {
        // Kind 20 passes the error with a Tracker target to SmsConsentHandler.a. Any other kind
        // passes it with an SmsRetriever target to SmsRetriever.a.
        switch (kind) {
            case 20:
                Tracker tracker = (Tracker) target;
                SmsConsentHandler.a(tracker, error);
                return;
        }
        SmsRetriever smsRetriever = (SmsRetriever) target;
        SmsRetriever.a(smsRetriever, error);
    }

    @Override
    public Object then(Task task) {
        // Kind 8 passes the task with the coordinator target to SessionReportingCoordinator.b.
        // Other kinds pass it with a CountDownLatch target to Utils.c, and the helper's return
        // value becomes the result.
        switch (kind) {
            case 8:
                return SessionReportingCoordinator.b(((SessionReportingCoordinator) target), task);
        }
        return Utils.c(((CountDownLatch) target), task);
    }

    /**
     * Stores the executor as target and fixes kind at 11.
     */
    public MultiTaskAdapter(ExecutorService executor, ExecutorKind executorKind) {
        kind = 11;
        target = executor;
    }
}
