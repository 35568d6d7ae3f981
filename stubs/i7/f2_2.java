// Stand-in for part of the Google measurement SDK's flag store, which cannot run here (see README): flags keep their defaults.
package i7;

/** Reads one flag's value. */
public interface f2_2 {
    Object zza_3();
}
