/*
 * Serves many unrelated callback and helper roles from one class: each constructor sets a numeric
 * tag and fills the two untyped slots, primary and secondary, with specific types. Each interface
 * method casts those slots to the types it needs, so a method only works on an instance built by
 * the matching constructor. The roles are counting rows, encoding strings, a keyset-based decrypt
 * helper cached per key, a named parameter list for toString, tree visiting and data-source
 * wrapping. Others are lookups in a sorted time array, markup rendering hooks, homework and web
 * socket response handling, and span filtering. Only toString reads the tag, and the static
 * instance is shared by getInstance.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.collection.f_2;

import app.builders.Builder;
import app.bytes.Buffer;
import app.bytes.ByteString;
import app.bytes.ByteStrings;
import app.callbacks.FileCallback;
import app.common.ArrayUtils;
import app.common.KeyedBooleans;
import app.net.ConnectionCloser;
import app.connection.RealConnection;
import app.connection.StreamAllocation;
import app.datasource.ContextDataSource;
import app.datasource.DataSource;
import app.datasource.DataSourceProvider;
import helpers.DateUtils;
import app.dispatch.Dispatcher;
import app.entries.Entry;
import app.events.Encryptor;
import app.events.Event;
import files.FileNameUtils;
import app.filters.Filter;
import app.markup.Node;
import app.markup.NodeSettings;
import app.ranges.Bounds;
import app.ranges.Span;
import app.rendering.RenderException;
import app.tasks.DelayedRunnable;
import app.text.TextWriter;
import app.traversal.EventListener;
import app.tree.Handler;
import app.tree.Item;
import app.tree.Tree;
import app.websocket.RealWebSocket;

import media.extractor.MediaListener;
import media.extractor.Subject;

import com.google.android.exoplayer2.demo.PlayerActivity;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.internal.firebase_auth_api.zzah;
import com.google.android.gms.internal.firebase_auth_api.zzal;
import com.google.android.gms.internal.firebase_auth_api.zzay;
import com.google.android.gms.internal.firebase_auth_api.zzdj;
import com.google.android.gms.internal.firebase_auth_api.zzdo;
import com.google.android.gms.internal.firebase_auth_api.zzdt;
import com.google.android.gms.internal.firebase_auth_api.zzdu;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.fennevan.schoolgoa.Activities.HomeworkActivity;
import com.fennevan.schoolgoa.Datatypes.Homework;
import com.fennevan.schoolgoa.Datatypes.OptionalSubjectData;
import com.fennevan.schoolgoa.Datatypes.Student;
import com.fennevan.schoolgoa.Datatypes.SubjectData;
import com.fennevan.schoolgoa.Utils.AppDataManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.ReferenceQueue;
import java.net.ProtocolException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TaggedHelper implements v_2, MediaListener, Filter, Continuation, EventListener, DataSourceProvider, Callback, okhttp3.Callback {
    /**
     * Last helper built by getInstance; it is reused while its key matches and replaced otherwise.
     */
    public static TaggedHelper instance = null;
    /**
     * Set by each constructor; toString checks for 2 and falls back to the default form for any
     * other value.
     */
    public int tag;
    /**
     * Holds a value whose type depends on the constructor used, for example a Context, a
     * StringBuilder, a long[] partner array or a string key.
     */
    public Object primary;
    public Object secondary;

    public TaggedHelper(Object primary, Object secondary, int tag) {
        this.tag = tag;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Counts the rows needed for data items placed column per row, closing a row when it fills and
     * adding one for a partly filled last row. For example, data 5 and column 2: rows close after
     * items 2 and 4, leaving 1 item, so the result is 3. When data is 0 the result is 0. When
     * column is 0 or negative, every item starts a new row and the leftover adds one more, so data
     * 3 gives 4.
     */
    public static int countRows(int data, int column) {
        int filled = 0;
        int rows = 0;
        for (int i = 0; i < data; i++) {
            filled++;
            if (filled == column) {
                rows++;
                filled = 0;
            } else if (filled > column) {
                filled = 1;
                rows++;
            }
        }
        if (filled > 0) {
            rows++;
        }
        return rows;
    }

    /**
     * Encodes each string with TextWriter.write and discards the first byte written for it. The
     * rest becomes its ByteString, draining the buffer so it starts empty for the next string. The
     * result keeps a copy of the input array in primary and the combined ByteStrings in secondary,
     * with tag 1. An IOException from the buffer is rethrown as an AssertionError.
     */
    public static TaggedHelper ofStrings(String... strings) {
        int tag = 1;
        try {
            ByteString[] encoded = new ByteString[strings.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < strings.length; i++) {
                TextWriter.write(buffer, strings[i]);
                buffer.readByte();
                encoded[i] = buffer.readByteString(buffer.size);
            }
            return new TaggedHelper((String[]) strings.clone(), ByteStrings.of(encoded), tag);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the cached helper when its primary key equals str, where two nulls also match;
     * otherwise it builds a new key-specific helper and stores it in instance. When the cached
     * helper is returned, the context argument is ignored.
     */
    public static TaggedHelper getInstance(Context context, String str) {
        TaggedHelper current = instance;
        if (current != null) {
            String key = (String) current.primary;
            if (key == str || key != null && key.equals(str)) {
                return instance;
            }
        }
        instance = new TaggedHelper(context, str);
        return instance;
    }

    /**
     * Appends the joined pieces of the name, "=" and String.valueOf(obj) to the list in secondary;
     * a null obj becomes the text "null". The tag 2 toString lists these entries.
     */
    public void addParam(Object obj, String str) {
        ((ArrayList) this.secondary).add(FileNameUtils.join(str, "=", String.valueOf(obj)));
    }

    /**
     * Only enabled items are visited, and a disabled item is skipped with its whole subtree. An
     * item with a handler registered for its id is passed to that handler with the Builder and
     * tree, and its children are not visited here. Items without a handler are walked into
     * recursively, and a null child list counts as empty.
     */
    public void visitTree(List<Item> list) {
        Tree tree = (Tree) this.secondary;
        Iterator<Item> it = list.iterator();
        while (it.hasNext()) {
            Item item = it.next();
            if (item.isEnabled()) {
                Handler handler = tree.getHandler(item.id);
                if (handler != null) {
                    handler.handle((Builder) this.primary, tree, item);
                } else {
                    ArrayList children = item.children;
                    visitTree(children == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(children));
                }
            }
        }
    }

    @Override
    public DataSource createDataSource() {
        // Each call wraps a fresh source from the wrapped provider, together with the application
        // context stored by the tag 11 constructor.
        return new ContextDataSource((Context) this.primary, ((DataSourceProvider) this.secondary).createDataSource());
    }

    @Override
    public int indexOf(long timeUs) {
        long[] times = (long[]) this.secondary;
        // secondary is the sorted long[] of times; a search result at or past its length means
        // timeUs lies beyond the last usable time. For example, with times {0, 100, 200} and a
        // result of 3, the method returns -1.
        int binarySearchCeil = ArrayUtils.binarySearchCeil(times, timeUs, false);
        if (binarySearchCeil >= times.length) {
            return -1;
        }
        return binarySearchCeil;
    }

    @Override
    public void tail(Node node, int depth) {
        // Text nodes get no closing output; the IOException from writing is rethrown as the
        // unchecked RenderException.
        if (!node.nodeName().equals("#text")) {
            try {
                node.outerHtmlTail(((StringBuilder) this.primary), depth, (NodeSettings) this.secondary);
            } catch (IOException e) {
                throw new RenderException(e);
            }
        }
    }

    @Override
    public Builder f(o_2 appData) {
        // Appends appData under the name held in secondary and returns the same builder, so calls
        // can be chained.
        Builder builder = (Builder) this.primary;
        builder.append((String) this.secondary, appData);
        return builder;
    }

    @Override
    public long valueAt(int index) {
        long[] times = (long[]) this.secondary;
        // Both checks throw for an index outside 0 to length - 1 before the array is read.
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < times.length);
        return times[index];
    }

    public boolean isCheckedAt(int index) {
        // Reads the flag at the given index from the KeyedBooleans stored by the tag 13
        // constructor.
        return ((KeyedBooleans) this.primary).flags.get(index);
    }

    @Override
    public List findSubjects(long timeUs) {
        Subject subject;
        // primary is a Subject[] parallel to the long[] times in secondary, so the floor index for
        // timeUs selects that time's subject.
        int binarySearchFloor = ArrayUtils.binarySearchFloor((long[]) this.secondary, timeUs, true);
        // No time at or before timeUs, or a slot holding Subject.EMPTY, gives an empty list;
        // otherwise the list holds exactly one subject.
        if (binarySearchFloor != -1 && (subject = ((Subject[]) this.primary)[binarySearchFloor]) != Subject.EMPTY) {
            return Collections.singletonList(subject);
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Clears only the first of the two arrays made by the tag 12 constructor; secondary keeps its
     * entries.
     */
    public void clearValues() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * The event runs later on the dispatcher's executor, wrapped with this helper, 15 and false.
     */
    public void postEvent(Event event) {
        ((Dispatcher) this.secondary).executor.execute(new DelayedRunnable(this, event, 15, false));
    }

    public void publish(String str) {
        // Locking on the encryptor serialises writes from different threads, and the string is
        // encoded with Encryptor.CHARSET before being written with the type byte 1.
        Encryptor encryptor = (Encryptor) this.primary;
        synchronized (encryptor) {
            encryptor.write(str.getBytes(Encryptor.CHARSET), (byte) 1);
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // The progress indicator is hidden before the error is shown on the activity stored in
        // secondary.
        DateUtils.hideProgress();
        DateUtils.showError((HomeworkActivity) this.secondary, true);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Homework homework;
        Student student = (Student) this.primary;
        HomeworkActivity homeworkActivity = (HomeworkActivity) this.secondary;
        // Matching homework is appended to the activity's existing list, which is not cleared
        // here, so earlier entries remain.
        ArrayList arrayList = homeworkActivity.homeworkItems;
        DateUtils.hideProgress();
        // A null body leaves the list, the empty view and the adapter untouched; only the progress
        // indicator is hidden.
        if (response.body() != null) {
            for (int i = 0; i < ((ArrayList) response.body()).size(); i++) {
                homework = (Homework) ((ArrayList) response.body()).get(i);
                // Keeps only homework with nonzero status whose class id is in classIds and
                // whose section id is in sectionIds.
                if (homework.getStatus() != 0 && homeworkActivity.classIds.contains(homework.getClassId()) && homeworkActivity.sectionIds.contains(homework.getSectionId())) {
                    // The subject name is set only when the subject id is known. An optional
                    // subject id that is empty or "0" means the base subject is used. An optional
                    // id missing from the optional list also falls back to the base subject name.
                    if (AppDataManager.getInstance().data.getSubjectsList().containsKey(homework.getSubjectId())) {
                        if (TextUtils.isEmpty(homework.getOptSubjectId()) || homework.getOptSubjectId().equalsIgnoreCase("0")) {
                            homework.setSubjectName(((SubjectData) AppDataManager.getInstance().data.getSubjectsList().get(homework.getSubjectId())).getSubject());
                        } else {
                            OptionalSubjectData optionalSubjectData = (OptionalSubjectData) AppDataManager.getInstance().data.getOptionalSubjectsList().get(homework.getOptSubjectId());
                            if (optionalSubjectData == null) {
                                homework.setSubjectName(((SubjectData) AppDataManager.getInstance().data.getSubjectsList().get(homework.getSubjectId())).getSubject());
                            } else {
                                homework.setSubjectName(optionalSubjectData.getSubjectName());
                            }
                        }
                    }
                    // Student names, class and section are copied from the student in primary for
                    // every kept item, whether or not a subject name was found.
                    homework.setStudentName(student.getFullName());
                    homework.setClassName(student.getClassName());
                    homework.setSectionName(student.getSection());
                    arrayList.add(homework);
                }
            }
            // The empty view follows the list size after filtering, and the adapter is notified
            // after each non-null response, even when nothing was added.
            if (arrayList.size() == 0) {
                homeworkActivity.emptyView.setVisibility(View.VISIBLE);
            } else {
                homeworkActivity.emptyView.setVisibility(View.GONE);
            }
            homeworkActivity.homeworkAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int size() {
        // Counts the entries in the long[] times array, matching the index range that valueAt
        // accepts.
        return ((long[]) this.secondary).length;
    }

    public String decrypt(String str) {
        // A null secondary means the tag 18 constructor failed to build the keyset; that case is
        // logged and returns null.
        zzdu keysetManager = (zzdu) this.secondary;
        if (keysetManager != null) {
            try {
                synchronized (keysetManager) {
                    // decrypt returns null on a crypto failure or when
                    // setup failed, so callers must handle null.
                    return new String(((zzdu) this.secondary).zza().zze(zzal.class).zza(Base64.decode(str, Base64.URL_SAFE), null), "UTF-8");
                }
            } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                String message = String.valueOf(e.getMessage());
                Log.e("FirebearCryptoHelper",
                        message.length() != 0 ? "Exception encountered while decrypting bytes:\n".concat(message)
                        : new String("Exception encountered while decrypting bytes:\n"));
                return null;
            }
        }
        Log.e("FirebearCryptoHelper", "KeysetManager failed to initialize - unable to decrypt payload");
        return null;
    }

    public String getPublicKey() {
        zzdu keysetManager = (zzdu) this.secondary;
        if (keysetManager == null) {
            Log.e("FirebearCryptoHelper", "KeysetManager failed to initialize - unable to get Public key");
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The public keyset is written into the in-memory stream and returned as URL-safe Base64,
        // so it matches the encoding decrypt expects.
        zzay keysetWriter = zzah.zza(byteArrayOutputStream);
        try {
            // Reads from the keyset manager take the same lock as decrypt, so the two never use it
            // at the same time.
            synchronized (keysetManager) {
                ((zzdu) this.secondary).zza().zzb().zzh(keysetWriter);
            }
        } catch (GeneralSecurityException | IOException e) {
            String message = String.valueOf(e.getMessage());
            Log.e("FirebearCryptoHelper",
                    message.length() != 0 ? "Exception encountered when attempting to get Public Key:\n".concat(message)
                    : new String("Exception encountered when attempting to get Public Key:\n"));
            return null;
        }
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.URL_SAFE);
    }

    @Override
    public Object then(Task task) {
        FileCallback callback = (FileCallback) this.primary;
        String str = (String) this.secondary;
        // Removes the entry for the string key in secondary from the callback's cache while
        // holding the callback's lock. The task itself is returned unchanged, so the chained
        // continuation receives the original task.
        synchronized (callback) {
            ((f_2) callback.cache).remove(str);
        }
        return task;
    }

    @Override
    public String toString() {
        // Only tag 2 instances, built by the single-object constructor, print their parameter
        // list; every other tag uses Object's form.
        if (this.tag != 2) {
            return super.toString();
        }
        StringBuilder stringBuilder = new StringBuilder(100);
        stringBuilder.append(this.primary.getClass().getSimpleName());
        stringBuilder.append('{');
        ArrayList arrayList = (ArrayList) this.secondary;
        int size = arrayList.size();
        // Entries are separated by ", ", with none after the last. For example, primary "abc" with
        // entries x=1 and y=2 prints String{x=1, y=2}.
        for (int i = 0; i < size; i++) {
            stringBuilder.append((String) arrayList.get(i));
            if (i < size - 1) {
                stringBuilder.append(", ");
            }
        }
        return stringBuilder.append('}').toString();
    }

    @Override
    public void head(Node node, int depth) {
        try {
            // Unlike tail, text nodes are included here, and write failures are rethrown as
            // RenderException in the same way.
            node.outerHtmlHead(((StringBuilder) this.primary), depth, (NodeSettings) this.secondary);
        } catch (IOException e) {
            throw new RenderException(e);
        }
    }

    @Override
    public boolean accept(Object obj) {
        Span span = (Span) obj;
        Bounds bounds = (Bounds) this.secondary;
        Objects.requireNonNull(span);
        Bounds range = span.range;
        // A span whose key is in the list in primary is rejected outright. Otherwise it is kept
        // when its range and the bounds in secondary overlap, testing overlaps in both directions.
        return !((List) this.primary).contains(span.key) && (range.overlaps(bounds) || bounds.overlaps(range));
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException iOException) {
        ((RealWebSocket) this.secondary).failWebSocket(iOException, null);
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        RealWebSocket realWebSocket = (RealWebSocket) this.secondary;
        try {
            // A response rejected by checkResponse fails the socket and closes the response, and
            // none of the later setup steps run.
            realWebSocket.checkResponse(response);
        } catch (ProtocolException e) {
            realWebSocket.failWebSocket(e, response);
            okhttp3.internal.Util.closeQuietly(response);
            return;
        }
        StreamAllocation streamAllocation = new StreamAllocation(okhttp3.internal.Internal.instance.streamAllocation(call));
        // After this call the connection carries no other exchanges, so its source and sink belong
        // to the socket alone.
        streamAllocation.noNewStreams();
        RealConnection connection = streamAllocation.connection();
        ConnectionCloser streams = new ConnectionCloser(connection.source, connection.sink, streamAllocation);
        try {
            // The steps must run in this order: the listener is told the socket opened, then the
            // reader and writer are built on the connection streams, then the read timeout is
            // cleared. A timeout of 0 means reads wait indefinitely, so idle periods do not end
            // the socket. loopReader is called last, on this callback's thread. Any exception from
            // these steps fails the socket with a null response.
            realWebSocket.listener.onOpen(realWebSocket, response);
            realWebSocket.initReaderAndWriter("OkHttp WebSocket " + ((Request) this.primary).url().redact(), streams);
            streamAllocation.connection().socket.setSoTimeout(0);
            realWebSocket.loopReader();
        } catch (Exception e) {
            realWebSocket.failWebSocket(e, null);
        }
    }

    public TaggedHelper(int capability) {
        this.tag = capability;
        // Tag 12 gets two empty SparseIntArrays, and tag 14 a ConcurrentHashMap (capacity 16, load
        // factor 0.75, concurrency level 10) with a ReferenceQueue. Any other tag leaves both
        // slots null.
        switch (tag) {
            case 12:
                SparseIntArray sparseIntArray = new SparseIntArray();
                this.primary = sparseIntArray;
                SparseIntArray sparseIntArray2 = new SparseIntArray();
                this.secondary = sparseIntArray2;
                return;
            case 14:
                this.primary = new ConcurrentHashMap(16, 0.75f, 10);
                this.secondary = new ReferenceQueue();
                return;
            default:
                return;
        }
    }

    public TaggedHelper(KeyedBooleans booleans, SparseArray<Entry> entries) {
        this.tag = 13;
        this.primary = booleans;
        SparseArray sparseArray = new SparseArray(booleans.flags.size());
        // Builds an entry array with one slot for each key in booleans, in their key order. A key
        // with no matching entry throws a NullPointerException.
        for (int i = 0; i < booleans.flags.size(); i++) {
            int keyAt = booleans.keyAt(i);
            Entry result = (Entry) entries.get(keyAt);
            Objects.requireNonNull(result);
            sparseArray.append(keyAt, result);
        }
        this.secondary = sparseArray;
    }

    public TaggedHelper(PlayerActivity playerActivity) {
        this((Context) playerActivity, new com.google.android.material.datepicker.n_2(3));
    }

    public TaggedHelper(Context context) {
        this.tag = 0;
        this.primary = context;
        // Tag 0 starts with an empty list in secondary; toString does not print it, because it
        // prints the list only for tag 2.
        this.secondary = new ArrayList();
    }

    public TaggedHelper(Object obj) {
        this.tag = 2;
        // The object is checked before storing. The empty list in secondary collects name=value
        // entries from addParam for toString.
        com.google.android.gms.common.internal.h0_2.i(obj);
        this.primary = obj;
        this.secondary = new ArrayList();
    }

    public TaggedHelper(Dispatcher dispatcher, Encryptor encryptor) {
        this.tag = 6;
        this.secondary = dispatcher;
        this.primary = encryptor;
        // The encryptor keeps a back-reference to this helper, which publish locks on the
        // encryptor before writing through.
        encryptor.owner = this;
    }

    public TaggedHelper(Context context, String str) {
        this.tag = 18;
        this.primary = str;
        zzdu keysetManager;
        try {
            // The keyset name, key prefix and keystore key id all end with str, so each key gets
            // separate keys and getInstance caches one helper per key. A setup failure is logged
            // and leaves secondary null; decrypt and getPublicKey then log and return null instead
            // of throwing.
            zzdj.zza();
            zzdt keysetBuilder = new zzdt();
            keysetBuilder.zzf(context, "GenericIdpKeyset", "com.google.firebase.auth.api.crypto." + str);
            keysetBuilder.zzd(zzdo.zza);
            keysetBuilder.zze("android-keystore://firebear_master_key_id." + str);
            keysetManager = keysetBuilder.zzg();
        } catch (GeneralSecurityException | IOException e) {
            String message = String.valueOf(e.getMessage());
            Log.e("FirebearCryptoHelper",
                    message.length() != 0 ? "Exception encountered during crypto setup:\n".concat(message)
                    : new String("Exception encountered during crypto setup:\n"));
            keysetManager = null;
        }
        this.secondary = keysetManager;
    }

    public TaggedHelper(s8.f_2 app) {
        this.tag = 4;
        this.secondary = app;
        // A null app is logged and then throws, so no instance is created without an app.
        // Otherwise a() is called on the app before its a field is read into primary.
        if (app == null) {
            Log.e("FirebaseDatabase", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            Log.e("FirebaseDatabase", "ERROR: You must call FirebaseApp.initializeApp() before using Firebase Database.");
            Log.e("FirebaseDatabase", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            throw new RuntimeException("You need to call FirebaseApp.initializeApp() before using Firebase Database.");
        }
        app.a();
        this.primary = app.a;
    }

    public TaggedHelper(Context context, DataSourceProvider provider) {
        this.tag = 11;
        // Stores the application context rather than the one passed in, and createDataSource pairs
        // it with the provider.
        this.primary = context.getApplicationContext();
        this.secondary = provider;
    }

    public TaggedHelper(boolean flag, List<Span> list, Bounds bounds) {
        this.tag = 8;
        // Holds the excluded keys and the bounds that accept compares each span against.
        this.primary = list;
        this.secondary = bounds;
    }

    public TaggedHelper(IBinder iBinder) throws RemoteException {
        this.tag = 17;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        // Exactly one slot ends up set, depending on the binder's descriptor: primary holds a
        // Messenger, or secondary holds a y5.c_2 wrapper. Any other descriptor is logged and
        // throws a RemoteException.
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            this.secondary = new y5.c_2(iBinder);
            this.primary = null;
        } else {
            String descriptor = String.valueOf(interfaceDescriptor);
            Log.w("MessengerIpcClient",
                    descriptor.length() != 0 ? "Invalid interface descriptor: ".concat(descriptor)
                    : new String("Invalid interface descriptor: "));
            throw new RemoteException();
        }
    }

    public TaggedHelper(Object obj, Object obj2, int tag, boolean flag) {
        this.tag = tag;
        // The slots are filled in the reverse order of the three-argument constructor: obj goes to
        // secondary and obj2 to primary.
        this.secondary = obj;
        this.primary = obj2;
    }
}
