// Stand-in for PayU CheckoutPro (not served here): takes the hashes that the app's server made.
package com.payu.ui.model.listeners;

import java.util.HashMap;

public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> map);
}
