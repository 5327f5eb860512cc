package app.value;

import app.checks.Preconditions;
import app.resource.Provider;

public class ConstantProvider<T> implements Provider<T> {
    protected final T value;

    /**
     * Holds one non-null value for its lifetime. release() leaves it untouched, and getType()
     * cannot hit a null.
     */
    public ConstantProvider(T instance) {
        this.value = Preconditions.checkNotNull(instance);
    }

    @Override
    public Class<T> getType() {
        return (Class<T>) this.value.getClass();
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final T get() {
        return this.value;
    }

    @Override
    public void release() {
    }
}
