package com.syneza.connector.client;

import java.util.List;

/**
 * An interface for controlling the synchronization
 */
public interface Synchronizer<T> {

    /**
     * Synchronizes a collection of items
     *
     * @param remoteEntities a collection of entities to synchronize
     * @param lastSyncTS     the timestamp of the last synchronization
     * @return the timestamp of the last synchronization
     */
    Long synchronize(List<T> remoteEntities, Long lastSyncTS);

    /**
     * Writes the entity to the document store
     * @param entity entity to update
     */
    void updateEntity(T entity);
}
