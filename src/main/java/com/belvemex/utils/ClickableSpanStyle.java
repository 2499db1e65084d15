package com.belvemex.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable text drawn in the given Typeface style (for example Typeface.BOLD) without the
 * underline of a link. The click itself is left to the subclass.
 */
public abstract class ClickableSpanStyle extends ClickableSpan {

    private int style;

    public ClickableSpanStyle(int style) {
        this.style = style;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), style));
    }
}
