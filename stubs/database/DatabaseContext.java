/*
 * Stand-in for the database context: where events go and a logger per component.
 */
package database;

import logging.Logger;

public class DatabaseContext {
    public Object eventTarget;

    public Logger getLogger(String component) {
        return new Logger(component);
    }
}
