/*
 * Gathers many unrelated interface implementations into one class whose bodies mostly do nothing,
 * return neutral values or throw. The kind value fixed at construction only decides which
 * collection createCollection builds. A few methods do real work: onResult and onCompressedProfile
 * log profile-installer outcomes, and updateCardPadding keeps a card drawable's padding settings
 * in step with its CardView and sets the holder's padding. accept sends a request over a Parcel to
 * the SMS retriever service proxy, and onResponse records a synced token when the server answers
 * with the text true. Methods that would have to produce DRM, media or iteration data throw
 * IllegalStateException, NoSuchElementException or MediaDrmException instead.
 */
package app.profile;

import android.media.MediaDrmException;
import android.os.Handler;
import android.os.Parcel;
import android.util.Log;

import androidx.cardview.widget.CardView;

import com.google.android.gms.common.api.internal.o_2;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import bandwidth.BandwidthEstimator;
import bandwidth.TransferObserver;

import format.StreamFormat;

import media.MediaSourceListener;
import media.PlayerId;

import manifest.Manifest;
import manifest.ManifestRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drm.KeyRequest;
import drm.ProfileCallback;
import drm.ProvisionRequest;

import extractor.DiscardingTrackWriter;
import extractor.OutputSink;
import extractor.SeekInfo;
import extractor.TrackWriter;

import iteration.ChunkIterator;

import reflect.EventSink;
import reflect.SortedLinkedMap;

import playback.PlaybackListener;

import session.SessionHandler;

import text.MeasuredText;

import shadow.CardDrawable;
import shadow.CardMath;

import app.download.AppServiceHub;

import sms.SmsApiOptions;
import sms.SmsResultCallback;
import sms.SmsServiceClient;
import sms.SmsServiceProxy;

import range.RangeEndpoint;

import tasks.CompletionSource;

import decoder.DecoderStats;
import decoder.DecryptConfig;
import decoder.ReuseEvaluation;

import core.StateCallback;

public class DummyImplementation implements DiagnosticsCallback, timing.ResultListener, Callback, o_2, ChunkIterator, EventSink, PlaybackListener, BandwidthEstimator, ProfileCallback, OutputSink, SessionHandler {

    /**
     * Static slot shared by all callers; this class never assigns it.
     */
    public static DummyImplementation instance;
    /**
     * Chosen at construction and read only by createCollection; the extra constructors fix it at 4
     * and 5, and both fall to the ArrayList default there.
     */
    public final int kind;

    public DummyImplementation(int kind) {
        this.kind = kind;
    }

    @Override
    public void onException(Exception e) {
        // Ignore.
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void setListener(Handler handler, MediaSourceListener listener) {
        // Ignore.
    }

    @Override
    public void restoreKeys(byte[] keySetId) {
        throw new IllegalStateException();
    }

    @Override
    public KeyRequest createRequest(byte[] keySetId, List list, int i, HashMap optionalParameters) {
        throw new IllegalStateException();
    }

    @Override
    public int getMode() {
        return 1;
    }

    /**
     * Hands back a writer that discards whatever track data is written, so output sent here is
     * dropped instead of failing.
     */
    @Override
    public TrackWriter createTrack(int trackType, int stereoMode) {
        return new DiscardingTrackWriter();
    }

    @Override
    public void onProgress(int i, long i1, long i2) {
        // Ignore.
    }

    /**
     * Maps kind to a fresh container: 7 gives a TreeMap, 8 a SortedLinkedMap and 9 a
     * LinkedHashSet. Every other value, for example 0 or the 4 and 5 set by the other
     * constructors, gives an ArrayList.
     */
    @Override
    public Object createCollection() {
        switch(this.kind) {
            case 7: {
                return new TreeMap();
            }
            case 8: {
                return new SortedLinkedMap();
            }
            case 9: {
                return new LinkedHashSet();
            }
            default: {
                return new ArrayList();
            }
        }
    }

    @Override
    public boolean verify(String message, byte[] signature) {
        throw new IllegalStateException();
    }

    @Override
    public void onEvent(long id, long previousEventId, String description) {
        // Ignore.
    }

    public boolean isSpecialSequence(CharSequence ch) {
        return ch instanceof MeasuredText;
    }

    /**
     * Copies the CardView's compat-padding and corner-overlap settings plus the given padding into
     * the CardDrawable held as holder.source, then sets the holder's padding from them.
     * holder.target must be the CardView and holder.source a CardDrawable, or the casts throw
     * ClassCastException.
     */
    public void updateCardPadding(AppServiceHub holder, float paddingRatio) {
        boolean enableCompatShadows;
        boolean enableCompatPadding;
        CardDrawable cardDrawable = (CardDrawable)holder.source;
        CardView cardView = (CardView)holder.target;
        enableCompatPadding = cardView.getUseCompatPadding();
        enableCompatShadows = cardView.getPreventCornerOverlap();
        // Only touches the drawable when a value actually differs, so repeated calls with
        // unchanged settings skip the bounds recalculation and redraw.
        if(paddingRatio != cardDrawable.padding || (cardDrawable.insetForPadding) != enableCompatPadding || (cardDrawable.insetForRadius) != enableCompatShadows) {
            cardDrawable.padding = paddingRatio;
            cardDrawable.insetForPadding = enableCompatPadding;
            cardDrawable.insetForRadius = enableCompatShadows;
            // Bounds are recomputed before invalidateSelf so the redraw uses the new padding and
            // inset flags.
            cardDrawable.updateBounds(null);
            cardDrawable.invalidateSelf();
        }
        // Without compat padding the holder gets zero padding on all sides and the size
        // calculation below is skipped.
        if(!cardView.getUseCompatPadding()) {
            holder.setCardPadding(0, 0, 0, 0);
            return;
        }
        CardDrawable drawable = (CardDrawable)holder.source;
        // The drawable's padding is the paddingRatio just stored above, and it feeds the padding
        // sizes together with the drawable's radius.
        float elevation = drawable.padding;
        float radius = drawable.radius;
        boolean enableCompatShadows2 = cardView.getPreventCornerOverlap();
        // Sizes are rounded up to whole pixels, so a horizontal padding of 3.2 becomes 4. The
        // horizontal value is used for both left and right and the vertical one for top and
        // bottom.
        int left_padding = (int)Math.ceil(CardMath.horizontalPadding(elevation, radius, enableCompatShadows2));
        int top_padding = (int)Math.ceil(CardMath.verticalPadding(elevation, radius, cardView.getPreventCornerOverlap()));
        holder.setCardPadding(left_padding, top_padding, left_padding, top_padding);
    }

    @Override
    public Map parseMap(byte[] keySetId) {
        throw new IllegalStateException();
    }

    /**
     * Sends one request to the SMS retriever service. arg1 must be the client and arg2 the
     * CompletionSource that the SmsResultCallback, built with mode 1, completes when the service
     * answers.
     */
    @Override
    public void accept(Object arg1, Object arg2) {
        SmsServiceProxy service;
        SmsResultCallback callback;
        com.google.android.gms.common.internal.f_2 client = (SmsServiceClient)arg1;
        CompletionSource source = (CompletionSource)arg2;
        service = (SmsServiceProxy)(client.zzq());
        callback = new SmsResultCallback(source, 1);
        // Throws NullPointerException here if the client gave no service proxy, before any Parcel
        // is obtained.
        service.getClass();
        Parcel parcel = Parcel.obtain();
        // The interface token goes first so the receiving side can check which interface is being
        // called; the callback binder follows, and the parcel is sent with code 1.
        parcel.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        parcel.writeStrongBinder(callback);
        service.send(1, parcel);
    }

    @Override
    public void attach(MediaSourceListener listener) {
        // Ignore.
    }

    @Override
    public ProvisionRequest getSession() {
        throw new IllegalStateException();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Ignore.
    }

    /**
     * Wall-clock milliseconds, which can jump when the device clock is changed.
     */
    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public Manifest resolve(ManifestRequest mediaPeriodId, Manifest manifest, boolean isLive) {
        // Ignore.
        return null;
    }

    @Override
    public void addListener(DecoderStats listener) {
        // Ignore
    }

    @Override
    public void onCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void bind(StreamFormat format, ReuseEvaluation drmSessionManager) {
    }

    @Override
    public long peekDuration() {
        throw new NoSuchElementException();
    }

    @Override
    public void setSink(SeekInfo sink) {
        // Ignore.
    }

    @Override
    public void setName(String name) {
        // Ignore.
    }

    /**
     * Turns an installer result code into its constant name and logs it; codes with no case, such
     * as 0 or 9, keep the initial title.
     */
    @Override
    public void onResult(int resultCode, Object data) {
        String title = "";
        switch(resultCode) {
            case 1: {
                title = "RESULT_INSTALL_SUCCESS";
                break;
            }
            case 2: {
                title = "RESULT_ALREADY_INSTALLED";
                break;
            }
            case 3: {
                title = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            }
            case 4: {
                title = "RESULT_NOT_WRITABLE";
                break;
            }
            case 5: {
                title = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            }
            case 6: {
                title = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            }
            case 7: {
                title = "RESULT_IO_EXCEPTION";
                break;
            }
            case 8: {
                title = "RESULT_PARSE_EXCEPTION";
                break;
            }
            case 10: {
                title = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }
            case 11: {
                // The last case needs no break because nothing follows it in the switch.
                title = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            }
        }

        // Codes 6, 7 and 8 describe failures and are logged as errors with data as the Throwable,
        // so data must then be a Throwable or null, or the cast throws ClassCastException. Every
        // other code is logged at debug level.
        switch(resultCode) {
            case 6: 
            case 7: 
            case 8: {
                Log.e("ProfileInstaller", title, ((Throwable)data));
                return;
            }
        }

        Log.d("ProfileInstaller", title);
    }

    @Override
    public DecryptConfig decode(byte[] data) {
        throw new IllegalStateException();
    }

    /**
     * There is never a next element, which is why peekDuration and getSequence throw
     * NoSuchElementException.
     */
    @Override
    public boolean next() {
        return false;
    }

    @Override
    public void removeListener(DecoderStats listener) {
        // Ignore
    }

    @Override
    public void close() {
        // Ignore
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }

    /**
     * Handles the token sync reply: the body is logged, then only a non-null body equal to the
     * string true marks the token as synced and persists the stored data.
     */
    @Override
    public void onResponse(Call call, Response response) {
        Log.d("Notifications", "response : "+response.body());
        // The null check comes first because equals is called on the body; a body of false leaves
        // the synced flag untouched.
        if (response.body()!=null && response.body().equals("true")){
            AppDataManager.getInstance().data.setTokenSynced(true);
            AppDataManager.getInstance().saveData();
        }
    }

    @Override
    public TransferObserver getStatus() {
        return null;
    }

    @Override
    public void restore(byte[] sessionId, byte[] buffer) {
        throw new IllegalStateException();
    }

    @Override
    public void setKey(byte[] sessionId, PlayerId s) {
        // Ignore.
    }

    /**
     * Opening a session always fails with a checked MediaDrmException, not IllegalStateException,
     * so callers that handle that exception see the failure.
     */
    @Override
    public byte[] openSession() throws MediaDrmException {
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public void setCallback(StateCallback callback) {
        // Ignore.
    }

    @Override
    public void closeSession(byte[] sessionId) {
        // Ignore.
    }

    @Override
    public void release() {
        // Ignore.
    }

    @Override
    public byte[] sign(byte[] instanceData, byte[] messageData) {
        throw new IllegalStateException();
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public long getSequence() {
        throw new NoSuchElementException();
    }

    @Override
    public void seek(long offset) {
        // Ignore.
    }

    /**
     * The options are not stored; only kind is set, to 4.
     */
    public DummyImplementation(SmsApiOptions options) {
        this.kind = 4;
    }

    public DummyImplementation(RangeEndpoint start, RangeEndpoint end) {
        this.kind = 5;
        // getClass is called only to throw NullPointerException when an endpoint is null; neither
        // endpoint is stored and kind is set to 5.
        start.getClass();
        end.getClass();
        if (!(0.0F <= 0.0F)) {
            throw new IllegalArgumentException();
        }
    }
}
