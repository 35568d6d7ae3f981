/*
 * Coroutine body that removes one stored speed-test row by id. The view model creates it with a
 * null completion and hands it to launch. The coroutines runtime then calls create to get a copy
 * bound to the launched job, and runs invokeSuspend, which reaches the DAO through the view
 * model's repository. Both fields are fixed at construction and passed on to every instance that
 * create makes.
 */
package data.speedtest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.functions.BiFunction;

import repository.Repository;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.talvovan.Speed.data.db.ViewModelDb$deleteSpeedTestRecord$1", f = "ViewModelDb.kt", l = {}, m = "invokeSuspend")
public final class DeleteRecordCoroutine extends SuspendLambda implements BiFunction<Object, Object, Object> {
    public final SpeedTestViewModel viewModel;
    public final int recordId;

    // Runs the delete on the calling thread with this instance's view model and id, then returns
    // Unit.
    @Override
    public final Object combine(Object o1, Object o2) {
        CoroutineScope scope = (CoroutineScope) o1;
        Continuation completion = (Continuation) o2;
        SpeedTestViewModel viewModel;
        int recordId;
        new DeleteRecordCoroutine(viewModel = this.viewModel, recordId = this.recordId, completion);
        Unit result = Unit.INSTANCE;
        ResultKt.throwOnFailure(result);
        ((SpeedTestRecordDao) viewModel.repository.dao).deleteRecord(recordId);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object param1) {
        // A failed result passed in is rethrown here, so the delete runs only when resuming
        // normally.
        ResultKt.throwOnFailure(param1);
        Repository repository = viewModel.repository;
        int id = this.recordId;
        ((SpeedTestRecordDao)repository.dao).deleteRecord(id);
        return Unit.INSTANCE;
    }

    public DeleteRecordCoroutine(SpeedTestViewModel viewModel, int recordId, Continuation<Object> completion) {
        // Arity 2 matches the two arguments of combine: the scope and the completion.
        super(2, completion);
        this.viewModel = viewModel;
        this.recordId = recordId;
    }

    @Override
    public final Continuation<Unit> create(Object param2, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteRecordCoroutine(viewModel, recordId, (Continuation) completion);
    }
}
