/*
 * Forwards hashSetOf varargs unchanged to HashSetBuilders and returns its set.
 */
package app.list;

import java.util.HashSet;

public final class SetUtilsKt extends SetUtilsBase {
    public static HashSet hashSetOf(Object... elements) {
        return HashSetBuilders.hashSetOf(elements);
    }
}
