package app.ads;

/**
 * Whether the edge handle is shown, kept so the app can restore it when it comes to the foreground.
 */
public class EdgeState {
    public static boolean isEdgeShown = false;
}
