// Stand-in: the base of the suspend lambdas (receiver and continuation) under the name the files
// use; hands on to the Kotlin standard library's SuspendLambda.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda {
    @SuppressWarnings("unchecked")
    protected SuspendBlock(Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
    }
}
