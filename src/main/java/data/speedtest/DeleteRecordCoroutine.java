package data.speedtest;

import androidx.activity.k_2;

import continuations.Completion;

import coroutines.DebugInfo;
import coroutines.SuspendBlock;

import app.functions.BiFunction;

import lang.VoidResult;

import repository.Repository;

import scopes.Scope;

/**
 * Deletes the row with recordId through the view model's repository DAO.
 */
@DebugInfo(c = "com.talvovan.Speed.data.db.ViewModelDb$deleteSpeedTestRecord$1", f = "ViewModelDb.kt", l = {}, m = "invokeSuspend")
public final class DeleteRecordCoroutine extends SuspendBlock implements BiFunction {
    public final SpeedTestViewModel viewModel;
    // Fixed at construction, so every copy this instance creates deletes the same row.
    public final int recordId;

    @Override
    public final Object combine(Object o1, Object o2) {
        Scope scope = (Scope) o1;
        Completion completion = (Completion) o2;
        SpeedTestViewModel viewModel;
        int recordId;
        new DeleteRecordCoroutine(viewModel = this.viewModel, recordId = this.recordId, completion);
        VoidResult result = VoidResult.INSTANCE;
        k_2.g(result);
        ((SpeedTestRecordDao) viewModel.repository.dao).deleteRecord(recordId);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object param1) {
        k_2.g(param1);
        Repository repository = viewModel.repository;
        // The id is read from the field and not from param1, so the value passed to invokeSuspend
        // does not affect which row is deleted.
        int id = this.recordId;
        ((SpeedTestRecordDao)repository.dao).deleteRecord(id);
        return VoidResult.INSTANCE;
    }

    public DeleteRecordCoroutine(SpeedTestViewModel viewModel, int recordId, Completion<? super DeleteRecordCoroutine> completion) {
        super(completion);
        this.viewModel = viewModel;
        this.recordId = recordId;
    }

    @Override
    public final Completion<VoidResult> create(Object param2, Completion<?> completion) {
        // Carries viewModel and recordId over to the new instance, so the copy targets the same
        // row.
        return (Completion<VoidResult>) (Completion) new DeleteRecordCoroutine(viewModel, recordId, (Completion) completion);
    }
}
