// Stand-in for ScrollingPagerIndicator (ru.tinkoff.scrollingpagerindicator), which no registry here serves; written from the app's calls.
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of dots, one per page of the attached pager, the current page's dot larger and darker.
 * With more pages than fit, it shows a window of dots that scrolls along with the pager.
 */
public class ScrollingPagerIndicator extends View {
    private static final int VISIBLE_DOTS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float selectedDotSize;
    private final float spacing;
    private int dotCount;
    private int currentPage;
    private float pageOffset;
    private ViewPager2 pager;
    private RecyclerView.Adapter<?> adapter;

    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPage = position;
            pageOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            if (pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE) {
                currentPage = position;
                pageOffset = 0f;
                invalidate();
            }
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateCount();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateCount();
        }
    };

    public ScrollingPagerIndicator(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View; this stub ignores the library's own layout attributes for
     * dot colors, sizes, spacing and visible dot count. The sizes below and the five visible dots
     * are fixed.
     */
    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        selectedDotSize = 8 * density;
        spacing = 8 * density;
    }

    /** Follows the pager's pages from now on (a pager attached before is let go). */
    public void attachToPager(ViewPager2 pager) {
        if (this.pager != null) {
            this.pager.unregisterOnPageChangeCallback(pageCallback);
            if (adapter != null) adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.pager = pager;
        adapter = pager.getAdapter();
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
        pager.registerOnPageChangeCallback(pageCallback);
        currentPage = pager.getCurrentItem();
        pageOffset = 0f;
        updateCount();
    }

    /** Follows a horizontal list whose items are pages (snapped one at a time). */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Unlike the library, which detaches any earlier pager or list before it attaches a new
        // one, this stub leaves an earlier ViewPager2's page callback and data observer
        // registered. It also adds another scroll listener on each call.
        adapter = recyclerView.getAdapter();
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (adapter != view.getAdapter()) {
                    adapter = view.getAdapter();
                    if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
                    updateCount();
                }
                View first = view.getChildCount() > 0 ? view.getChildAt(0) : null;
                if (first == null || first.getWidth() == 0) return;
                currentPage = view.getChildAdapterPosition(first);
                pageOffset = Math.min(1f, Math.max(0f, -first.getLeft() / (float) first.getWidth()));
                invalidate();
            }
        });
        currentPage = 0;
        pageOffset = 0f;
        updateCount();
    }

    private void updateCount() {
        dotCount = adapter == null ? 0 : adapter.getItemCount();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int shown = Math.min(dotCount, VISIBLE_DOTS);
        int width = (int) Math.ceil(shown * (selectedDotSize + spacing)) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(selectedDotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dotCount <= 1) return;
        float step = selectedDotSize + spacing;
        // the window of dots starts so that the current position sits in its middle where it can
        float position = currentPage + pageOffset;
        float first = Math.max(0f, Math.min(position - (VISIBLE_DOTS - 1) / 2f, Math.max(0, dotCount - VISIBLE_DOTS)));
        int shown = Math.min(dotCount, VISIBLE_DOTS);
        float left = (getWidth() - shown * step) / 2f + step / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < dotCount; i++) {
            float x = left + (i - first) * step;
            if (x < -step || x > getWidth() + step) continue;
            float nearness = Math.max(0f, 1f - Math.abs(i - position));
            float radius = (dotSize + (selectedDotSize - dotSize) * nearness) / 2f;
            // dots that are sliding out of the window fade out
            float edge = Math.min(x - step / 2f, getWidth() - x - step / 2f);
            int alpha = edge >= 0 ? 255 : Math.max(0, (int) (255 * (1 + edge / step)));
            int grey = (int) (0xBB - (0xBB - 0x33) * nearness);
            paint.setColor(Color.argb(alpha, grey, grey, grey));
            canvas.drawCircle(x, cy, radius, paint);
        }
    }
}
