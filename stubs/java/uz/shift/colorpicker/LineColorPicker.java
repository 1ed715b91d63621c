/*
 * Stand-in for the LineColorPicker library, which no registry serves here: a palette that draws its
 * colours as equal stripes across its width, shows the selected stripe at full height and outlined,
 * and on a touch picks the colour under the finger and reports it to the listener.
 */
package uz.shift.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LineColorPicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = new int[0];
    private int selectedPosition = -1;
    private int selectedColor = Color.WHITE;
    private OnColorChangedListener listener;

    /**
     * Reads no orientation attribute, so stripes always run across the width; the library can lay
     * them out vertically.
     */
    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        selectedPosition = indexOf(selectedColor);
        invalidate();
    }

    /** Selects the colour without telling the listener; a colour not in the palette marks no stripe. */
    public void setSelectedColor(int color) {
        selectedColor = color;
        selectedPosition = indexOf(color);
        invalidate();
    }

    /** Selects the stripe at position without telling the listener. */
    public void setSelectedColorPosition(int position) {
        selectedPosition = position;
        selectedColor = colors[position];
        invalidate();
    }

    public int getColor() {
        return selectedColor;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    private int indexOf(int color) {
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == color) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors.length == 0) {
            return;
        }
        float stripe = (float) getWidth() / colors.length;
        float inset = getHeight() / 4f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            float top = i == selectedPosition ? 0 : inset;
            canvas.drawRect(i * stripe, top, (i + 1) * stripe, getHeight() - top, paint);
        }
        if (selectedPosition >= 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);
            paint.setColor(Color.GRAY);
            canvas.drawRect(selectedPosition * stripe + 1, 1, (selectedPosition + 1) * stripe - 1, getHeight() - 1, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colors.length == 0 || getWidth() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int position = (int) (event.getX() * colors.length / getWidth());
            position = Math.max(0, Math.min(colors.length - 1, position));
            boolean changed = position != selectedPosition;
            setSelectedColorPosition(position);
            if (listener != null && (changed || action == MotionEvent.ACTION_UP)) {
                listener.onColorChanged(selectedColor);
            }
        }
        return true;
    }
}
