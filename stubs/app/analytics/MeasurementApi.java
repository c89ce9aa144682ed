/*
 * Stand-in for the analytics frontend API MeasurementBridge implements.
 */
package app.analytics;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    List getConditionalUserProperties(String origin, String name);

    Map getUserProperties(String origin, String name, boolean includeAll);

    void setConditionalUserProperty(Bundle bundle);

    void logEvent(String origin, String name, Bundle bundle);

    void beginSession(String name);

    void setUserProperty(String origin, String name, Bundle bundle);

    void endSession(String name);

    int getMaxCount(String origin);

    long generateId();

    String queryString1();

    String queryString4();

    String queryString3();

    String queryString0();
}
