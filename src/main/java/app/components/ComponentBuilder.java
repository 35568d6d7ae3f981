package app.components;

/** Builds one component from what the container holds. */
public interface ComponentBuilder {
    Object create(ComponentContainer container);
}
