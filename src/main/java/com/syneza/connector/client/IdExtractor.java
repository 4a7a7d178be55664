package com.syneza.connector.client;

/**
 * An interface for extracting an id from the generic entity
 */
public interface IdExtractor<T> {

    /**
     * Extracts a unique identifier of the specified entity
     * @param entity the entity id of which to extract
     * @return The id of the specified entity
     */
    String extractId(T entity);
}
