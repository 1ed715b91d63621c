/*
 * Robolectric tests of the editor's erase mode on a sticker added through the picker. The erase
 * item toggles a zoomed edit mode that starts in ADJUST, where dragging anchors bends the mesh.
 * The erase button switches between ADJUST and the erase tools, whose brush, undo and redo act on
 * that sticker. A second test turns the sticker and checks that an erased spot shows the photo
 * pixel lying under it.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import static com.talrizo.photo.blender.doubleexposure.maineditor.EditorPickerTest.addSticker;
import static com.talrizo.photo.blender.doubleexposure.maineditor.EditorPickerTest.openEditor;
import static com.talrizo.photo.blender.doubleexposure.maineditor.EditorStickerTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.evlalor.view.component.StickerView;
import com.talrizo.photo.blender.doubleexposure.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * No graphics mode on the class, so only the test that reads pixels asks for native drawing.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorEraseTest {

    @Test
    public void eraseModeZoomsSwitchesToolsSetsBrushUndoesRedoesAndUnzooms() throws Exception {
        TExt_sticer_activty editor = openEditor();
        StickerView sticker = addSticker(editor);
        Button eraseButton = (Button) editor.findViewById(R.id.btn1s);
        View eraseTools = editor.findViewById(R.id.eraseRel);

        // The first click zooms the picture above 1 and enters edit mode in ADJUST, where check
        // mode is true.
        editor.findViewById(R.id.relItemErase).performClick();
        assertTrue(editor.subEditorLayout.getScaleX() > 1);
        assertTrue(sticker.getEditStickerMode());
        assertTrue(sticker.getCheckMode());
        assertEquals(View.VISIBLE, eraseButton.getVisibility());

        // In ADJUST a drag from the first anchor (the mesh's top-left corner) bends the mesh.
        float[] mesh = sticker.meshView.getMeshArray().clone();
        // Vertex 0 keeps its x at index 0 and its y at index 1.
        touch(sticker.meshView, MotionEvent.ACTION_DOWN, mesh[0], mesh[1]);
        touch(sticker.meshView, MotionEvent.ACTION_MOVE, mesh[0] + 10, mesh[1]);
        touch(sticker.meshView, MotionEvent.ACTION_UP, mesh[0] + 10, mesh[1]);
        assertEquals(mesh[0] + 10, sticker.meshView.getMeshArray()[0], 0.01f);

        // Leaves ADJUST for erasing; the button's label switches to the other tool's name.
        eraseButton.performClick();
        assertFalse(sticker.getCheckMode());
        assertEquals(View.VISIBLE, eraseTools.getVisibility());
        assertEquals(editor.getString(R.string.adseocnds), eraseButton.getText().toString());

        SeekBar brush = (SeekBar) editor.findViewById(R.id.eraseSeekbar);
        // Brush size does not follow progress one to one at the low end (3 gives 5), while 20
        // gives 20.
        brush.setProgress(3);
        assertEquals(5, sticker.getChangeBrushSize());
        brush.setProgress(20);
        assertEquals(20, sticker.getChangeBrushSize());

        // Undo, reached from erase mode, reverts the bend made in ADJUST, and redo puts it back.
        editor.findViewById(R.id.undoEraseBtn).performClick();
        assertEquals(mesh[0], sticker.meshView.getMeshArray()[0], 0.01f);
        editor.findViewById(R.id.redoEraseBtn).performClick();
        assertEquals(mesh[0] + 10, sticker.meshView.getMeshArray()[0], 0.01f);

        // A second click returns to ADJUST and hides the brush tools.
        eraseButton.performClick();
        assertTrue(sticker.getCheckMode());
        assertEquals(View.GONE, eraseTools.getVisibility());

        // A second click on the item returns the zoom to exactly 1 and leaves edit mode.
        editor.findViewById(R.id.relItemErase).performClick();
        assertEquals(1f, editor.subEditorLayout.getScaleX(), 0f);
        assertFalse(sticker.getEditStickerMode());
        assertNotEquals(View.VISIBLE, eraseButton.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void erasedSpotOfATurnedStickerShowsThePictureThatLiesUnderIt() throws Exception {
        // A dark left half and a light right half, so the photo pixel under a point shows which
        // half it lies in.
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.DKGRAY);
        Canvas rightHalf = new Canvas(photo);
        rightHalf.clipRect(150, 0, 300, 400);
        rightHalf.drawColor(Color.LTGRAY);
        TExt_sticer_activty editor = openEditor(photo);
        StickerView sticker = addSticker(editor);
        // Two fingers turn the sticker by 90 degrees.
        float c = sticker.getWidth() / 2f;
        // The fingers start level on either side of the centre and end one above the other, which
        // is a turn of 90 degrees.
        touch(sticker, MotionEvent.ACTION_DOWN, c - 20, c);
        touch(sticker, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c - 20, c, c + 20, c);
        touch(sticker, MotionEvent.ACTION_MOVE, c, c - 20, c, c + 20);
        touch(sticker, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c, c - 20, c, c + 20);
        touch(sticker, MotionEvent.ACTION_UP, c, c - 20);
        assertEquals(90f, sticker.getRotation(), 0.5f);

        editor.findViewById(R.id.relItemErase).performClick();
        editor.findViewById(R.id.btn1s).performClick();
        // The spot is a quarter of the way in, in the mesh view's coordinates.
        float[] spot = {c / 2, c / 2};
        touch(sticker.meshView, MotionEvent.ACTION_DOWN, spot[0], spot[1]);
        touch(sticker.meshView, MotionEvent.ACTION_UP, spot[0], spot[1]);
        Bitmap drawn = Bitmap.createBitmap(sticker.meshView.getWidth(), sticker.meshView.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.meshView.draw(new Canvas(drawn));

        float[] onPicture = spot.clone();
        // getMatrix applies the 90 degree turn about the centre, so (c/2, c/2) becomes (3c/2,
        // c/2). Adding left and top puts the point in the frame, which the test reads in the
        // photo's own pixels.
        sticker.getMatrix().mapPoints(onPicture);
        int under = editor.userImageBitmap.getPixel(Math.round(sticker.getLeft() + onPicture[0]), Math.round(sticker.getTop() + onPicture[1]));
        // Erasing must reveal the turned photo at that point, not a transparent pixel.
        assertEquals(under, drawn.getPixel(Math.round(spot[0]), Math.round(spot[1])));
    }
}
