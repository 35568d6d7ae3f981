// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package t5;

/** A mediation load's callback: h(error) when the load fails. */
public interface d_2 {
    void h(j5.a_2 error);
}
