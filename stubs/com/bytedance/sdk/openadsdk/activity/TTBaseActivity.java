// Stand-in for the Pangle ad SDK (not served here): its base activity, empty.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;

public class TTBaseActivity extends Activity {
}
