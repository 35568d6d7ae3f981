package core;

/**
 * One theme mode, known by its name.
 */
public final class Mode {

    public final String name;

    public Mode(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
