// Stand-in: the null checks that compiled Kotlin code calls, under the name the files use;
// each hands on to the Kotlin standard library's Intrinsics.
package r5;

import kotlin.jvm.internal.Intrinsics;

public final class s0_2 {
    private s0_2() {
    }

    public static void f(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void h(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void i(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void q(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
