package messenger;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Makes threads through the default factory and gives each the name passed in, so they can be
 * told apart in a thread dump.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final ThreadFactory factory = Executors.defaultThreadFactory();

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = factory.newThread(runnable);
        thread.setName(name);
        return thread;
    }
}
