// Stand-in for the Pangle ad SDK (not served here): one of its text views, empty.
package com.bytedance.adsdk.ugeno.zp.pf;

import android.content.Context;
import android.widget.TextView;

public class px extends TextView {
    public px(Context context) {
        super(context);
    }
}
