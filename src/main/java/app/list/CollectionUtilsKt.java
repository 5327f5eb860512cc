/*
 * Static entry point for collection and list helpers that hands each call to one of several
 * classes. List creation goes to ListFactories or ListBuilders, shuffling to ListShuffling, adding
 * and removing to CollectionAdders, index lookup to CollectionIndexing, and the rest to the
 * inherited CollectionUtilsBase. No method keeps state or alters its arguments before passing them
 * on, so each result is exactly the delegate's.
 */
package app.list;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public final class CollectionUtilsKt extends CollectionUtilsBase {
    public static sequences.ElementSequence asSequence(Iterable iterable) {
        // Qualified with CollectionUtilsBase because this class declares the same signature.
        // Unqualified, the call would bind to this method and recurse endlessly, and the same
        // reason covers each CollectionUtilsBase call here.
        return CollectionUtilsBase.asSequence(iterable);
    }

    public static void throwIndexOverflow() {
        ListFactories.throwIndexOverflow();
    }

    public static List toMutableList(Collection collection) {
        return CollectionUtilsBase.toMutableList(collection);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionUtilsBase.toSet(iterable);
    }

    public static void shuffle(List list) {
        ListShuffling.shuffle(list);
    }

    public static List emptyList() {
        return ListFactories.emptyList();
    }

    public static Object last(List list) {
        return CollectionUtilsBase.last(list);
    }

    public static List listOfNotNull(Object... elements) {
        return ListFactories.listOfNotNull(elements);
    }

    public static List mutableListOf(Object... elements) {
        return ListFactories.mutableListOf(elements);
    }

    public static Object first(Iterable iterable) {
        return CollectionUtilsBase.first(iterable);
    }

    public static boolean addAll(Collection collection, Object[] elements) {
        return CollectionAdders.addAll(collection, elements);
    }

    public static Object lastOrNull(List list) {
        return CollectionUtilsBase.lastOrNull(list);
    }

    public static List toList(Iterable iterable) {
        return CollectionUtilsBase.toList(iterable);
    }

    public static List drop(List list, int count) {
        return CollectionUtilsBase.drop(list, count);
    }

    /**
     * With one argument that is not an array, Java picks this fixed-arity overload before trying
     * the varargs one, so such calls reach ListBuilders.listOf. Calls with zero or several
     * arguments go to ListFactories below.
     */
    public static List listOf(Object element) {
        return ListBuilders.listOf(element);
    }

    public static List listOf(Object... elements) {
        return ListFactories.listOf(elements);
    }

    public static ArrayList arrayListOf(Object... elements) {
        return ListFactories.arrayListOf(elements);
    }

    public static Comparable max(Iterable iterable) {
        return CollectionUtilsBase.max(iterable);
    }

    public static Object firstOrNull(List list) {
        return CollectionUtilsBase.firstOrNull(list);
    }

    public static List union(Iterable iterable, Iterable other) {
        return CollectionUtilsBase.union(iterable, other);
    }

    /**
     * The overload is chosen from the static type of the second argument. Anything typed as
     * Iterable lands here, while a collection held in an Object-typed variable goes to the
     * single-element overload below.
     */
    public static List plus(Collection collection, Iterable iterable) {
        return CollectionUtilsBase.plus(collection, iterable);
    }

    public static List plus(Collection collection, Object element) {
        return CollectionUtilsBase.plus(collection, element);
    }

    public static String joinToString$default(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, functions.Transform transform, int mask, Object marker) {
        return CollectionUtilsBase.joinToString$default(iterable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    public static Appendable joinTo$default(Iterable iterable, Appendable appendable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, functions.Transform transform, int mask, Object marker) {
        return CollectionUtilsBase.joinTo$default(iterable, appendable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    /**
     * Forwards to ListFactories.binarySearch rather than to a $default-named method, passing mask
     * and marker along unread.
     */
    public static int binarySearch$default(List list, Comparable element, int fromIndex, int toIndex, int mask, Object marker) {
        return ListFactories.binarySearch(list, element, fromIndex, toIndex, mask, marker);
    }

    public static int getLastIndex(List list) {
        return ListFactories.getLastIndex(list);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionUtilsBase.sortedWith(iterable, comparator);
    }

    /**
     * The int i is handed to CollectionIndexing unchanged, and nothing here checks its range.
     */
    public static int indexOfElement(Iterable iterable, int i) {
        return CollectionIndexing.indexOfElement(iterable, i);
    }

    /**
     * Removal is routed through CollectionAdders, the same class that handles addAll above.
     */
    public static boolean removeAll(Collection collection, Iterable iterable) {
        return CollectionAdders.removeAll(collection, iterable);
    }
}
