// Stand-in for com.skydoves:balloon's Balloon (no served version: 1.4.0, 1.4.7, 1.5.0, 1.5.2, 1.6.0,
// 1.6.4 tried). It keeps the minified member names that app/directory/DirectoryAdapter.kt calls.
package com.skydoves.balloon;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * A tooltip: the given layout on a rounded coloured background with an arrow above it, shown in a
 * popup below an anchor view.
 */
public final class Balloon {

    private final PopupWindow popup;
    private final View content;

    private Balloon(Builder b) {
        Context context = b.context;
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setAlpha(b.alpha);

        int arrowPx = (int) (b.arrowSizeDp * density);
        ImageView arrow = new ImageView(context);
        if (b.arrowDrawable != null) {
            arrow.setImageDrawable(b.arrowDrawable);
        }
        int width = b.width > 0 ? b.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(arrowPx, arrowPx);
        if (b.width > 0) {
            arrowParams.leftMargin = Math.max(0, (int) (b.width * b.arrowPosition) - arrowPx / 2);
        }
        body.addView(arrow, arrowParams);

        FrameLayout card = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(b.backgroundColor);
        background.setCornerRadius(5 * density);
        card.setBackground(background);
        card.setPadding(b.padding, b.padding, b.padding, b.padding);
        content = b.layoutRes != 0
                ? LayoutInflater.from(context).inflate(b.layoutRes, card, false) : new FrameLayout(context);
        card.addView(content);
        body.addView(card, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        popup = new PopupWindow(body, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        if (b.animation != null && "FADE".equals(b.animation.name())) {
            popup.setAnimationStyle(android.R.style.Animation_Toast);
        }
        marginX = b.margin;
    }

    private final int marginX;

    /** The content view inflated from the builder's layout (getContentView). */
    public View R() {
        return content;
    }

    /** Shows the balloon below the anchor, inset by the margin from the screen's left edge. */
    public void B0(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, marginX,
                location[1] + anchor.getHeight());
    }

    /** Hides the balloon. */
    public void dismiss() {
        popup.dismiss();
    }

    public static final class Builder {
        private final Context context;
        private int arrowSizeDp = 12;
        private float arrowPosition = 0.5f;
        private float alpha = 1f;
        private int width;
        private int layoutRes;
        private Drawable arrowDrawable;
        private int padding;
        private int margin;
        private Enum<?> animation;
        private int backgroundColor = 0xFF000000;

        public Builder(Context context) {
            this.context = context;
        }

        /** Arrow size in dp (setArrowSize). */
        public Builder U0(int sizeDp) { arrowSizeDp = sizeDp; return this; }

        /** Arrow position along the width, 0..1 (setArrowPosition). */
        public Builder T0(float position) { arrowPosition = position; return this; }

        /** Opacity, 0..1 (setAlpha). */
        public Builder d1(float value) { alpha = value; return this; }

        /** Width in pixels (setWidth). */
        public Builder c1(int widthPx) { width = widthPx; return this; }

        /** The content layout (setLayout). */
        public Builder Y0(int layout) { layoutRes = layout; return this; }

        /** The arrow's drawable (setArrowDrawable). */
        public Builder R0(Drawable drawable) { arrowDrawable = drawable; return this; }

        /** Inner padding in pixels (setPadding). */
        public Builder b1(int paddingPx) { padding = paddingPx; return this; }

        /** Outer margin in pixels (setMargin). */
        public Builder a1(int marginPx) { margin = marginPx; return this; }

        /** How it appears (setBalloonAnimation); the app passes its own app.balloon.TooltipAnimation. */
        public Builder W0(Enum<?> value) { animation = value; return this; }

        /** Background colour (setBackgroundColor). */
        public Builder V0(int color) { backgroundColor = color; return this; }

        /** Builds the balloon (build). */
        public Balloon a() { return new Balloon(this); }
    }
}
