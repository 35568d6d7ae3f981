// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import java.util.Iterator;

import messenger.ResultHandler;

/** The pieces of text as the splitter's strategy (its second) cuts them, anew on each iteration. */
public final class qq1 implements Iterable<String> {
    public final ResultHandler splitter;
    public final CharSequence text;

    public qq1(ResultHandler splitter, CharSequence text) {
        this.splitter = splitter;
        this.text = text;
    }

    @Override
    public Iterator<String> iterator() {
        return ((sq1) splitter.second).a(text);
    }
}
