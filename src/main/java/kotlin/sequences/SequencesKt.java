/*
 * Exposes sequence helpers through one static class: each public method passes its arguments
 * unchanged and in order to the same-named static method on one of three helper classes and
 * returns that result. No state is kept, so calls are independent of each other.
 */
package kotlin.sequences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Facade forwarding to the file parts of this class.
public final class SequencesKt extends SequencesKt___SequencesKt {
    /**
     * Private, so the class is never instantiated.
     */
    private SequencesKt() {}

    public static <T> Sequence<T> b(Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> function) {
        return SequencesKt__SequenceBuilderKt.b(function);
    }

    public static <T> Sequence<T> c(T o, Function1<? super T, ? extends T> function) {
        return SequencesKt__SequencesKt.c(o, function);
    }

    /**
     * The trailing int and Object are forwarded like the rest; callers supply all nine arguments.
     */
    public static String f(Sequence sequence, CharSequence sequence1, CharSequence sequence2, CharSequence sequence3,
            int i, CharSequence sequence4, Function1 function, int i1, Object o) {
        return SequencesKt___SequencesKt.f(sequence, sequence1, sequence2, sequence3, i, sequence4, function, i1, o);
    }

    public static <T, R> Sequence<R> g(Sequence<? extends T> sequence, Function1<? super T, ? extends R> function) {
        return SequencesKt___SequencesKt.g(sequence, function);
    }
}
