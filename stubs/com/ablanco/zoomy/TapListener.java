// Stand-in for zoomy's TapListener: a single tap on a view registered with Zoomy.Builder.
package com.ablanco.zoomy;

import android.view.View;

public interface TapListener {
    void onTap(View v);
}
