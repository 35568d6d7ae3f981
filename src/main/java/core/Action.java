package core;

/**
 * Work to run on request.
 */
public interface Action {

    void perform();
}
