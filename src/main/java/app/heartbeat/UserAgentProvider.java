/*
 * Contract for supplying a user-agent string asynchronously as a Task.
 */
package app.heartbeat;

import app.tasks.Task;

public interface UserAgentProvider {
    Task<String> getUserAgent();
}
