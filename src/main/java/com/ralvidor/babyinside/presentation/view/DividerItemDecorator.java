/*
 * Draws a horizontal divider under RecyclerView items. getItemOffsets reserves a bottom gap as
 * tall as the paint's stroke width for each eligible adapter position, and onDraw paints a line
 * centred in that gap under each eligible attached child. Which items qualify depends on a skip
 * count, whether the last item gets a divider, and an optional per-position listener. The Builder
 * collects these settings, starting from theme-based defaults, and passes them to the
 * package-private constructor.
 */
package com.ralvidor.babyinside.presentation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.R;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.babyinside.platform.DeviceUtil;

public class DividerItemDecorator extends RecyclerView.ItemDecoration {

    /**
     * The stroke width of this paint is both the line thickness and the height of the gap reserved
     * under each item.
     */
    private final Paint mPaint;

    /**
     * Horizontal insets in pixels, taken in from each child's left and right edges when drawing.
     */
    private final float mMarginLeft;
    private final float mMarginRight;

    private boolean isShowLastDivider = true;
    private int skipFirstNDividers = 0;

    private final DrawDividerListener listener;

    DividerItemDecorator(int color, float width, float marginLeft, float marginRight,
                         boolean showLastDivider, int skipFirstNDividers, DrawDividerListener listener) {
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
        mMarginLeft = marginLeft;
        mMarginRight = marginRight;
        this.isShowLastDivider = showLastDivider;
        this.skipFirstNDividers = skipFirstNDividers;
        this.listener = listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView,
                               RecyclerView.State state) {
        final int actualPosition = ((RecyclerView.LayoutParams)
                view.getLayoutParams()).getViewAdapterPosition();

        // Adapter positions in [skipFirstNDividers, itemCount) get a gap, or in
        // [skipFirstNDividers, itemCount - 1) when the last divider is hidden. With 5 items, skip
        // 1 and no last divider, positions 1 to 3 get one.
        int actualLastItemPosition = state.getItemCount();
        if (!isShowLastDivider) {
            actualLastItemPosition -= 1;
        }

        if (actualPosition >= skipFirstNDividers && actualPosition < actualLastItemPosition) {
            // The gap height truncates the float stroke width, so a 1.5 px stroke reserves 1 px.
            outRect.set(0, 0, 0, (int) mPaint.getStrokeWidth());
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int top;
        // Here the skip count and the last-divider rule apply to indices of the currently attached
        // children, not to adapter positions as in getItemOffsets.
        int endIndex = parent.getChildCount();

        // The line is drawn half a stroke below the child's bottom, so it fills the reserved gap.
        // A 4 px stroke is drawn at bottom + 2.
        final int offset = (int) (mPaint.getStrokeWidth() / 2);

        int i = skipFirstNDividers;
        if (!isShowLastDivider) {
            endIndex -= 1;
        }
        while (i < endIndex) {
            final View child = parent.getChildAt(i);
            final int actualPosition = ((RecyclerView.LayoutParams)
                    child.getLayoutParams()).getViewAdapterPosition();

            // Children whose adapter position is not below the current item count get no line.
            if (actualPosition < state.getItemCount()) {
                final boolean needDrawDivider = listener == null //color all items by default
                        || listener.needDrawDivider(actualPosition);

                if (needDrawDivider) {
                    top = child.getBottom();

                    canvas.drawLine(child.getLeft() + mMarginLeft, top + offset,
                            child.getRight() - mMarginRight, top + offset, mPaint);
                }
            }
            i++;
        }
    }

    /**
     * Both callbacks read this field on every call, so the change shows once the RecyclerView lays
     * out and draws again.
     */
    public void setShowLastDivider(boolean showLastDivider) {
        this.isShowLastDivider = showLastDivider;
    }

    public void setSkipFirstNDividers(int skipFirstNDividers) {
        this.skipFirstNDividers = skipFirstNDividers;
    }

    public static class Builder {
        private final Context mContext;

        private float mWidth;
        private int mColor;
        private float mMarginLeft = 0f;
        private float mMarginRight = 0f;
        private boolean showLastDivider = true;
        private int skipFirstNDividers = 0;

        private DrawDividerListener listener;

        public Builder(Context context) {
            mContext = context;
            // The defaults are the theme's colorControlHighlight colour and a 1 px width; later
            // color or width calls replace them.
            color(getDefaultColor());
            width(1f);
        }

        public Builder colorFromResources(int colorId) {
            mColor = mContext.getResources().getColor(colorId);
            return this;
        }

        public Builder color(int color) {
            mColor = color;
            return this;
        }

        public Builder width(float width) {
            mWidth = width;
            return this;
        }

        /**
         * Unlike width, which takes pixels, this takes dp and converts the value through
         * DeviceUtil.dp2pxf.
         */
        public Builder widthDp(float width) {
            mWidth = DeviceUtil.dp2pxf(mContext, width);
            return this;
        }

        public Builder setMargin(float margin) {
            setMargin(margin, margin);
            return this;
        }

        public Builder setMargin(float marginLeft, float marginRight) {
            final DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            // Margins are given in dp and stored in pixels for the current display density.
            mMarginLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginLeft, displayMetrics);
            mMarginRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginRight, displayMetrics);
            return this;
        }

        public Builder setShowLastDivider(boolean showLastDivider) {
            this.showLastDivider = showLastDivider;
            return this;
        }

        public Builder setSkipFirstNDividers(int skipFirstNDividers) {
            this.skipFirstNDividers = skipFirstNDividers;
            return this;
        }

        public Builder setDrawListener(DrawDividerListener listener) {
            this.listener = listener;
            return this;
        }

        private int getDefaultColor() {
            final TypedValue typedValue = new TypedValue();
            // resolveRefs is true, so a reference stored in the attribute is followed to its final
            // value.
            mContext.getTheme().resolveAttribute(R.attr.colorControlHighlight, typedValue, true);
            return typedValue.data;
        }

        public DividerItemDecorator build() {
            return new DividerItemDecorator(mColor, mWidth, mMarginLeft, mMarginRight,
                    showLastDivider, skipFirstNDividers, listener);
        }
    }

    /**
     * Returning false for a position suppresses its line in onDraw, but getItemOffsets still
     * reserves its gap.
     */
    public interface DrawDividerListener {
        boolean needDrawDivider(int position);
    }
}
