/*
 * ViewPager whose height follows the current page. Each measure pass measures that page's Fragment
 * view with unbounded height, then forces the pager to exactly that size.
 */
package com.obriza.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int current = getCurrentItem();
        int height = 0;

        // The adapter must return Fragment items; a Fragment whose view doesn't exist yet leaves
        // the height at 0.
        View childView = ((Fragment) getAdapter().instantiateItem(this, current)).getView();
        if (childView != null) {
            childView.measure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = childView.getMeasuredHeight();
        }

        // Example: a page measuring 480 px tall makes the pager exactly 480 px tall.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
