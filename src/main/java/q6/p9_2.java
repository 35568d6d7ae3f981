package q6;

/**
 * The speed tab's test runner (filled in by the speed-tab work).
 */
public final class p9_2 {
}
