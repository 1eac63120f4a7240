/*
 * Exposes string helpers as one static class. Each public method forwards its arguments, in order
 * and unchanged, to the same-named static method on one of four helper classes
 * (StringsKt__StringsKt, StringsKt___StringsKt, StringsKt__AppendableKt, StringsKt__StringsJVMKt)
 * and returns that result as String, char, boolean, int or CharIterator. Nothing is stored between
 * calls, so no call order is required. Several methods end with an int and an Object that are
 * passed through like the other arguments, so callers must supply them too.
 */
package kotlin.text;

import java.io.IOException;

import kotlin.collections.CharIterator;
import kotlin.jvm.functions.Function1;

// Facade forwarding to the file parts of this class.
public final class StringsKt extends StringsKt___StringsKt {
    /**
     * Private so no instance can exist; everything is reached statically.
     */
    private StringsKt() {}

    public static String K(String s, char c, String s1, int i, Object o) {
        return StringsKt__StringsKt.K(s, c, s1, i, o);
    }

    public static String L(String s, String s1, String s2, int i, Object o) {
        return StringsKt__StringsKt.L(s, s1, s2, i, o);
    }

    public static String M(String s, int i) {
        return StringsKt___StringsKt.M(s, i);
    }

    public static char N(CharSequence sequence) {
        return StringsKt___StringsKt.N(sequence);
    }

    public static String O(String s, int i) {
        return StringsKt___StringsKt.O(s, i);
    }

    /**
     * The IOException declared here is not caught; writing to an Appendable can fail, and that
     * failure reaches the caller unchanged.
     */
    public static <T> void a(Appendable appendable, T o, Function1<? super T, ? extends CharSequence> function)
            throws IOException {
        StringsKt__AppendableKt.a(appendable, o, function);
    }

    public static boolean b(String s, String s1, boolean z) {
        return StringsKt__StringsJVMKt.b(s, s1, z);
    }

    public static boolean c(String s, String s1, boolean z, int i, Object o) {
        return StringsKt__StringsJVMKt.c(s, s1, z, i, o);
    }

    public static boolean d(CharSequence sequence) {
        return StringsKt__StringsJVMKt.d(sequence);
    }

    public static String g(String s, String s1, String s2, boolean z, int i, Object o) {
        return StringsKt__StringsJVMKt.g(s, s1, s2, z, i, o);
    }

    public static boolean i(String s, String s1, boolean z, int i, Object o) {
        return StringsKt__StringsJVMKt.i(s, s1, z, i, o);
    }

    public static boolean l(CharSequence sequence, CharSequence sequence1, boolean z, int i, Object o) {
        return StringsKt__StringsKt.l(sequence, sequence1, z, i, o);
    }

    public static int t(CharSequence sequence, char c, int i, boolean z, int i1, Object o) {
        return StringsKt__StringsKt.t(sequence, c, i, z, i1, o);
    }

    public static int u(CharSequence sequence, String s, int i, boolean z, int i1, Object o) {
        return StringsKt__StringsKt.u(sequence, s, i, z, i1, o);
    }

    public static CharIterator w(CharSequence sequence) {
        return StringsKt__StringsKt.w(sequence);
    }
}
