/*
 * Stand-in for the named app instance a stored user belongs to: one instance per name.
 */
package appcore;

import java.util.HashMap;
import java.util.Map;

public class AppInstance {
    private static final Map<String, AppInstance> INSTANCES = new HashMap<>();

    public final String name;

    private AppInstance(String name) {
        this.name = name;
    }

    /**
     * An unknown name makes a new instance here, where FirebaseApp.getInstance throws.
     */
    public static synchronized AppInstance getInstance(String name) {
        AppInstance instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new AppInstance(name);
            INSTANCES.put(name, instance);
        }
        return instance;
    }
}
