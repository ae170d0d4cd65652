package com.lanrafen.ui.fragment;

/**
 * A main-screen tab: besides its page it tells the bottom bar its label and its two icons.
 */
public abstract class BaseMainTabFragment extends BaseFragment {

    public abstract String getBottomNavText();

    public abstract int getIconResSelected();

    public abstract int getIconResUnSelect();
}
