/*
 * Creates a value lazily on the first getValue call: the subclass's initializer runs under this
 * instance's lock, and the volatile field lets later reads skip locking.
 */
package com.alravo.core.utils;

import kotlin.jvm.functions.Function0;

public abstract class LazyValue<T> {
    public volatile T value = null;

    public final T getValue() {
        T result = null;
        result = this.value;
        if (result == null) {
            // 双重检查加锁，只初始化一次
            synchronized (this) {
                result = this.value;
                if (result == null) {
                    // A null result is not cached, so the initializer runs again on the next call.
                    result = this.createInitializer().invoke();
                    this.value = result;
                }
            }
        }
        return result;
    }

    public final T getInstance() {
        return getValue();
    }

    public abstract Function0<T> createInitializer();
}
