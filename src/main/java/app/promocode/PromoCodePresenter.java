/*
 * Drives the promo code entry screen through a view binding. It installs the toolbar as the
 * activity's action bar with a close icon, and wires a clear button to the input field. It
 * forwards the keyboard Done action and the close icon to the PromoCodeNavigator. onViewCreated
 * must run before getPromoCode, setPromoCode or clearPromoCode, because binding is only assigned
 * there.
 */
package app.promocode;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.PromoCodeBinding;

import com.firsthulltrains.R;

import promocodenav.PromoCodeNavigator;
import widgets.ClearButtonController;

public class PromoCodePresenter implements PromoCodeView {
    /**
     * Held only so onViewCreated can install the toolbar as its support action bar.
     */
    private AppCompatActivity toolbarActivity;
    private PromoCodeBinding binding;
    private PromoCodeNavigator navigator;

    public PromoCodePresenter(AppCompatActivity activity, PromoCodeNavigator navigator) {
        toolbarActivity = activity;
        this.navigator = navigator;
    }

    @Override
    public String getPromoCode() {
        // Surrounding whitespace is trimmed, so input of "  ABC " yields "ABC" and all-blank input
        // yields an empty string.
        return binding.promoCodeInput.getText().toString().trim();
    }

    @Override
    public void setPromoCode(String promoCode) {
        binding.promoCodeInput.setText(promoCode);
    }

    public void clearPromoCode() {
        binding.promoCodeInput.getText().clear();
    }

    /**
     * Only IME_ACTION_DONE applies the code and consumes the event. Any other action returns
     * false, so the field's default editor handling still runs.
     */
    public boolean handleImeAction(int actionId) {
        boolean handled = false;

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            navigator.applyPromoCode();
            handled = true;
        }

        return handled;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = PromoCodeBinding.bind(view);

        binding.toolbar.setTitle(R.string.promo_code_title);
        // The title is set on the toolbar before it becomes the action bar.
        toolbarActivity.setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.drawable.ic_close);
        binding.toolbar.setNavigationContentDescription(R.string.content_description_cancel_promo_code);
        binding.toolbar.setNavigationOnClickListener(this::onCloseClicked);

        // The controller is created with the input and the clear button but is not stored.
        new ClearButtonController(binding.promoCodeInput, binding.clearButton);

        binding.promoCodeInput.setOnEditorActionListener(this::onEditorAction);
        // The clear button empties the field in place, while close goes through the navigator.
        binding.clearButton.setOnClickListener(this::onClearClicked);
    }

    private void onClearClicked(View v) {
        clearPromoCode();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return handleImeAction(actionId);
    }

    private void onCloseClicked(View v) {
        navigator.close();
    }
}
