package app.useragent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import q6.gq1;
import q6.sq1;

/**
 * Two roles, as its callers use it. Made with no argument, it is the registry of library versions
 * (one shared, which ComponentFactory creates). Made with a separator, it is a splitter's
 * strategy: it cuts text at each character the separator matches.
 */
public final class VersionRegistryAndSplitter implements sq1 {
    public static volatile VersionRegistryAndSplitter shared;
    public final Set<LibraryVersion> versions = new HashSet<>();
    public final gq1 separator;

    public VersionRegistryAndSplitter() {
        this.separator = null;
    }

    public VersionRegistryAndSplitter(bc.g_2 separator) {
        this.separator = separator;
    }

    @Override
    public final Iterator<String> a(CharSequence text) {
        List<String> pieces = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (separator.b(text.charAt(i))) {
                pieces.add(text.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        pieces.add(text.subSequence(start, text.length()).toString());
        return pieces.iterator();
    }
}
