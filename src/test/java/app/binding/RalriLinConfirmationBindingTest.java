/*
 * Inflates RalriLinConfirmationBinding with the AppTheme wrapper and checks that the binding wires
 * its root, its own views and its nested bindings for price details, trip summary and progress
 * overlay.
 */
package app.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.firsthulltrains.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RalriLinConfirmationBindingTest {

    @Test
    public void inflatesItsLayoutAndBindsTheNestedBindingsAndDesignComponents() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

        RalriLinConfirmationBinding binding = RalriLinConfirmationBinding.inflate(inflater, null, false);

        // In a tree not attached to a window, getRootView returns the tree's top, so sameness
        // shows clConfirmation lies inside the inflated root.
        assertSame(binding.getRoot(), binding.clConfirmation.getRootView());
        assertNotNull(binding.graphicHeader);
        assertNotNull(binding.tvConfirmation);
        assertNotNull(binding.nectarPoints);
        assertNotNull(binding.layoutPriceDetails.etPromocode);
        assertNotNull(binding.layoutTripSummary.getRoot());
        assertNotNull(binding.progressOverlay.getRoot());
    }
}
