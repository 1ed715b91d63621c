/*
 * A sticker's drawing surface that keeps three things in step: the vertex array meshArray, the
 * optional alpha mask, and undo and redo stacks holding copies of both. Touch handling writes
 * them, onDraw reads them, and the public setters let the owning sticker restore, shift or scale
 * the mesh from outside. setStickerBitmap must run before the mesh is laid out or drawn, because
 * restMesh and drawBitmapMesh read the bitmap. The first erase stroke creates the mask at the
 * view's current width and height, so erasing needs the view laid out.
 */
package com.evlalor.view.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.talrizo.photo.blender.doubleexposure.R;
import com.talrizo.photo.blender.doubleexposure.shader.ShaderView;

import java.util.ArrayDeque;

/**
 * Draws the sticker bitmap through a MESH x MESH grid inset by meshMargin. While the sticker is
 * edited, ADJUST drags the anchors (every ANCHOR_STEP-th vertex, bending the grid around them) and
 * ERASE clears brush strokes from a view-sized mask, over the crop of the photo under the sticker.
 * Each drag is one step of undo (refreshMesh) and redo (flushMesh).
 */
public class MeshImageView extends ImageView {
    /**
     * Cells per side, so the grid has MESH + 1 = 9 vertices per row and per column, 81 vertices in
     * all.
     */
    private static final int MESH = 8;
    /**
     * With MESH 8 this puts anchors at rows and columns 0, 4 and 8, giving nine anchors: the
     * corners, the edge midpoints and the centre.
     */
    private static final int ANCHOR_STEP = 4;
    public EditMode currentMode = EditMode.NONE;
    private Bitmap stickerBitmap;
    private Bitmap cropBitmap;
    private Bitmap maskBitmap;
    /**
     * Interleaved x,y pairs in row-major order: vertex i sits at [2i] and [2i+1], which makes 162
     * floats for the 9 x 9 grid.
     */
    private float[] meshArray;
    /**
     * The mesh as it stood at ACTION_DOWN. bendMesh always offsets from it, so successive moves in
     * one drag do not add up.
     */
    private float[] tempMeshArray;
    /**
     * Holds vertex indices, not float offsets, of the anchors, filled in the constructor: (8 / 4 +
     * 1) squared = 9 entries.
     */
    private int[] anchorIndexArray = new int[(MESH / ANCHOR_STEP + 1) * (MESH / ANCHOR_STEP + 1)];
    private float meshMargin;
    private float anchorRadius;
    /**
     * Brush width and preview size are divided by it. For example, brushSize 10 at factor 2 draws
     * a 5-pixel stroke.
     */
    private float scaleFactor = 1;
    private int brushSize = 10;
    private boolean brushPreview;
    /**
     * Vertex index of the anchor being dragged, or -1 when no anchor drag is in progress.
     */
    private int dragAnchor = -1;
    private float downX;
    private float downY;
    private Path erasePath;
    private ShaderView shaderView;
    /**
     * Carries the colour filter and alpha, which apply to the mesh drawing only; the crop is drawn
     * with no paint.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * DST_IN keeps the layer's pixels only where the mask is opaque. The CLEAR erase paint below
     * makes mask pixels transparent.
     */
    private final Paint maskPaint = new Paint();
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint anchorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The newest state is at the head: push and pop both work on the front of the deque.
     */
    private final ArrayDeque<State> undoStack = new ArrayDeque<>();
    private final ArrayDeque<State> redoStack = new ArrayDeque<>();

    /**
     * A copy of the mesh and the mask, one step of undo or redo.
     */
    private static class State {
        final float[] mesh;
        final Bitmap mask;

        State(float[] mesh, Bitmap mask) {
            // Copies are needed because bendMesh writes meshArray in place and eraseTo draws into
            // the live mask, which would otherwise change saved steps.
            this.mesh = mesh.clone();
            this.mask = mask == null ? null : mask.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    public MeshImageView(Context context) {
        super(context);
        meshMargin = context.getResources().getDimension(R.dimen.dims_mrg_17);
        anchorRadius = context.getResources().getDimension(R.dimen.dims_mrg_14);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        anchorPaint.setColor(0x99FFFFFF);
        // Anchor k is row * (MESH + 1) + col. For example, row 4, column 4 gives 4 * 9 + 4 = 40,
        // the centre vertex. Rows are filled top to bottom.
        int k = 0;
        for (int row = 0; row <= MESH; row += ANCHOR_STEP) {
            for (int col = 0; col <= MESH; col += ANCHOR_STEP) {
                anchorIndexArray[k++] = row * (MESH + 1) + col;
            }
        }
    }

    /**
     * The mesh is laid out for width x height only when asked or when none was set before, so a
     * mesh restored with setMeshArray survives.
     */
    public void setStickerBitmap(Bitmap bitmap, int width, int height, boolean newMesh) {
        stickerBitmap = bitmap;
        if (newMesh || meshArray == null) {
            meshArray = restMesh(width, height);
        }
    }

    // The unbent grid: the bitmap fitted, keeping its aspect, inside the margins and centred.
    private float[] restMesh(float width, float height) {
        // The drawable area is the given size less a margin on each side.
        float areaWidth = width - 2 * meshMargin;
        float areaHeight = height - 2 * meshMargin;
        // fit is the smaller of the two scales, so both sides fit. A 200x100 bitmap in a 300x300
        // area gives min(1.5, 3) = 1.5, so it is drawn 300x150.
        float fit = Math.min(areaWidth / stickerBitmap.getWidth(), areaHeight / stickerBitmap.getHeight());
        // Leftover space is split evenly. In that example, top = meshMargin + (300 - 150) / 2 =
        // meshMargin + 75.
        float left = meshMargin + (areaWidth - stickerBitmap.getWidth() * fit) / 2;
        float top = meshMargin + (areaHeight - stickerBitmap.getHeight() * fit) / 2;
        float[] mesh = new float[(MESH + 1) * (MESH + 1) * 2];
        for (int i = 0; i < mesh.length / 2; i++) {
            // The column is i % 9 and the row is i / 9. Vertex 10 lies at column 1, row 1, one
            // eighth of the drawn width and height in from the left and top.
            mesh[i * 2] = left + stickerBitmap.getWidth() * fit * (i % (MESH + 1)) / MESH;
            mesh[i * 2 + 1] = top + stickerBitmap.getHeight() * fit * (i / (MESH + 1)) / MESH;
        }
        return mesh;
    }

    public void resetMesh() {
        // Uses the current view size, so it needs layout first. It pushes no undo step, so an
        // earlier undo entry still brings back the bent mesh.
        meshArray = restMesh(getWidth(), getHeight());
        invalidate();
    }

    /**
     * Editing starts in ADJUST; each session has its own undo history.
     */
    public void setEditMode(boolean editing) {
        currentMode = editing ? EditMode.ADJUST : EditMode.NONE;
        // Dropping the preview keeps a left-over brush circle from showing when the next session
        // enters ERASE.
        brushPreview = false;
        undoStack.clear();
        redoStack.clear();
        invalidate();
    }

    /**
     * Switches an edited sticker between adjusting the mesh and erasing.
     */
    public void reset() {
        // From NONE this goes to ADJUST, since only ADJUST maps to ERASE.
        currentMode = currentMode == EditMode.ADJUST ? EditMode.ERASE : EditMode.ADJUST;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stickerBitmap == null) {
            return;
        }
        // The crop shows only while erasing, beneath the masked sticker, so the parts that are
        // cleared reveal it.
        if (currentMode == EditMode.ERASE && cropBitmap != null) {
            // The crop is cut from the sticker's unturned frame: turned back by the sticker's
            // rotation, each point shows the part of the picture that lies under it.
            canvas.save();
            canvas.rotate(-((View) getParent()).getRotation(), getWidth() / 2.0f, getHeight() / 2.0f);
            canvas.drawBitmap(cropBitmap, 0, 0, null);
            canvas.restore();
        }
        // An offscreen layer confines the DST_IN mask to the mesh drawing, so the crop drawn
        // before it is not cut away.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        // Vertex colours are null; the paint supplies the colour filter and alpha set by the image
        // setters.
        canvas.drawBitmapMesh(stickerBitmap, MESH, MESH, meshArray, 0, null, 0, paint);
        if (maskBitmap != null) {
            canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        }
        canvas.restoreToCount(layer);
        if (currentMode == EditMode.ADJUST) {
            // Circles are read from the live mesh, so they follow every bend.
            for (int index : anchorIndexArray) {
                canvas.drawCircle(meshArray[index * 2], meshArray[index * 2 + 1], anchorRadius, anchorPaint);
            }
        } else if (currentMode == EditMode.ERASE && brushPreview) {
            // The preview diameter equals the erase stroke width, brushSize / scaleFactor.
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, brushSize / 2.0f / scaleFactor, anchorPaint);
        }
    }

    /**
     * Outside edit mode touches fall through to the sticker. In edit mode every touch is taken; in
     * ADJUST only a touch that starts on an anchor bends the mesh.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // A missing bitmap also lets touches through, since there is no mesh to edit.
        if (currentMode == EditMode.NONE || stickerBitmap == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only ADJUST looks for an anchor; an erase can start anywhere.
                dragAnchor = currentMode == EditMode.ADJUST ? findAnchor(x, y) : -1;
                // A miss in ADJUST still consumes the gesture but records no undo step. dragAnchor
                // stays -1, so the following moves change nothing.
                if (currentMode == EditMode.ADJUST && dragAnchor < 0) {
                    return true;
                }
                // The state before this drag is saved and redo is dropped, because a new edit ends
                // any redo chain.
                undoStack.push(new State(meshArray, maskBitmap));
                redoStack.clear();
                downX = x;
                downY = y;
                tempMeshArray = meshArray.clone();
                if (currentMode == EditMode.ERASE) {
                    if (maskBitmap == null) {
                        // The mask starts opaque black, so DST_IN keeps the whole sticker until
                        // something is cleared. It is only created at the first stroke.
                        maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                        maskBitmap.eraseColor(Color.BLACK);
                    }
                    erasePath = new Path();
                    erasePath.moveTo(x, y);
                    // Erasing begins on the down event, not at the first move.
                    eraseTo(x, y);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentMode == EditMode.ADJUST && dragAnchor >= 0) {
                    // Offsets are measured from the down point, not from the last move, which
                    // matches bendMesh starting from tempMeshArray each time.
                    bendMesh(x - downX, y - downY);
                } else if (currentMode == EditMode.ERASE && erasePath != null) {
                    eraseTo(x, y);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing both ends the gesture, so moves that arrive without a new down do
                // nothing.
                dragAnchor = -1;
                erasePath = null;
                return true;
            default:
                return true;
        }
    }

    private int findAnchor(float x, float y) {
        for (int index : anchorIndexArray) {
            // The hit area is twice the drawn radius. When anchors overlap, the first in row order
            // within reach wins.
            if (Math.hypot(meshArray[index * 2] - x, meshArray[index * 2 + 1] - y) <= anchorRadius * 2) {
                return index;
            }
        }
        return -1;
    }

    // Moves the dragged anchor by (dx, dy) and its neighbours by less, down to nothing at the next
    // anchors, from the mesh as it was when the drag began.
    private void bendMesh(float dx, float dy) {
        int row = dragAnchor / (MESH + 1);
        int col = dragAnchor % (MESH + 1);
        for (int i = 0; i < meshArray.length / 2; i++) {
            // Weight falls linearly with row and column distance, and the two factors multiply.
            // Dragging centre vertex 40, vertex 42 (two columns off) gets 1 x (1 - 2/4) = 0.5, and
            // vertices four or more steps away in either direction get 0.
            float weight = Math.max(0, 1 - Math.abs(i / (MESH + 1) - row) / (float) ANCHOR_STEP)
                    * Math.max(0, 1 - Math.abs(i % (MESH + 1) - col) / (float) ANCHOR_STEP);
            meshArray[i * 2] = tempMeshArray[i * 2] + dx * weight;
            meshArray[i * 2 + 1] = tempMeshArray[i * 2 + 1] + dy * weight;
        }
        invalidate();
    }

    private void eraseTo(float x, float y) {
        erasePath.lineTo(x, y);
        // Set on every call, so a brush size change during a stroke applies to the whole path
        // redrawn below.
        erasePaint.setStrokeWidth(brushSize / scaleFactor);
        // The whole path so far is redrawn into the mask on each move. CLEAR turns the stroke
        // transparent there, and DST_IN then hides the sticker under it.
        new Canvas(maskBitmap).drawPath(erasePath, erasePaint);
        invalidate();
    }

    /**
     * Undo: the last step's mesh and mask come back, and the current ones go to redo.
     */
    public void refreshMesh() {
        step(undoStack, redoStack);
    }

    /**
     * Redo: the reverse of refreshMesh.
     */
    public void flushMesh() {
        step(redoStack, undoStack);
    }

    private void step(ArrayDeque<State> from, ArrayDeque<State> to) {
        if (from.isEmpty()) {
            return;
        }
        // The live mesh and mask are copied onto the other stack first, so the step can be taken
        // back.
        to.push(new State(meshArray, maskBitmap));
        State state = from.pop();
        // A step saved before any erase holds a null mask, which draws the sticker unmasked again.
        meshArray = state.mesh;
        maskBitmap = state.mask;
        invalidate();
    }

    public void offsetMesh(float dx, float dy) {
        // Shifts every vertex without calling invalidate or recording an undo step.
        for (int i = 0; i < meshArray.length; i += 2) {
            meshArray[i] += dx;
            meshArray[i + 1] += dy;
        }
    }

    public void scaleMesh(float sx, float sy, float dx, float dy) {
        for (int i = 0; i < meshArray.length; i += 2) {
            // Each coordinate maps to x * sx + dx. With sx 2 and dx -10, a vertex at 30 moves to
            // 50.
            meshArray[i] = meshArray[i] * sx + dx;
            meshArray[i + 1] = meshArray[i + 1] * sy + dy;
        }
    }

    /**
     * Multiplies each channel by the colour's, which paints a white sticker in that colour.
     */
    public void setImageColor(int color) {
        ColorMatrix matrix = new ColorMatrix();
        // Each colour setter replaces the paint's only filter, so a colour and a hue turn do not
        // combine. For example, colour 0xFF8000 scales red by 1, green by about 0.5 and blue by 0.
        matrix.setScale(Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f, 1);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        invalidate();
    }

    /**
     * Turns the hue by progress degrees, keeping the luminance.
     */
    public void setImageHueColor(int progress) {
        float cos = (float) Math.cos(Math.toRadians(progress));
        float sin = (float) Math.sin(Math.toRadians(progress));
        // Luminance weights; at 0 degrees cos is 1 and sin is 0, which reduces the matrix below to
        // the identity.
        float lr = 0.213f;
        float lg = 0.715f;
        float lb = 0.072f;
        paint.setColorFilter(new ColorMatrixColorFilter(new float[]{
                lr + cos * (1 - lr) - sin * lr, lg - cos * lg - sin * lg, lb - cos * lb + sin * (1 - lb), 0, 0,
                lr - cos * lr + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb - cos * lb - sin * 0.283f, 0, 0,
                lr - cos * lr - sin * (1 - lr), lg - cos * lg + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                0, 0, 0, 1, 0}));
        invalidate();
    }

    public void setImageOpacity(int alpha) {
        // Alpha runs 0 to 255 on the same paint as the colour filter, so both apply together.
        paint.setAlpha(alpha);
        invalidate();
    }

    /**
     * While the brush bar is dragged its size shows as a circle in the middle of the sticker.
     */
    public void setBrushSize(int size) {
        brushSize = size;
        brushPreview = true;
        invalidate();
    }

    public void applyBrushSize() {
        // Hides the preview circle only; setBrushSize has already stored the size.
        brushPreview = false;
        invalidate();
    }

    public void setCropeUserImageBitmap(Bitmap bitmap) {
        cropBitmap = bitmap;
        invalidate();
    }

    public void setMaskBitmap(Bitmap bitmap) {
        // Replaces the live mask without saving an undo step.
        maskBitmap = bitmap;
        invalidate();
    }

    public float[] getMeshArray() {
        // Returns the live array, not a copy, so a caller's writes bend this sticker.
        return meshArray;
    }

    // A copy, so a duplicated sticker bends on its own.
    public void setMeshArray(float[] array) {
        meshArray = array == null ? null : array.clone();
    }

    public void setTemp_meshArray(float[] array) {
        // Stored as given, without a copy.
        tempMeshArray = array;
    }

    public int[] getAnchorIndexArray() {
        return anchorIndexArray;
    }

    // A new sticker has none to restore and keeps the default anchors.
    public void setAnchorIndexArray(int[] array) {
        if (array != null) {
            // Kept by reference; later changes to the caller's array move the anchors.
            anchorIndexArray = array;
        }
    }

    public float getMeshMargin() {
        return meshMargin;
    }

    public void setMeshMargin(float margin) {
        meshMargin = margin;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(float factor) {
        scaleFactor = factor;
    }

    public void setAnchorRadius(float radius) {
        anchorRadius = radius;
    }

    public void setShaderView(ShaderView view) {
        shaderView = view;
    }
}
