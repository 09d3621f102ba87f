// Stand-in for the dots indicator library's WormDotsIndicator (com.tbuonomo:dotsindicator), which
// no registry serves: a row of dots, one per page of the ViewPager2 it is given, the current
// page's dot dark.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public class WormDotsIndicator extends LinearLayout {

    private ViewPager2 pager;
    private final ViewPager2.OnPageChangeCallback onPage = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setBackgroundColor(i == position ? Color.DKGRAY : Color.LTGRAY);
            }
        }
    };

    public WormDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows one dot per page of the pager's adapter and follows the pager's current page. */
    public void setViewPager2(ViewPager2 viewPager2) {
        if (pager != null) pager.unregisterOnPageChangeCallback(onPage);
        pager = viewPager2;
        removeAllViews();
        int pages = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pages; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(new View(getContext()), params);
        }
        pager.registerOnPageChangeCallback(onPage);
        onPage.onPageSelected(pager.getCurrentItem());
    }
}
