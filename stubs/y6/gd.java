// Stand-in for part of the Google measurement SDK's flag store, which cannot run here (see README): flags keep their defaults.
package y6;

/** A set of flags: zza() is the flag's value. */
public interface gd {
    Object zza();
}
