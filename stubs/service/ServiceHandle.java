package service;

/**
 * Stand-in for a service handle; no member is touched.
 */
public class ServiceHandle {
}
