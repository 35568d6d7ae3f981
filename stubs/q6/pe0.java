// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

/** A tracker object the SDK keeps one of; nothing is asked of it here. */
public final class pe0 {
}
