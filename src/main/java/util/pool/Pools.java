package util.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Factory methods for creating different kinds of pools. */
public final class Pools {

  /** A factory for creating new objects to be placed in a {@link androidx.core.util.Pools.Pool}. */
  public interface Factory<T> {
    /** Returns a new object. */
    T create();
  }

  /**
   * Resets the state of an object when it is released into a {@link androidx.core.util.Pools.Pool}.
   */
  public interface Resetter<T> {
    /** Resets internal state in the object before releasing it. */
    void reset(T object);
  }

  /**
   * A {@link Resetter} that does not reset instances when they are released back into the {@link
   * androidx.core.util.Pools.Pool}.
   */
  private static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
    @Override public void reset(Object object) {
      // do nothing.
    }
  };

  /**
   * Wraps a delegate pool. Empty takes are filled from the factory, Poolable release flags are
   * kept current, and the resetter runs on every release.
   */
  private static final class PoolWrapper<T> implements androidx.core.util.Pools.Pool<T> {

    private final Factory<T> factory;
    private final Resetter<T> resetter;
    private final androidx.core.util.Pools.Pool<T> delegate;

    PoolWrapper(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.delegate = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
      // A null from the delegate means it had nothing stored, so a fresh instance is built
      // instead.
      T result = delegate.acquire();
      if (result == null) {
        result = factory.create();

        // Checking the level first skips building the message string when verbose logging is off.
        if (Log.isLoggable(FACTORY_POOLS_TAG, Log.VERBOSE)) {
          Log.v(FACTORY_POOLS_TAG, "Created new " + result.getClass());
        }
      }

      // Pooled and newly built instances alike are marked as in use before they are returned.
      if (result instanceof Poolable) {
        ((Poolable) result).getPoolState().setReleased(false /*isReleased*/);
      }

      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean release(T instance) {
      // The flag and the reset are applied before the delegate sees the instance, so nothing it
      // hands out later still carries old state. The result is whatever the delegate returns.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getPoolState().setReleased(true /*isReleased*/);
      }
      resetter.reset(instance);

      return delegate.release(instance);
    }
  }

  private static final String FACTORY_POOLS_TAG = "FactoryPools";

  private Pools() { }

  /**
   * Only for Poolable types. The shared no-op resetter means released objects keep their fields,
   * and only their pool flag changes.
   */
  private static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPool(androidx.core.util.Pools.Pool<T> pool,
      Factory<T> factory) {
    return Pools.wrapPool(pool, factory, Pools. <T>emptyResetter());
  }

  private static <T> androidx.core.util.Pools.Pool<T> wrapPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory,
      Resetter<T> resetter) {
    return new PoolWrapper<T>(pool, factory, resetter);
  }

  private static <T> Resetter<T> emptyResetter() {
    // The shared resetter ignores its argument, so it can serve any type.
    return (Resetter<T>) EMPTY_RESETTER;
  }

  /**
   * Create a {@link androidx.core.util.Pools.SimplePool} of the given size wrapped by a
   * {@link Poolable} interface.
   * <p>
   * @see #createSynchronizedPool(int, Factory)
   */
  public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createSimplePool(int size,
      Factory<T> factory) {
    return createPool(new androidx.core.util.Pools.SimplePool<T>(size), factory);
  }

  /**
   * Create a {@link androidx.core.util.Pools.SynchronizedPool} of the given size, wrapped by a
   * {@link Poolable} interface.
   * <p>
   * @see #createSimplePool(int, Factory)
   */
  public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createSynchronizedPool(int size,
      Factory<T> factory) {
    return createPool(new androidx.core.util.Pools.SynchronizedPool<T>(size), factory);
  }

  /**
   * Provides access to a {@link androidx.core.util.Pools.Pool} of size 20.
   * <p>
   * @see #createSizedListPool(int)
   */
  public static <T> androidx.core.util.Pools.Pool<List<T>> createListPool() {
    // Default capacity of 20 lists.
    return createSizedListPool(20);
  }

  /**
   * Provides access to a {@link androidx.core.util.Pools.Pool} of a given size which will clear
   * recycled {@link List Lists}.
   * <p>
   * @see #createListPool()
   */
  public static <T> androidx.core.util.Pools.Pool<List<T>> createSizedListPool(int size) {
    // Lists are not Poolable, so this wraps the pool directly and clears each list on release.
    // Takes beyond the stored lists produce new empty ArrayLists.
    return Pools.wrapPool(new androidx.core.util.Pools.SynchronizedPool<List<T>>(size), new Factory<List<T>>() {
      @Override
      public List<T> create() {
        return new ArrayList<T>();
      }
    }, new Resetter<List<T>>() {
      @Override
      public void reset(List<T> object) {
        object.clear();
      }
    });
  }

  /** Methods required for objects to be compatible with {@link androidx.core.util.Pools.Pool} */
  public interface Poolable {
    PoolState getPoolState();
  }

  /** Tracks whether a {@link Poolable} currently sits in its pool. */
  public interface PoolState {
    void setReleased(boolean isReleased);
  }


}
