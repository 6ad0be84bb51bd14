// Plain stand-in for the real Google Mobile Ads SDK: there is no ad server here, so it never fills.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Ends every load of these stand-ins: the listener gets "no fill" (code 3) on the main thread.
 */
final class NoFill {

    static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    static void post(final AdListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(ERROR_CODE_NO_FILL));
    }
}
