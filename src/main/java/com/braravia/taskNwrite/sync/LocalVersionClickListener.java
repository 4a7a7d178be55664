/*
 * Dialog button handler for keeping the local version in a sync conflict. On click it passes the
 * local note block to the synchronizer's updateEntity and ignores which dialog and button
 * triggered it.
 */
package com.braravia.taskNwrite.sync;

import android.content.DialogInterface;

import com.braravia.taskNnote.taskModel.NoteBlock;
import com.syneza.connector.client.Synchronizer;

final class LocalVersionClickListener implements DialogInterface.OnClickListener {
    private final Synchronizer callback;
    private final NoteBlock block;

    LocalVersionClickListener(final Synchronizer callback, final NoteBlock block) {
        this.callback = callback;
        this.block = block;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        callback.updateEntity(block);
    }
}
