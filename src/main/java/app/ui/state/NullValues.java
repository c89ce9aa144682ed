/*
 * Holds one shared NamedConstant named "NULL" with value 0.
 */
package app.ui.state;

import symbols.NamedConstant;

public abstract class NullValues {
    public static final NamedConstant nullValue = new NamedConstant("NULL",0);
}
