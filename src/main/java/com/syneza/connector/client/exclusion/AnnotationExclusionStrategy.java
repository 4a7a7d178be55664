package com.syneza.connector.client.exclusion;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * ExclusionStrategy which prevents serialization of fields marked with {@link ExcludeField} annotation.
 */
public final class AnnotationExclusionStrategy implements ExclusionStrategy {

    @Override
    public final boolean shouldSkipField(FieldAttributes f) {
        // Any field carrying ExcludeField is left out of the Gson JSON.
        return f.getAnnotation(ExcludeField.class) != null;
    }

    @Override
    public final boolean shouldSkipClass(Class<?> clazz) {
        // Whole classes are never skipped; only single fields are excluded.
        return false;
    }
}
