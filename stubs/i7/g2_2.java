// Stand-in for part of the Google measurement SDK's flag store, which cannot run here (see README): flags keep their defaults.
package i7;

/** Supplies a value. */
public interface g2_2 {
    Object zza();
}
