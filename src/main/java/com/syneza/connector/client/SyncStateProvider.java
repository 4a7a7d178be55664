package com.syneza.connector.client;

import com.syneza.connector.client.enums.SyncState;

/**
 * An interface for getting the sync state of the generic entity
 */
public interface SyncStateProvider<T> {

    /**
     * The result selects the sync branch; the synchronizer handles only NEW, UPDATED and DELETED.
     */
    SyncState getSyncState(T entity);
}
