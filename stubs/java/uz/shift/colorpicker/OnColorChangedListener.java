/* Stand-in for the LineColorPicker library, which no registry serves here: its colour-change listener. */
package uz.shift.colorpicker;

public interface OnColorChangedListener {
    /** Called with the colour the user picked on the palette. */
    void onColorChanged(int color);
}
