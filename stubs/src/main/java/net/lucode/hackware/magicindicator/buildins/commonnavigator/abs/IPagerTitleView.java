/* Stand-in for the MagicIndicator 1.7 library (net.lucode.hackware.magicindicator, not served here): only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** One tab title; told when its page becomes the selected one or stops being it. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
