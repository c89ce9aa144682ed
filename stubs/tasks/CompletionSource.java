package tasks;

/**
 * Stand-in for the task completion source the Play-services copies hand to their callbacks.
 */
public class CompletionSource {
}
