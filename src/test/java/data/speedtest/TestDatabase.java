/*
 * Gives each test a fresh database and takes over the executor that Room and LiveData use. Disk
 * work goes to one background thread, and main-thread posts go to the main looper. open clears the
 * cached view-model factory and database instance and installs the executor, so it must run before
 * any view model is built. awaitWork waits for the work already queued. close stops the thread,
 * restores the default executor, closes any open instance and deletes the database file.
 */
package data.speedtest;

import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.ViewModelProvider;

import com.talvovan.Speed.data.db.SpeedTestRecordDb;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Gives a test its own empty database, with Room's background work on an executor that close()
 * waits for.
 */
public final class TestDatabase extends TaskExecutor {
    /**
     * A single thread runs disk work in submission order, so a task submitted later finishes only
     * after everything queued before it.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    public static TestDatabase open() throws ReflectiveOperationException {
        // lifecycle's default view-model factory keeps the first test's Application: drop it
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // The field is static, so the target object is null.
        factory.set(null, null);
        SpeedTestRecordDb.instance = null;
        TestDatabase database = new TestDatabase();
        ArchTaskExecutor.getInstance().setDelegate(database);
        return database;
    }

    /** Waits for the background work queued so far. */
    public void awaitWork() throws Exception {
        // get returns once this empty task has run, which on the single thread means all earlier
        // work has finished too.
        io.submit(() -> { }).get();
    }

    public void close() throws InterruptedException {
        io.shutdown();
        // Waits at most five seconds; work still running after that is not waited for.
        io.awaitTermination(5, TimeUnit.SECONDS);
        // null puts back the default executor for later tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
        if (SpeedTestRecordDb.instance != null) {
            SpeedTestRecordDb.instance.close();
            SpeedTestRecordDb.instance = null;
        }
        // Removing the file makes the next test start with an empty database.
        RuntimeEnvironment.getApplication().deleteDatabase("speed_test_record_database");
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        io.execute(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().isCurrentThread();
    }
}
