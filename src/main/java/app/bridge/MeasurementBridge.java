/*
 * Implements the measurement API by wrapping each call in a task object and handing it to the
 * shared service through b. Calls that return something create a g0_2 result future, put it in the
 * task, read it back with v and a per-call limit (5000, 10000, 500 or 50), and pass the value
 * through g0_2.w with the expected class. When no value comes back, each of these calls
 * substitutes its own fallback. Calls that only send data submit their task and return without
 * waiting.
 */
package app.bridge;

import android.os.BaseBundle;
import android.os.Bundle;

import app.analytics.MeasurementApi;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.internal.measurement.z0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementBridge implements MeasurementApi {
    /**
     * Every method submits its work here through b, and the fallback in generateId also advances
     * this object's d counter.
     */
    public final h1_2 service;

    public MeasurementBridge(h1_2 service) {
        this.service = service;
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        g0_2 resultFuture = new g0_2();
        h1_2 service = this.service;
        service.b(new v0_2(service, origin, name, resultFuture));
        List list = (List) g0_2.w(resultFuture.v(5000L), List.class);
        // A missing or unconverted result becomes EMPTY_LIST, so callers never receive null.
        return list != null ? list : Collections.EMPTY_LIST;
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeAll) {
        g0_2 resultFuture = new g0_2();
        h1_2 service = this.service;
        service.b(new a1_2(service, origin, name, includeAll, resultFuture));
        BaseBundle baseBundle = resultFuture.v(5000L);
        // A null or empty bundle yields the shared immutable EMPTY_MAP rather than a new map.
        if (baseBundle == null || baseBundle.size() == 0) {
            return Collections.EMPTY_MAP;
        }
        HashMap hashMap = new HashMap(baseBundle.size());
        Iterator it = baseBundle.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            Object obj = baseBundle.get(key);
            // Only Double, Long and String values are copied; any other value type is dropped with
            // its key. For example, a bundle {a: 1L, b: true} gives the map {a: 1}.
            if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
                hashMap.put(key, obj);
            }
        }
        return hashMap;
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        h1_2 service = this.service;
        // The trailing 0 selects the variant of t0_2 used here; the call returns before the
        // service handles the task.
        service.b(new t0_2(service, bundle, 0));
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        h1_2 service = this.service;
        // The same u0_2 task type serves setUserProperty with a trailing 0; the 1 here selects the
        // event-logging variant.
        service.b(new u0_2(service, origin, name, bundle, 1));
    }

    @Override
    public final void beginSession(String name) {
        h1_2 service = this.service;
        // x0_2 with 0 is used here, and x0_2 with 1 in endSession for the same name.
        service.b(new x0_2(service, name, 0));
    }

    @Override
    public final void setUserProperty(String origin, String name, Bundle bundle) {
        h1_2 service = this.service;
        service.b(new u0_2(service, origin, name, bundle, 0));
    }

    @Override
    public final void endSession(String name) {
        h1_2 service = this.service;
        service.b(new x0_2(service, name, 1));
    }

    @Override
    public final int getMaxCount(String origin) {
        g0_2 resultFuture = new g0_2();
        h1_2 service = this.service;
        service.b(new w0_2(service, origin, resultFuture, 1));
        Integer num = (Integer) g0_2.w(resultFuture.v(10000L), Integer.class);
        // When no Integer comes back within the limit, the count falls back to 25.
        return num != null ? num.intValue() : 25;
    }

    @Override
    public final long generateId() {
        g0_2 resultFuture = new g0_2();
        h1_2 service = this.service;
        service.b(new z0_2(service, resultFuture, 2));
        Long longObj = (Long) g0_2.w(resultFuture.v(500L), Long.class);
        if (longObj == null) {
            // No answer in time: fall back to a locally generated value
            long seed = System.nanoTime() ^ System.currentTimeMillis();
            // The counter is incremented before it is added, so two fallbacks drawing the same
            // random value still return different results.
            return new Random(seed).nextLong() + ++service.d;
        }
        return longObj.longValue();
    }

    @Override
    public final String queryString1() {
        g0_2 resultFuture = new g0_2();
        h1_2 service = this.service;
        service.b(new z0_2(service, resultFuture, 1));
        // This query uses the shortest limit (50) and returns null when nothing arrives in time;
        // the other string queries use 500.
        return (String) g0_2.w(resultFuture.v(50L), String.class);
    }

    @Override
    public final String queryString4() {
        g0_2 resultFuture = new g0_2();
        h1_2 service = this.service;
        service.b(new z0_2(service, resultFuture, 4));
        return (String) g0_2.w(resultFuture.v(500L), String.class);
    }

    @Override
    public final String queryString3() {
        g0_2 resultFuture = new g0_2();
        h1_2 service = this.service;
        service.b(new z0_2(service, resultFuture, 3));
        return (String) g0_2.w(resultFuture.v(500L), String.class);
    }

    @Override
    public final String queryString0() {
        g0_2 resultFuture = new g0_2();
        h1_2 service = this.service;
        service.b(new z0_2(service, resultFuture, 0));
        // The z0_2 selector picks the value: 0, 1, 3 and 4 return strings, and 2 is used by
        // generateId for the long.
        return (String) g0_2.w(resultFuture.v(500L), String.class);
    }
}
