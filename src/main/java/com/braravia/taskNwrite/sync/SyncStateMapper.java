package com.braravia.taskNwrite.sync;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.syneza.connector.client.enums.SyncState;
import com.syneza.connector.client.SyncStateProvider;

/**
 * Maps the lifecycle state of an entity to a connector SyncState.
 */
public final class SyncStateMapper implements SyncStateProvider {

    @Override
    public final SyncState toSyncState(final Object entity) {
        // Any state other than CREATE_NEW or UPDATED reports UNCHANGED.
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

        return state;
    }

}
