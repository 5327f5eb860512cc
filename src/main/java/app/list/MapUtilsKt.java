/*
 * Static entry point for map helpers that passes each argument unchanged to MapCapacity or
 * MapBuilders and returns that class's result, keeping no state of its own.
 */
package app.list;

import java.util.Map;

public final class MapUtilsKt extends MapUtilsBase {
    public static int mapCapacity(int i) {
        return MapCapacity.mapCapacity(i);
    }

    public static Map emptyMap() {
        return MapBuilders.emptyMap();
    }

    public static Map mapOf(tuples.KeyValuePair... pairs) {
        return MapBuilders.mapOf(pairs);
    }

    public static Map optimizeReadOnlyMap(Map map) {
        return MapBuilders.optimizeReadOnlyMap(map);
    }

    public static Map toMap(Iterable iterable) {
        return MapBuilders.toMap(iterable);
    }

    public static Map toMutableMap(Map map) {
        return MapBuilders.toMutableMap(map);
    }
}
