// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import java.util.Iterator;

/** How a splitter cuts text: a(text) gives the pieces in order. */
public interface sq1 {
    Iterator<String> a(CharSequence text);
}
