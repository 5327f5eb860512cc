package kotlin.jvm.internal;

import s6.b_2;
import s6.g_2;

/**
 * Base for property references read with two receivers. It is created with NO_RECEIVER, so nothing
 * is bound.
 */
public abstract class p_2 extends r_2 implements g_2 {
    public p_2(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    protected b_2 computeReflected() {
        return v_2.e(this);
    }

    @Override
    public g_2.a_2 d() {
        // Delegates to the reflected object, which must implement g_2 for the cast to succeed.
        return ((g_2) getReflected()).d();
    }

    @Override
    public Object invoke(Object receiver1, Object receiver2) {
        // Both receivers are passed to get in the same order.
        return get(receiver1, receiver2);
    }
}
