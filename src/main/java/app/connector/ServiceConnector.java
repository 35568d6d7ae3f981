package app.connector;

/**
 * A connection to a service, built on demand through the provider ContextHolder keeps.
 */
public interface ServiceConnector {
}
