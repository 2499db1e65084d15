// Stand-in for zoomy's LongPressListener: a long press on a view registered with Zoomy.Builder.
package com.ablanco.zoomy;

import android.view.View;

public interface LongPressListener {
    void onLongPress(View v);
}
