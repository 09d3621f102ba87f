/*
 * Creates PromoBanner from a hand-built attribute set, as a layout file would supply it, and
 * checks that each attribute reaches its child view.
 */
package com.selridex.designcomponents.banners;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.firsthulltrains.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoBannerTest {

    @Test
    public void attributesFromTheLayoutFillTheBannerAndHideSubtitleWins() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Attribute values are given as strings, so "true" has to be read as a boolean for
        // hideSubtitle.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "Railcard offer")
                .addAttribute(R.attr.subtitle, "Save a third")
                .addAttribute(R.attr.hideSubtitle, "true")
                .addAttribute(R.attr.actionText, "Buy now")
                .build();

        // The constructor that takes an AttributeSet is the one the layout inflater calls, so this
        // follows the same path as a banner declared in XML.
        PromoBanner banner = new PromoBanner(activity, attrs);

        assertEquals("Railcard offer", ((TextView) banner.findViewById(R.id.title)).getText().toString());
        assertEquals("Buy now", ((TextView) banner.findViewById(R.id.action_text)).getText().toString());
        TextView subtitle = banner.findViewById(R.id.subtitle);
        // The subtitle text is still filled in even though it is hidden: hideSubtitle changes only
        // its visibility.
        assertEquals("Save a third", subtitle.getText().toString());
        assertEquals(View.GONE, subtitle.getVisibility());
    }
}
