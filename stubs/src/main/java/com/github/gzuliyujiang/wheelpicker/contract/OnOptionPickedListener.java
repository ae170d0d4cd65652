/* Stand-in for the AndroidPicker 4.x WheelPicker module (com.github.gzuliyujiang.wheelpicker, not served here): only the members this app calls. */
package com.github.gzuliyujiang.wheelpicker.contract;

/** Told the position and the item the user confirmed. */
public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
