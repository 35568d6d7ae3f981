/*
 * Android view model that opens the shared speed-test database, wraps its DAO in a Repository, and
 * exposes the observed record list. Writes never run on the caller's thread: addRecord and
 * deleteRecord each launch a coroutine in the view model's scope on the IO dispatcher. That
 * coroutine reaches the DAO through repository.dao. The launched jobs end when the view model's
 * scope is cancelled.
 */
package data.speedtest;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.room.Room;

import com.talvovan.Speed.data.db.SpeedTestRecordDb;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import app.functions.BiFunction;

import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import repository.Repository;

public final class SpeedTestViewModel extends AndroidViewModel {
    public final Repository repository;
    public final LiveData<List<SpeedTestRecord>> records;

    public SpeedTestViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        SpeedTestRecordDb.Companion companion = SpeedTestRecordDb.companion;
        SpeedTestRecordDb instance = SpeedTestRecordDb.instance;
        // The database handle is one process-wide instance kept on SpeedTestRecordDb. It is built
        // only when none is stored yet, under the companion's lock, and the new handle is stored
        // for later view models.
        if (instance == null) {
            synchronized (companion) {
                instance = (SpeedTestRecordDb) Room.databaseBuilder(application.getApplicationContext(), SpeedTestRecordDb.class,
                        "speed_test_record_database").build();
                SpeedTestRecordDb.instance = instance;
            }
        }
        SpeedTestRecordDao speedTestRecordDao = instance.speedTestRecordDao();
        this.repository = new Repository(speedTestRecordDao);
        // records is the LiveData from observeRecords, created once per view model; it starts
        // querying only once it is observed.
        this.records = ((SpeedTestRecordDao)this.repository.dao).observeRecords();
    }

    /**
     * Launches the insert in the view model's scope on Dispatchers.IO, rather than doing it
     * directly on the calling thread.
     */
    public final void addRecord(SpeedTestRecord record) {
        @DebugMetadata(c = "com.talvovan.Speed.data.db.ViewModelDb$addSpeedTestRecord$1", f = "ViewModelDb.kt", l = {}, m = "invokeSuspend")
        final class AddRecordCoroutine extends SuspendLambda implements BiFunction<Object, Object, Object> {
            @Override
            public final Object combine(Object o1, Object o2) {
                CoroutineScope scope = (CoroutineScope) o1;
                Continuation completion = (Continuation) o2;
                // Builds a fresh coroutine for the captured record, runs its body straight away,
                // then returns Unit.
                AddRecordCoroutine coroutine = new AddRecordCoroutine(record, completion);
                Unit result = Unit.INSTANCE;
                coroutine.invokeSuspend(result);
                return result;
            }

            @Override
            public final Object invokeSuspend(Object param1) {
                ResultKt.throwOnFailure(param1);
                // The record comes from the addRecord argument that this local class captures.
                Repository repository = SpeedTestViewModel.this.repository;
                SpeedTestRecord speedTestRecord = record;
                Objects.requireNonNull(repository);
                // A null record throws here, on the IO thread, before the insert runs.
                Intrinsics.checkNotNullParameter(speedTestRecord, "speedTestRecord");
                ((SpeedTestRecordDao) repository.dao).insertRecord(speedTestRecord);
                return Unit.INSTANCE;
            }

            public AddRecordCoroutine(SpeedTestRecord speedTestRecord, Continuation<Object> completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object param2, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new AddRecordCoroutine(record, (Continuation) completion);
            }
        }
        // The instance passed in carries a null completion. launch calls create to get a copy
        // bound to its own job before running invokeSuspend.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddRecordCoroutine(record, null));
    }

    /**
     * Launches the delete of the row with recordId in the view model's scope on Dispatchers.IO.
     */
    public final void deleteRecord(int recordId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteRecordCoroutine(this, recordId, null));
    }

}
