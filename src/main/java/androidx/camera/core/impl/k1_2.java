/*
 * Static helpers with no shared state: a predicate test, an int option read, four measuring
 * helpers and one measure routine built on s1 types, a linear float mapping, and StringBuilder
 * concatenation helpers. The four measuring helpers form two pairs that differ only in using Max
 * or Min.
 */
package androidx.camera.core.impl;

import java.util.List;

public final class k1_2
{
    /**
     * Unboxes the predicate's result, so a null return throws NullPointerException.
     */
    public static boolean a(final z0.h_2.b_2 element, final ct.l_2 predicate) {
        dt.j_2.f(predicate, "predicate");
        return (Boolean) predicate.invoke(element);
    }

    /**
     * Passes option l1_2.l and 0 to c and unboxes the result; a null result would throw
     * NullPointerException.
     */
    public static int b(final l1_2 config) {
        return (Integer) config.c(l1_2.l, 0);
    }

    /**
     * c and f differ only in Max versus Min: both wrap the measurable with Height, build
     * constraints from the given width, and return the height of modifier.G's result; d and g do
     * the same with Width and return i().
     */
    public static int c(final s1.u_2 modifier, final s1.l_2 scope, final s1.k_2 measurable, final int width) {
        dt.j_2.f(scope, "<this>");
        dt.j_2.f(measurable, "measurable");
        dt.j_2.f(modifier, "modifier");
        final s1.g0_2 intrinsic = new s1.g0_2(measurable, s1.i0_2.Max, s1.j0_2.Height);
        final long constraints = je.b_2.g(width, 0, 13);
        return modifier.G(new s1.o_2(scope, scope.getLayoutDirection()), intrinsic, constraints).getHeight();
    }

    public static int d(final s1.u_2 modifier, final s1.l_2 scope, final s1.k_2 measurable, final int height) {
        dt.j_2.f(scope, "<this>");
        dt.j_2.f(measurable, "measurable");
        dt.j_2.f(modifier, "modifier");
        final s1.g0_2 intrinsic = new s1.g0_2(measurable, s1.i0_2.Max, s1.j0_2.Width);
        final long constraints = je.b_2.g(0, height, 7);
        return modifier.G(new s1.o_2(scope, scope.getLayoutDirection()), intrinsic, constraints).i();
    }

    /**
     * Steps run in this order: minConstraints is computed from the incoming constraints, l0()
     * runs, and then the measurable is measured with je.b_2.T of both; the reported size is
     * exactly the placeable's width and height.
     */
    public static s1.c0_2 e(final f0.n0_2 modifier, final s1.e0_2 $this$measure, final s1.a0_2 measurable, final long constraints) {
        dt.j_2.f($this$measure, "$this$measure");
        dt.j_2.f(measurable, "measurable");
        final long minConstraints = modifier.Z($this$measure, measurable, constraints);
        modifier.l0();
        final s1.q0_2 placeable = measurable.H(je.b_2.T(constraints, minConstraints));
        final int width = placeable.a_5;
        final int height = placeable.b;
        final f0.m0_2 placement = new f0.m0_2(placeable);
        return $this$measure.s(width, height, rs.z_2.a, placement);
    }

    public static int f(final s1.u_2 modifier, final s1.l_2 scope, final s1.k_2 measurable, final int width) {
        dt.j_2.f(scope, "<this>");
        dt.j_2.f(measurable, "measurable");
        dt.j_2.f(modifier, "modifier");
        final s1.g0_2 intrinsic = new s1.g0_2(measurable, s1.i0_2.Min, s1.j0_2.Height);
        final long constraints = je.b_2.g(width, 0, 13);
        return modifier.G(new s1.o_2(scope, scope.getLayoutDirection()), intrinsic, constraints).getHeight();
    }

    public static int g(final s1.u_2 modifier, final s1.l_2 scope, final s1.k_2 measurable, final int height) {
        dt.j_2.f(scope, "<this>");
        dt.j_2.f(measurable, "measurable");
        dt.j_2.f(modifier, "modifier");
        final s1.g0_2 intrinsic = new s1.g0_2(measurable, s1.i0_2.Min, s1.j0_2.Width);
        final long constraints = je.b_2.g(0, height, 7);
        return modifier.G(new s1.o_2(scope, scope.getLayoutDirection()), intrinsic, constraints).i();
    }

    /**
     * Subtracts the offset, scales, then adds the base; for value 5, offset 1, scale 2 and base 10
     * the result is (5 - 1) * 2 + 10 = 18.
     */
    public static float h(final float value, final float offset, final float scale, final float base) {
        return (value - offset) * scale + base;
    }

    /**
     * capacity only presizes the builder; i(16, "id=", 3) returns "id=3".
     */
    public static String i(final int capacity, final String text, final int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    /**
     * Appends to the caller's builder, which keeps the change, and returns all of its text;
     * builder "items=", list [1, 2] and ')' give "items=[1, 2])".
     */
    public static String j(final StringBuilder builder, final List list, final char suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Works like j for a boolean: builder "ok=", true and ';' give "ok=true;".
     */
    public static String k(final StringBuilder builder, final boolean value, final char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Ignores its arguments and always throws NullPointerException.
     */
    public static void l(final int first, final int second, final Class type) {
        throw null;
    }
}
