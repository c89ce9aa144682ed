package app.factory;

/**
 * Stand-in for a factory type: get() gives an instance.
 */
public interface InstanceFactory {
    Object get();
}
