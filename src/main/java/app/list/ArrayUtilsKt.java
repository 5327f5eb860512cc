/*
 * Static entry point for array helpers. Every method forwards its arguments unchanged to ArrayOps
 * or to the inherited ArrayUtilsBase and returns that result, adding no checks or state of its
 * own. The copy, range-copy, fill and asList calls go to ArrayOps, and the lookup and
 * list-building calls go to the base class.
 */
package app.list;

import java.util.List;

public final class ArrayUtilsKt extends ArrayUtilsBase {
    public static List asList(Object[] elements) {
        return ArrayOps.asList(elements);
    }

    public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex) {
        return ArrayOps.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /**
     * mask and marker are passed through as received and never read here, so any meaning they
     * carry is settled inside ArrayOps.copyInto$default.
     */
    public static byte[] copyInto$default(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
        return ArrayOps.copyInto$default(source, destination, destinationOffset, startIndex, endIndex, mask, marker);
    }

    public static byte[] copyOfRange(byte[] bytes, int fromIndex, int toIndex) {
        return ArrayOps.copyOfRange(bytes, fromIndex, toIndex);
    }

    public static void fill(Object[] elements, Object element, int fromIndex, int toIndex) {
        ArrayOps.fill(elements, element, fromIndex, toIndex);
    }

    public static void fill$default(Object[] elements, Object element, int fromIndex, int toIndex, int mask, Object marker) {
        ArrayOps.fill$default(elements, element, fromIndex, toIndex, mask, marker);
    }

    /**
     * The call is qualified with ArrayUtilsBase on purpose. This class declares a static
     * containsChar with the same parameters, so an unqualified call would bind to this method
     * itself and recurse until the stack overflows. The same holds for every ArrayUtilsBase call
     * below.
     */
    public static boolean containsChar(char[] chars, char c) {
        return ArrayUtilsBase.containsChar(chars, c);
    }

    public static boolean contains(Object[] elements, Object element) {
        return ArrayUtilsBase.contains(elements, element);
    }

    public static List nonNullList(Object[] elements) {
        return ArrayUtilsBase.nonNullList(elements);
    }

    public static Object firstElement(Object[] elements) {
        return ArrayUtilsBase.firstElement(elements);
    }

    public static ranges.IndexRange indexRange(Object[] elements) {
        return ArrayUtilsBase.indexRange(elements);
    }

    public static int lastIndex(Object[] elements) {
        return ArrayUtilsBase.lastIndex(elements);
    }

    public static Object elementAtOrNull(Object[] elements, int index) {
        return ArrayUtilsBase.elementAtOrNull(elements, index);
    }

    public static char singleChar(char[] chars) {
        return ArrayUtilsBase.singleChar(chars);
    }

    public static Object singleElement(Object[] elements) {
        return ArrayUtilsBase.singleElement(elements);
    }

    public static List copyToList(Object[] elements) {
        return ArrayUtilsBase.copyToList(elements);
    }

    public static List copyToMutableList(Object[] elements) {
        return ArrayUtilsBase.copyToMutableList(elements);
    }
}
