package app.callbacks;

/**
 * Host of the settings screen: told when pro has been bought, so it can refresh. It may be called
 * off the UI thread.
 */
public interface ProFeatureDialog {
    void onUiRefresh();
}
