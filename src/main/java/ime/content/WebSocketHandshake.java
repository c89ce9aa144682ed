/*
 * Puts several unrelated jobs on one holder class, with each method casting the three Object
 * fields to its own types. For input content they are the content URI, the link URI and the
 * ClipDescription. For build they are a Context, a plugin list and a BufferType. For the handshake
 * request they are a URI, a key string and extra headers. For media sniffing they are an
 * ExtractorsFactory, the chosen Extractor and the current input. An instance set up for one use
 * throws ClassCastException when another use's method is called. Static helpers check the server's
 * handshake status line and headers.
 */
package ime.content;

import android.animation.ValueAnimator;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.gms.common.api.internal.l0_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import anim.StateAnimatorListener;

import blocks.BlockTypes;
import blocks.ParserContext;

import builders.TextBuilder;

import callbacks.EmptyCallback;

import client.RetrofitClient;

import common.ConfigBuilder;
import common.TaggedArgs;

import config.RenderConfig;

import constraints.Widget;
import constraints.WidgetContainer;

import core.PriorityPlugin;
import core.Theme;

import defaults.DefaultFactory;

import encoders.Encoder;
import encoders.EncodingException;
import encoders.ObjectEncoder;

import extractor.DefaultExtractorInput;
import extractor.Extractor;
import extractor.ExtractorsFactory;

import app.holder.TypedHolder;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

import javax.net.ssl.SSLSocket;

import layout.Measurer;

import measure.Measure;

import media.DataReader;

import mediautil.Checks;
import mediautil.MediaUtil;

import parsing.ParserBuilder;

import playback.StreamReadException;

import plugins.Plugin;
import plugins.SpanRegistry;

import app.profile.DummyImplementation;
import app.profile.UtilityStub;

import requests.RequestTracker;

import serialization.EncoderContext;

import strings.Joiner;

import support.StringAppends;

import v4.ExtractorSink;

import websocket.HandshakeException;

// Holds three values whose meaning depends on the method that uses them.
public final class WebSocketHandshake implements StringResponseCallback, OnCompleteListener {
    public Object first;
    public Object second;
    public Object third;

    public WebSocketHandshake() {
    }

    public WebSocketHandshake(Object a, Serializable b, Object c) {
        first = a;
        second = b;
        third = c;
    }

    /**
     * Header names are looked up in lower case, so resHeaders must hold lower-cased keys. Values
     * must equal "websocket" and "upgrade" in any case, and a missing header fails like a wrong
     * one.
     */
    public static void validateUpgradeHeaders(HashMap resHeaders) {
        String upgrade = (String) resHeaders.get("upgrade");
        if (!"websocket".equalsIgnoreCase(upgrade)) {
            throw new HandshakeException("connection failed: missing header field in server handshake: Upgrade");
        }

        String connection = (String) resHeaders.get("connection");
        if (!"upgrade".equalsIgnoreCase(connection)) {
            throw new HandshakeException("connection failed: missing header field in server handshake: Connection");
        }
    }

    public static void validateStatusLine(String statusLine) {
        // Reads the three characters after "HTTP/1.1 ", so "HTTP/1.1 101 Switching Protocols"
        // gives 101; a line shorter than 12 characters throws StringIndexOutOfBoundsException, and
        // non-digits throw NumberFormatException.
        int statusCode = Integer.parseInt(statusLine.substring(9, 12));
        if (statusCode == 407) {
            throw new HandshakeException("connection failed: proxy authentication not supported");
        }
        if (statusCode == 404) {
            throw new HandshakeException("connection failed: 404 not found");
        }
        // Only 101 passes; 407 and 404 get their own messages, and any other code is reported by
        // number.
        if (statusCode != 101) {
            throw new HandshakeException(Joiner.withNumber(statusCode, "connection failed: unknown status code "));
        }
    }

    @Override
    public Uri getContentUri() {
        return (Uri) first;
    }

    /**
     * No platform object is held in this role, so there is no permission to request, and unwrap
     * returns null.
     */
    @Override
    public void requestPermission() {
    }

    @Override
    public Uri getLinkUri() {
        return (Uri) second;
    }

    @Override
    public Object unwrap() {
        return null;
    }

    /**
     * first must be an ArrayList and third the shared StateAnimatorListener; each call adds that
     * one listener to the animator and records the int array with its animator as a UtilityStub.
     */
    public void attachAnimatorListener(int[] animators, ValueAnimator valueanimator) {
        UtilityStub holderlistener = new UtilityStub(animators, valueanimator);
        valueanimator.addListener((StateAnimatorListener) third);
        ((ArrayList) first).add(holderlistener);
    }

    /**
     * Builds a RetrofitClient from the plugins added by addPlugin; first must be a Context, second
     * the plugin ArrayList and third the BufferType. It throws IllegalStateException when no
     * plugin was added. Plugins are ordered by resolveDependency, then each gets beforeSetup,
     * configureParser and configureSpans in that order before the config and holders are put
     * together.
     */
    public RetrofitClient build() {
        ArrayList plugins = (ArrayList) second;
        if (plugins.isEmpty()) {
            throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
        }
        // A separate instance acts as the resolver: first holds the input plugins, second the
        // resolved order, and third the plugins being resolved right now.
        WebSocketHandshake dependencygraphbuilder = new WebSocketHandshake();
        dependencygraphbuilder.first = plugins;
        dependencygraphbuilder.second = new ArrayList<>(plugins.size());
        dependencygraphbuilder.third = new HashSet<>(3);
        for (Plugin plugin : (ArrayList<Plugin>) plugins) {
            dependencygraphbuilder.resolveDependency(plugin);
        }

        ArrayList arraylist = (ArrayList) dependencygraphbuilder.second;
        RetrofitClient instancetype = new RetrofitClient(5);
        // Sizes convert dp to pixels and round half up: at density 2.75, 24dp gives (int)(66 +
        // 0.5) = 66, 8dp gives (int)22.5 = 22, and 1dp gives (int)3.25 = 3.
        float defaultdensity = ((Context) first).getResources().getDisplayMetrics().density;
        Theme coordinates = new Theme();
        coordinates.listItemWidth = (int) (8F * defaultdensity + 0.5F);
        coordinates.blockMargin = (int) (24F * defaultdensity + 0.5F);
        coordinates.quoteWidth = (int) (4F * defaultdensity + 0.5F);
        // ruleHeight and dividerHeight share the 1dp value, and bulletWidth reuses the 4dp
        // quoteWidth.
        coordinates.ruleHeight = coordinates.dividerHeight = (int) (1.0F * defaultdensity + 0.5F);
        coordinates.bulletWidth = coordinates.quoteWidth;
        ConfigBuilder configuration = new ConfigBuilder(0);
        ParserBuilder compositeoptionsparser = new ParserBuilder(1);
        SpanRegistry spanRegistry = new SpanRegistry(0);
        for (Plugin plugin : (ArrayList<Plugin>) arraylist) {
            plugin.beforeSetup();
            plugin.configureParser(compositeoptionsparser);
            plugin.configureSpans(spanRegistry);
        }

        // The sizes are copied field by field into a second Theme, and that copy is the one stored
        // in the configuration.
        Theme coordinates1 = new Theme();
        coordinates1.blockMargin = coordinates.blockMargin;
        coordinates1.quoteWidth = coordinates.quoteWidth;
        coordinates1.dividerHeight = coordinates.dividerHeight;
        coordinates1.listItemWidth = coordinates.listItemWidth;
        coordinates1.ruleHeight = coordinates.ruleHeight;
        coordinates1.bulletWidth = coordinates.bulletWidth;
        // The span factories registered by the plugins are frozen into an unmodifiable view, so
        // later changes to the config cannot go through it.
        Map spanFactories = Collections.unmodifiableMap(spanRegistry.factories);
        TaggedArgs spanArgs = new TaggedArgs(spanFactories, 15);
        configuration.theme = coordinates1;
        configuration.spanMap = spanArgs;
        // Any factory or callback still null at this point gets a default.
        if (configuration.textFactory == null) {
            configuration.textFactory = new DefaultFactory(7);
        }
        if (configuration.blockFactory == null) {
            configuration.blockFactory = new DefaultFactory(12);
        }
        if (configuration.layoutHelper == null) {
            configuration.layoutHelper = new DummyImplementation(17);
        }
        if (configuration.styleFactory == null) {
            configuration.styleFactory = new DefaultFactory(16);
        }
        if (configuration.callback == null) {
            configuration.callback = new EmptyCallback(8);
        }
        RenderConfig renderConfig = new RenderConfig(configuration);
        TypedHolder parserHolder = new TypedHolder(compositeoptionsparser, renderConfig, 9, false);
        TextView.BufferType bufferType = (TextView.BufferType) third;
        RetrofitClient clientConfig = new RetrofitClient();
        // instancetype is a fresh RetrofitClient(5); its lists and extension set supply
        // clientConfig. Block factories are its items first, then one factory per extension class
        // in the set's order.
        ArrayList items = (ArrayList) instancetype.items;
        Set extensions = (LinkedHashSet) instancetype.extensions;
        LinkedHashSet coreTypes = BlockTypes.coreTypes;
        ArrayList factories = new ArrayList<>();
        factories.addAll(items);
        for (Class type : (Set<Class>) extensions) {
            factories.add(BlockTypes.factoriesByType.get(type));
        }
        clientConfig.items = factories;
        clientConfig.handler = new DefaultFactory(10);
        clientConfig.extensions = (ArrayList) instancetype.handler;
        ArrayList postProcessors = (ArrayList) (clientConfig.postProcessors = (ArrayList) instancetype.postProcessors);
        Map emptyOptions = Collections.EMPTY_MAP;
        TypedHolder contextHolder = new TypedHolder(postProcessors, emptyOptions, 21, false);
        new ParserContext(contextHolder);
        // The returned plugin list keeps the resolved order and cannot be changed.
        List pluginList = Collections.unmodifiableList(arraylist);
        return new RetrofitClient(bufferType, clientConfig, parserHolder, pluginList);
    }

    /**
     * Adds a plugin to the resolved order depth first. If plugin.configure(this) resolves other
     * plugins through this method, they are placed first: when A needs B, resolving A gives [B,
     * A]. third holds the plugins on the current path, so if B also needs A, A is met again and
     * the method throws. A plugin already in second is skipped, so each is placed once, and a
     * PriorityPlugin goes to the front.
     */
    public void resolveDependency(Plugin plugin) {
        if (!((ArrayList) second).contains(plugin)) {
            if (((HashSet) third).contains(plugin)) {
                throw new IllegalStateException("Cyclic dependency chain found: " + third);
            }
            ((HashSet) third).add(plugin);
            plugin.configure(this);
            ((HashSet) third).remove(plugin);
            // Checked again because configure may already have added this plugin.
            if (!((ArrayList) second).contains(plugin)) {
                if (PriorityPlugin.class.isAssignableFrom(plugin.getClass())) {
                    ((ArrayList) second).add(0, plugin);
                    return;
                }
                ((ArrayList) second).add(plugin);
            }
        }
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) third;
    }

    /**
     * Does nothing unless isLoggable is true; otherwise it formats with args, appends the stack
     * trace after a newline when a throwable is given, and calls f on first with level 1 and the
     * string in second.
     */
    public void logVerbose(String logText, Throwable throwable, Object... args) {
        if (isLoggable()) {
            String messageStr = formatLogMessage(logText, args);
            if (throwable != null) {
                StringWriter writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                throwable.printStackTrace(printWriter);
                messageStr = TextBuilder.fromPair(messageStr, "\n").append(writer.toString()).toString();
            }
            System.currentTimeMillis();
            ((l0_2) first).f(1, (String) second, messageStr);
        }
    }

    /**
     * Unlike logVerbose, this skips the isLoggable check and calls f with level 4; e must be
     * non-null, since printStackTrace is called on it.
     */
    public void logError(String s, Throwable e) {
        String messageStr = formatLogMessage(s);
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        String messageStr2 = messageStr + "\n" + writer.toString();

        System.currentTimeMillis();
        ((l0_2) first).f(4, (String) second, messageStr2);
    }

    /**
     * Builds the bytes of the HTTP/1.1 upgrade request: first is the server URI, second the
     * Sec-WebSocket-Key value and third a HashMap of extra headers.
     */
    public byte[] buildHandshakeRequest() {
        HashMap customHeaders = ((HashMap) third);
        URI server = (URI) first;
        String query = server.getRawQuery();
        String rawPath = server.getRawPath();
        // Path and query are sent still encoded, an empty path as "/". The query is appended after
        // '?' only when present, so path "/chat" with query "a=1" gives "/chat?a=1".
        String path = TextBuilder.from(rawPath.isEmpty() ? "/" : rawPath).append(query == null ? "" : "?".concat(query)).toString();
        String host = server.getHost();
        // getPort returns -1 when the URI names no port, and then Host is the bare host; host h
        // with port 8080 gives "h:8080".
        String hostandport = server.getPort() != -1 ? TextBuilder.fromPair(host, ":").append(server.getPort()).toString() : host;
        // Insertion order is kept, so the five required headers go out first in this order,
        // followed by the custom ones.
        Map sentHeaders = new LinkedHashMap<>();
        sentHeaders.put("Host", hostandport);
        sentHeaders.put("Upgrade", "websocket");
        sentHeaders.put("Connection", "Upgrade");
        sentHeaders.put("Sec-WebSocket-Version", "13");
        sentHeaders.put("Sec-WebSocket-Key", (String) second);

        String headerName;
        for (Iterator iterator = customHeaders.keySet().iterator(); iterator.hasNext(); ) {
            headerName = (String) iterator.next();
            // Custom headers whose key exactly matches a required one are dropped, so they cannot
            // replace those values.
            if (!sentHeaders.containsKey(headerName))
                sentHeaders.put(headerName, (String) customHeaders.get(headerName));
        }

        StringBuilder request = TextBuilder.from(Joiner.join("GET ", path, " HTTP/1.1\r\n"));
        String header = new String();
        for (Iterator iterator = sentHeaders.keySet().iterator(); iterator.hasNext(); ) {
            headerName = (String) iterator.next();
            // Each header becomes one "Name: value\r\n" line.
            header = StringAppends.appendAndBuild(new StringBuilder().append(header).append(headerName).append(": "), (String) sentHeaders.get(headerName), "\r\n");
        }

        // The extra "\r\n" is the blank line that ends the header block; the text is encoded in
        // the platform default charset.
        byte[] requestBuffer = StringAppends.concat(request.append(header).toString(), "\r\n").getBytes(Charset.defaultCharset());
        byte[] result = new byte[requestBuffer.length];
        System.arraycopy(requestBuffer, 0, result, 0, requestBuffer.length);
        return result;
    }

    /**
     * Looks up a public method named by second with parameter types third. It returns null when
     * none exists or, when first holds a Class, when the return type cannot be assigned to it:
     * with first String.class, a method returning Object is rejected and one returning String
     * passes.
     */
    public Method findCompatibleMethod(Class instance) {
        Method method;
        try {
            method = instance.getMethod((String) second, (Class[]) third);
            if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
                method = null;
            }
        } catch (NoSuchMethodException e) {
            method = null;
        }

        // a method whose return type does not fit the expected type is rejected
        if (method != null && first != null && !((Class) first).isAssignableFrom(method.getReturnType())) {
            return null;
        }

        return method;
    }

    /**
     * Each call wraps the reader in a new DefaultExtractorInput kept in third. An extractor
     * already chosen by an earlier call is kept, and the method returns without calling init
     * again. Otherwise a single candidate is taken without sniffing, several candidates are
     * sniffed in order until one accepts, and the chosen extractor's init gets extractorOutput.
     */
    public void sniffAndExtract(DataReader input, Uri uri, Map responseHeaders, long position, long length, ExtractorSink extractorOutput)
            throws StreamReadException {
        DefaultExtractorInput extractorinput = new DefaultExtractorInput(input, position, length);
        third = extractorinput;

        if (second != null) {
            return;
        }

        Extractor[] listOfExtractors = ((ExtractorsFactory) first).createExtractors(uri, responseHeaders);
        if (listOfExtractors.length == 1) {
            second = listOfExtractors[0];
        } else {
            for (Extractor listOfExtractor : listOfExtractors) {
                try {
                    if (listOfExtractor.sniff(extractorinput)) {
                        second = listOfExtractor;
                        // Peek position goes back to 0 after each sniff, so the next candidate, or
                        // the chosen one, starts peeking from 0.
                        extractorinput.peekPosition = 0;
                        break;
                    }
                } catch (EOFException e) {
                    // too little data for this extractor; the next one is tried
                } catch (Throwable th) {
                    // Sniffing may only peek: unless an extractor was chosen, the read position
                    // must still equal the starting position, and this holds on the failure path
                    // too.
                    Checks.checkState(second != null || extractorinput.position == position);
                    extractorinput.peekPosition = 0;
                    throw th;
                }
                Checks.checkState(second != null || extractorinput.position == position);
                extractorinput.peekPosition = 0;
            }
            // When every candidate rejects, the message lists simple class names joined by ", ",
            // for example "None of the available extractors (A, B) could read the stream."
            if (second == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("None of the available extractors (");
                int apiLevel = MediaUtil.apiLevel;
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < listOfExtractors.length; i++) {
                    names.append(listOfExtractors[i].getClass().getSimpleName());
                    if (i < listOfExtractors.length - 1) {
                        names.append(", ");
                    }
                }

                String formattedNames = names.toString();
                builder.append(formattedNames);
                builder.append(") could read the stream.");
                // fails fast on a null uri
                uri.getClass();
                throw new StreamReadException(builder.toString(), null, false, 1);
            }
        }

        ((Extractor) second).init(extractorOutput);
    }

    /**
     * Calls the method found by findCompatibleMethod on invokeOn with params. A missing method
     * raises an AssertionError naming second and the object. An InvocationTargetException is
     * rethrown unchecked through sneakyThrow as that same exception, not its cause.
     */
    public Object invokeMethod(Object[] params, Object invokeOn) {
        try {
            Class instanceClass = invokeOn.getClass();
            Method method = findCompatibleMethod(instanceClass);
            if (method == null) {
                throw new AssertionError("Method " + second + " not supported for object " + invokeOn);
            } else {
                try {
                    return method.invoke(invokeOn, params);
                } catch (IllegalAccessException e) {
                    AssertionError error = new AssertionError("Unexpectedly could not call: " + method);
                    error.initCause(e);
                    throw error;
                }
            }
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Unlike invokeMethod, a missing method or an IllegalAccessException is skipped without error.
     * A RuntimeException from the target is rethrown as is, and any other cause is wrapped in an
     * AssertionError.
     */
    public void invokeSocketMethod(SSLSocket socket, Object... params) {
        try {
            Method method = findCompatibleMethod(socket.getClass());
            if (method != null) {
                try {
                    method.invoke(socket, params);
                } catch (IllegalAccessException ignored) {
                }
            }
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw (RuntimeException) targetException;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(targetException);
            throw error;
        }
    }

    public boolean isLoggable() {
        return TextBuilder.levelOf(((l0_2) first).a) <= 0;
    }

    /**
     * first is a RequestTracker, second a request id and third a ScheduledFuture. On completion
     * the id leaves tracker.pending under that map's lock, and the future is cancelled without
     * interrupting it if it is running.
     */
    @Override
    public void onComplete(Task task) {
        RequestTracker tracker = (RequestTracker) first;
        String requestId = (String) second;
        ScheduledFuture future = (ScheduledFuture) third;
        //noinspection SynchronizeOnNonFinalField
        synchronized (((androidx.collection.k_2) tracker.pending)) {
            ((androidx.collection.k_2) tracker.pending).remove(requestId);
        }
        future.cancel(false);
    }

    /**
     * second holds one reused Measure: it is filled from the widget, handed to the Measurer, and
     * read back into the widget's size and baseline. The result says whether the measurer asked
     * for a solver pass.
     */
    public boolean measureWidget(Measurer sc, Widget f, boolean flag) {
        Measure arg = (Measure) second;
        int[] mvr = f.dimensionBehaviors;
        int[] dim = f.matchConstraintDefaults;
        arg.horizontalBehavior = mvr[0];
        arg.verticalBehavior = mvr[1];
        arg.horizontalDimension = f.getWidth();
        arg.verticalDimension = f.getHeight();
        arg.measuredNeedsSolverPass = false;
        arg.remeasure = flag;
        int horizBehavior = arg.horizontalBehavior;
        boolean horizMatchConstraint = (horizBehavior == 3);
        boolean verticalMatchConstraint = (arg.verticalBehavior == 3);
        // Behavior 3 combined with a positive dimensionRatio and default 4 on the same axis is
        // measured as behavior 1; for example, ratio 1.5 with horizontal behavior 3 and default 4
        // sends horizontalBehavior 1.
        boolean horizUsed = (horizMatchConstraint && f.dimensionRatio > 0.0F);
        boolean verticalUsed = (verticalMatchConstraint && f.dimensionRatio > 0.0F);
        if (horizUsed && dim[0] == 4) {
            arg.horizontalBehavior = 1;
        }
        if (verticalUsed && dim[1] == 4) {
            arg.verticalBehavior = 1;
        }
        sc.measure(f, arg);
        f.setWidth(arg.measuredWidth);
        f.setHeight(arg.measuredHeight);
        f.hasBaseline = arg.measuredHasBaseline;
        // This assignment decides hasBaseline: it is true only for a positive measured baseline,
        // so a baseline of 0 gives false whatever measuredHasBaseline held.
        f.hasBaseline = (f.baselineDistance = arg.measuredBaseline) > 0;
        arg.remeasure = false;
        return arg.measuredNeedsSolverPass;
    }

    /**
     * The minimum sizes are zeroed while the new width and height are applied, then restored with
     * negatives clamped to 0, so -5 comes back as 0. After that, third, a WidgetContainer, lays
     * out its children.
     */
    public void layoutWidget(WidgetContainer s, int width, int height) {
        int i = s.minWidth;
        int j = s.minHeight;
        s.minWidth = 0;
        s.minHeight = 0;
        s.applyWidth(width);
        s.applyHeight(height);
        if (i < 0) {
            s.minWidth = 0;
        } else {
            s.minWidth = i;
        }
        if (j < 0) {
            s.minHeight = 0;
        } else {
            s.minHeight = j;
        }
        ((WidgetContainer) third).layoutChildren();
    }

    public String formatLogMessage(String logString, Object... args) {
        String message = (String) third;
        // String.format runs only when args are given, so a message holding a literal % and no
        // args is left as it is.
        if (args.length > 0) {
            logString = String.format(logString, args);
        }
        if (message == null) {
            return logString;
        } else {
            // A non-null prefix in third is joined with " - "; prefix "Net", format "%d left" and
            // arg 3 give "Net - 3 left".
            return StringAppends.concatThree(message, " - ", logString);
        }
    }

    /**
     * second must already be an ArrayList; build later reads the plugins from it.
     */
    public void addPlugin(Plugin plugin) {
        ((ArrayList) second).add(plugin);
    }

    /**
     * Calls f with level 3, with no isLoggable check and no format args.
     */
    public void logDebug(String s) {
        String messageStr = formatLogMessage(s);
        System.currentTimeMillis();
        ((l0_2) first).f(3, (String) second, messageStr);
    }

    /**
     * first maps classes to encoders; it is handed with second and third to a new EncoderContext.
     * A null object writes nothing. The lookup uses the exact class, so a subclass without its own
     * entry throws EncodingException "No encoder for class ...".
     */
    public void encodeObject(Object object, ByteArrayOutputStream stream) throws IOException {
        HashMap encoders = (HashMap) first;
        EncoderContext context = new EncoderContext(stream, encoders, (HashMap) second, (ObjectEncoder) third);

        if (object == null){
            return;
        }

        Encoder encoder = (ObjectEncoder) encoders.get(object.getClass());
        if (encoder != null) {
            encoder.encode(object, context);
        } else {
            String message = String.valueOf(object.getClass());
            throw new EncodingException(StringAppends.appendAndBuild(new StringBuilder(15 + message.length()), "No encoder for ", message));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler accepts the throw and the
        // original object is thrown at runtime; the RuntimeException return type only lets callers
        // write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
