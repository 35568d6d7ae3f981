package data.speedtest;

import android.app.Application;

import androidx.activity.k_2;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.talvovan.Speed.data.db.SpeedTestRecordDb;

import continuations.Completion;

import coroutines.DebugInfo;
import coroutines.SuspendBlock;

import app.functions.BiFunction;

import java.util.List;
import java.util.Objects;

import lang.VoidResult;

import launch.Launcher;

import persistence.Databases;

import repository.Repository;

import scopes.Dispatch;
import scopes.Scope;

import util.Checks;

/**
 * Exposes the stored records as LiveData and runs inserts through the repository's DAO.
 */
public final class SpeedTestViewModel extends AndroidViewModel {
    public final Repository repository;
    public final LiveData<List<SpeedTestRecord>> records;

    public SpeedTestViewModel(Application application) {
        super(application);
        Checks.checkNotNullParam(application, "application");
        SpeedTestRecordDb.Companion companion = SpeedTestRecordDb.companion;
        SpeedTestRecordDb instance = SpeedTestRecordDb.instance;
        // The database is built once under the companion lock and kept in a static field, so later
        // view models reuse that instance.
        if (instance == null) {
            synchronized (companion) {
                instance = (SpeedTestRecordDb) Databases.builder(application.getApplicationContext(), SpeedTestRecordDb.class,
                        "speed_test_record_database").build();
                SpeedTestRecordDb.instance = instance;
            }
        }
        SpeedTestRecordDao speedTestRecordDao = instance.speedTestRecordDao();
        this.repository = new Repository(speedTestRecordDao);
        // Observed once per view model. Observers of records receive a new list after each change
        // to TestRecord.
        this.records = ((SpeedTestRecordDao)this.repository.dao).observeRecords();
    }

    /**
     * Launches the insert in the view model's scope on Dispatch.background, rather than doing it
     * directly on the calling thread.
     */
    public final void addRecord(SpeedTestRecord record) {
        @DebugInfo(c = "com.talvovan.Speed.data.db.ViewModelDb$addSpeedTestRecord$1", f = "ViewModelDb.kt", l = {}, m = "invokeSuspend")
        final class AddRecordCoroutine extends SuspendBlock implements BiFunction {
            @Override
            public final Object combine(Object o1, Object o2) {
                Scope scope = (Scope) o1;
                Completion completion = (Completion) o2;
                AddRecordCoroutine coroutine = new AddRecordCoroutine(record, completion);
                VoidResult result = VoidResult.INSTANCE;
                // Builds a fresh coroutine around the captured record and runs its body with a
                // unit result.
                coroutine.invokeSuspend(result);
                return result;
            }

            @Override
            public final Object invokeSuspend(Object param1) {
                k_2.g(param1);
                Repository repository = SpeedTestViewModel.this.repository;
                SpeedTestRecord speedTestRecord = record;
                Objects.requireNonNull(repository);
                // A null record is rejected here before it reaches the DAO.
                Checks.checkNotNullParam(speedTestRecord, "speedTestRecord");
                ((SpeedTestRecordDao) repository.dao).insertRecord(speedTestRecord);
                return VoidResult.INSTANCE;
            }

            public AddRecordCoroutine(SpeedTestRecord speedTestRecord, Completion<? super AddRecordCoroutine> completion) {
                super(completion);
            }

            @Override
            public final Completion<VoidResult> create(Object param2, Completion<?> completion) {
                // Every copy captures the same record, so each copy inserts the same row.
                return (Completion<VoidResult>) (Completion) new AddRecordCoroutine(record, (Completion) completion);
            }
        }
        Launcher.launch(Checks.viewModelScope(this), Dispatch.background, new AddRecordCoroutine(record, null), 2);
    }

}
