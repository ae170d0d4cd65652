/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.player;

/**
 * Events of CIBNPlayerPage, reported on the main thread.
 */
public interface PlayerCallback {

    void onStart();

    void onPause();

    void onStop();

    void reset();

    void release();

    void isprepared();

    void ffStart();

    void error(int what, int extra, String desc);

    void bufStart();

    void bufEnd();

    void bufUpdate(int percent);

    void currUpdate(long position);

    void completion();

    void onSeekComplete();

    void videoSizeChange(int videoWidth, int videoHeight);
}
