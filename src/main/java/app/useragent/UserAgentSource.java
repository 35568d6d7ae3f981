package app.useragent;

/**
 * Supplies the user-agent string.
 */
public interface UserAgentSource {
    String getUserAgent();
}
