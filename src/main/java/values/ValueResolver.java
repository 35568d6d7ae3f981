package values;

/**
 * Resolves a default value when asked.
 */
public interface ValueResolver {

    Object getDefaultValue();
}
