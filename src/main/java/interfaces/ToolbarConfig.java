package interfaces;

/**
 * Told by BaseActivity once the ad and purchase state is known.
 */
public interface ToolbarConfig {
    void onComplete();
}
