/* Stand-in for rbrooks IndefinitePagerIndicator (com.rbrooks.indefinitepagerindicator), which no registry here serves: only the members the app calls. */
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of the RecyclerView or ViewPager it is attached to, the current page's
 * dot dark; it redraws as the list scrolls or the pager turns.
 */
public class IndefinitePagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;
    private ViewPager viewPager;

    public IndefinitePagerIndicator(Context context) {
        super(context);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
        invalidate();
    }

    public void attachToViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    /** The number of pages of what it is attached to, 0 when nothing is. */
    public int getPageCount() {
        if (recyclerView != null && recyclerView.getAdapter() != null) return recyclerView.getAdapter().getItemCount();
        if (viewPager != null && viewPager.getAdapter() != null) return viewPager.getAdapter().getCount();
        return 0;
    }

    /** The page shown first, 0 when it cannot tell. */
    public int getCurrentPage() {
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager)
            return Math.max(0, ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        if (viewPager != null) return viewPager.getCurrentItem();
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount(), current = getCurrentPage();
        float r = Math.max(2f, getHeight() / 4f), step = r * 3;
        float x = (getWidth() - (count - 1) * step) / 2f;
        for (int i = 0; i < count; i++, x += step) {
            paint.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x, getHeight() / 2f, r, paint);
        }
    }
}
