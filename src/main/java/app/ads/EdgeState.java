package app.ads;

/**
 * Whether the edge panel is open, kept so the app can restore it when it comes to the foreground.
 */
public class EdgeState {
    public static boolean isEdgeShown = false;
}
