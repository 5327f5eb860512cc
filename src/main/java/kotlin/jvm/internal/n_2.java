/*
 * Base for a property reference taking no arguments: its reflected form comes from v_2.d, and
 * invoking it just returns get().
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public abstract class n_2 extends r_2 implements KProperty0 {
    public n_2(
            Object receiver, Class owner, String name, String signature, int flags
    ) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    protected KCallable computeReflected() {
        return v_2.d(this);
    }

    @Override
    public Object invoke() {
        return get();
    }
}
