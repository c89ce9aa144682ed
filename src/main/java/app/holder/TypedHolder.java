/*
 * Bundles many unrelated behaviours behind two untyped slots, first and second, plus an int kind
 * fixed when the object is built. Each method casts those slots to the types it needs, so a method
 * only works on an instance made by the constructor that stored those types. The media-source and
 * DRM callbacks remap a child period's window index and id through resolveMediaPeriod. They then
 * post a task to the event handler of the registry in second, and drop the event when the period
 * cannot be matched. Other groups keep RecyclerView item-animation records keyed by view holder,
 * and a growable int lookup array with a list of full-span items that shift with it. The rest pick
 * an object constructor for a type, spread window insets over pager children, delete or check
 * emoji, and parse a stored user from JSON.
 */
package app.holder;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.h_2;
import androidx.collection.i_2;
import androidx.collection.k_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.util.HandlerWrapper;
import com.google.android.gms.common.internal.h0_2;
import com.google.android.gms.internal.firebase_auth_api.zzll;
import com.google.android.gms.internal.firebase_auth_api.zzwq;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.reflect.ReflectionAccessor;
import com.google.gson.reflect.TypeToken;

import appcore.AppInstance;

import args.TaggedArgs;

import auth.StoredUser;
import auth.UserInfoEntry;
import auth.UserMetadataEntry;

import callbacks.HolderCallback;

import clients.RetrofitClient;

import collect.ImmutableSequence;
import collect.ReadOnlyListIterator;

import construct.ObjectConstructor;

import core.DelegatingConstructor;
import core.InsetsListener;
import core.ViewCompatUtils;
import core.WindowInsetsWrapper;

import database.DatabaseContext;

import db.ItemInfo;

import decoder.DecoderCounters;

import drm.DrmEventListener;
import drm.DrmSessionImpl;

import emoji.DefaultGlyphChecker;
import emoji.EmojiMetadata;
import emoji.EmojiSpan;
import emoji.GlyphChecker;

import errors.DrmErrorTask;

import factors.PhoneFactorInfo;

import flatbuffers.MetadataItem;

import hashing.SplitStrategy;

import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

import logging.Logger;

import manifest.FilterableManifest;

import maps.MapReadyCallback;
import maps.MapReadyCallbackStub;

import mapsinternal.MapFragmentDelegate;

import media.MediaSourceRegistry;

import messaging.BundleContinuation;
import messaging.InlineExecutor;
import messaging.MessengerRpc;

import app.profile.DummyImplementation;
import app.profile.TaskRunnable;
import app.profile.UtilityStub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parcels.ParcelWriter;

import playback.DisabledNotifier;

import player.HashBuilder;
import player.LoadDataEventTask;
import player.LoadErrorTask;
import player.LoadEventTask;
import player.PeriodEventTask;
import player.SourceHolder;

import providers.ProviderHandle;

import recycler.FullSpanItem;
import recycler.InfoRecord;
import recycler.RecyclerViewHolder;

import remote.RemoteCallException;

import rendering.RendererDisabledRunnable;

import service.ServiceHandle;

import snapshot.ChildKey;
import snapshot.ChildrenNode;
import snapshot.HashVisitor;
import snapshot.LeafNode;
import snapshot.Node;

import text.PaintHelper;

import unsafe.UnsafeConstructor;

import upstream.ManifestParser;
import upstream.SourceStream;

import v4.LoadEventInfo;
import v4.MediaLoadData;
import v4.MediaPeriodId;
import v4.MediaSourceEventListener;

/**
 * Implements five callback and parser interfaces so that one object can be registered as any of
 * them. Which calls work depends on what the chosen constructor put into first and second.
 */
public final class TypedHolder implements MediaSourceEventListener, DrmEventListener, ManifestParser, InsetsListener, Continuation {
    // Selects which of the shared behaviours this instance serves.
    public final int kind;
    /**
     * Holds a different object per kind, for example the media registry for event posting, the
     * full-span item list, a Logger, a map delegate, a ViewPager or a ReflectionAccessor.
     */
    public Object second = null;
    /**
     * Holds the main working object for the kind, for example a Handler, the int lookup array, the
     * animation-record map, a SourceHolder, a ManifestParser or a reusable Rect.
     */
    public Object first = null;

    /**
     * Takes second before first; the four-argument constructor takes them in the opposite order.
     */
    public TypedHolder(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Removes a whole EmojiSpan in one key press instead of one char at a time. It acts only when
     * no modifier keys are held and the selection is a bare caret. Forward delete removes a span
     * that starts at the caret, backspace removes one that ends at the caret, and a caret strictly
     * inside a span removes it either way. For example, with a span over 3..5 and the caret at 5,
     * backspace deletes 3..5 and returns true. A false result leaves the key to default handling.
     */
    public static boolean deleteEmojiSpan(Editable editable, KeyEvent event, boolean forwardDelete) {
        if (KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Selection returns -1 when there is no selection, and unequal ends mean a range is
            // selected, which the normal delete already handles.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                EmojiSpan[] spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // The three cases, in order: forward delete at the span's start, backspace
                        // at the span's end, or the caret inside the span in either direction.
                        if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd) {
                            editable.delete(spanStart, spanEnd);
                            // Only the first matching span is deleted; the return value tells the
                            // caller the key was consumed.
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Stores post-layout info for a holder and creates a pooled record the first time the holder
     * is seen. Bit 8 is the flag that popAnimationInfo checks for post info.
     */
    public void setAnimationInfo(RecyclerViewHolder key, ItemInfo info) {
        k_2 map = (k_2) this.first;
        InfoRecord entry = (InfoRecord) map.get(key);
        if (entry == null) {
            entry = InfoRecord.obtain();
            map.put(key, entry);
        }
        entry.postInfo = info;
        // OR keeps any pre-layout bit that is already set.
        entry.flags |= 8;
    }

    /**
     * Posts the disabled-renderer runnable to the Handler in first. With a null handler the event
     * is dropped and no error is raised.
     */
    private final void postToHandler(DecoderCounters eventInstance) {
        // Waits for any pending counter update before posting.
        synchronized (eventInstance) {}
        Handler handler = (Handler) this.first;
        if (handler != null) {
            handler.post(new RendererDisabledRunnable(this, eventInstance, 1));
        }
    }

    /**
     * Caches the answer in hasGlyphState on the metadata object: 0 means not yet known, 1 means no
     * glyph and 2 means it has a glyph, so only the first call per metadata item measures text.
     * The metadata item may hold a minimum SDK level; an offset of 0 means the field is absent and
     * 0 is used.
     */
    public boolean hasGlyphForRange(CharSequence charSequence, int start, int end, EmojiMetadata glyphChecker) {
        if (glyphChecker.hasGlyphState == 0) {
            GlyphChecker sdkCalls = (GlyphChecker) this.second;
            MetadataItem metadataItem = glyphChecker.getMetadataItem();
            int offset = metadataItem.offset(8);
            short minSdk = offset != 0 ? ((ByteBuffer) metadataItem.buffer).getShort(offset + metadataItem.position) : (short) 0;
            DefaultGlyphChecker defaultChecker = (DefaultGlyphChecker) sdkCalls;
            boolean z;
            // On API 23 and above the paint is always asked. Below that, a sequence whose stored
            // minimum SDK is above the running version is reported as missing without measuring.
            if (Build.VERSION.SDK_INT >= 23 || minSdk <= Build.VERSION.SDK_INT) {
                ThreadLocal threadLocal = DefaultGlyphChecker.STRING_BUILDER;
                // Reuses one builder per thread so each check does not allocate. setLength(0)
                // clears text left over from the last call.
                if (threadLocal.get() == null) {
                    threadLocal.set(new StringBuilder());
                }
                StringBuilder sb = (StringBuilder) threadLocal.get();
                sb.setLength(0);
                // Copies chars start through end-1, advancing the start parameter itself.
                while (start < end) {
                    sb.append(charSequence.charAt(start));
                    start++;
                }
                TextPaint textPaint = defaultChecker.textPaint;
                String sb2 = sb.toString();
                // Paint.hasGlyph exists from API 23; older levels fall back to width and bounds
                // checks.
                if (Build.VERSION.SDK_INT >= 23) {
                    z = textPaint.hasGlyph(sb2);
                } else {
                    int length = sb2.length();
                    // A single whitespace char draws nothing by design, so it is treated as
                    // present (see the else branch below).
                    if (length != 1 || !Character.isWhitespace(sb2.charAt(0))) {
                        // Widths of a fixed reference sequence and of "m" serve as baselines for
                        // the checks below.
                        float measureText = textPaint.measureText("\udb3f\udffd");
                        float measureText2 = textPaint.measureText("m");
                        float measureText3 = textPaint.measureText(sb2);
                        float f = 0.0f;
                        // Zero width means the font drew nothing for the text.
                        if (measureText3 == 0.0f) {
                            z = false;
                        } else {
                            z = true;
                            // Width checks apply only to sequences of more than one code point,
                            // where a missing ligature shows up as separate pieces.
                            if (sb2.codePointCount(0, sb2.length()) > 1) {
                                // Wider than two "m" widths is taken as drawn as pieces; for
                                // example, with m at 10 and the sequence at 25, 25 > 20 gives
                                // false.
                                if (measureText3 > measureText2 * 2.0f) {
                                    z = false;
                                } else {
                                    // Sums the width of each code point measured alone. If the
                                    // whole is at least that sum, nothing combined; for example,
                                    // two parts of 12 sum to 24, so a combined width of 14 keeps
                                    // true and 24 gives false.
                                    int i3 = 0;
                                    while (i3 < length) {
                                        int charCount = Character.charCount(Character.codePointAt(sb2, i3)) + i3;
                                        f += textPaint.measureText(sb2, i3, charCount);
                                        i3 = charCount;
                                    }
                                    if (measureText3 >= f) {
                                        z = false;
                                    }
                                }
                            }
                            // A width equal to the reference width is ambiguous, so bounds are
                            // compared; identical bounds are taken as the reference being drawn,
                            // which means no glyph.
                            if (z && measureText3 == measureText) {
                                ThreadLocal threadLocal3 = PaintHelper.RECT_PAIR;
                                androidx.core.util.Pair rectPair = (androidx.core.util.Pair) threadLocal3.get();
                                // One Rect pair per thread is reused; an existing pair is emptied
                                // so old bounds cannot leak into the compare.
                                if (rectPair == null) {
                                    rectPair = new androidx.core.util.Pair(new Rect(), new Rect());
                                    threadLocal3.set(rectPair);
                                } else {
                                    ((Rect) rectPair.first).setEmpty();
                                    ((Rect) rectPair.second).setEmpty();
                                }
                                Object obj = rectPair.second;
                                Rect rect = (Rect) rectPair.first;
                                // The reference is two chars long, hence the range 0..2.
                                textPaint.getTextBounds("\udb3f\udffd", 0, 2, rect);
                                textPaint.getTextBounds(sb2, 0, length, (Rect) obj);
                                z = !rect.equals(obj);
                            }
                        }
                    } else {
                        z = true;
                    }
                }
            } else {
                z = false;
            }
            // Stores the result so later calls return at once.
            glyphChecker.hasGlyphState = z ? 2 : 1;
        }
        return glyphChecker.hasGlyphState == 2;
    }

    @Override
    public void onMediaPeriodCreated(int windowIndex, MediaPeriodId mediaPeriodId) {
        // resolveMediaPeriod gives null when the period is not one of this child's, and the event
        // is then dropped. Otherwise a task is posted to the registry's handler with the parent's
        // window index and id.
        Pair<Integer, MediaPeriodId> resolveMediaPeriod = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            ((HandlerWrapper) ((MediaSourceRegistry) this.second).eventHandler).post(new PeriodEventTask(this, resolveMediaPeriod, 0));
        }
    }

    @Override
    public void onMediaPeriodReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
        // Same routing as period creation; the last PeriodEventTask argument tells the posted task
        // which event this is.
        Pair<Integer, MediaPeriodId> resolveMediaPeriod = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            ((HandlerWrapper) ((MediaSourceRegistry) this.second).eventHandler).post(new PeriodEventTask(this, resolveMediaPeriod, 2));
        }
    }

    @Override
    public void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo mediaLoadData, MediaLoadData mediaLoadData2) {
        // LoadEventTask carries both load data objects; its last argument picks the event and
        // differs across the load callbacks.
        Pair<Integer, MediaPeriodId> resolveMediaPeriod = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            ((HandlerWrapper) ((MediaSourceRegistry) this.second).eventHandler).post(new LoadEventTask(this, resolveMediaPeriod, mediaLoadData, mediaLoadData2, 2));
        }
    }

    @Override
    public void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
        // Posts with the DRM-released code, under the same null-means-drop rule.
        Pair<Integer, MediaPeriodId> resolveMediaPeriod = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            ((HandlerWrapper) ((MediaSourceRegistry) this.second).eventHandler).post(new PeriodEventTask(this, resolveMediaPeriod, 3));
        }
    }

    @Override
    public void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId) {
        // Posts with the DRM-acquired code.
        Pair<Integer, MediaPeriodId> resolveMediaPeriod = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            ((HandlerWrapper) ((MediaSourceRegistry) this.second).eventHandler).post(new PeriodEventTask(this, resolveMediaPeriod, 1));
        }
    }

    @Override
    public void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo mediaLoadData, MediaLoadData mediaLoadData2, IOException error, boolean wasCanceled) {
        // Passes the IOException and the cancel flag on unchanged with the remapped period.
        Pair<Integer, MediaPeriodId> resolveMediaPeriod = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            ((HandlerWrapper) ((MediaSourceRegistry) this.second).eventHandler).post(new LoadErrorTask(this, resolveMediaPeriod, mediaLoadData, mediaLoadData2, error, wasCanceled, 0));
        }
    }

    /**
     * Marks every lookup slot empty (-1) but keeps the array's size, and drops the full-span list.
     */
    public void reset() {
        int[] iArr = (int[]) this.first;
        if (iArr != null) {
            Arrays.fill(iArr, -1);
        }
        this.second = null;
    }

    /**
     * Opens count empty slots at start and moves later entries up by count. For example, start 1
     * and count 2 turns [a,b,c,d,...] into [a,-1,-1,b,c,...]. Full-span items at or after start
     * shift by count too. Nothing happens when the array is null or start is past its end.
     */
    public void insertGap(final int start, final int count) {
        int[] iArr = (int[]) this.first;
        if (iArr != null && start < iArr.length) {
            int i = start + count;
            // Grows the array so index start+count exists before the copy reads and writes around
            // it.
            ensureCapacity(i);
            int[] iArr2 = (int[]) this.first;
            // Moves length-start-count entries, so the last count entries fall off the end of the
            // array.
            System.arraycopy(iArr2, start, iArr2, i, (iArr2.length - start) - count);
            Arrays.fill((int[]) this.first, start, i, -1);
            List list = (ArrayList) this.second;
            if (list != null) {
                // Goes backwards over the items; here it only shifts positions, keeping the same
                // loop shape as removeGap.
                for (int n = list.size() - 1; n >= 0; n--) {
                    FullSpanItem pos = (FullSpanItem) ((ArrayList) this.second).get(n);
                    int pos2 = pos.position;
                    if (pos2 >= start) {
                        pos.position = pos2 + count;
                    }
                }
            }
        }
    }

    /**
     * Makes sure index extraLength is valid, filling every new slot with -1. The first allocation
     * holds max(extraLength, 10)+1 slots, so index 3 gives 11. Later growth doubles until the
     * index fits: 11 slots with index 30 grows 22 then 44.
     */
    public void ensureCapacity(int extraLength) {
        int[] iArr = (int[]) this.first;
        if (iArr == null) {
            int[] iArr2 = new int[Math.max(extraLength, 10) + 1];
            this.first = iArr2;
            Arrays.fill(iArr2, -1);
        } else if (extraLength >= iArr.length) {
            int newBlockSize = iArr.length;
            while (newBlockSize <= extraLength) {
                newBlockSize *= 2;
            }
            int[] iArr3 = (int[]) this.first;
            int[] grown = new int[newBlockSize];
            this.first = grown;
            System.arraycopy(iArr3, 0, grown, 0, iArr3.length);
            // Only the newly added tail is filled; the copied prefix keeps its values.
            Arrays.fill((int[]) this.first, iArr3.length, newBlockSize, -1);
        }
    }

    @Override
    public void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo mediaLoadData, MediaLoadData mediaLoadData2) {
        // Posts with the load-canceled code of LoadEventTask.
        Pair<Integer, MediaPeriodId> resolveMediaPeriod = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            ((HandlerWrapper) ((MediaSourceRegistry) this.second).eventHandler).post(new LoadEventTask(this, resolveMediaPeriod, mediaLoadData, mediaLoadData2, 0));
        }
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, int trackType) {
        // Passes the track type through with the remapped period.
        Pair<Integer, MediaPeriodId> resolveMediaPeriod = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            ((HandlerWrapper) ((MediaSourceRegistry) this.second).eventHandler).post(new TaskRunnable(this, resolveMediaPeriod, trackType, 1));
        }
    }

    /**
     * Picks how to create an instance of the given type. A declared no-arg constructor comes
     * first, made accessible through the ReflectionAccessor in second when needed. Otherwise
     * default implementations are chosen for collection and map interfaces. Anything else falls
     * back to UnsafeConstructor.
     */
    public ObjectConstructor createConstructorFor(TypeToken typeToken) {
        ObjectConstructor constructor;
        Type type = typeToken.getType();
        Class cls = typeToken.getRawType();
        if (((Map) this.first).get(type) != null) {
            throw new ClassCastException();
        } else if (((Map) this.first).get(cls) == null) {
            ObjectConstructor declaredConstructor = null;
            try {
                // A null parameter list asks for the no-arg constructor; NoSuchMethodException is
                // swallowed so the interface checks run next.
                AccessibleObject declaredConstructor2 = cls.getDeclaredConstructor(null);
                if (!declaredConstructor2.isAccessible()) {
                    ((ReflectionAccessor) this.second).makeAccessible(declaredConstructor2);
                }
                declaredConstructor = new DelegatingConstructor(declaredConstructor2, 1);
            } catch (NoSuchMethodException unused) {
            }
            if (declaredConstructor != null) {
                return declaredConstructor;
            }
            // Order matters: SortedSet and EnumSet are tested before Set, since they are Sets as
            // well and would otherwise get the general set.
            if (Collection.class.isAssignableFrom(cls)) {
                if (SortedSet.class.isAssignableFrom(cls)) {
                    constructor = new UtilityStub(8);
                } else if (EnumSet.class.isAssignableFrom(cls)) {
                    constructor = new TaggedArgs(type, 5);
                } else if (Set.class.isAssignableFrom(cls)) {
                    constructor = new DummyImplementation(9);
                } else if (Queue.class.isAssignableFrom(cls)) {
                    constructor = new UtilityStub(9);
                } else {
                    constructor = new DummyImplementation(10);
                }
            } else if (Map.class.isAssignableFrom(cls)) {
                // ConcurrentNavigableMap is tested before ConcurrentMap, which it extends.
                if (ConcurrentNavigableMap.class.isAssignableFrom(cls)) {
                    constructor = new UtilityStub(10);
                } else if (ConcurrentMap.class.isAssignableFrom(cls)) {
                    constructor = new UtilityStub(6);
                } else if (SortedMap.class.isAssignableFrom(cls)) {
                    constructor = new DummyImplementation(7);
                } else if (!(type instanceof ParameterizedType) || String.class.isAssignableFrom($Gson$Types.getRawType($Gson$Types.canonicalize(((ParameterizedType) type).getActualTypeArguments()[0])))) {
                    constructor = new DummyImplementation(8);
                } else {
                    constructor = new UtilityStub(7);
                }
            } else {
                constructor = null;
            }
            if (constructor != null) {
                return constructor;
            }
            // Reached for types with no no-arg constructor that are neither collections nor maps.
            return new UnsafeConstructor(type, cls);
        } else {
            throw new ClassCastException();
        }
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair<Integer, MediaPeriodId> resolveMediaPeriod = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            ((HandlerWrapper) ((MediaSourceRegistry) this.second).eventHandler).post(new LoadDataEventTask(this, resolveMediaPeriod, mediaLoadData, 0));
        }
    }

    @Override
    public FilterableManifest openWithHeaders(Uri uri, SourceStream httpDataSource) throws IOException {
        FilterableManifest manifest = ((ManifestParser) this.first).openWithHeaders(uri, httpDataSource);
        List list = (List) this.second;
        if (list == null || list.isEmpty()) {
            return manifest;
        }
        return (FilterableManifest) manifest.copy(list);
    }

    /**
     * Kind 5 posts the disabled-renderer runnable; every other kind posts DisabledNotifier. Both
     * skip posting when the Handler in first is null.
     */
    public void dispatchEvent(DecoderCounters instance) {
        switch (this.kind) {
            case 5:
                postToHandler(instance);
                return;
            default:
                // Waits for any pending counter update before posting.
                synchronized (instance) {}
                Handler handler2 = (Handler) this.first;
                if (handler2 != null) {
                    handler2.post(new DisabledNotifier(this, instance, 0));
                }
                return;
        }
    }

    @Override
    public Object then(Task task) {
        MessengerRpc rpc = (MessengerRpc) this.first;
        Bundle bundle = (Bundle) this.second;
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle bundle2 = (Bundle) task.getResult();
        if (bundle2 == null || !bundle2.containsKey("google.messenger")) {
            return task;
        }
        return rpc.sendRequest(bundle).m(InlineExecutor.INSTANCE, BundleContinuation.INSTANCE);
    }

    /**
     * -2 is ~1, so only bit 1 of the record's flags is cleared; a holder with no record is
     * ignored.
     */
    public void clearPresentFlag(RecyclerViewHolder key) {
        InfoRecord orNull = (InfoRecord) ((k_2) this.first).get(key);
        if (orNull != null) {
            orNull.flags &= -2;
        }
    }

    @Override
    public String toString() {
        // Kind 1 holds a Map in first and shows its contents; other kinds keep Object's default
        // text.
        switch (this.kind) {
            case 1:
                return ((Map) this.first).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Copies the pending session set in first, then clears it before any callbacks run. The loop
     * walks a fixed snapshot, so changes to the set made from onError do not affect it. The flag
     * picks error code 1 when true and 3 otherwise.
     */
    public void failAll(Exception error, boolean z) {
        this.second = null;
        HashSet set = (HashSet) this.first;
        ImmutableSequence list = ImmutableSequence.copyOf(set);
        set.clear();
        ReadOnlyListIterator iterator = list.listIterator(0);
        while (iterator.hasNext()) {
            DrmSessionImpl session = (DrmSessionImpl) iterator.next();
            session.onError(error, z ? 1 : 3);
        }
    }

    /**
     * Removes count slots at start and slides later entries down, filling the freed tail with -1.
     * Full-span items inside the removed range are deleted and those after it move down. For
     * example, with start 2 and count 3, an item at 4 is removed and one at 7 moves to 4.
     */
    public void removeGap(int start, int count) {
        int[] iArr = (int[]) this.first;
        if (iArr != null && start < iArr.length) {
            int i = start + count;
            // Makes sure index start+count exists, since the copy reads from there.
            ensureCapacity(i);
            int[] iArr2 = (int[]) this.first;
            System.arraycopy(iArr2, i, iArr2, start, (iArr2.length - start) - count);
            int[] iArr3 = (int[]) this.first;
            Arrays.fill(iArr3, iArr3.length - count, iArr3.length, -1);
            List list = (ArrayList) this.second;
            if (list != null) {
                // Goes from the end so that remove(n) does not shift items that are still to be
                // visited.
                for (int n = list.size() - 1; n >= 0; n--) {
                    FullSpanItem pos = (FullSpanItem) ((ArrayList) this.second).get(n);
                    int pos2 = pos.position;
                    if (pos2 >= start) {
                        if (pos2 < i) {
                            ((ArrayList) this.second).remove(n);
                        } else {
                            pos.position = pos2 - count;
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a node to the hash being built. A leaf appends its hash text after ensureRange, notes
     * the depth and sets needsComma. Once the text is longer than the split strategy's minSize,
     * the range is closed, unless the path at the current depth ends in the priority key. Nodes
     * with children are visited in turn through HashVisitor.
     */
    public static void updateHash(Node childSnapshot, HashBuilder listener) {
        if (childSnapshot.isLeafNode()) {
            LeafNode leafNode = (LeafNode) childSnapshot;
            listener.ensureRange();
            listener.lastLeafDepth = listener.currentDepth;
            ((StringBuilder) listener.hashText).append(leafNode.getHashRepresentation(2));
            listener.needsComma = true;
            SplitStrategy splitStrategy = (SplitStrategy) listener.splitStrategy;
            if (((StringBuilder) listener.hashText).length() > splitStrategy.minSize) {
                if (listener.pathAt(listener.currentDepth).isEmpty() || !listener.pathAt(listener.currentDepth).getBack().equals(ChildKey.PRIORITY)) {
                    listener.endRange();
                }
            }
        } else if (childSnapshot.isEmpty()) {
            // A non-leaf node must have children to take part in the hash.
            throw new IllegalArgumentException("Can't calculate hash on empty node!");
        } else if (childSnapshot instanceof ChildrenNode) {
            ((ChildrenNode) childSnapshot).forEachChild(new HashVisitor(listener), true);
        } else {
            throw new IllegalStateException("Expected children node, but got: " + childSnapshot);
        }
    }

    /**
     * Maps a child-source event to parent terms. The window index is offset by firstWindowIndex,
     * so window 1 with an offset of 3 gives 4. A non-null id must match a stored id by
     * windowSequenceNumber; it is then copied with its period uid wrapped as Pair(holder uid,
     * original uid). No match returns null, and callers drop the event. A null id passes through
     * with only the index shifted.
     */
    public Pair<Integer, MediaPeriodId> resolveMediaPeriod(int windowIndex, MediaPeriodId mediaPeriodId) {
        MediaPeriodId mediaPeriodId2 = null;
        SourceHolder playerId = (SourceHolder) this.first;
        if (mediaPeriodId != null) {
            int i = 0;
            while (true) {
                if (i >= playerId.mediaPeriodIds.size()) {
                    break;
                } else if (((MediaPeriodId) playerId.mediaPeriodIds.get(i)).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    Object second = mediaPeriodId.periodUid;
                    Object data = playerId.uid;
                    mediaPeriodId2 = mediaPeriodId.copyWithPeriodUid(Pair.create(data, second));
                    break;
                } else {
                    i++;
                }
            }
            if (mediaPeriodId2 == null) {
                return null;
            }
        }
        return Pair.create(Integer.valueOf(windowIndex + playerId.firstWindowIndex), mediaPeriodId2);
    }

    /**
     * Wraps the callback in a binder stub, writes it into the parcel from the delegate's w() and
     * sends it with code 12 through y(). A RemoteException is rethrown as the unchecked
     * RemoteCallException.
     */
    public void registerCallback(final MapReadyCallback placeMapCallback) {
        try {
            x_2 delegate = (MapFragmentDelegate) this.second;
            MapReadyCallbackStub callbackStub = new MapReadyCallbackStub(placeMapCallback);
            Parcel parcel = delegate.w();
            ParcelWriter.writeBinder(parcel, callbackStub);
            delegate.y(12, parcel);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets) {
        ViewGroup viewGroup = (ViewPager) this.second;
        WindowInsetsWrapper i3 = ViewCompatUtils.onApplyWindowInsets(v, insets);
        if (i3.impl.isConsumed()) {
            return i3;
        }
        Rect rect = (Rect) this.first;
        rect.left = i3.getLeft();
        rect.top = i3.getTop();
        rect.right = i3.getRight();
        rect.bottom = i3.getBottom();
        int childCount = viewGroup.getChildCount();
        for (int n = 0; n < childCount; n++) {
            WindowInsetsWrapper childInsets = ViewCompatUtils.dispatchApplyWindowInsets(viewGroup.getChildAt(n), i3);
            rect.left = Math.min(childInsets.getLeft(), rect.left);
            rect.top = Math.min(childInsets.getTop(), rect.top);
            rect.right = Math.min(childInsets.getRight(), rect.right);
            rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
        }
        return i3.replaceInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Searches second from the highest index down for an entry whose key is this exact holder.
     * When its value is not already i_2.a, the value is set to i_2.a and the a flag is set. The
     * holder's animation record is then taken out of first, reset and put back in the pool.
     */
    public void removeInfo(RecyclerViewHolder key) {
        h_2 h = (h_2) this.second;
        int n = h.j() - 1;
        while (true) {
            if (n < 0) {
                break;
            } else if (key == h.k(n)) {
                Object[] values = h.d;
                Object r2 = values[n];
                Object obj = i_2.a;
                if (r2 != obj) {
                    values[n] = obj;
                    h.a = true;
                }
                break;
            } else {
                n--;
            }
        }
        InfoRecord remove = (InfoRecord) ((k_2) this.first).remove(key);
        if (remove != null) {
            remove.flags = 0;
            remove.preInfo = null;
            remove.postInfo = null;
            InfoRecord.POOL.release(remove);
        }
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair<Integer, MediaPeriodId> resolveMediaPeriod = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            ((HandlerWrapper) ((MediaSourceRegistry) this.second).eventHandler).post(new LoadDataEventTask(this, resolveMediaPeriod, mediaLoadData, 1));
        }
    }

    /**
     * Returns and clears the pre (4) or post (8) info for a holder, or null when the record lacks
     * that bit. When neither bit remains (mask 12), the record is removed, reset and pooled. For
     * example, flags 12 popped with 4 leave 8 and keep the record; popping 8 next leaves 0 and
     * frees it.
     */
    public ItemInfo popAnimationInfo(RecyclerViewHolder layoutHolder, int flag) {
        k_2 map = (k_2) this.first;
        int index = map.indexOfKey(layoutHolder);
        if (index >= 0) {
            InfoRecord record = (InfoRecord) map.valueAt(index);
            if (record != null && (record.flags & flag) != 0) {
                int remaining = record.flags = record.flags & (~flag);
                ItemInfo bounds;
                if (flag == 4) {
                    bounds = record.preInfo;
                } else if (flag == 8) {
                    bounds = record.postInfo;
                } else {
                    throw new IllegalArgumentException("Must provide flag PRE or POST");
                }
                if ((remaining & 12) == 0) {
                    map.removeAt(index);
                    record.flags = 0;
                    record.preInfo = null;
                    record.postInfo = null;
                    InfoRecord.POOL.release(record);
                }
                return bounds;
            }
        }
        return null;
    }

    /**
     * Rebuilds a stored user from JSON. Any JSON, index, argument or unpack error is logged with
     * the tag of the Logger in second and gives null instead of a partial user.
     */
    public StoredUser parseUser(JSONObject jsonObject) {
        ArrayList arrayList;
        StoredUser response;
        try {
            String string = jsonObject.getString("cachedTokenState");
            String string2 = jsonObject.getString("applicationName");
            boolean z = jsonObject.getBoolean("anonymous");
            String str = "2";
            String string3 = jsonObject.getString("version");
            if (string3 != null) {
                str = string3;
            }
            // Each userInfos element is itself a JSON string that is parsed again. A bad one is
            // logged and rethrown as zzll, which the outer catch turns into null.
            JSONArray jSONArray = jsonObject.getJSONArray("userInfos");
            int length = jSONArray.length();
            arrayList = new ArrayList<>(length);
            String str2 = "DefaultAuthUserInfo";
            for (int n = 0; n < length; n++) {
                UserInfoEntry userInfo;
                try {
                    JSONObject jSONObject = new JSONObject(jSONArray.getString(n));
                    userInfo = new UserInfoEntry(jSONObject.optString("userId"), jSONObject.optString("providerId"), jSONObject.optString("email"), jSONObject.optString("phoneNumber"), jSONObject.optString("displayName"), jSONObject.optString("photoUrl"), jSONObject.optBoolean("isEmailVerified"), jSONObject.optString("rawUserInfo"));
                } catch (JSONException e) {
                    Log.d(str2, "Failed to unpack UserInfo from JSON");
                    throw new zzll(e);
                }
                arrayList.add(userInfo);
            }
            // The app instance is looked up by the stored application name.
            AppInstance app = AppInstance.getInstance(string2);
            response = new StoredUser(app, arrayList);
            // Token state is set only from a non-empty string.
            if (!TextUtils.isEmpty(string)) {
                zzwq tokenState = zzwq.zzd(string);
                h0_2.i(tokenState);
                response.tokenState = tokenState;
            }
            // The anonymous flag is set to false only for non-anonymous users; otherwise it is
            // left unset.
            if (!z) {
                response.anonymousFlag = Boolean.FALSE;
            }
            response.version = str;
            if (jsonObject.has("userMetadata")) {
                JSONObject metadataJson = jsonObject.getJSONObject("userMetadata");
                UserMetadataEntry apCall = null;
                if (metadataJson != null) {
                    // Missing timestamps are swallowed, leaving the user without metadata rather
                    // than failing the whole parse.
                    try {
                        apCall = new UserMetadataEntry(metadataJson.getLong("lastSignInTimestamp"), metadataJson.getLong("creationTimestamp"));
                    } catch (JSONException unused) {
                    }
                }
                if (apCall != null) {
                    response.metadata = apCall;
                }
            }
            if (jsonObject.has("userMultiFactorInfo")) {
                JSONArray jSONArray2 = jsonObject.getJSONArray("userMultiFactorInfo");
                if (jSONArray2 != null) {
                    ArrayList arrayList2 = new ArrayList();
                    for (int i = 0; i < jSONArray2.length(); i++) {
                        PhoneFactorInfo callArgs = null;
                        JSONObject jSONObject2 = new JSONObject(jSONArray2.getString(i));
                        // A phone factor without enrollmentTimestamp throws
                        // IllegalArgumentException, which makes the whole parse return null.
                        if ("phone".equals(jSONObject2.optString("factorIdKey"))) {
                            if (jSONObject2.has("enrollmentTimestamp")) {
                                callArgs = new PhoneFactorInfo(jSONObject2.optString("uid"), jSONObject2.optString("displayName"), jSONObject2.optString("phoneNumber"), jSONObject2.optLong("enrollmentTimestamp"));
                            } else {
                                throw new IllegalArgumentException("An enrollment timestamp in seconds of UTC time since Unix epoch is required to build a PhoneMultiFactorInfo instance.");
                            }
                        }
                        arrayList2.add(callArgs);
                    }
                    response.setMultiFactorInfo(arrayList2);
                }
            }
        } catch (JSONException | ArrayIndexOutOfBoundsException | IllegalArgumentException | zzll e2) {
            Log.wtf(((Logger) this.second).tag, e2);
            return null;
        }
        return response;
    }

    @Override
    public void onLoadFinished(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo mediaLoadData, MediaLoadData mediaLoadData2) {
        // Posts with the load-finished code of LoadEventTask.
        Pair<Integer, MediaPeriodId> resolveMediaPeriod = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            ((HandlerWrapper) ((MediaSourceRegistry) this.second).eventHandler).post(new LoadEventTask(this, resolveMediaPeriod, mediaLoadData, mediaLoadData2, 1));
        }
    }

    @Override
    public void onDrmSessionError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error) {
        // Passes the DRM error on with the remapped period.
        Pair<Integer, MediaPeriodId> resolveMediaPeriod = resolveMediaPeriod(windowIndex, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            ((HandlerWrapper) ((MediaSourceRegistry) this.second).eventHandler).post(new DrmErrorTask(this, resolveMediaPeriod, error, 6));
        }
    }

    /**
     * Takes first before second, the reverse of the three-argument constructor. The boolean only
     * selects this overload and its value is never read.
     */
    public TypedHolder(Object first, Object second, int kind, boolean swapped) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 19 leaves first null.
     */
    public TypedHolder(ServiceHandle service) {
        this.kind = 19;
        this.second = service;
    }

    /**
     * Kind 20 opens private shared preferences named with a fixed prefix plus s. The application
     * context avoids keeping a shorter-lived context. Its Logger supplies the tag that parseUser
     * logs with.
     */
    public TypedHolder(Context context, String s) {
        this.kind = 20;
        h0_2.i(context);
        h0_2.e(s);
        this.first = context.getApplicationContext().getSharedPreferences("com.google.firebase.auth.api.Store." + s, Context.MODE_PRIVATE);
        this.second = new Logger("StorageHelpers");
    }

    /**
     * Kind 12 keeps the map delegate in second for registerCallback.
     */
    public TypedHolder(SupportMapFragment fragment, MapFragmentDelegate delegate) {
        this.kind = 12;
        this.second = delegate;
        h0_2.i(fragment);
        this.first = fragment;
    }

    /**
     * Kind 13 puts an empty set in first, the shape failAll expects.
     */
    public TypedHolder(TaggedArgs taggedArgs, ProviderHandle provider) {
        this.kind = 13;
        this.second = provider;
        taggedArgs.register(new HolderCallback(this, 0));
        this.first = new HashSet<>();
    }

    /**
     * Kind 6 requires n-1 posts for n hashes; for example, 3 hashes need 2 posts.
     */
    public TypedHolder(List posts, List hashes) {
        this.kind = 6;
        if (posts.size() != hashes.size() - 1) {
            throw new IllegalArgumentException("Number of posts need to be n-1 for n hashes in CompoundHash");
        }
        this.first = posts;
        this.second = hashes;
    }

    /**
     * Kind 0 takes its event target and an "EventRaiser" logger from the database context.
     */
    public TypedHolder(DatabaseContext context) {
        this.kind = 0;
        this.first = context.eventTarget;
        this.second = context.getLogger("EventRaiser");
    }

    /**
     * Kind 2 leaves both slots null, and kind 3 builds the two containers used by the
     * animation-record methods. Kind 11 makes an empty set. Any other kind gets an empty map and a
     * ReflectionAccessor, so the map lookups in createConstructorFor always miss.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                return;
            case 3:
                this.first = new k_2(0);
                this.second = new h_2();
                return;
            case 11:
                this.first = new HashSet<>();
                return;
            default:
                {
                    Map map = Collections.EMPTY_MAP;
                    this.second = ReflectionAccessor.getInstance();
                    this.first = map;
                    return;
                }
        }
    }

    /**
     * Kind 15 keeps the client in first and the glyph checker in second.
     */
    public TypedHolder(RetrofitClient client, DummyImplementation unused, DefaultGlyphChecker glyphChecker) {
        this.kind = 15;
        this.first = client;
        this.second = glyphChecker;
    }

    /**
     * Kind 8 keeps the crypto info in first.
     */
    public TypedHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 8;
        this.first = cryptoInfo;
        this.second = com.bumptech.glide.load.engine.executor.a_2.e();
    }

    /**
     * Kind 17 keeps the pager in second and a Rect in first that onApplyWindowInsets reuses.
     */
    public TypedHolder(ViewPager viewPager) {
        this.kind = 17;
        this.second = viewPager;
        this.first = new Rect();
    }
}
