// Stand-in for zoomy's Zoomy: touch handling on a view that reports tap, long press and double tap and scales the view while pinched.
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Interpolator;

public class Zoomy {

    public static class Builder {

        private final Activity activity;
        private View target;
        private Interpolator interpolator;
        private boolean immersiveMode = true;
        private TapListener tapListener;
        private LongPressListener longPressListener;
        private DoubleTapListener doubleTapListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        /** Interpolator of the return to normal size after a pinch. */
        public Builder interpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        /** With immersive mode the system bars hide while the view is zoomed. */
        public Builder enableImmersiveMode(boolean enable) {
            this.immersiveMode = enable;
            return this;
        }

        public Builder tapListener(TapListener listener) {
            this.tapListener = listener;
            return this;
        }

        public Builder longPressListener(LongPressListener listener) {
            this.longPressListener = listener;
            return this;
        }

        public Builder doubleTapListener(DoubleTapListener listener) {
            this.doubleTapListener = listener;
            return this;
        }

        public void register() {
            target.setOnTouchListener(new ZoomTouchListener(this));
        }
    }

    private static class ZoomTouchListener implements View.OnTouchListener {

        private final Builder config;
        private final GestureDetector gestureDetector;
        private final ScaleGestureDetector scaleDetector;
        private boolean zooming;
        private float scale = 1f;
        private int systemUiVisibility;

        ZoomTouchListener(final Builder config) {
            this.config = config;
            final View target = config.target;

            gestureDetector = new GestureDetector(config.activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (config.tapListener != null) config.tapListener.onTap(target);
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (config.doubleTapListener != null) config.doubleTapListener.onDoubleTap(target);
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (!zooming && config.longPressListener != null) config.longPressListener.onLongPress(target);
                }
            });

            scaleDetector = new ScaleGestureDetector(config.activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    zooming = true;
                    target.animate().cancel();
                    if (target.getParent() != null) target.getParent().requestDisallowInterceptTouchEvent(true);
                    target.setPivotX(detector.getFocusX());
                    target.setPivotY(detector.getFocusY());
                    if (config.immersiveMode) {
                        View decor = config.activity.getWindow().getDecorView();
                        systemUiVisibility = decor.getSystemUiVisibility();
                        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    }
                    return true;
                }

                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), 5f));
                    // The stub scales the target view itself, inside its parent's bounds, while
                    // the Zoomy library draws an enlarged copy of the view over the window.
                    target.setScaleX(scale);
                    target.setScaleY(scale);
                    return true;
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector detector) {
                    endZoom();
                }
            });
        }

        private void endZoom() {
            final View target = config.target;
            zooming = false;
            scale = 1f;
            if (target.getParent() != null) target.getParent().requestDisallowInterceptTouchEvent(false);
            target.animate().scaleX(1f).scaleY(1f).setDuration(300).setInterpolator(config.interpolator)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (config.immersiveMode) {
                                config.activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
                            }
                        }
                    });
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            return true;
        }
    }
}
