package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty2;

/**
 * Base for property references read with two receivers. It is created with NO_RECEIVER, so nothing
 * is bound.
 */
public abstract class p_2 extends r_2 implements KProperty2 {
    public p_2(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    protected KCallable computeReflected() {
        return v_2.e(this);
    }

    @Override
    public KProperty2.Getter getGetter() {
        // Delegates to the reflected object, which must implement KProperty2 for the cast to succeed.
        return ((KProperty2) getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object receiver1, Object receiver2) {
        // Both receivers are passed to get in the same order.
        return get(receiver1, receiver2);
    }
}
