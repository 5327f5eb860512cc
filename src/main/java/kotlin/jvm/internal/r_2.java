/*
 * Shared base for property references built from an owner class, name, signature and an optional
 * bound receiver. A reference flagged as a synthetic Java property skips reflection: compute
 * returns the reference itself and getReflected throws. Equality and toString both go through
 * compute.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class r_2 extends CallableReference implements KProperty {
    // set for synthetic Java properties
    private final boolean c;
    public r_2() {
        super();
        this.c = false;
    }

    @Override
    protected KProperty getReflected() {
        if (c) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
        }
        return (KProperty) super.getReflected();
    }

    @Override
    public KCallable compute() {
        // For synthetic property we don't create the KProperty because it's not supported yet
        return c ? this : super.compute();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (other instanceof r_2) {
            r_2 that = (r_2) other;
            return getOwner().equals(that.getOwner()) &&
                   getName().equals(that.getName()) &&
                   getSignature().equals(that.getSignature()) &&
                   Intrinsics.areEqual(getBoundReceiver(), that.getBoundReceiver());
        }
        if (other instanceof KProperty) {
            // A KProperty that is not an r_2, such as a reflected object, is compared against this
            // reference's computed form, so the two kinds can still match.
            return other.equals(compute());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The bound receiver is left out, so references that differ only in receiver share a hash
        // but are still told apart by equals.
        return (getOwner().hashCode() * 31 + getName().hashCode()) * 31 + getSignature().hashCode();
    }

    @Override
    public String toString() {
        KCallable reflected = compute();
        if (reflected != this) {
            return reflected.toString();
        } else {
            return "property " + getName() + " (Kotlin reflection is not available)";
        }
    }

    public r_2(
            Object receiver,
            Class owner,
            String name,
            String signature,
            int flags
    ) {
        // Bit 1 of flags goes to the superclass and bit 2 marks a synthetic Java property; flags 3
        // sets both, flags 2 only the latter.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.c = (flags & 2) == 2;
    }
}
