/*
 * Process-wide holder of the whiteboard's drawing and page state, created lazily by getInstance.
 * Its constructor parses the default line color, line thickness and erase thickness from the
 * AppSettings properties. Those entries must be present before the first getInstance call, or
 * parsing throws. The bitmap and form-view lists are handed out directly, so callers modify the
 * shared lists.
 */
package com.braravia.taskNwrite;

import android.graphics.Bitmap;

import com.braravia.taskNnote.taskModel.Note_v2;
import com.braravia.taskNwrite.drawobjects.FormView;
import com.braravia.taskNwrite.drawobjects.standard.FormViewPicture;

import java.util.ArrayList;
import java.util.Properties;

/**
 * State of the whiteboard.
 * It is implemented as a Singleton object.
 */
public final class WhiteBoardState {

    private static WhiteBoardState instance = null;

    /**
     * The first call builds the instance and reads AppSettings; later calls return that same
     * object.
     */
    public static WhiteBoardState getInstance() {
        if (instance == null) {
            instance = new WhiteBoardState();
        }
        return instance;
    }

    /**
     * These initial values are replaced by the constructor, which parses the stored settings.
     */
    private float eraseThickness = 13.0F;
    private float lineThickness = 10.0F;
    private int lineColor = WhiteBoardActivity.defaultLineColor;
    /**
     * scaleFactor and lineDistance stay 0 until their setters run.
     */
    private float scaleFactor;
    private int pageIndex = 0;
    private Note_v2 currentNote;
    private float lineDistance;
    private FormViewPicture selectedPicture;
    /**
     * Both lists are handed out by reference through their getters.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();
    private ArrayList<FormView> formViews = new ArrayList<>();

    protected WhiteBoardState() {
        Properties properties = AppSettings.getInstance().getProperties();

        // A missing key yields null: parseFloat then throws NullPointerException, while parseInt
        // throws NumberFormatException.
        String lineColorValue = (String) properties.get(AppSettings.lineColorKey);
        String lineThicknessValue = (String) properties.get(AppSettings.lineThicknessKey);
        String eraseThicknessValue = (String) properties.get(AppSettings.eraseThicknessKey);

        lineThickness = Float.parseFloat(lineThicknessValue);
        eraseThickness = Float.parseFloat(eraseThicknessValue);
        // The color must be stored as a signed decimal int string; parseInt rejects a '#' or hex
        // prefix.
        lineColor = Integer.parseInt(lineColorValue);
    }

    /**
     * Returns the live list, not a copy, so changes are seen by every user of this state.
     */
    public final ArrayList<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public final float getLineThickness() {
        return lineThickness;
    }

    public final void setLineThickness(float lineThickness) {
        this.lineThickness = lineThickness;
    }

    public final int getLineColor() {
        return lineColor;
    }

    public final void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public final void setDirty(boolean dirty) {
    }

    public final float getEraseThickness() {
        return eraseThickness;
    }

    public final void setEraseThickness(float eraseThickness) {
        this.eraseThickness = eraseThickness;
    }

    public final float getScaleFactor() {
        return scaleFactor;
    }

    public final void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public final void setZoomLevel(int zoomLevel) {
    }

    public final int getPageIndex() {
        return pageIndex;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final Note_v2 getCurrentNote() {
        return currentNote;
    }

    public final void setCurrentNote(Note_v2 currentNote) {
        this.currentNote = currentNote;
    }

    public final float getLineDistance() {
        return lineDistance;
    }

    public final void setLineDistance(float lineDistance) {
        this.lineDistance = lineDistance;
    }

    public final FormViewPicture getSelectedPicture() {
        return selectedPicture;
    }

    public final void setSelectedPicture(FormViewPicture selectedPicture) {
        this.selectedPicture = selectedPicture;
    }

    public final ArrayList<FormView> getFormViews() {
        return formViews;
    }
}
