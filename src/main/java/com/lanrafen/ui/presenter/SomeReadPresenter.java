package com.lanrafen.ui.presenter;

/**
 * Presenter of the read-aloud screen; one instance for the app.
 */
public class SomeReadPresenter {

    private static SomeReadPresenter instance;

    private SomeReadPresenter() {
    }

    public static synchronized SomeReadPresenter getInstance() {
        if (instance == null) {
            instance = new SomeReadPresenter();
        }
        return instance;
    }
}
