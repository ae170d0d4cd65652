/*
 * Lets callers pass only onNext as a lambda; errors just print their stack trace, while completion
 * and subscription do nothing.
 */
package com.lanrafen.data;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public interface SimpleObserver2<T> extends Observer<T> {

    @Override
    default void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    default void onComplete() {

    }

    @Override
    default void onSubscribe(Disposable d) {

    }
}
