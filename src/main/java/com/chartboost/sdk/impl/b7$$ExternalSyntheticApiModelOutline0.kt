/*
 * Gathers one-line static wrappers around Android platform calls; every method forwards its
 * arguments unchanged and returns the platform result without checks or caching.
 */
package com.chartboost.sdk.impl

import android.graphics.HardwareRenderer
import android.window.OnBackInvokedDispatcher
import com.bytedance.adsdk.ugeno.zp.pf.px
import com.bytedance.sdk.openadsdk.activity.TTBaseActivity
import com.bytedance.sdk.openadsdk.core.widget.gfp
import com.facebook.ads.AudienceNetworkActivity
import dalvik.system.DelegateLastClassLoader
import dalvik.system.InMemoryDexClassLoader
import java.nio.ByteBuffer

object `b7$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m(): HardwareRenderer {
        return HardwareRenderer()
    }
    @JvmStatic
    fun m(activity: TTBaseActivity): OnBackInvokedDispatcher {
        return activity.getOnBackInvokedDispatcher()
    }
    @JvmStatic
    fun m(dispatcherOwner: gfp): OnBackInvokedDispatcher {
        return dispatcherOwner.getOnBackInvokedDispatcher()
    }
    @JvmStatic
    fun m(activity: AudienceNetworkActivity): OnBackInvokedDispatcher {
        return activity.getOnBackInvokedDispatcher()
    }
    @JvmStatic
    fun m(dexPath: String, parent: ClassLoader?): DelegateLastClassLoader {
        return DelegateLastClassLoader(dexPath, parent)
    }
    @JvmStatic
    fun m(buffers: Array<ByteBuffer>, parent: ClassLoader?): InMemoryDexClassLoader {
        return InMemoryDexClassLoader(buffers, parent)
    }
    @JvmStatic
    fun m_3() {
    }
    @JvmStatic
    fun m(textView: px, lineHeight: Int) {
        textView.setLineHeight(lineHeight)
    }
    @JvmStatic
    fun `m$1`() {
    }
    @JvmStatic
    fun `m$2`() {
    }
    @JvmStatic
    fun `m$3`() {
    }
}
