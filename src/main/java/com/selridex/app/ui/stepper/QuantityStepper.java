/*
 * Builds, in code, a horizontal row of a minus button, a centred number and a plus button, with
 * the number taking the spare width. setQuantity clamps any value into 0..9, shows it and disables
 * whichever button would leave that range. Button clicks go through changeQuantity, which clamps
 * in the same way and then tells the listener. Calling setQuantity directly does not notify the
 * listener.
 */
package com.selridex.app.ui.stepper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A minus button, the current quantity and a plus button. The quantity stays within
 * [minimum, maximum].
 */
public class QuantityStepper extends LinearLayout {
    private final Button minusButton;
    private final TextView quantityText;
    private final Button plusButton;
    private int quantity;
    private final int minimum = 0;
    private final int maximum = 9;

    public QuantityStepper(Context context) {
        this(context, null);
    }

    public QuantityStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minusButton = new Button(context);
        minusButton.setText("-");
        quantityText = new TextView(context);
        quantityText.setGravity(Gravity.CENTER);
        plusButton = new Button(context);
        plusButton.setText("+");
        addView(minusButton);
        // Zero width with weight 1 lets the number take all the width the two buttons leave.
        addView(quantityText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(plusButton);
        minusButton.setOnClickListener(v -> changeQuantity(quantity - 1));
        plusButton.setOnClickListener(v -> changeQuantity(quantity + 1));
        // Starts at the minimum, which also disables the minus button.
        setQuantity(minimum);
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        // Worked example: setQuantity(12) stores 9 and disables plus, and setQuantity(-3) stores 0
        // and disables minus.
        this.quantity = Math.max(minimum, Math.min(maximum, quantity));
        quantityText.setText(String.valueOf(this.quantity));
        minusButton.setEnabled(this.quantity > minimum);
        plusButton.setEnabled(this.quantity < maximum);
    }

    /** Told of each change the user makes with the buttons. */
    public interface OnQuantityChangedListener {
        void onQuantityChanged(int quantity);
    }

    private OnQuantityChangedListener onQuantityChangedListener;

    public void setOnQuantityChangedListener(OnQuantityChangedListener listener) {
        onQuantityChangedListener = listener;
    }

    private void changeQuantity(int quantity) {
        setQuantity(quantity);
        if (onQuantityChangedListener != null) {
            // Reports this.quantity, the clamped value, rather than the argument.
            onQuantityChangedListener.onQuantityChanged(this.quantity);
        }
    }
}
