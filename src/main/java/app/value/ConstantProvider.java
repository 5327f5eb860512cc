package app.value;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;

public class ConstantProvider<T> implements Resource<T> {
    protected final T value;

    /**
     * Holds one non-null value for its lifetime. recycle() leaves it untouched, and getResourceClass()
     * cannot hit a null.
     */
    public ConstantProvider(T instance) {
        this.value = Preconditions.checkNotNull(instance);
    }

    @Override
    public Class<T> getResourceClass() {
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
    public void recycle() {
    }
}
