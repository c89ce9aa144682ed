package model;

/**
 * Stand-in for a batch of events to send; no member is touched.
 */
public class BatchedRequest {
}
