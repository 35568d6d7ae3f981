/*
 * Tests MessengerIpcClient against services bound through Robolectric's shadow Application: either
 * a Messenger on a main-looper Handler, or a ServiceStub that unparcels the Message itself. A test
 * sends requests, idles the main looper until the returned Task completes, and checks its result
 * or failure message. The clock executor runs submitted work inline and records each scheduled
 * time-out so a test can fire it on demand, which lets bind and reply time-outs be tested without
 * waiting. MessengerIpcClient.instance is cleared around each test so no client carries over.
 */
package messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;

import com.talvovan.Speed.test.check.android.wifi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.ipc.RemoteProxy;
import app.ipc.ServiceStub;
import app.tasks.Task;

/** L3 messenger client against a test service bound through Robolectric; L8 app.ipc. */
@RunWith(RobolectricTestRunner.class)
public class MessengerIpcClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every time-out the client scheduled, in order; bindTimeOutFailsTheQueuedRequests relies on
     * the first one being the bind time-out.
     */
    private final List<Runnable> timeouts = new ArrayList<>();
    /** Runs work at once on the calling thread; keeps the time-outs for the test to fire. */
    private final ScheduledThreadPoolExecutor clock = new ScheduledThreadPoolExecutor(1) {
        @Override
        public void execute(Runnable runnable) {
            // Anything handed to execute runs at once on the caller's thread, so there is no
            // worker to wait for.
            runnable.run();
        }

        @Override
        public ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
            timeouts.add(runnable);
            // The real schedule is a day away, so it never fires during a test, yet it still
            // returns a future the client can cancel.
            return super.schedule(runnable, 1, TimeUnit.DAYS);
        }
    };
    private MessengerIpcClient client;

    /** The test service: echoes a request's data (what 1) or its "ack" (what 2); drops "drop". */
    private final Handler.Callback answer = message -> {
        // The request's arguments sit in a nested data bundle, where the service reads them back.
        Bundle in = message.getData().getBundle("data");
        if (in.getBoolean("drop")) {
            // Handled without a reply, which leaves the request pending for the time-out and
            // disconnect tests.
            return true;
        }
        Message reply = Message.obtain();
        // The reply keeps the request's arg1 unchanged.
        reply.arg1 = message.arg1;
        if (message.what == 1) {
            reply.getData().putBundle("data", in);
        } else if (in.containsKey("ack")) {
            reply.getData().putBoolean("ack", in.getBoolean("ack"));
        }
        try {
            message.replyTo.send(reply);
        } catch (RemoteException e) {
            // Handler.Callback cannot throw RemoteException, so a failed send becomes an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
        return true;
    };
    /**
     * Its replies arrive only as the main looper is idled.
     */
    private final IBinder messengerService = new Messenger(new Handler(Looper.getMainLooper(), answer)).getBinder();

    @Before
    public void setUp() {
        // getInstance keeps a static client, so clearing it gives each test a new one.
        MessengerIpcClient.instance = null;
        client = new MessengerIpcClient(app, clock);
    }

    @After
    public void tearDown() {
        MessengerIpcClient.instance = null;
        clock.shutdownNow();
    }

    private void serve(IBinder binder) {
        Intent intent = new Intent(app.getString(R.string.messenger_service_action))
                .setPackage(app.getString(R.string.messenger_service_package));
        // Binding an intent with this action and package now connects straight to the given
        // binder; null makes the connection receive a null binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName("test", "Service"), binder);
    }

    private static Bundle bundle(String key, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        return bundle;
    }

    private static boolean done(Task<?> task) {
        // complete is read under task.lock, the lock the Task guards that flag with.
        synchronized (task.lock) {
            return task.complete;
        }
    }

    private static <T> Task<T> await(Task<T> task) throws InterruptedException {
        // Up to 300 rounds of about 10 ms, roughly three seconds; the task is returned even if it
        // is still incomplete, so the caller's assertions report the failure.
        for (int i = 0; i < 300 && !done(task); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return task;
    }

    private static String failure(Task<?> task) {
        return task.getException().getMessage();
    }

    @Test
    public void requestIsAnsweredByTheService() throws Exception {
        serve(messengerService);
        Bundle args = new Bundle();
        args.putString("q", "ping");
        // Uses getInstance rather than the client from setUp, so the path other callers take is
        // exercised.
        Task<Bundle> task = await(MessengerIpcClient.getInstance(app).sendRequest(new BundleRequest(1, args)));
        assertEquals("ping", task.getResult().getString("q"));
    }

    @Test
    public void oneWayRequestNeedsAckThroughAServiceStub() throws Exception {
        serve(new ServiceStub(MessengerCompat.DESCRIPTOR) {
            @Override
            public boolean dispatch(int code, Parcel in, Parcel out) {
                // Hands the unparcelled Message to the same callback as the Messenger service, so
                // both kinds of service answer alike.
                answer.handleMessage(Message.CREATOR.createFromParcel(in));
                // Marks the reply as carrying no exception, which the reading side checks before
                // any reply data.
                out.writeNoException();
                return true;
            }
        });
        // Both go out before any waiting; awaiting only the second is enough, because the service
        // answers them in the order sent.
        Task<Void> acked = client.sendRequest(new OneWayRequest(1, bundle("ack", true)));
        Task<Void> unacked = client.sendRequest(new OneWayRequest(2, new Bundle()));
        await(unacked);
        assertTrue(acked.isSuccessful());
        assertEquals("Invalid response to one way request", failure(unacked));
    }

    @Test
    public void timeOutFailsOneRequestAndTheNextGetsThrough() throws Exception {
        serve(messengerService);
        // drop makes the service never answer, so this request stays pending until its time-out is
        // fired by hand.
        Task<Bundle> dropped = client.sendRequest(new BundleRequest(1, bundle("drop", true)));
        RequestQueue first = client.connection;
        // Answered while the first is still waiting, so a pending request does not hold up others
        // on the same connection.
        Task<Bundle> answered = await(client.sendRequest(new BundleRequest(2, bundle("x", true))));
        assertTrue(answered.getResult().getBoolean("x"));
        assertFalse(done(dropped));
        // A copy is iterated, since firing a time-out may lead the client to schedule more and add
        // to timeouts.
        for (Runnable timeout : new ArrayList<>(timeouts)) {
            timeout.run();
        }
        assertEquals("Timed out waiting for response", failure(dropped));
        // The idle queue unbound; the next request goes to a new one.
        Task<Bundle> next = await(client.sendRequest(new BundleRequest(3, bundle("y", true))));
        // Answered normally, so unbinding the idle queue left the client able to serve again.
        assertTrue(next.getResult().getBoolean("y"));
        assertNotSame(first, client.connection);
    }

    @Test
    public void bindTimeOutFailsTheQueuedRequests() {
        serve(messengerService);
        Task<Bundle> task = client.sendRequest(new BundleRequest(1, new Bundle()));
        // No idling has run, so binding is still under way when its time-out, the first one
        // scheduled, fires.
        timeouts.get(0).run();
        assertEquals("Timed out while binding", failure(task));
        assertEquals(4, client.connection.state);
    }

    @Test
    public void nullBinderFailsAndTheEndedQueueIsReplaced() throws Exception {
        serve(null);
        // With a null binder the request fails as soon as the connection arrives.
        Task<Bundle> task = await(client.sendRequest(new BundleRequest(1, new Bundle())));
        assertEquals("Null service connection", failure(task));
        RequestQueue ended = client.connection;
        serve(messengerService);
        // The ended queue is not reused; a fresh one binds to the real service registered just
        // before.
        Task<Bundle> next = await(client.sendRequest(new BundleRequest(2, bundle("z", true))));
        assertTrue(next.getResult().getBoolean("z"));
        assertNotSame(ended, client.connection);
    }

    @Test
    public void disconnectFailsPendingRequests() throws Exception {
        serve(messengerService);
        Task<Bundle> task = client.sendRequest(new BundleRequest(1, bundle("drop", true)));
        // Idling lets the bind finish and the request reach the service, which drops it, so the
        // request is pending when the disconnect comes.
        shadowOf(Looper.getMainLooper()).idle();
        // Called straight on the queue, with a null component name.
        client.connection.onServiceDisconnected(null);
        assertEquals("Service disconnected", failure(task));
    }

    @Test
    public void stubRefusesAWrongInterfaceToken() throws Exception {
        ServiceStub stub = new ServiceStub("right") {
            @Override
            public boolean dispatch(int code, Parcel in, Parcel out) {
                out.writeNoException();
                out.writeInt(in.readInt() + 1);
                return true;
            }
        };
        // The token given to each proxy travels with its requests, and the stub accepts only its
        // own, right.
        RemoteProxy right = new RemoteProxy(stub, "right");
        Parcel request = right.createRequest();
        request.writeInt(41);
        // The stub adds one, so 41 comes back as 42.
        Parcel reply = right.transactAndRead(1, request);
        assertEquals(42, reply.readInt());
        reply.recycle();
        RemoteProxy wrong = new RemoteProxy(stub, "wrong");
        // The same stub under the token wrong must throw SecurityException.
        assertThrows(SecurityException.class, () -> wrong.transactAndRead(1, wrong.createRequest()));
    }
}
