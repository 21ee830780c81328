/*
 * Stands in for the Flipmeter view of the flipdigit library (com.brivalor.flipdigit.lib), which is
 * not served. A small working replacement: a view inflated from XML that shows its value as seven
 * flip digits (1000k down to 1), using the library's resources through the committed
 * com.brivalor.flipdigit.lib.R, whose numbers stubs/res/values/public.xml keeps.
 */
package com.brivalor.flipdigit.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Flipmeter extends LinearLayout {

    private static final int[] SPINNERS = {
            R.id.widget_flipmeter_spinner_1000k, R.id.widget_flipmeter_spinner_100k,
            R.id.widget_flipmeter_spinner_10k, R.id.widget_flipmeter_spinner_1k,
            R.id.widget_flipmeter_spinner_100, R.id.widget_flipmeter_spinner_10,
            R.id.widget_flipmeter_spinner_1};
    private static final int[] UPPER = {R.drawable.num_0, R.drawable.num_1, R.drawable.num_2,
            R.drawable.num_3, R.drawable.num_4, R.drawable.num_5, R.drawable.num_6,
            R.drawable.num_7, R.drawable.num_8, R.drawable.num_9};
    private static final int[] LOWER = {R.drawable.num_0_2, R.drawable.num_1_2, R.drawable.num_2_2,
            R.drawable.num_3_2, R.drawable.num_4_2, R.drawable.num_5_2, R.drawable.num_6_2,
            R.drawable.num_7_2, R.drawable.num_8_2, R.drawable.num_9_2};

    private final Digit[] digits = new Digit[SPINNERS.length];
    private int value;

    public Flipmeter(Context context) {
        this(context, null);
    }

    public Flipmeter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.widget_flipmeter, this);
        for (int i = 0; i < SPINNERS.length; i++) {
            digits[i] = new Digit(findViewById(SPINNERS[i]));
        }
        setContentDescription("0000000");
    }

    /** The value last set, as given (the digits show it clamped to 0..9999999). */
    public int getValue() {
        return value;
    }

    /**
     * Shows value. animate flips the digits that change; force redraws every digit even when the
     * value is unchanged.
     */
    public void setValue(int value, boolean animate, boolean force) {
        if (value == this.value && !force) return;
        this.value = value;
        int shown = Math.max(0, Math.min(value, 9999999));
        StringBuilder text = new StringBuilder();
        for (int i = digits.length - 1, place = 1; i >= 0; i--, place *= 10) {
            int digit = shown / place % 10;
            text.insert(0, digit);
            digits[i].show(digit, animate, force);
        }
        setContentDescription(text);
    }

    /** One spinner: the front upper half folds to the middle, then the front lower half unfolds. */
    private static final class Digit {
        private final View spinner;
        private final ImageView backUpper, backLower, frontUpper, frontLower;
        private int digit;

        Digit(View spinner) {
            this.spinner = spinner;
            backUpper = (ImageView) spinner.findViewById(R.id.FlipMeterSpinner_image_back_upper);
            backLower = (ImageView) spinner.findViewById(R.id.FlipMeterSpinner_image_back_lower);
            frontUpper = (ImageView) spinner.findViewById(R.id.FlipMeterSpinner_image_front_upper);
            frontLower = (ImageView) spinner.findViewById(R.id.FlipMeterSpinner_image_front_lower);
            spinner.setContentDescription("0");
        }

        void show(final int next, boolean animate, boolean force) {
            if (next == digit && !force) return;
            final int previous = digit;
            digit = next;
            // Ends a flip still running; its listeners see the new digit and stop.
            frontUpper.clearAnimation();
            frontLower.clearAnimation();
            spinner.setContentDescription(String.valueOf(next));
            backUpper.setImageResource(UPPER[next]);
            backLower.setImageResource(LOWER[previous]);
            if (!animate || previous == next) {
                frontUpper.setImageResource(UPPER[next]);
                frontLower.setImageResource(LOWER[next]);
                backLower.setImageResource(LOWER[next]);
                frontLower.setVisibility(VISIBLE);
                return;
            }
            frontUpper.setImageResource(UPPER[previous]);
            frontLower.setVisibility(INVISIBLE);
            frontLower.setImageResource(LOWER[next]);
            Animation fold = AnimationUtils.loadAnimation(spinner.getContext(), R.anim.flip_point_to_middle);
            final Animation unfold = AnimationUtils.loadAnimation(spinner.getContext(), R.anim.flip_point_from_middle);
            fold.setAnimationListener(new Listener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (digit != next) return;
                    frontUpper.setImageResource(UPPER[next]);
                    frontLower.setVisibility(VISIBLE);
                    frontLower.startAnimation(unfold);
                }
            });
            unfold.setAnimationListener(new Listener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (digit == next) backLower.setImageResource(LOWER[next]);
                }
            });
            frontUpper.startAnimation(fold);
        }
    }

    private abstract static class Listener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
