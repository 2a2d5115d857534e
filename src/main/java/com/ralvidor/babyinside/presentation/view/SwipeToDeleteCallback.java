/*
 * ItemTouchHelper callback that allows left swipes only, with no dragging, and reports a completed
 * swipe as a delete request for that adapter position. A SwipeAvailableCallback gates both drawing
 * and deleting. When that callback is absent or refuses a position, the row is neither drawn as
 * swiping nor deleted. While a swipe is active, a red background and a delete icon are painted on
 * the side the row uncovers.
 */
package com.ralvidor.babyinside.presentation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.babyinside.R;

import org.jetbrains.annotations.NotNull;

public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    private final DeleteItemCallback deleteItemCallback;
    private final SwipeAvailableCallback swipeAvailableCallback;

    private final Drawable icon;
    private final ColorDrawable background;


    public SwipeToDeleteCallback(Context context, DeleteItemCallback deleteItemCallback,
                                 SwipeAvailableCallback swipeAvailableCallback) {
        // Drag flags are 0 and LEFT is the only swipe direction.
        super(0, ItemTouchHelper.LEFT);

        this.deleteItemCallback = deleteItemCallback;
        this.swipeAvailableCallback = swipeAvailableCallback;

        this.icon = ContextCompat.getDrawable(context, R.drawable.ic_delete_white);
        this.background = new ColorDrawable(Color.RED);
    }

    @Override
    public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder,
                          @NotNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        final int position = viewHolder.getAdapterPosition();
        // Positions that are refused, or that have no availability callback, are ignored even
        // after the swipe completes.
        if (!isSwipeAvailable(position)) {
            return;
        }

        if (deleteItemCallback != null) {
            deleteItemCallback.onDelete(position);
        }
    }

    @Override
    public void onChildDraw(@NotNull Canvas c, @NotNull RecyclerView recyclerView,
                            @NotNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        // Returning before super.onChildDraw leaves the row untranslated for refused positions.
        final int position = viewHolder.getAdapterPosition();
        if (!isSwipeAvailable(position)) {
            return;
        }

        // Once the finger lifts, the view is reset through clearView instead of being drawn at dX.
        if (!isCurrentlyActive) {
            clearView(recyclerView, viewHolder);
            return;
        }

        // true is passed because only active swipes reach this point.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, true);

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            final View itemView = viewHolder.itemView;
            // The red area reaches 20 px past the row's moving edge.
            final int backgroundCornerOffset = 20;

            // The icon is centred vertically, and the same gap is used horizontally. A 100 px row
            // with a 24 px icon gives a 38 px margin, and the icon spans top + 38 to top + 62.
            int iconMargin = (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
            int iconTop = itemView.getTop() + (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
            int iconBottom = iconTop + icon.getIntrinsicHeight();

            if (dX > 0) {
                int iconLeft = itemView.getLeft() + iconMargin + icon.getIntrinsicWidth();
                int iconRight = itemView.getLeft() + iconMargin;
                icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

                background.setBounds(itemView.getLeft(), itemView.getTop(),
                        itemView.getLeft() + ((int) dX) + backgroundCornerOffset,
                        itemView.getBottom());
            } else if (dX < 0) {
                // For a left swipe the icon sits iconMargin in from the row's right edge. The red
                // area runs from the shifted right edge, minus the offset, to the original right
                // edge.
                int iconLeft = itemView.getRight() - iconMargin - icon.getIntrinsicWidth();
                int iconRight = itemView.getRight() - iconMargin;
                icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

                background.setBounds(itemView.getRight() + ((int) dX) - backgroundCornerOffset,
                        itemView.getTop(), itemView.getRight(), itemView.getBottom());
            } else {
                // With no horizontal offset the background collapses to empty bounds.
                background.setBounds(0, 0, 0, 0);
            }

            background.draw(c);
            icon.draw(c);
        }


    }

    private boolean isSwipeAvailable(int position) {
        return swipeAvailableCallback != null && swipeAvailableCallback.isSwipeAvailable(position);
    }

    public interface DeleteItemCallback {
        void onDelete(int position);
    }

    public interface SwipeAvailableCallback {
        boolean isSwipeAvailable(int adapterPosition);
    }
}
