package app.ids;

/**
 * View id resource value.
 */
public final class ViewIds {
    /**
     * Compile-time constant, so code that uses it inlines this value.
     */
    public static final int viewId = 2131362697;
}
