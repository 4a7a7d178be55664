/*
 * Picture-based value stream symbol showing the database drawable. Every constructor calls
 * setPicture with the same drawable directly after the FormViewPicture constructor, so the picture
 * is in place once construction ends.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.util.AttributeSet;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.drawobjects.standard.FormViewPicture;

/**
 * Datenträger Value Stream
 */
public class FormViewValueStreamDatabase extends FormViewPicture {

    public FormViewValueStreamDatabase(Context context) {
        super(context);
        // Runs after super(...) so the superclass setup is finished before the picture is
        // assigned.
        setPicture(R.drawable.value_stream_database_icon);
    }

    public FormViewValueStreamDatabase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPicture(R.drawable.value_stream_database_icon);
    }

    public FormViewValueStreamDatabase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPicture(R.drawable.value_stream_database_icon);
    }

    public FormViewValueStreamDatabase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setPicture(R.drawable.value_stream_database_icon);
    }

    /**
     * Sets the same drawable that each constructor already sets directly.
     */
    private void initImage() {
        setPicture(R.drawable.value_stream_database_icon);
    }
}
