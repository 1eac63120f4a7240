package kotlin;

import kotlin.jvm.functions.Function0;

// Facade forwarding to the file parts of this class.
public final class LazyKt extends LazyKt__LazyKt {
    /**
     * The private constructor blocks instances; only the static forwarders are used.
     */
    private LazyKt() {}

    public static <T> Lazy<T> a(LazyThreadSafetyMode mode, Function0<? extends T> function) {
        return LazyKt__LazyJVMKt.a(mode, function);
    }

    public static <T> Lazy<T> b(Function0<? extends T> function) {
        return LazyKt__LazyJVMKt.b(function);
    }
}
