/* Stand-in for the MagicIndicator 1.7 library (net.lucode.hackware.magicindicator, not served here): only the members this app calls. */
package net.lucode.hackware.magicindicator.abs;

import android.view.View;

/** What a MagicIndicator shows: a view that follows the pager's page changes. */
public interface IPagerNavigator {
    View getView();

    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int position);
}
