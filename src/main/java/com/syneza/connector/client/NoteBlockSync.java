/*
 * Applies note blocks to local storage, and after each insert or save it resets the sync flag on
 * the block row and on every note row that points to it. Conflicts are not resolved here; they go,
 * together with the synchronizer, to a dialog helper.
 */
package com.syneza.connector.client;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.braravia.taskNnote.taskModel.NoteBlock;
import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.braravia.taskNwrite.sync.NoteSyncHelper;
import com.braravia.taskNwrite.whiteboard.persistency.NoteBlockContentProvider;
import com.braravia.taskNwrite.whiteboard.persistency.NoteContentProvider;
import com.braravia.taskNwrite.whiteboard.persistency.sync.NoteBlockWriter;

/**
 * Writes remote note blocks into local storage and resets the sync flags of a block and its pages;
 * all work runs through the given context.
 */
public class NoteBlockSync {

    private final Context context;

    public NoteBlockSync(Context context) {
        this.context = context;
    }

    public void merge(NoteBlock local, NoteBlock remoteEntity, Synchronizer<NoteBlock> synchronizer) {

        // Unlike insertBlock and refreshBlock, this resets no sync flag.
        NoteSyncHelper.showConflictDialog(this.context, local, remoteEntity, synchronizer);

    }

    public void insertBlock(NoteBlock remoteEntity) {
        new NoteBlockWriter(remoteEntity, false).insert(this.context);
        // The flag is reset only after the writer's insert has run.
        markSynced(remoteEntity.getUuid());
    }

    public void markSynced(String id) {

        Uri uri = NoteBlockContentProvider.CONTENT_URI;

        ContentResolver resolver = this.context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        // The enum ordinal is stored, so reordering the SynchronizedStateType constants would
        // change what this value means in saved rows.
        contentValues.put("synchronized_state", TaskLifeCycle.SynchronizedStateType.NO_CHANGED.ordinal());
        resolver.update(uri,  contentValues, "uuid=?", new String[]{id});
        // Resets the notes whose note_block_uuid is this block's id. An id matching no rows
        // updates nothing and raises no error.
        resolver.update(NoteContentProvider.CONTENT_URI, contentValues, "note_block_uuid=?", new String[]{id});

    }

    public void refreshBlock(NoteBlock remoteEntity) {

        new NoteBlockWriter(remoteEntity, false).save(this.context);
        markSynced(remoteEntity.getUuid());

    }

}
