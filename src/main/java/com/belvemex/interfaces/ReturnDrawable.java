/*
 * Callback that hands a Drawable back to the caller.
 */
package com.belvemex.interfaces;

import android.graphics.drawable.Drawable;

public interface ReturnDrawable {
    void returnDrawable(Drawable drawable);
}
