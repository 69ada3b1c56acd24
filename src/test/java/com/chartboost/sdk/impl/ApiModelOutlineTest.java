/*
 * Calls static overloads of b7$$ExternalSyntheticApiModelOutline0 under Robolectric with real
 * arguments: activities built and set up by Robolectric, views made on the test application, class
 * loaders and a text view. The test passes when no call throws and the asserted results hold. Only
 * non-null results, the parents of two returned objects and one line height are checked. The last
 * four calls are there only to show that they complete.
 */
package com.chartboost.sdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bytedance.adsdk.ugeno.zp.pf.px;
import com.bytedance.sdk.openadsdk.activity.TTBaseActivity;
import com.bytedance.sdk.openadsdk.core.widget.gfp;
import com.facebook.ads.AudienceNetworkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class ApiModelOutlineTest {

    @Test
    public void eachMemberRunsOnThisApiLevel() {
        assertNotNull(b7$$ExternalSyntheticApiModelOutline0.m());
        assertNotNull(b7$$ExternalSyntheticApiModelOutline0.m(Robolectric.buildActivity(TTBaseActivity.class).setup().get()));
        assertNotNull(b7$$ExternalSyntheticApiModelOutline0.m(Robolectric.buildActivity(AudienceNetworkActivity.class).setup().get()));
        assertNotNull(b7$$ExternalSyntheticApiModelOutline0.m(new gfp(RuntimeEnvironment.getApplication())));

        ClassLoader parent = getClass().getClassLoader();
        // An empty string and a single empty buffer are enough here, because the checks look only
        // at the parent of the returned object.
        assertEquals(parent, b7$$ExternalSyntheticApiModelOutline0.m("", parent).getParent());
        assertEquals(parent, b7$$ExternalSyntheticApiModelOutline0.m(new ByteBuffer[]{ByteBuffer.allocate(0)}, parent).getParent());

        px textView = new px(RuntimeEnvironment.getApplication());
        b7$$ExternalSyntheticApiModelOutline0.m(textView, 42);
        // The expected line height equals the value passed in the call before it.
        assertEquals(42, textView.getLineHeight());

        b7$$ExternalSyntheticApiModelOutline0.m_3();
        b7$$ExternalSyntheticApiModelOutline0.m$1();
        b7$$ExternalSyntheticApiModelOutline0.m$2();
        b7$$ExternalSyntheticApiModelOutline0.m$3();
    }
}
