// Stand-in: the same Kotlin null checks as util.Checks, under the name the exit sheets use.
package app.util;

public final class Checks extends util.Checks {
    private Checks() {
    }
}
