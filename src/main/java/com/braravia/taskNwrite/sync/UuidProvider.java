/*
 * Id extractor for the synchronizer: it casts each entity to TaskObject and returns its uuid, so
 * any other type throws ClassCastException.
 */
package com.braravia.taskNwrite.sync;

import com.braravia.taskNnote.taskModel.meta.TaskObject;
import com.syneza.connector.client.IdExtractor;

public final class UuidProvider  implements IdExtractor {

    @Override
    public final String extractId(final Object entity) {
        return ((TaskObject) entity).getUuid();
    }

}
