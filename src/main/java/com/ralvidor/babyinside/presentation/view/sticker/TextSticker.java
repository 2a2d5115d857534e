package com.ralvidor.babyinside.presentation.view.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A text sticker: the text in its colour and typeface, wrapped at a fixed width. After the text,
 * colour or typeface change, resizeText() lays it out again.
 */
public class TextSticker extends Sticker {
    /**
     * Text size is in sp, so it follows the user's font scale; the wrapping width and padding
     * below are in dp and do not.
     */
    private static final float TEXT_SIZE_SP = 32f;
    private static final float MAX_WIDTH_DP = 280f;
    private static final float PADDING_DP = 8f;

    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int maxWidth;
    private final int padding;
    private String text = "";
    private StaticLayout layout;

    /**
     * Lays out the empty text once, so the layout is never null when size or drawing is asked for.
     */
    public TextSticker(Context context) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, context.getResources().getDisplayMetrics()));
        paint.setColor(Color.BLACK);
        maxWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MAX_WIDTH_DP, context.getResources().getDisplayMetrics()));
        padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP, context.getResources().getDisplayMetrics()));
        resizeText();
    }

    public String getText() {
        return text;
    }

    /**
     * Null becomes the empty string, so resizeText() can always split the text.
     */
    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public int getTextColor() {
        return paint.getColor();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    /**
     * Lays the text out again: as wide as its longest line, at most the wrapping width.
     */
    @SuppressWarnings("deprecation")
    public void resizeText() {
        // The limit of -1 keeps trailing empty strings, so a final newline still counts as a line.
        float widest = 0f;
        for (String line : text.split("\n", -1)) {
            widest = Math.max(widest, paint.measureText(line));
        }
        // StaticLayout needs a positive width; empty text measures 0 and gets width 1. For
        // example, 120.3 px becomes 121, and anything wider than maxWidth wraps at maxWidth.
        int width = Math.max(1, Math.min(maxWidth, (int) Math.ceil(widest)));
        layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
    }

    @Override
    public int getWidth() {
        // The padding lies on both sides. A 121 px layout with 8 px padding gives 137.
        return layout.getWidth() + 2 * padding;
    }

    @Override
    public int getHeight() {
        return layout.getHeight() + 2 * padding;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // save and restore undo the translate, so the caller's canvas keeps its transform.
        canvas.save();
        canvas.translate(padding, padding);
        layout.draw(canvas);
        canvas.restore();
    }
}
