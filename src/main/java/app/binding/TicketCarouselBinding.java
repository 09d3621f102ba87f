/*
 * Holds the views of the ticket carousel layout, each found once in the private constructor by
 * findViewById on the inflated root. inflate is the only way to build an instance, and it creates
 * the tree without a parent. The nested SaveToPayBinding wraps the included layout found under
 * saveToPayLayout and exposes the one button inside it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.firsthulltrains.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/** Binding for ticket_carousel: the ticket pager with its dots, the railcard and Save to Google Pay buttons. */
public final class TicketCarouselBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final View carouselBackground;
    @NonNull public final Toolbar toolbar;
    @NonNull public final View ticketContent;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final WormDotsIndicator dotsIndicator;
    @NonNull public final View garvoriaButton;
    @NonNull public final SaveToPayBinding saveToPayLayout;
    @NonNull public final ProgressBar loader;
    @NonNull public final ProgressBar barcodeLoading;

    /**
     * findViewById searches rootView and its descendants and returns null for an id it does not
     * find. Unlike the bind methods elsewhere, no result here is checked, so each field is
     * whatever that call returned.
     */
    private TicketCarouselBinding(@NonNull View rootView) {
        this.rootView = rootView;
        carouselBackground = rootView.findViewById(R.id.carouselBackground);
        toolbar = rootView.findViewById(R.id.toolbar);
        ticketContent = rootView.findViewById(R.id.ticketContent);
        viewPager = rootView.findViewById(R.id.viewPager);
        dotsIndicator = rootView.findViewById(R.id.dotsIndicator);
        garvoriaButton = rootView.findViewById(R.id.garvoriaButton);
        // The included layout is looked up first and its button is then searched only inside it,
        // so googleSaveToPayButton is never taken from elsewhere in the carousel.
        saveToPayLayout = new SaveToPayBinding(rootView.findViewById(R.id.saveToPayLayout));
        loader = rootView.findViewById(R.id.loader);
        barcodeLoading = rootView.findViewById(R.id.barcodeLoading);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater applies no parent layout params to the root and does
        // not attach it; the caller must add the returned root to a container.
        return new TicketCarouselBinding(inflater.inflate(R.layout.ticket_carousel, null, false));
    }

    /** The included Save to Google Pay layout. */
    public static final class SaveToPayBinding {
        @NonNull public final View googleSaveToPayButton;

        SaveToPayBinding(@NonNull View rootView) {
            googleSaveToPayButton = rootView.findViewById(R.id.googleSaveToPayButton);
        }
    }
}
