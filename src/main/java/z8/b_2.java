package z8;

import java.util.Set;

/** Where a component factory finds what it depends on: b(type) is every instance of type. */
public interface b_2 {
    <T> Set<T> b(Class<T> type);
}
