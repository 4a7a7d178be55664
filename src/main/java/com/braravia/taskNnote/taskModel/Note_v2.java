/*
 * Holds one drawn note page: its paper pattern and size, two lists of stroke features, two
 * transient lists of stroke paths, its pictures, a label number, a version, a form object and a
 * thumbnail path. The constructor fills every list with an empty ArrayList and creates a new form
 * object. clone() builds a fully separate copy through three private helpers, each of which turns
 * a null list into an empty one. Only the feature lists, the pictures and the plain fields take
 * part in Java serialization; the DrawPath lists are transient.
 */
package com.braravia.taskNnote.taskModel;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

public class Note_v2 extends TaskLifeCycle implements Serializable, Cloneable
{

    private static final long serialVersionUID = 753652366388697586L;

    /**
     * Defaults for a new note; clone() copies the enum values as they are.
     */
    private Paper.PaperType bgType = Paper.PaperType.CARO;
    private Paper.PaperSize paperSize = Paper.PaperSize.DIN_4;

    /**
     * Serializable stroke data; the "Forward" list is kept and cloned separately from the main
     * one.
     */
    private ArrayList<DrawPathFeature> drawPathFeatures;
    private ArrayList<DrawPathFeature> drawPathFeaturesForward;

    private ArrayList<NotePicture> notePictures;

    // UI Objekte
    private transient ArrayList<DrawPath> gestures;
    /**
     * Transient, like gestures: the constructor fills both, but Java deserialization does not run
     * it, so after reading they are null until set again.
     */
    private transient ArrayList<DrawPath> gesturesForward;

    private int noteNumber = 0;// Note Label

    /**
     * No initializer, so 0 on a new note; clone() copies it over unchanged.
     */
    private int version;

    private NoteFormGUI_v2 noteFormGUI;
    
    /**
     * Starts as an empty string, not null, so a new note has no thumbnail path yet.
     */
    private String thumbnail_png_path = "";
    
    
    
    public Note_v2()
    {
        gestures = new ArrayList<DrawPath>();
        drawPathFeatures = new ArrayList<DrawPathFeature>();
        drawPathFeaturesForward = new ArrayList<DrawPathFeature>();
        gesturesForward = new ArrayList<DrawPath>();
        notePictures = new ArrayList<NotePicture>();
        noteFormGUI = new NoteFormGUI_v2();
        
    }

    /**
     * this is deep clone
     */
    public Note_v2 clone()
    {
        // The new instance already has fresh empty lists and a new form object; the setters below
        // replace them with copies.
        Note_v2 clone = new Note_v2();

        // Each clone gets its own random UUID, and so does each of its pictures, since
        // NotePicture.clone() does the same.
        clone.setUuid( UUID.randomUUID().toString() );

        clone.bgType = this.getBgType();
        clone.paperSize = this.getPaperSize();

        // All the list helpers return a new list even for null input, so the clone never holds a
        // null list; a note read back with null gestures still clones to empty path lists.
        clone.setDrawPathFeatures( deepCloneLineFeatures( this.drawPathFeatures ) );
        clone.setDrawPathFeaturesForward( deepCloneLineFeatures( this.drawPathFeaturesForward ) );
        clone.setGestures( deepClonePath( this.gestures ) );
        clone.setGesturesForward( deepClonePath( this.gesturesForward ) );
        clone.setNotePictures( deepClonePictures( this.notePictures ) );
        // The form object is copied by its own clone(), not shared between the two notes.
        clone.setNoteFormGUI( this.noteFormGUI.clone() );
        clone.noteNumber = this.noteNumber;
        clone.version = this.version;
        clone.thumbnail_png_path = this.thumbnail_png_path;

        return clone;
    }
  
    /**
     * Copies each feature through its clone(), so the same object listed twice becomes two
     * separate copies; a null input gives an empty list.
     */
    private ArrayList<DrawPathFeature> deepCloneLineFeatures( ArrayList<DrawPathFeature> drawPathFeatures )
    {
        if ( drawPathFeatures != null ) {
            ArrayList<DrawPathFeature> clone = new ArrayList<DrawPathFeature>();
            for (DrawPathFeature drawPathFeature : drawPathFeatures)
            {
                clone.add( drawPathFeature.clone() );

            }
            return clone;
        }
        else
            return new ArrayList<DrawPathFeature>();
    }

    /**
     * Same pattern for pictures: each element's clone() copies the bitmap and transform and
     * assigns a new UUID.
     */
    private ArrayList<NotePicture> deepClonePictures( ArrayList<NotePicture> notePictures )
    {
        if ( notePictures != null ) {
            ArrayList<NotePicture> clone = new ArrayList<NotePicture>();
            for (NotePicture notePicture : notePictures)
            {
                clone.add( notePicture.clone() );

            }
            return clone;
        }
        else
            return new ArrayList<NotePicture>();
    }
    
    /**
     * DrawPath has no clone() call here, so each element is copied by creating an empty path and
     * calling set() with the original.
     */
    private ArrayList<DrawPath> deepClonePath( ArrayList<DrawPath> drawPaths )
    {
        if ( drawPaths != null ) {
            ArrayList<DrawPath> clone = new ArrayList<DrawPath>();
            for (DrawPath drawPath : drawPaths)
            {
                DrawPath temp = new DrawPath();
                temp.set(drawPath);
                clone.add( temp );

            }
            return clone;
        }
        else
            return new ArrayList<DrawPath>();
    }

    public ArrayList<NotePicture> getNotePictures()
    {
        return notePictures;
    }

    public void setNotePictures( ArrayList<NotePicture> pictures )
    {
        this.notePictures = pictures;
    }

    public ArrayList<DrawPathFeature> getDrawPathFeatures()
    {
        return drawPathFeatures;
    }

    public ArrayList<DrawPathFeature> getDrawPathFeaturesForward()
    {
        return drawPathFeaturesForward;
    }

    public ArrayList<DrawPath> getGestures()
    {
        return gestures;
    }

    public ArrayList<DrawPath> getGesturesForward()
    {
        return gesturesForward;
    }

    public void setDrawPathFeatures( ArrayList<DrawPathFeature> drawPathFeatures )
    {
        this.drawPathFeatures = drawPathFeatures;
    }

    public void setGestures( ArrayList<DrawPath> gestures )
    {
        this.gestures = gestures;
    }

    public void setGesturesForward( ArrayList<DrawPath> gesturesForward )
    {
        this.gesturesForward = gesturesForward;
    }

    public void setDrawPathFeaturesForward( ArrayList<DrawPathFeature> drawPathFeaturesForward )
    {
        this.drawPathFeaturesForward = drawPathFeaturesForward;
    }

    public Paper.PaperType getBgType()
    {
        return bgType;
    }

    public void setBgType( Paper.PaperType bgType )
    {
        this.bgType = bgType;
    }

    public Paper.PaperSize getPaperSize()
    {
        return paperSize;
    }

    public void setPaperSize( Paper.PaperSize paperSize )
    {
        this.paperSize = paperSize;
    }

    public int getNoteNumber()
    {
        return noteNumber;
    }

    public void setNoteNumber( int noteNumber )
    {
        this.noteNumber = noteNumber;
    }

    public NoteFormGUI_v2 getNoteFormGUI()
    {
        return noteFormGUI;
    }

    public void setNoteFormGUI( NoteFormGUI_v2 noteFormGUI )
    {
        this.noteFormGUI = noteFormGUI;
    }

    public int getVersion()
    {
        return version;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }

    public String getThumbnail_png_path()
    {
        return thumbnail_png_path;
    }

    public void setThumbnail_png_path( String thumbnail_png_path )
    {
        this.thumbnail_png_path = thumbnail_png_path;
    }
	
}
