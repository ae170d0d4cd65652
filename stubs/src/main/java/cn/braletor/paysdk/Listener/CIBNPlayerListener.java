/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.Listener;

/**
 * Player events of CIBNVideoView. Every callback is optional, so a listener overrides only the
 * events it handles.
 */
public interface CIBNPlayerListener {

    default void start() {}

    default void pause() {}

    default void stop() {}

    default void reset() {}

    default void onRelease() {}

    default void isprepared() {}

    default void ffStart() {}

    /** The player passes its error code, extra code, description and the request's tid. */
    default void error(int errorType, int loginFail, String what, String extra) {}

    default void bufStart() {}

    default void bufEnd() {}

    default void bufUpdate(int percent) {}

    /** Current position in ms. */
    default void currUpdate(long position) {}

    default void completion() {}

    default void onSeekComplete() {}

    default void loadFail() {}

    default void netchange(int state) {}

    default void onVideoSizeChanged(int width, int height) {}

    default void trialStart() {}

    /** Trial time left in ms. */
    default void trialCountDown(long time) {}

    default void trialCompletion() {}

    default void adOnStart() {}

    default void adOnCompletion() {}
}
