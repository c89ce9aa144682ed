/*
 * Runs one deferred action chosen by an integer opcode fixed at construction, so a single Runnable
 * class can carry many different posted callbacks, each a target object plus one argument. run()
 * switches on the opcode, casts target and arg to the types that case expects, and calls into
 * them. The cases include resolving pending providers, releasing an audio track under a shared
 * release counter, chaining a serial executor, swapping activities, opening a payment page,
 * forwarding events to analytics and SDK classes, finishing a scheduled job and applying a
 * playback update once all pending acknowledgements are in. Target and arg must have the types the
 * chosen opcode casts to, or run() throws ClassCastException.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.internal.measurement.j3_2;
import com.fennevan.schoolgoa.Activities.InputPhoneActivity;
import com.fennevan.schoolgoa.Activities.PaymentActivity;
import com.fennevan.schoolgoa.Activities.ResetPasswordActivity;
import com.fennevan.schoolgoa.Activities.SchoolCodeActivity;

import executors.SerialExecutor;

import app.listeners.PaymentEventHandler;

import callbacks.ListCallback;

import components.PendingSet;
import components.SettableProvider;

import app.fonts.TypefaceCallback;

import handlers.ValueConsumer;

import holders.ValuePair;

import in.juspay.hypercheckoutlite.HyperCheckoutLite;
import in.juspay.hypernfc.NfcActivity;
import in.juspay.hypersdk.analytics.LogManager;
import in.juspay.hypersdk.analytics.LogPusher;
import in.juspay.hypersdk.analytics.LogPusherExp;
import in.juspay.hypersdk.analytics.LogSessioniser;
import in.juspay.hypersdk.analytics.LogSessioniserExp;
import in.juspay.hypersdk.safe.JuspayWebView;
import in.juspay.services.HyperServices;

import java.util.Arrays;
import java.util.List;
import java.util.Queue;

import app.pickers.PickerContext;

import player.CompositeTimeline;
import player.MediaTimeline;
import player.PeriodInfo;
import player.PlaybackSnapshot;
import player.PlaybackUpdate;
import player.PlayerCore;
import player.SourceHolder;

import app.callbacks2.MultiCallback;

import org.json.JSONObject;

import audio.AudioListener;
import audio.AudioOutput;

import providers.ProviderHandler;
import providers.ValueProvider;

import util.ValueSource;

import profile.ProfileCallback;
import profile.ProfileResult;

import source.PeriodKey;

import auth.AccessToken;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(); values 0 to 28 have their own cases and every other value,
     * negatives included, reaches the default branch.
     */
    public final int opcode;
    public final Object target;
    public final Object arg;

    /**
     * Parameters come as target, arg, opcode, which is a different order from the fields, so call
     * sites must follow this signature.
     */
    public TaskRunnable(Object target, Object arg, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Under the PendingSet's monitor, queues the provider in pendingProviders while values is
     * still null; otherwise it calls the provider right away and appends the output to values.
     */
    private final void deliverResult() {
        PendingSet r = (PendingSet) target;
        ValueProvider task = (ValueProvider) arg;

        // Holding the lock makes the null check and the add one step for any other code that also
        // synchronizes on this PendingSet.
        synchronized (r) {
            if(r.values == null) {
                r.pendingProviders.add(task);
            } else {
                // get() runs while the lock is held, so a slow provider keeps other threads
                // synchronizing on this set waiting.
                Object output = task.get();
                r.values.add(output);
            }
        }
    }

    /**
     * Flushes and releases the track, then signals and decrements the shared pending-release
     * count, shutting the shared executor down when the count hits zero.
     */
    private final void releaseTrack() {
        AudioTrack audioTrack = (AudioTrack) target;
        j3_2 releaseSignal = (j3_2) arg;
        try {
            audioTrack.flush();
            audioTrack.release();
        } finally {
            releaseSignal.m();
            synchronized (AudioOutput.RELEASE_LOCK) {
                // Example: with two releases pending, the first takes the count from 2 to 1 and
                // leaves the executor alone; the second takes it to 0, shuts the executor down and
                // clears the static field to null.
                if (--AudioOutput.pendingReleaseCount == 0) {
                    AudioOutput.releaseExecutor.shutdown();
                    AudioOutput.releaseExecutor = null;
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: {
                DateFormats fontQueue = (DateFormats) target;
                Uri fontUri = (Uri) arg;
                // The flag is reset before handleUri runs, so it is already false while the Uri is
                // handled.
                fontQueue.scheduled = false;
                fontQueue.handleUri(fontUri);
                return;
            }
            case 1: {
                SettableProvider success = (SettableProvider) target;
                ValueProvider successValue = (ValueProvider) arg;
                // Any delegate other than the NOT_PROVIDED sentinel means a value was already
                // supplied, and a second call throws.
                if (success.delegate != SettableProvider.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                } else {
                    ProviderHandler ok;
                    // The handler is detached and the delegate set together under the lock; the
                    // handler is then called after the lock is released, so its code does not run
                    // while holding this object's monitor.
                    synchronized (success) {
                        ok = success.handler;
                        success.handler = null;
                        success.delegate = successValue;
                    }
                    ok.handle(successValue);
                }
                return;
            }
            case 2:
                deliverResult();
                return;
            case 3:
                ((TypefaceCallback) target).onTypefaceReady((Typeface) arg);
                return;
            case 4: {
                // Passes only the token field of the AccessToken to the callback.
                AccessToken accessToken = (AccessToken) arg;
                ((ListCallback) target).onResult(accessToken.token);
                return;
            }
            case 5: {
                SerialExecutor executor = (SerialExecutor) target;
                Runnable task = (Runnable) arg;
                // The finally block makes scheduleNext run even if the task throws, so later
                // queued tasks still start; the exception still propagates out of run().
                try {
                    task.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            case 6: {
                PickerContext pickerContext = (PickerContext) target;
                Intent intent = (Intent) arg;
                // The activity comes from the picker context's target; it starts the new screen
                // and then finishes itself, leaving the new screen in its place.
                InputPhoneActivity activity = (InputPhoneActivity) pickerContext.target;
                activity.startActivity(intent);
                activity.finish();
                return;
            }

            case 7: {
                PaymentActivity activity3 = (PaymentActivity) target;
                JSONObject payload = (JSONObject) arg;
                // On any Exception from opening the page, the progress dialog is hidden, the error
                // logged, and the error path in showErrorAndExit is taken.
                try {
                    HyperCheckoutLite.openPaymentPage(activity3, payload, new PaymentEventHandler(activity3));
                } catch (Exception e) {
                    activity3.progressDialog.hide();
                    Log.e("PaymentActivity", "Error opening payment page", e);
                    activity3.showErrorAndExit("Failed to open payment page. Please try again.");
                }
                return;
            }

            case 8: {
                MultiCallback multiCallback = (MultiCallback) target;
                Intent intent2 = (Intent) arg;
                // Same start-then-finish step as case 6, with the activity taken from the
                // callback's target.
                ResetPasswordActivity activity2 = (ResetPasswordActivity) multiCallback.target;
                activity2.startActivity(intent2);
                activity2.finish();
                return;
            }

            case 9: {
                SchoolCodeActivity activity1 = (SchoolCodeActivity) target;
                Intent intent1 = (Intent) arg;
                activity1.startActivity(intent1);
                activity1.finish();
                return;
            }

            case 10: {
                ImageView imageView = (ImageView) arg;
                NfcActivity activity = (NfcActivity) target;
                NfcActivity.f(activity, imageView);
                return;
            }

            // Cases 11 to 20 each hand arg to a static method of the target's class, with the
            // target instance as the other argument.
            case 11: {
                String str = (String) arg;
                Context context = (Context) target;
                LogManager.Companion.b(context, str);
                return;
            }

            case 12: {
                JSONObject event = (JSONObject) arg;
                LogPusher logPusher = (LogPusher) target;
                LogPusher.c(logPusher, event);
                return;
            }

            case 13: {
                Queue entry = (Queue) arg;
                LogPusher queueTarget = (LogPusher) target;
                LogPusher.b(queueTarget, entry);
                return;
            }

            case 14: {
                Iterable items = (Iterable) arg;
                LogPusher.f((LogPusher) target, items);
                return;
            }

            case 15: {
                JSONObject event4 = (JSONObject) arg;
                LogPusherExp pusherExp = (LogPusherExp) target;
                LogPusherExp.e(pusherExp, event4);
                return;
            }

            case 16: {
                JSONObject event2 = (JSONObject) arg;
                LogSessioniser sessioniser = (LogSessioniser) target;
                LogSessioniser.a(sessioniser, event2);
                return;
            }

            case 17: {
                JSONObject event5 = (JSONObject) arg;
                LogSessioniserExp sessioniserExp = (LogSessioniserExp) target;
                LogSessioniserExp.d(sessioniserExp, event5);
                return;
            }

            case 18: {
                JSONObject payload1 = (JSONObject) arg;
                HyperServices services = (HyperServices) target;
                HyperServices.i(services, payload1);
                return;
            }

            case 19: {
                Throwable error = (Throwable) arg;
                HyperServices webViewHost = (HyperServices) target;
                HyperServices.d(webViewHost, error);
                return;
            }

            case 20: {
                androidx.fragment.app.FragmentManager fragmentManager1 = (androidx.fragment.app.FragmentManager) arg;
                HyperServices services1 = (HyperServices) target;
                HyperServices.j(services1, fragmentManager1);
                return;
            }

            case 21: {
                JobParameters params = (JobParameters) arg;
                JobService jobService = (JobInfoSchedulerService) target;
                // Passing false for wantsReschedule tells the job scheduler the job is done and
                // should not be retried.
                jobService.jobFinished(params, false);
                return;
            }

            case 22: {
                PlaybackUpdate event3 = (PlaybackUpdate) arg;
                PlayerCore player = (PlayerCore) target;
                // Subtracts the operations this update acknowledges; the snapshot is applied only
                // when nothing remains pending. Example: with 3 pending and an update
                // acknowledging 2, the count drops to 1 and only the discontinuity and
                // play-when-ready reasons are recorded; a later update acknowledging 1 brings it
                // to 0 and applies.
                player.pendingAcks -= event3.operationAcks;

                boolean discontinuity = true;
                long newContentPosition = C.TIME_UNSET;

                // Reasons are stored even while acknowledgements are outstanding, so they carry
                // over to the update that finally brings the count to zero.
                if (event3.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = event3.discontinuityReason;
                    player.hasPendingDiscontinuity = true;
                }
                if (event3.hasPlayWhenReadyReason) {
                    player.pendingPlayWhenReadyReason = event3.playWhenReadyReason;
                }

                if (player.pendingAcks == 0) {
                    MediaTimeline newTimeline = event3.snapshot.timeline;
                    // When the timeline goes from non-empty to empty, the masking window index
                    // resets to -1 and the masking position to 0.
                    if (!player.playbackSnapshot.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingPositionMs = 0;
                    }
                    if (!newTimeline.isEmpty()) {
                        List timelines =
                                Arrays.asList(((CompositeTimeline) newTimeline).childTimelines);
                        boolean sizesMatch = timelines.size() == player.sourceHolders.size();
                        // The new timeline is cast to CompositeTimeline, and its child count must
                        // equal the number of source holders or checkArgument throws
                        // IllegalArgumentException; each holder then gets the child at its own
                        // index.
                        Assertions.checkArgument(sizesMatch);
                        for (int i = 0; i < timelines.size(); i++) {
                            SourceHolder p = (SourceHolder) player.sourceHolders.get(i);
                            p.timeline = (MediaTimeline) timelines.get(i);
                        }
                    }

                    if (player.hasPendingDiscontinuity) {
                        // If the period key and position match the current snapshot, the pending
                        // discontinuity is not reported.
                        if (event3.snapshot.periodKey.equals(player.playbackSnapshot.periodKey) && event3.snapshot.requestedPositionUs == player.playbackSnapshot.positionUs) {
                            discontinuity = false;
                        }

                        if (discontinuity) {
                            // For a non-ad period in a non-empty timeline, the content position is
                            // the requested position plus the period's offset in its window; for
                            // example, 2,000,000 us requested with a 500,000 us offset gives
                            // 2,500,000 us. Otherwise the requested position is used as it is.
                            if (!newTimeline.isEmpty() && !event3.snapshot.periodKey.isAd()) {
                                PlaybackSnapshot newMediaPeriodInfo = event3.snapshot;
                                PeriodKey mediaPeriodId = newMediaPeriodInfo.periodKey;
                                long position = newMediaPeriodInfo.requestedPositionUs;
                                Object periodUid = mediaPeriodId.uid;
                                PeriodInfo period = player.periodInfo;
                                newTimeline.getPeriodByUid(periodUid, period);
                                long discontinuityPositionUs = position + period.positionInWindowUs;

                                newContentPosition = discontinuityPositionUs;
                            } else {
                                newContentPosition = event3.snapshot.requestedPositionUs;
                            }
                        }
                    } else {
                        // With no pending discontinuity, nothing is reported and
                        // newContentPosition stays TIME_UNSET.
                        discontinuity = false;
                    }

                    // The pending flag is cleared before the update, so a later update must set it
                    // again to report another discontinuity.
                    player.hasPendingDiscontinuity = false;
                    player.updatePlaybackSnapshot(event3.snapshot, 1, player.pendingPlayWhenReadyReason, false, discontinuity, player.pendingDiscontinuityReason, newContentPosition, -1, false);
                }
                return;
            }

            case 23: {
                ValuePair pair = (ValuePair) target;
                String errorMessage = (String) arg;
                // Only the second element of the pair is used, as the listener that gets the
                // message.
                AudioListener errorListener = (AudioListener) pair.second;

                errorListener.onEvent(errorMessage);
                return;
            }

            case 24:
                releaseTrack();
                return;

            case 25: {
                ValueConsumer consumer = (ValueConsumer) arg;
                ValueSource source = (ValueSource) target;
                // The value is read from the source when this task runs, not when it was created.
                consumer.accept(source.current());
                return;
            }

            case 26: {
                String preloadUrl = (String) arg;
                JuspayWebView webView1 = (JuspayWebView) target;
                JuspayWebView.a(preloadUrl, webView1);
                return;
            }
            case 27: {
                ValuePair pair2 = (ValuePair) target;
                ProfileResult result = (ProfileResult) arg;
                // The callback is the pair's second element; its first element is not used here.
                ProfileCallback resultCallback = (ProfileCallback) pair2.second;

                resultCallback.onResult(result);
                return;
            }

            case 28: {
                ValuePair pair3 = (ValuePair) target;
                String errorMessage1 = (String) arg;
                ProfileCallback resultCallback2 = (ProfileCallback) pair3.second;
                resultCallback2.onMessage(errorMessage1);
                return;
            }

            // Any opcode without its own case lands here and expects a ValuePair target and an
            // Exception arg, which goes to the callback's onError.
            default: {
                ValuePair pair1 = (ValuePair) target;
                Exception exception = (Exception) arg;
                ProfileCallback errorHandler = (ProfileCallback) pair1.second;

                errorHandler.onError(exception);
                return;
            }
        }
    }
}
