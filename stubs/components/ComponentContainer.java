package components;

/**
 * Stand-in for the component container a factory builds from; no member is touched.
 */
public class ComponentContainer {
}
