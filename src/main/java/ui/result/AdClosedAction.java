package ui.result;

import android.content.Intent;

import com.talvovan.Speed.ui.main.MainActivity;
import com.talvovan.Speed.ui.speed.ShowResult;

import data.speedtest.SpeedTestRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run once the interstitial shown for a selected record has closed: opens the record in
 * ShowResult, for a result that the main screen acts on.
 */
public final class AdClosedAction implements Function0<Unit> {
    public final ResultFragment fragment;
    public final SpeedTestRecord record;

    public AdClosedAction(ResultFragment fragment, SpeedTestRecord record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public Unit invoke() {
        Intent intent = new Intent(fragment.requireActivity(), ShowResult.class).putExtra(ShowResult.RECORD, record);
        fragment.requireActivity().startActivityForResult(intent, MainActivity.SHOW_RESULT);
        return Unit.INSTANCE;
    }
}
