/*
 * Dialog button handler for keeping the server version in a sync conflict. On click it saves the
 * server note block locally with NoteBlockWriter and marks its uuid as synced through
 * NoteBlockSync. It then reloads the board when the dialog's context is a WhiteBoardActivity.
 */
package com.braravia.taskNwrite.sync;

import android.content.Context;
import android.content.DialogInterface;

import com.braravia.taskNnote.taskModel.NoteBlock;
import com.braravia.taskNwrite.WhiteBoardActivity;
import com.braravia.taskNwrite.whiteboard.persistency.sync.NoteBlockWriter;
import com.syneza.connector.client.NoteBlockSync;

final class ServerVersionClickListener implements DialogInterface.OnClickListener {
    private final NoteBlock block;
    private final Context context;

    ServerVersionClickListener(final NoteBlock block, final Context context) {
        this.block = block;
        this.context = context;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // stores the server version, replacing the local one

        NoteBlockWriter writer = new NoteBlockWriter(block, false);
        writer.save(context);
        // Marking runs only after save returns, so a save that throws leaves the block unmarked.
        new NoteBlockSync(context).markSynced(block.getUuid());
        // The board shows the version just kept.
        if (context instanceof WhiteBoardActivity) {
            ((WhiteBoardActivity) context).reloadNoteBlock();
        }
    }

}
