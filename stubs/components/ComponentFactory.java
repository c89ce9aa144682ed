package components;

/**
 * Stand-in for the component factory type MultiTaskAdapter implements.
 */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
