/*
 * Another bundle of interface implementations whose methods mostly ignore their input, return
 * neutral values or throw UnsupportedOperationException. kind selects which container
 * createCollection builds and which service request accept sends. The working parts are small
 * helpers: extractTagText turns br and img tags into text, createLinePath builds a one-segment
 * Path, g turns a Status into an exception, createSelections builds one TrackImpl per non-null
 * definition, and the DRM methods reject formats that carry DRM data. The file helpers delete
 * files, empty directories and replace files, and rethrow checked IOExceptions unchecked through
 * sneakyThrow.
 */
package app.profile;

import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Path;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.common.api.internal.p;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import selection.TrackInput;
import selection.TrackOutput;
import selection.TrackImpl;
import selection.TrackFactory;

import core.AppContext;

import format.StreamFormat;

import video.VideoEventCallback;
import video.FrameSize;

import drm.DrmSessionHandle;
import drm.FailedSession;
import drm.KeyPair;
import drm.PlayerCallback;
import drm.SessionError;
import drm.SessionReference;
import drm.UnsupportedDrmException;

import extractor.OutputSink;
import extractor.SeekInfo;
import extractor.TimeMapper;
import extractor.TrackWriter;

import reflect.EventSink;

import work.TaskHandler;

import html.HtmlElement;

import appset.AppSetResultCallback;
import appset.AppSetServiceClient;
import appset.AppSetServiceProxy;

import parcel.ParcelWriter;

import sms.SmsResultCallback;
import sms.SmsServiceClient;
import sms.SmsServiceProxy;

import tasks.CompletionSource;

import api.ApiStatusException;
import api.InternalErrorException;
import api.StatusCodeNames;

import media.PlayerId;

import bandwidth.BandwidthEstimator;

import decoder.DecoderStats;
import decoder.ReuseEvaluation;

public class UtilityStub implements timing.ResultListener, o_2, AppContext, EventSink, TaskHandler, p, VideoEventCallback, TrackFactory, PlayerCallback, TimeMapper, OutputSink {
    /**
     * Static slot shared by all callers; this class never assigns it.
     */
    public static UtilityStub instance;
    /**
     * Fixed at construction; createCollection and accept branch on it, and the int[] and
     * ValueAnimator constructor sets it to 23.
     */
    public final int kind;

    public UtilityStub(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the text a tag stands for when it has no text of its own: a newline for br, the alt
     * attribute for img, and null for every other tag so the caller handles those.
     */
    public static String extractTagText(HtmlElement tag) {
        String tagName = tag.tag;
        if("br".equals(tagName)) {
            return "\n";
        }
        if("img".equals(tagName)) {
            String alt = (String) tag.attributes().get("alt");
            // A missing or empty alt falls back to U+FFFC, the Unicode object replacement
            // character, so the image still takes one character position.
            if(alt != null && alt.length() != 0) {
                return alt;
            }
            return "\uFFFC";
        }
        return null;
    }

    /**
     * Builds a Path holding a single straight segment from the start point to the end point.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);

        return path;
    }

    @Override
    public TrackWriter createTrack(int arg1, int stereoMode) {
        throw new UnsupportedOperationException();
    }

    /**
     * Maps kind to a fresh container: 6 gives a ConcurrentHashMap, 7 a LinkedHashMap, 8 a TreeSet
     * and 9 an ArrayDeque. Every other value, such as 2 or 23, gives a ConcurrentSkipListMap.
     */
    @Override
    public Object createCollection() {
        switch(this.kind) {
            case 6: {
                return new ConcurrentHashMap();
            }
            case 7: {
                return new LinkedHashMap();
            }
            case 8: {
                return new TreeSet();
            }
            case 9: {
                return new ArrayDeque();
            }
        }

        return new ConcurrentSkipListMap();
    }

    @Override
    public void prepare() {
        // Ignore.
    }

    /**
     * Sends one request to a Google Play services API chosen by kind: 2 asks the app-set service,
     * and every other kind asks the SMS retriever service. arg1 must be the matching client and
     * arg2 the CompletionSource its callback completes.
     */
    @Override
    public void accept(Object arg1, Object arg2) {
        try {
            switch(this.kind) {
                case 2: {
                    com.google.android.gms.common.internal.f_2 client = (AppSetServiceClient)arg1;
                    CompletionSource source = (CompletionSource)arg2;
                    AppSetServiceProxy service = (AppSetServiceProxy)(client.zzq());
                    AppSetResultCallback callback = new AppSetResultCallback(source);
                    // Only there to throw NullPointerException when the client has no service
                    // proxy.
                    service.getClass();
                    Parcel data = Parcel.obtain();
                    data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
                    // Writes 1, then the ParcelWriter object section, then the callback binder;
                    // this order must match what the service reads.
                    data.writeInt(1);
                    ParcelWriter.endObject(ParcelWriter.beginObject(20293, data), data);
                    data.writeStrongBinder(callback);
                    Parcel reply = Parcel.obtain();
                    try {
                        // Transaction code 1 with flags 0 is a blocking call, and readException
                        // rethrows any exception the service wrote into the reply.
                        service.remote.transact(1, data, reply, 0);
                        reply.readException();
                    }
                    finally {
                        // Both parcels are recycled in finally, so they are returned even when
                        // transact or readException throws.
                        data.recycle();
                        reply.recycle();
                    }
                    return;
                }
                default: {
                    com.google.android.gms.common.internal.f_2 client = (SmsServiceClient)arg1;
                    CompletionSource source = (CompletionSource)arg2;
                    SmsServiceProxy service = (SmsServiceProxy)(client.zzq());
                    SmsResultCallback callback = new SmsResultCallback(source, 0);
                    service.getClass();
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
                    // Writes a null string ahead of the callback and sends with code 2, unlike the
                    // code-1 request in DummyImplementation.accept, which writes only the
                    // callback.
                    parcel.writeString(null);
                    parcel.writeStrongBinder(callback);
                    service.send(2, parcel);
                    return;
                }
            }
        } catch(Throwable thrown) {
            // Any failure, checked ones included, is rethrown unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the shared EMPTY reference, so no session is prepared ahead of time.
     */
    @Override
    public SessionReference preacquire(KeyPair arg1, StreamFormat arg2) {
        return SessionReference.EMPTY;
    }

    @Override
    public void onFrameSizeChanged(FrameSize arg1) {
        // Ignore.
    }

    @Override
    public long mapTime(long arg1) {
        // Identity mapping: a time of 5000 maps to 5000.
        return arg1;
    }

    @Override
    public long now() {
        // Monotonic milliseconds since boot, unaffected by changes to the wall clock.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void onDecoderReleased(String arg1) {
        // Ignore.
    }

    /**
     * Builds an exception from a Status: f is compared with 8 and, when g is null, passed to
     * StatusCodeNames.nameOf for the message. A value of 8 yields InternalErrorException and any
     * other value ApiStatusException; f 8 with g null gives an InternalErrorException carrying the
     * name for 8.
     */
    @Override
    public Exception g(Status arg1) {
        int statusCode = arg1.f;
        String message = arg1.g;
        if(statusCode == 8) {
            if(message == null) {
                message = StatusCodeNames.nameOf(statusCode);
            }
            return new InternalErrorException(message);
        }

        if(message == null) {
            message = StatusCodeNames.nameOf(statusCode);
        }

        return new ApiStatusException(message);
    }

    @Override
    public void onDroppedFrames(int arg1, long arg2) {
        // Ignore.
    }

    @Override
    public void setPlayer(Looper arg1, PlayerId arg2) {
        // Ignore.
    }

    @Override
    public void onInputFormatChanged(StreamFormat arg1, ReuseEvaluation arg2) {
        // Ignore.
    }

    @Override
    public void setSink(SeekInfo arg1) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns an array parallel to definitions: a null entry stays null, and each other entry
     * becomes a TrackImpl over its group and indices with the fixed arguments 0 and 1.
     */
    @Override
    public TrackOutput[] createSelections(TrackInput[] definitions, BandwidthEstimator estimator) {
        TrackOutput[] selections = new TrackOutput[definitions.length];
        int index;
        for(index = 0; index < selections.length; ++index) {
            TrackInput definition = definitions[index];
            if(definition == null) {
                selections[index] = null;
            }
            else {
                TrackImpl selection = new TrackImpl(definition.group, definition.indices, 0, 1);
                selections[index] = selection;
            }
        }

        return selections;
    }

    @Override
    public void onFramesProcessed(int arg1, long arg2) {
        // Ignore.
    }

    @Override
    public void onEnabled(DecoderStats arg1) {
        // Ignore.
    }

    @Override
    public DrmSessionHandle acquireSession(KeyPair arg1, StreamFormat arg2) {
        // A format without DRM data needs no session, so null is returned; with DRM data the
        // session comes back already failed, with an UnsupportedDrmException and code 6001.
        return arg2.drmData == null ? null : new FailedSession(new SessionError(new UnsupportedDrmException(), 6001));
    }

    @Override
    public void onScrollLimit(int arg1, int arg2, int arg3, boolean arg4) {
        // Ignore.
    }

    @Override
    public void onScrollProgress(int arg1, int arg2, int arg3, int arg4) {
        // Ignore.
    }

    @Override
    public void onCodecError(Exception arg1) {
        // Ignore.
    }

    @Override
    public int getSessionType(StreamFormat arg2) {
        // Agrees with acquireSession: 1 when the format carries DRM data, 0 otherwise.
        return arg2.drmData != null ? 1 : 0;
    }

    @Override
    public void onDisabled(DecoderStats arg1) {
        // Ignore.
    }

    @Override
    public void release() {
        // Ignore.
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onFirstFrame(long arg1, Object arg2) {
        // Ignore.
    }

    @Override
    public void onDecoderInitialized(long arg1, long arg2, String arg3) {
        // Ignore.
    }

    /**
     * A failed delete only counts as an error if the file still exists, so deleting a missing file
     * succeeds; the IOException leaves unchecked through sneakyThrow.
     */
    public void deleteFile(File file) {
        try {
            if(!file.delete() && file.exists()) {
                throw new IOException("failed to delete " + file);
            }
        } catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Deletes everything inside a directory, depth first, but leaves the directory itself. For a
     * directory a holding b/c.txt, c.txt is deleted, then b, and a remains.
     */
    public void deleteRecursively(File file) throws IOException {
        File[] children = file.listFiles();
        // listFiles gives null when file is not a directory or cannot be read, and that is
        // reported as an IOException.
        if(children == null) {
            throw new IOException("not a readable directory: " + file);
        }

        int index;
        for(index = 0; index < children.length; ++index) {
            file = children[index];
            // Subdirectories are emptied first because delete fails on a directory that still has
            // entries.
            if(file.isDirectory()) {
                this.deleteRecursively(file);
            }

            if(!file.delete()) {
                throw new IOException("failed to delete " + file);
            }
        }
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES, so the returned info carries the signatures. path
     * is passed as the package name, and an unknown name throws NameNotFoundException.
     */
    public Signature[] getPackageSignatures(PackageManager packageManager, String path) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(path, 64).signatures;
    }

    /**
     * Clears the destination first, where a missing destination is fine, then renames. A failed
     * rename throws IOException unchecked after the destination has already been deleted.
     */
    public void replaceFile(File from, File to) {
        try {
            this.deleteFile(to);
            if(!from.renameTo(to)) {
                throw new IOException("failed to rename " + from + " to " + to);
            }
        } catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The api argument is not kept; only kind is stored.
     */
    public UtilityStub(com.google.android.gms.common.api.i_2 api, int kind) {
        this.kind = kind;
    }

    /**
     * Ignores both arguments and fixes kind at 23, which sends createCollection to its
     * ConcurrentSkipListMap default and accept to the SMS branch.
     */
    public UtilityStub(int[] values, ValueAnimator animator) {
        this.kind = 23;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler treats the branch as ending.
        throw (T) thrown;
    }
}
