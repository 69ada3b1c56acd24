// Stand-in for Facebook Audience Network (not served here): the SDK's full-screen ad activity, empty.
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
