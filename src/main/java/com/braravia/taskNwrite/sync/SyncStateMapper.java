package com.braravia.taskNwrite.sync;

import com.braravia.taskNnote.taskModel.NoteBlock;
import com.braravia.taskNnote.taskModel.Note_v2;
import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.syneza.connector.client.enums.SyncState;
import com.syneza.connector.client.SyncStateProvider;

/**
 * Maps the lifecycle state of an entity to a connector SyncState.
 */
public final class SyncStateMapper implements SyncStateProvider {

    @Override
    public final SyncState getSyncState(final Object entity) {
        // Any state other than CREATE_NEW or UPDATED reports UNCHANGED, unless a page changed.
        SyncState state = SyncState.UNCHANGED;

        // The entity must be a TaskLifeCycle, otherwise this throws ClassCastException.
        TaskLifeCycle.SynchronizedStateType synchronizedState = ((TaskLifeCycle) entity).getSynchronizedState();

        switch (synchronizedState){
            case CREATE_NEW:
                state = SyncState.NEW;
                break;
            case UPDATED:
                state = SyncState.UPDATED;
                break;
        }

        // Pages are saved on their own rows, so a synced block whose page was saved or added since
        // counts as updated.
        if (state == SyncState.UNCHANGED && entity instanceof NoteBlock) {
            for (Note_v2 note : ((NoteBlock) entity).getNotes()) {
                if (note.getSynchronizedState() != TaskLifeCycle.SynchronizedStateType.NO_CHANGED) {
                    state = SyncState.UPDATED;
                }
            }
        }

        return state;
    }

}
