package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Splash's after-ad step: Splash goes on through its onAdClosed, so there is nothing more to do.
 */
public final class AfterAdAction implements Function0<Unit> {
    public static final AfterAdAction INSTANCE = new AfterAdAction();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
