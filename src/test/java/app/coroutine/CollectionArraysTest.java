/*
 * Tests CollectionArrays.toArray with collections whose size() is wrong. The result must follow
 * what the iterator yields, not the reported size. A new array grows or shrinks to fit, and the
 * shared EMPTY_ARRAY comes back when nothing is yielded. A given array is filled in place with a
 * null after the last element, or replaced by a larger one of the same component type.
 */
package app.coroutine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class CollectionArraysTest {

    /** Reports one size while its iterator yields the given elements. */
    private static AbstractCollection<Object> misreported(int size, Object... elements) {
        List<Object> list = Arrays.asList(elements);
        return new AbstractCollection<Object>() {
            public Iterator<Object> iterator() { return list.iterator(); }
            public int size() { return size; }
        };
    }

    @Test
    public void newArrayGrowsAndShrinksToWhatTheIteratorYields() {
        // Reports size 2 but yields six elements, so the array must grow past the reported size.
        assertArrayEquals(new Object[]{1, 2, 3, 4, 5, 6}, CollectionArrays.toArray(misreported(2, 1, 2, 3, 4, 5, 6)));
        // Reports size 5 but yields two, so the result is cut down to length 2.
        assertArrayEquals(new Object[]{1, 2}, CollectionArrays.toArray(misreported(5, 1, 2)));
        assertSame(CollectionArrays.EMPTY_ARRAY, CollectionArrays.toArray(misreported(3)));
    }

    @Test
    public void givenArrayIsFilledOrReplacedBySameType() {
        String[] room = {"x", "x", "x"};
        assertSame(room, CollectionArrays.toArray(Arrays.asList("a", "b"), room));
        // The slot after the last copied element is set to null, overwriting the third "x".
        assertArrayEquals(new String[]{"a", "b", null}, room);

        Object[] bigger = CollectionArrays.toArray(Arrays.asList("a", "b", "c"), new String[1]);
        assertEquals(String[].class, bigger.getClass());
        assertArrayEquals(new String[]{"a", "b", "c"}, bigger);
        // Reports size 2 but yields nothing; the first slot of the returned array is expected to
        // be null.
        assertNull(CollectionArrays.toArray(misreported(2), new String[]{"x"})[0]);
    }
}
