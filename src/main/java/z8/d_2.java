package z8;

/** Builds one component from what the container holds. */
public interface d_2 {
    Object a(b_2 container);
}
