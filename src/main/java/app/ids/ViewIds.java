/*
 * Exposes four integer view id constants, each fixed once when the class loads.
 */
package app.ids;

/**
 * View id resource value.
 */
public final class ViewIds {
    public static final int viewId = 2131362697;

    public static final int firstId;

    public static final int secondId;

    public static final int thirdId;

    static {
        firstId = 2131230964;
        secondId = 2131230966;
        thirdId = 2131230968;
    }
}
