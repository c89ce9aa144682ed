/*
 * Lazily creates and caches, in static fields, the shared pieces of an offline media download
 * setup: a storage directory, a database provider, a never-evicting cache under that directory and
 * an HTTP data source factory. initDownloads then builds the download manager and tracker from
 * those pieces. Each instance also acts as one of many small callbacks, and each callback method
 * casts the two fields source and target to the types it needs, so an instance only works for the
 * methods that match how it was constructed. Those callbacks cover bottom sheet inset handling,
 * persisted write completion, table section parsing, codec adapter creation, binder calls on a
 * maps delegate, constraint XML loading, transport backend lookup and a token deletion chain.
 */
package app.download;

import app.tasks.s_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import shadow.CardView;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import k6.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fennevan.schoolgoa.Activities.MyApplication;

import g9.p;

import h4.a0_2;
import h4.b0_2;
import h4.f0_2;

import i9.r_2;
import i9.w_2;
import i9.x_2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import n0.w1_2;
import n0.z1_2;

import com.google.android.exoplayer2.upstream.DataSource;
import n5.p0_2;

import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;

import app.callbacks2.MultiCallback;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.demo.DownloadTracker;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.TraceUtil;

import org.chromium.net.CronetEngine;
import org.xmlpull.v1.XmlPullParserException;

import q5.d0_2;

// Holds two collaborators whose roles depend on the member being called.
public final class AppServiceHub implements s_2, v_2, w_2, a0_2, p, Continuation, j4.j_2, n0.w_2 {

    /**
     * Shared by getDatabaseProvider and, through it, by the download cache and the download index;
     * it is created once from the application context.
     */
    public static com.fennevan.schoolgoa.Utils.DatabaseHandler databaseProvider;
    /**
     * Resolved once by getDownloadDirectory; the cache lives in its downloads subdirectory.
     */
    public static File downloadDirectory;
    /**
     * Null until initDownloads runs; initDownloads uses it as its once-only guard.
     */
    public static DownloadManager downloadManager;
    /**
     * Built by getDownloadCache; initDownloads reads it through that getter rather than through
     * the field.
     */
    public static SimpleCache downloadCache;
    public static CacheDataSource.Factory downloadManagerConfig;
    /**
     * Either a Cronet-backed factory or the default HTTP factory, whichever
     * getHttpDataSourceFactory built on its first call.
     */
    public static DataSource.Factory httpDataSourceFactory;
    /**
     * Set together with downloadManager in initDownloads and built on the same cached HTTP
     * factory.
     */
    public static DownloadTracker downloadTracker;
    public static AppServiceHub instance;
    /**
     * Created once by getNotificationHelper from the first context passed in.
     */
    public static MultiCallback notificationHelper;
    /**
     * Its role changes with the method: for example the application for initDownloads, a binder
     * delegate for the remote calls, or the next factory for j and u.
     */
    public Object source;
    /**
     * Also serves as a per-method cache: getUiSettings and findTransportBackend fill it on first
     * use and return it afterwards.
     */
    public Object target;

    /**
     * Methods cast the two fields only when they run, so a wrong type shows up as a
     * ClassCastException when the matching method is called, not here.
     */
    public AppServiceHub(Object source, Object target) {
        this.source = source;
        this.target = target;
    }

    // Takes the target first; the flag only selects this overload.
    public AppServiceHub(Object target, Object source, boolean reversed) {
        this.target = target;
        this.source = source;
    }

    /**
     * Leaves both fields null; getInstance fills target, and initDownloads needs source set to the
     * application first.
     */
    public AppServiceHub() {
    }

    /**
     * No-op: all three arguments are ignored.
     */
    @Override
    public void a(d0_2 timestampAdjuster, x3.l_2 output, f0_2 idGenerator) {
    }

    /**
     * Applies window insets to a bottom sheet view. source supplies the behavior and a gesture
     * flag, and target supplies the view's start, end and bottom padding as saved before any
     * insets. Padding is rebuilt from those saved values plus the current inset rather than from
     * the view's current padding, so repeated inset passes do not keep adding up.
     */
    @Override
    public z1_2 l(View view, z1_2 insets) {
        j3_2 callback = (j3_2) this.source;
        k6.c_2 initialPadding = (k6.c_2) this.target;
        int paddingStart = initialPadding.a;
        int paddingEnd = initialPadding.b;
        int initialPaddingBottom = initialPadding.c;
        w1_2 insetsImpl = insets.a;
        // Two inset masks are read: the first gives the side and top insets used below, and the
        // second is used only for its bottom value as the gesture inset.
        f0.b_2 systemInsets = insetsImpl.f(519);
        f0.b_2 gestureInsets = insetsImpl.f(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) callback.c;
        int insetTop = systemInsets.b;
        int insetRight = systemInsets.c;
        int insetLeft = systemInsets.a;
        // The top inset is stored on the behavior whether or not any padding or margin flag is
        // set.
        bottomSheetBehavior.w = insetTop;
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean fitsBottom = bottomSheetBehavior.o;
        // Bottom padding is insets.a() plus the saved bottom padding, e.g. 48 plus 16 gives 64;
        // the inset alone is also kept in field v.
        if (fitsBottom) {
            bottomSheetBehavior.v = insets.a();
            paddingBottom = bottomSheetBehavior.v + initialPaddingBottom;
        }
        // In right-to-left layouts the saved end padding sits on the left: with start 16, end 8, a
        // left inset of 24 and RTL, the left padding becomes 8 + 24 = 32.
        if (bottomSheetBehavior.p) {
            paddingLeft = (isRtl ? paddingEnd : paddingStart) + insetLeft;
        }
        if (bottomSheetBehavior.q) {
            paddingRight = (isRtl ? paddingStart : paddingEnd) + insetRight;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginsChanged = false;
        // Each margin is changed only when its flag is set and the value differs, so
        // setLayoutParams, which requests a new layout, runs only when something actually changed.
        if (bottomSheetBehavior.s && marginLayoutParams.leftMargin != insetLeft) {
            marginLayoutParams.leftMargin = insetLeft;
            marginsChanged = true;
        }
        if (bottomSheetBehavior.t && marginLayoutParams.rightMargin != insetRight) {
            marginLayoutParams.rightMargin = insetRight;
            marginsChanged = true;
        }
        if (bottomSheetBehavior.u && marginLayoutParams.topMargin != insetTop) {
            marginLayoutParams.topMargin = insetTop;
            marginsChanged = true;
        }
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding stays as the view already has it; only the left, right and bottom padding
        // are derived.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean useGestureInsets = callback.a;
        if (useGestureInsets) {
            bottomSheetBehavior.m = gestureInsets.d;
        }
        // I() is called only when field v or field m was just written.
        if (fitsBottom || useGestureInsets) {
            bottomSheetBehavior.I();
        }
        // The insets are returned unchanged, so none are consumed before child views see them.
        return insets;
    }

    /**
     * Creates the shared instance on the first call only, with target set to a fixed key string
     * and source left null.
     */
    public static AppServiceHub getInstance() {
        if (instance == null) {
            AppServiceHub appServiceHub = new AppServiceHub();
            appServiceHub.target = "testKey:12345678";
            AppServiceHub.instance = appServiceHub;
        }
        return AppServiceHub.instance;
    }

    /**
     * Always opens the helper on the application context, whatever context is passed in. The name
     * and both version numbers are fixed, so every caller shares one database.
     */
    public static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new com.fennevan.schoolgoa.Utils.DatabaseHandler(context.getApplicationContext(), "exoplayer_internal.db", null, 1, 1);
        }
        return databaseProvider;
    }

    /**
     * The cache directory is downloads under getDownloadDirectory, and its index lives in the
     * shared database provider. With NoOpCacheEvictor nothing is removed to free space, so content
     * stays until it is deleted explicitly.
     */
    public static synchronized Cache getDownloadCache(Context context) {
        if (downloadCache == null) {
            File file = new File(getDownloadDirectory(context), "downloads");
            downloadCache = new SimpleCache(file, new NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        return downloadCache;
    }

    /**
     * Prefers app-specific external storage and falls back to internal files when
     * getExternalFilesDir returns null, as it does when shared storage is unavailable. The first
     * result is kept for the life of the process, so if external storage becomes available later
     * the cache does not move.
     */
    public static synchronized File getDownloadDirectory(Context context) {
        if (downloadDirectory == null) {
            downloadDirectory = context.getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = context.getFilesDir();
            }
        }
        return downloadDirectory;
    }

    /**
     * Later calls return the first helper, whatever context they pass.
     */
    public static synchronized MultiCallback getNotificationHelper(Context context) {
        if (notificationHelper == null) {
            notificationHelper = new MultiCallback(context);
        }
        return notificationHelper;
    }

    /**
     * Tries a Cronet engine first; when v3.g.a returns null, the second check builds the default
     * HTTP factory instead.
     */
    public static synchronized DataSource.Factory getHttpDataSourceFactory(Context context) {
        if (httpDataSourceFactory == null) {
            CronetEngine createCronetEngine = v3.g.a(context.getApplicationContext());
            if (createCronetEngine != null) {
                httpDataSourceFactory = new v3.c_2(createCronetEngine, Executors.newSingleThreadExecutor());
            }
            if (httpDataSourceFactory == null) {
                // This branch installs a process-wide default cookie handler that accepts cookies
                // only from the original server. It affects every HttpURLConnection in the app,
                // not just downloads.
                CookieManager cookieManager = new CookieManager();
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
                CookieHandler.setDefault(cookieManager);
                httpDataSourceFactory = new DefaultHttpDataSource.Factory();
            }
        }
        return httpDataSourceFactory;
    }

    /**
     * Returns a new hub and leaves this one unchanged. Its source is a fresh n9.a_2 built from the
     * three arguments, and its target is this hub's target, which must already be an n9.a_2.
     */
    public AppServiceHub withRequestOptions(q9.l_2 requestOptions, boolean listenerOnly, boolean isFirstMediaResource) {
        return new AppServiceHub(new n9.a_2(requestOptions, listenerOnly, isFirstMediaResource), (n9.a_2) this.target);
    }

    /**
     * Completion callback for a persisted write, where a null errorCode means success; source
     * holds the write's id and path, and target holds the owner.
     */
    @Override
    public void b(String errorCode, String errorMessage) {
        d9.a_2 error = null;
        if (errorCode != null) {
            error = d9.a_2.a(errorCode, errorMessage);
        }
        d8.j_2 owner = (d8.j_2) this.target;
        x_2 write = (x_2) this.source;
        i9.f_2 path = write.b;
        if (error != null) {
            int code = error.a;
            // Logs every error except codes -1 and -25.
            if (code != -1 && code != -25) {
                ((p0.g) owner.j).v(v.h_2.c("Persisted write", " at ").append(path.toString()).append(" failed: ")
                        .append(error.toString()).toString());
            }
        }
        long writeId = write.a;
        i9.f_2 writePath = write.b;
        // Runs on success and on every error except -25. The r_2 step receives true when an error
        // occurred, and its resulting list always goes to owner.d, even when empty, while owner.f
        // on the write path runs only for a non-empty list.
        if (error == null || error.a != -25) {
            List list = (List) ((i9.t_2) owner.m).f.d(new r_2((i9.t_2) owner.m, writeId, error != null, (l9.f_2) owner.c));
            if (list.size() > 0) {
                owner.f(writePath);
            }
            owner.d(list);
        }
    }

    /**
     * Parses a table section: target is the reader whose SparseArray maps ids to sub-readers, and
     * source is a scratch bit buffer.
     */
    @Override
    public void c(q5.w_2 sectionData) {
        h4.d0_2 reader = (h4.d0_2) this.target;
        SparseArray sparseArray = reader.f;
        c5.f_2 bitArray = (c5.f_2) this.source;
        // Each u() call consumes one byte. The first byte must be 0 and the second must have its
        // top bit set, or the whole section is ignored.
        if (sectionData.u() == 0) {
            if ((sectionData.u() & 128) != 0) {
                // Skips six more bytes, then splits what remains into 4-byte entries; e.g. 14
                // remaining bytes give 3 entries, and the last 2 bytes are ignored.
                sectionData.G(6);
                int entryCount = sectionData.a() / 4;
                for (int index = 0; index < entryCount; index++) {
                    // Each 4-byte entry is copied into the bit buffer and read as a 16-bit number,
                    // then 3 skipped bits, then a 13-bit id.
                    sectionData.e(0, 4, bitArray.b);
                    bitArray.p(0);
                    int number = bitArray.i(16);
                    bitArray.s(3);
                    // Number 0 gets no sub-reader, so its 13 id bits are simply skipped.
                    if (number == 0) {
                        bitArray.s(13);
                    } else {
                        int pid = bitArray.i(13);
                        // An id that is already present keeps its existing reader, so repeated
                        // sections add no duplicates and do not bump counter l again.
                        if (sparseArray.get(pid) == null) {
                            sparseArray.put(pid, new b0_2(new g4.j_2(reader, pid)));
                            reader.l++;
                        }
                    }
                }
                // Unless the reader's mode a is 2, the reader at key 0 is removed once all entries
                // are read.
                if (reader.a != 2) {
                    sparseArray.remove(0);
                }
            }
        }
    }

    /**
     * Completes result with null only when the AtomicReference in target is empty.
     */
    @Override
    public void e(boolean value, e3_2 result) {
        if (((AtomicReference) this.target).get() == null) {
            result.i(null);
            return;
        }
        throw new ClassCastException();
    }

    /**
     * Works on the object returned by X() on source: it sets the value under the key held in
     * target, records that key as true in the object's map e, and returns the object.
     */
    @Override
    public ia.s_2 f(com.google.android.gms.internal.measurement.o_2 value) {
        ia.s_2 copy = ((ia.s_2) this.source).X();
        String key = (String) this.target;
        copy.c0(key, value);
        ((HashMap) copy.e).put(key, Boolean.TRUE);
        return copy;
    }

    /**
     * Remote call with transaction code 5 that carries the callback's binder object. A
     * RemoteException is rethrown as the unchecked a9.n_2, so callers need no try block.
     */
    public void sendCallback(u6.a_2 callback) {
        try {
            com.google.android.gms.internal.measurement.x_2 delegate = (v6.e_2) this.source;
            j6.a_2 wrapped = callback.a;
            Parcel data = delegate.w();
            s6.b_2.b(data, wrapped);
            delegate.y(5, data);
        } catch (RemoteException e) {
            throw new a9.n_2(e);
        }
    }

    /**
     * Drops both references so this hub no longer keeps them reachable; methods that dereference
     * either field will then fail.
     */
    public void clear() {
        this.source = null;
        this.target = null;
    }

    /**
     * Wraps the data source returned by source's j in an n9.g, together with the list held in
     * target and the fixed arguments 10 and false; u below does the same for u().
     */
    @Override
    public p0_2 j(a5.o_2 spec, a5.l_2 listener) {
        return new n9.g(((s_2) this.source).j(spec, listener), (List) this.target, 10, false);
    }

    /**
     * Creates the codec by name, wraps it in an adapter bound to the two HandlerThreads that
     * source and target supply, then configures it; any exception is rethrown after cleanup.
     */
    @Override
    public j4.c_2 d(j4.i_2 configuration) throws IOException {
        MediaCodec mediaCodec = null;
        j4.c_2 adapter = null;
        String codecName = configuration.a.a;
        try {
            // The trace section covers only codec creation and adapter construction; configuration
            // runs after the section ends.
            TraceUtil.beginSection("createCodec:" + codecName);
            mediaCodec = MediaCodec.createByCodecName(codecName);
            adapter = new j4.c_2(mediaCodec, (HandlerThread) ((j4.b_2) this.source).get(), (HandlerThread) ((j4.b_2) this.target).get());
            TraceUtil.endSection();
            j4.c_2.a(adapter, configuration.b, configuration.d, configuration.e);
            return adapter;
        } catch (Exception e) {
            // Exactly one object is released: the adapter when it was built, otherwise the bare
            // codec when it was created.
            if (adapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    @Override
    public p0_2 u() {
        return new n9.g(((s_2) this.source).u(), (List) this.target, 10, false);
    }

    /**
     * Fetches the UI settings delegate once, with transaction 25, and caches the wrapper in
     * target; later calls return the cached wrapper without a remote call.
     */
    public n0.f_2 getUiSettings() {
        try {
            if (this.target == null) {
                com.google.android.gms.internal.measurement.x_2 delegate = (v6.e_2) this.source;
                Parcel reply = delegate.v(25, delegate.w());
                IBinder binder = reply.readStrongBinder();
                v6.b_2 uiSettingsDelegate = null;
                if (binder != null) {
                    // A binder from the same process returns its local object, which is used
                    // directly when it has the expected type; otherwise a proxy is built around
                    // the binder.
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    if (queryLocalInterface instanceof v6.b_2) {
                        uiSettingsDelegate = (v6.b_2) queryLocalInterface;
                    } else {
                        uiSettingsDelegate = new v6.b_2(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 3);
                    }
                }
                reply.recycle();
                // A null binder still produces a cached wrapper around a null delegate, so the
                // remote call is not retried.
                this.target = new n0.f_2(uiSettingsDelegate, 9);
            }
            return (n0.f_2) this.target;
        } catch (RemoteException e) {
            throw new a9.n_2(e);
        }
    }

    /**
     * Returns the nested request only when flag b of the options in target is set; otherwise
     * returns null.
     */
    public q9.r_2 getPendingRequest() {
        n9.a_2 options = (n9.a_2) this.target;
        if (options.b) {
            return options.a.a;
        }
        return null;
    }

    public synchronized void initDownloads() {
        // Synchronized and keyed on the manager field, so setup runs once per process; source must
        // be the MyApplication.
        if (downloadManager == null) {
            // The download index and the cache are both built on the one cached database provider.
            DefaultDownloadIndex downloadIndex = new DefaultDownloadIndex(getDatabaseProvider((MyApplication) this.source));
            Cache downloadCache = getDownloadCache((MyApplication) this.source);
            DataSource.Factory httpDataSourceFactory = getHttpDataSourceFactory((MyApplication) this.source);
            // Reads are served from the cache, and misses are fetched through the HTTP factory.
            CacheDataSource.Factory downloadConfig = new CacheDataSource.Factory();
            downloadConfig.setCache(downloadCache);
            downloadConfig.setUpstreamDataSourceFactory(httpDataSourceFactory);
            downloadConfig.setCacheWriteDataSinkFactory(new CacheDataSink.Factory().setCache(downloadCache));
            // Setting a write sink factory above is what keeps the cache writable (not read-only).
            downloadConfig.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
            // The fixed pool of six threads is the executor that the downloader factory hands to
            // the downloaders it creates.
            DefaultDownloaderFactory downloaderFactory = new DefaultDownloaderFactory(downloadConfig, Executors.newFixedThreadPool(6));
            // The manager must exist before the tracker, which takes it as an argument; the
            // tracker also receives the cached HTTP factory rather than a new one.
            downloadManager = new DownloadManager((MyApplication) this.source, downloadIndex, downloaderFactory);
            downloadTracker = new DownloadTracker((MyApplication) this.source, getHttpDataSourceFactory((MyApplication) this.source), downloadManager);
        }
    }

    /**
     * Reads one constraint state from XML and stores it, in the SparseArray held in target, under
     * the id parsed from the first id attribute; without an id attribute nothing is stored.
     */
    public void loadConstraintState(Context context, XmlResourceParser parser) {
        y.k_2 element = new y.k_2();
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if ("id".equals(parser.getAttributeName(i))) {
                String attrString = parser.getAttributeValue(i);

                int attrInt = -1;

                // An id such as @+id/header is resolved by the name after the slash. getIdentifier
                // returns 0, not -1, for an unknown name, so the fallback below only runs for
                // values that have no slash.
                if (attrString.contains("/")) {
                    String substring = attrString.substring(parser.getAttributeValue(i).indexOf('/') + 1);
                    attrInt = context.getResources().getIdentifier(substring, "id", context.getPackageName());
                }

                if (attrInt == -1) {
                    // The fallback drops the first character and parses the rest as a number, e.g.
                    // x12 gives 12; a non-numeric rest throws NumberFormatException.
                    if (attrString.length() > 1) {
                        attrInt = Integer.parseInt(attrString.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }

                try {
                    // Parsing starts from the parser's current event and stops at END_DOCUMENT or
                    // at the end tag of ConstraintSet.
                    int eventType = parser.getEventType();
                    y.f_2 currentConstraint = null;
                    parseLoop:
                    for (; eventType != XmlResourceParser.END_DOCUMENT; eventType = parser.next()) {
                        switch (eventType) {
                            case XmlResourceParser.START_DOCUMENT:
                                parser.getName();
                                break;
                            case XmlResourceParser.END_TAG:
                                String endTag = parser.getName();
                                if ("ConstraintSet".equals(endTag)) break parseLoop;
                                // Only an end tag named Constraint, in any letter case, stores the
                                // current entry, keyed by its field a, and then clears it.
                                if (endTag.equalsIgnoreCase("Constraint")) {
                                    element.c.put(currentConstraint.a, currentConstraint);
                                    currentConstraint = null;
                                }
                                break;
                            case XmlResourceParser.START_TAG:
                                String startTag = parser.getName();
                                switch (startTag) {
                                    // Layout, Motion, PropertySet, Transform and CustomAttribute
                                    // each fill one part of the current entry and must appear
                                    // inside an entry; otherwise a RuntimeException reports the
                                    // parser's line number.
                                    case "Layout":
                                        if (currentConstraint != null) {
                                            currentConstraint.d.a(context, Xml.asAttributeSet(parser));
                                        } else {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                        }
                                        break;
                                    case "Motion":
                                        if (currentConstraint != null) {
                                            currentConstraint.c.a(context, Xml.asAttributeSet(parser));
                                        } else {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                        }
                                        break;
                                    case "PropertySet":
                                        if (currentConstraint != null) {
                                            currentConstraint.b.a(context, Xml.asAttributeSet(parser));
                                        } else {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                        }
                                        break;
                                    case "Transform":
                                        if (currentConstraint != null) {
                                            currentConstraint.e.a(context, Xml.asAttributeSet(parser));
                                        } else {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                        }
                                        break;
                                    // Guideline and Barrier start a new entry just as Constraint
                                    // does, then set one field on the entry's d part.
                                    case "Guideline":
                                        currentConstraint = y.k_2.d(context, Xml.asAttributeSet(parser));
                                        currentConstraint.d.a = true;
                                        break;
                                    case "Barrier":
                                        currentConstraint = y.k_2.d(context, Xml.asAttributeSet(parser));
                                        currentConstraint.d.c0 = 1;
                                        break;
                                    case "CustomAttribute":
                                        if (currentConstraint != null) {
                                            y.a_2.a(context, parser, currentConstraint.f);
                                        } else {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                        }
                                        break;
                                    case "Constraint":
                                        currentConstraint = y.k_2.d(context, Xml.asAttributeSet(parser));
                                        break;
                                }
                                break;
                        }
                    }
                } catch (XmlPullParserException e) {
                    // Parse errors are only printed; the element, holding whatever entries were
                    // stored before the error, is still saved.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ((SparseArray) this.target).put(attrInt, element);
                // Returns after the first id attribute, so later attributes are never examined.
                return;
            }
        }
    }

    /**
     * Sends mode as a single int with transaction code 16; a RemoteException becomes a9.n_2.
     */
    public void setRemoteMode(int mode) {
        try {
            com.google.android.gms.internal.measurement.x_2 delegate = (v6.e_2) this.source;
            Parcel data = delegate.w();
            data.writeInt(mode);
            delegate.y(16, data);
        } catch (RemoteException e) {
            throw new a9.n_2(e);
        }
    }

    /**
     * Stores the requested padding in the card's rect e, then applies that padding plus the extra
     * padding held in rect d, e.g. d.left 4 and paddingLeft 10 give 14.
     */
    public void setCardPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        CardView cardView = (CardView) this.target;
        cardView.e.set(paddingLeft, paddingTop, paddingRight, paddingBottom);
        Rect rect = cardView.d;
        CardView.a(cardView, rect.left + paddingLeft, rect.top + paddingTop, rect.right + paddingRight, rect.bottom + paddingBottom);
    }

    /**
     * Maps a backend name to a new factory instance. On the first call target is null, so a map
     * from names to class names is built from the metadata of the TransportBackendDiscovery
     * service and kept in target. Any failure to read the metadata stores an empty map, so the
     * metadata is read only once.
     */
    public CctBackendFactory findTransportBackend(String backendName) {
        if ((Map) this.target == null) {
            Context context = (Context) this.source;
            Bundle metaData = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo =
                            packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class),
                                    PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            if (metaData == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of " +
                        "transport backends.");
                this.target = Collections.EMPTY_MAP;
            } else {
                HashMap hashMap = new HashMap();
                for (String key : metaData.keySet()) {
                    Object value = metaData.get(key);
                    // Only string values under keys starting with backend: are used; the class
                    // name is the key after those 8 characters, and the value lists backend names
                    // separated by commas. E.g. key backend:a.b.C with value cct, gdt maps both
                    // cct and gdt to a.b.C. Empty pieces are skipped, and a name listed under two
                    // keys keeps the key visited last.
                    if (value instanceof String && key.startsWith("backend:")) {
                        for (String part :
                                ((String) value).split(",", -1)) {
                            String name = part.trim();
                            if (!name.isEmpty()) {
                                hashMap.put(name, key.substring(8));
                            }
                        }
                    }
                }
                this.target = hashMap;
            }
        }
        String className = (String) ((Map) this.target).get(backendName);
        // An unknown name returns null without loading any class.
        if (className == null) {
            return null;
        }
        try {
            // The class needs a no-argument constructor. asSubclass throws ClassCastException,
            // which is not caught here, when the class is not a CctBackendFactory.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor()
                    .newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
            return null;
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
            return null;
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
            return null;
        }
    }

    /**
     * Reads one int from the reply to transaction 15 and recycles the reply; a RemoteException
     * becomes a9.n_2.
     */
    public int getRemoteVersion() {
        try {
            com.google.android.gms.internal.measurement.x_2 delegate = (v6.e_2) this.source;
            Parcel reply = delegate.v(15, delegate.w());
            int readInt = reply.readInt();
            reply.recycle();
            return readInt;
        } catch (RemoteException e) {
            throw new a9.n_2(e);
        }
    }

    /**
     * Continuation that runs after a token task: source is the messaging instance and target is
     * the executor for the last step. getResult throws if the task failed, so a failed token task
     * fails this step too. The token is sent with a delete flag and scope *, then chained through
     * two continuations, the second on the executor.
     */
    @Override
    public Object then(Task task) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.source;
        ExecutorService executorService = (ExecutorService) this.target;
        e3.a_2 client = firebaseMessaging.d;
        String token = (String) task.getResult();
        client.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("delete", "1");
        return client.r(token, ia.o_2.c((s8.f_2) client.a), "*", bundle).f(ia.d_2.g, new ia.f_2(client)).f(executorService, new ia.i_2(firebaseMessaging));
    }

}
