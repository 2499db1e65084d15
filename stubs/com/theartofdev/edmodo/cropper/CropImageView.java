// Stand-in for Android-Image-Cropper's CropImageView: shows a bitmap with a crop rectangle that can be moved and resized.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The bitmap is drawn centred and scaled to fit. The crop rectangle is kept in bitmap
 * coordinates; it starts as the largest rectangle of the aspect ratio (or the whole bitmap when the
 * ratio is free), moves when dragged from inside and resizes when dragged by a corner.
 */
public class CropImageView extends View {

    private static final int NONE = -1;
    private static final int MOVE = 4;

    private Bitmap bitmap;
    private final RectF cropRect = new RectF();
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixedAspectRatio;

    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    /** NONE, MOVE or the index of the dragged corner: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left. */
    private int dragMode = NONE;
    private float lastX;
    private float lastY;

    /**
     * Only the two-argument constructor exists in this stub, so it can be built from a layout or
     * with a null attrs, while the library's CropImageView also has a constructor that takes just
     * a Context.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        shadePaint.setColor(0x99000000);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCropRect();
        invalidate();
    }

    /**
     * Only the ratio changes here, and it takes effect once setFixedAspectRatio(true) is called,
     * whereas the library's setAspectRatio also turns the fixed aspect ratio on.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        if (fixedAspectRatio) resetCropRect();
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetCropRect();
        invalidate();
    }

    /** The corners of the crop rectangle in bitmap pixels, clockwise from top-left, as x,y pairs. */
    public float[] getCropPoints() {
        return new float[]{
                cropRect.left, cropRect.top,
                cropRect.right, cropRect.top,
                cropRect.right, cropRect.bottom,
                cropRect.left, cropRect.bottom};
    }

    private void resetCropRect() {
        if (bitmap == null) {
            cropRect.setEmpty();
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        float left = (bitmap.getWidth() - width) / 2f;
        float top = (bitmap.getHeight() - height) / 2f;
        cropRect.set(left, top, left + width, top + height);
    }

    /** Maps bitmap coordinates to view coordinates (fit centre). */
    private void updateMatrix() {
        matrix.reset();
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) return;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(width / bitmap.getWidth(), height / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2f,
                getPaddingTop() + (height - bitmap.getHeight() * scale) / 2f);
        matrix.invert(inverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);

        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF crop = new RectF(cropRect);
        matrix.mapRect(image);
        matrix.mapRect(crop);
        canvas.drawRect(image.left, image.top, image.right, crop.top, shadePaint);
        canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, shadePaint);
        canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, shadePaint);
        canvas.drawRect(crop, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || !isEnabled()) return false;
        updateMatrix();
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        float x = point[0];
        float y = point[1];

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hitTest(x, y);
                if (dragMode == NONE) return false;
                lastX = x;
                lastY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == MOVE) {
                    move(x - lastX, y - lastY);
                } else if (dragMode != NONE) {
                    resize(dragMode, x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return dragMode != NONE;
        }
    }

    /** The corner within reach of the touch, else MOVE inside the rectangle, else NONE. */
    private int hitTest(float x, float y) {
        float reach = 24 * density / matrix.mapRadius(1f);
        float[] corners = getCropPoints();
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[i * 2]) <= reach && Math.abs(y - corners[i * 2 + 1]) <= reach) {
                return i;
            }
        }
        return cropRect.contains(x, y) ? MOVE : NONE;
    }

    private void move(float dx, float dy) {
        dx = Math.max(-cropRect.left, Math.min(dx, bitmap.getWidth() - cropRect.right));
        dy = Math.max(-cropRect.top, Math.min(dy, bitmap.getHeight() - cropRect.bottom));
        cropRect.offset(dx, dy);
    }

    /** Moves the corner to (x, y) while the opposite corner stays. */
    private void resize(int corner, float x, float y) {
        float[] corners = getCropPoints();
        int opposite = (corner + 2) % 4;
        float anchorX = corners[opposite * 2];
        float anchorY = corners[opposite * 2 + 1];
        float signX = Math.signum(corners[corner * 2] - anchorX);
        float signY = Math.signum(corners[corner * 2 + 1] - anchorY);

        x = Math.max(0, Math.min(x, bitmap.getWidth()));
        y = Math.max(0, Math.min(y, bitmap.getHeight()));
        float width = Math.max(0, (x - anchorX) * signX);
        float height = Math.max(0, (y - anchorY) * signY);
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (width / ratio > height) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        float minSize = 32 * density / matrix.mapRadius(1f);
        if (width < minSize || height < minSize) return;

        float otherX = anchorX + signX * width;
        float otherY = anchorY + signY * height;
        cropRect.set(Math.min(anchorX, otherX), Math.min(anchorY, otherY),
                Math.max(anchorX, otherX), Math.max(anchorY, otherY));
    }
}
