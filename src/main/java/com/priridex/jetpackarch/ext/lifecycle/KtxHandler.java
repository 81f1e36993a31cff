/*
 * Handler that, once added as an observer to a Lifecycle, empties its own queue on ON_DESTROY.
 */
package com.priridex.jetpackarch.ext.lifecycle;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 【Handler】内存泄漏
 *
 * 以绑定生命周期的形式，在界面销毁的时候，自动清空 Handler 内的消息
 */
public final class KtxHandler extends Handler implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void onDestroy() {
        // A null token matches every pending callback and message.
        removeCallbacksAndMessages(null);
    }
}
