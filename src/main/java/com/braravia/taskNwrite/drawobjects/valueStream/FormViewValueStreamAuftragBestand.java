/*
 * Value stream symbol for order stock, shown from a raw image resource. The override chooses
 * between the small library resource and the full-size one based on isShownOnlib.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.util.AttributeSet;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.drawobjects.FormViewRawImage;

/**
 * <p>
 * Auftragsbestand
 *
 */
public class FormViewValueStreamAuftragBestand extends FormViewRawImage {

    /**
     * The constructors only forward to FormViewRawImage.
     */
    public FormViewValueStreamAuftragBestand(Context context) {
        super(context);
    }

    public FormViewValueStreamAuftragBestand(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewValueStreamAuftragBestand(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewValueStreamAuftragBestand(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initRawImageAttributes(){
        if(isShownOnlib) {
            rawImage = R.raw.value_stream_auftragsbestand_menue; //resource of smaller size für Bibliotheksanzeige
        }else {
            rawImage = R.raw.value_stream_auftragsbestand;
        }
    }
}
