// Stand-in for the Pangle ad SDK (not served here): one of its dialogs, empty.
package com.bytedance.sdk.openadsdk.core.widget;

import android.app.Dialog;
import android.content.Context;

public class gfp extends Dialog {
    public gfp(Context context) {
        super(context);
    }
}
