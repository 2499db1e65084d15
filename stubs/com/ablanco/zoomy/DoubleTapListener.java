// Stand-in for zoomy's DoubleTapListener: a double tap on a view registered with Zoomy.Builder.
package com.ablanco.zoomy;

import android.view.View;

public interface DoubleTapListener {
    void onDoubleTap(View v);
}
