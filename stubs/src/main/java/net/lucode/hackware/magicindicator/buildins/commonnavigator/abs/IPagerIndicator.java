/* Stand-in for the MagicIndicator 1.7 library (net.lucode.hackware.magicindicator, not served here): only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/** The mark under the tabs; told where the tabs between which the pager stands are. */
public interface IPagerIndicator {
    void onPositionChanged(View fromTitle, View toTitle, float offset);
}
