/*
 * Gathers collection helpers behind one static entry point. Every public method hands its
 * arguments, in the same order and without checks, to the static method of the same name on one of
 * four helper classes (CollectionsKt__CollectionsJVMKt, CollectionsKt__CollectionsKt,
 * CollectionsKt__IterablesKt, CollectionsKt___CollectionsKt) and returns whatever that method
 * gives back. The class holds no state, so calls never depend on each other or on order. Results
 * come back as List, ArrayList, IntRange, Sequence, String, int or a value of the element type.
 */
package kotlin.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

// Facade forwarding to the file parts of this class.
public final class CollectionsKt extends CollectionsKt___CollectionsKt {
    /**
     * Private so the class is never instantiated; every member is static.
     */
    private CollectionsKt() {}

    public static <T> List<T> b(T o) {
        return CollectionsKt__CollectionsJVMKt.b(o);
    }

    /**
     * The varargs array is passed on as the same array reference, not unpacked and rebuilt.
     */
    public static <T> ArrayList<T> c(T... os) {
        return CollectionsKt__CollectionsKt.c(os);
    }

    public static <T> List<T> d() {
        return CollectionsKt__CollectionsKt.d();
    }

    public static IntRange e(Collection<?> collection) {
        return CollectionsKt__CollectionsKt.e(collection);
    }

    public static <T> List<T> f(T... os) {
        return CollectionsKt__CollectionsKt.f(os);
    }

    // The delegate always throws; the trailing throw only satisfies the compiler.
    public static void h() {
        CollectionsKt__CollectionsKt.h();
        throw null;
    }

    public static <T> int i(Iterable<? extends T> iterable, int i) {
        return CollectionsKt__IterablesKt.i(iterable, i);
    }

    public static <T> Sequence<T> j(Iterable<? extends T> iterable) {
        return CollectionsKt___CollectionsKt.j(iterable);
    }

    /**
     * All nine arguments, including the trailing int and Object, go through in declaration order,
     * so callers must supply each of them.
     */
    public static String m(Iterable iterable, CharSequence sequence, CharSequence sequence1, CharSequence sequence2,
            int i, CharSequence sequence3, Function1 function, int i1, Object o) {
        return CollectionsKt___CollectionsKt.m(iterable, sequence, sequence1, sequence2, i, sequence3, function, i1, o);
    }

    public static <T> List<T> n(Collection<? extends T> collection, T o) {
        return CollectionsKt___CollectionsKt.n(collection, o);
    }

    public static <T> T o(Iterable<? extends T> iterable) {
        return CollectionsKt___CollectionsKt.o(iterable);
    }

    public static <T> List<T> r(Iterable<? extends T> iterable) {
        return CollectionsKt___CollectionsKt.r(iterable);
    }

    public static <T> List<T> t(Collection<? extends T> collection) {
        return CollectionsKt___CollectionsKt.t(collection);
    }
}
