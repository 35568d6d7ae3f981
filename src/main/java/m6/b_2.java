package m6;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Makes threads through the default factory and gives each the name passed in, so they can be
 * told apart in a thread dump.
 */
public final class b_2 implements ThreadFactory {
    public final String name;
    public final ThreadFactory factory = Executors.defaultThreadFactory();

    public b_2(String name) {
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = factory.newThread(runnable);
        thread.setName(name);
        return thread;
    }
}
