/*
 * Callback that takes a Task; each forwarder in this package implements it to route task outcomes.
 */
package app.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
