/*
 * Animates a view's height to reveal or hide it. Both methods first measure the view at its
 * parent's exact width with unbounded height, to learn its natural height. They then run a
 * height-changing Animation for the given duration with the accelerating
 * FastOutLinearInInterpolator, requesting a layout on each frame.
 */
package com.lanlelin.wtch.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

public class AnimUtil {
    public static  void expand(final View view, long time) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int viewHeight = view.getMeasuredHeight();
        // The view starts at height 0 and VISIBLE, so it grows from nothing instead of appearing
        // at full size. The parent must already be laid out, because its width drives the
        // measurement.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1.0f) {
                    // On the final frame the height returns to WRAP_CONTENT, so the view can still
                    // resize to later content. Earlier frames scale the measured height, e.g. 200
                    // px at interpolated time 0.25 gives 50 px.
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    view.getLayoutParams().height = (int) (viewHeight * interpolatedTime);
                }
                view.requestLayout();
            }
        };
        a.setDuration(time);
        a.setInterpolator(new FastOutLinearInInterpolator());
        view.startAnimation(a);
    }

    public static void collapse(final View view, long time) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int viewHeight = view.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1.0f) {
                    // The last frame hides the view with GONE. Earlier frames shrink it, e.g. 200
                    // px at 0.75 gives 200 - 150 = 50 px.
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = viewHeight - (int) (viewHeight * interpolatedTime);
                    view.requestLayout();
                }
            }
        };
        a.setDuration(time);
        a.setInterpolator(new FastOutLinearInInterpolator());
        view.startAnimation(a);
    }
}
