package core;

/**
 * Receives one object.
 */
public interface ObjectCallback {

    void call(Object obj);
}
