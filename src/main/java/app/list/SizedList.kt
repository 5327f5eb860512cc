package app.list

import java.util.AbstractList
import markers.ListSource

/**
 * Subclasses supply only size and removeAt; AbstractList provides the remaining list operations.
 */
abstract class SizedList<E> protected constructor() : AbstractList<E>(), ListSource {
    // The JVM size() and remove(int) forward to these
    abstract override val size: Int

    abstract override fun removeAt(index: Int): E
}
