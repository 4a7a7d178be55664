/*
 * Reconciles a given list of entities with the rows of one type held by the document content
 * provider. synchronize first reads the uuids of stored rows in state DELETED and drops those
 * entities from the list. It then loads every stored row of the type and, for each one, refreshes,
 * merges or inserts the block locally through NoteBlockSync. List entities left out of that pass
 * are pushed to the provider according to their own sync state, and each write is followed by
 * markSynced. Every write path needs blockSync to be set and the provider to be acquirable.
 */
package com.syneza.connector.client.sync;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.braravia.taskNnote.taskModel.NoteBlock;
import com.syneza.connector.client.DocumentProviderClient;
import com.syneza.connector.client.IdExtractor;
import com.syneza.connector.client.NoteBlockSync;
import com.syneza.connector.client.SyncStateProvider;
import com.syneza.connector.client.Synchronizer;
import com.syneza.connector.client.enums.SyncState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sync a set of generic entities with local storage via the document content provider
 */
public class EntitySynchronizer<T> implements Synchronizer<T> {

    private static final String TAG = EntitySynchronizer.class.getSimpleName();

    private final DocumentProviderClient providerClient;

    /**
     * Used for every id comparison, so it must give the same string for an entity in the list and
     * for that entity parsed from stored JSON.
     */
    private final IdExtractor<? super T> idExtractor;

    private final SyncStateProvider<? super T> stateProvider;

    private final Class<T> entityClass;

    private Gson gson;

    /**
     * A null value makes isReady false, which turns synchronize into a no-op that returns null and
     * makes updateEntity do nothing.
     */
    private NoteBlockSync blockSync = null;

    /**
     * Initializes a new instance of {@link EntitySynchronizer} class.
     *
     * @param idExtractor   Get entity id
     * @param stateProvider Get sync state
     * @param noteBlockSync Note Block sync
     * @param client        Provider client
     * @param entityClass   Class to serialize
     */
    private EntitySynchronizer(IdExtractor<? super T> idExtractor, SyncStateProvider<? super T> stateProvider, NoteBlockSync noteBlockSync, DocumentProviderClient client, Gson gson, Class<T> entityClass) {


        this.entityClass = entityClass;
        this.idExtractor = idExtractor;
        this.stateProvider = stateProvider;
        this.blockSync = noteBlockSync;
        this.providerClient = client;
        this.gson = gson;

    }

    /**
     * Initializes a new instance of {@link EntitySynchronizer} class.
     *
     * @param idExtractor   Get entity id
     * @param stateProvider Get sync state
     * @param noteBlockSync Note Block sync
     * @param ctx           Context for the provider client
     * @param entityClass   Class to serialize
     */
    public EntitySynchronizer(IdExtractor<? super T> idExtractor, SyncStateProvider<? super T> stateProvider, NoteBlockSync noteBlockSync, Context ctx, Gson gson, Class<T> entityClass) {
        // Wraps the context in a new DocumentProviderClient; the private constructor takes a
        // client that is already built.
        this(idExtractor, stateProvider, noteBlockSync, new DocumentProviderClient(ctx), gson, entityClass);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Long synchronize(List<T> remoteEntities, Long lastSyncTS) {

        // If blockSync is null or the provider cannot be acquired, nothing is read or written and
        // null is returned instead of a timestamp.
        if (isReady() && this.providerClient.isProviderAvailable()){

            String[] projection = {"uuid"};
            String clause = "type=? AND state=?";

            ContentResolver contentResolver = this.providerClient.getContentResolver();

            // deleted entries are always queried in full
            Long deletedSince = null;
            String[] args;
            // deletedSince is null, so the else branch runs and the query matches every DELETED
            // row of this type whatever its last_sync_ts.
            if(deletedSince != null) {
                clause += " AND last_sync_ts>?";
                args = new String[]{this.entityClass.getName(), "DELETED", Long.toString(deletedSince)};
            }else{
                // The type column holds the fully qualified class name, the same value
                // toContentValues writes, so rows of other entity classes are not matched.
                args = new String[]{this.entityClass.getName(), "DELETED"};
            }

            Cursor cursor;
            cursor = contentResolver.query(this.providerClient.getDocumentsUri(), projection, clause, args, null);

            Set<String> deletedIds = new HashSet<>();

            // A null cursor leaves deletedIds empty, so no entity is filtered out.
            if(cursor != null) {

                int idIndex = cursor.getColumnIndex("uuid");

                while (cursor.moveToNext()) {

                    deletedIds.add(cursor.getString(idIndex));

                }

                cursor.close();
            }

            // Exclude local DELETED ids from current (remote) changed NoteBlocks
            List<T> current_entity_list_without_local_deleted_blocks = excludeIds(deletedIds, remoteEntities);

            // This method returns in its left side the time stamp of the last modified note block
            Pair<Long, List<T>> pair = loadEntities(null, contentResolver);

            // Entities stored in the document provider
            List<T> cloudFetchedNoteBlocks = pair.getRight();
            // Holds ids refreshed or merged in the first pass, so the second pass does not push
            // them back to the provider.
            Set<String> updatedIds = new HashSet<>();
            
            // Walks every stored row of this type, because loadEntities gets no timestamp and has
            // no state filter. Example: stored A and B, list A (UNCHANGED) and C (NEW). A is
            // refreshed from the store, B is inserted locally, and C is later inserted into the
            // provider.
            for (T remoteEntity : cloudFetchedNoteBlocks) {

                String id = this.idExtractor.extractId(remoteEntity);

                // Searches the list with stored-DELETED ids already removed, so a stored DELETED
                // row is not found here and goes to insertBlock.
                T local = findById(id, current_entity_list_without_local_deleted_blocks);

                if (local != null) {

                    SyncState localState = this.stateProvider.getSyncState(local);

                    // The id is not added to updatedIds, so the second pass meets this entity
                    // again as DELETED and removes its stored row.
                    if(SyncState.DELETED.equals(localState)){
                        // Local block is DELETED: leave it as it is
                        continue;
                    } else if(SyncState.UNCHANGED.equals(localState)) {
                        // Local block is UNCHANGED: take over the stored block
                        this.blockSync.refreshBlock((NoteBlock) remoteEntity);

                        // The casts require T to be NoteBlock, or a ClassCastException is thrown.
                        // Recording the id keeps this entity out of the second pass.
                        updatedIds.add(id);

                    } else {
                        // Local block is NEW or UPDATED: conflict, let the blocks be merged
                        this.blockSync.merge((NoteBlock) local, (NoteBlock) remoteEntity, (Synchronizer<NoteBlock>) this);

                        // The id is recorded so the second pass does not also write the local side
                        // over the stored row.
                        updatedIds.add(id);
                    }
                } else {
                    // add new block
                    this.blockSync.insertBlock((NoteBlock) remoteEntity);
                }
            }

            // What remains are entities with no stored counterpart, plus those whose local state
            // is DELETED.
            List<T> changedLocally = this.excludeIds(updatedIds, current_entity_list_without_local_deleted_blocks);

            for (T entity : changedLocally) {

                SyncState state = this.stateProvider.getSyncState(entity);

                // There is no UNCHANGED case, so such entities are skipped. A null state throws a
                // NullPointerException when switched on.
                switch (state) {
                    case NEW:
                        // The checks run again for each entity, so entities are skipped once the
                        // provider can no longer be acquired.
                        if (isReady() && this.providerClient.isProviderAvailable() && entity != null) {
                            String id = this.idExtractor.extractId(entity);

                            ContentValues contentValues = toContentValues(id, entity);

                            Log.i(TAG, "Adding entity with id " + id);
                            this.providerClient.getContentResolver().insert(this.providerClient.getDocumentsUri(), contentValues);
                            this.blockSync.markSynced(id);

                        }
                        break;
                    case UPDATED:
                        // updateEntity inserts the row when no stored row has this uuid.
                        updateEntity(entity);
                        break;
                    case DELETED: {
                        String id = this.idExtractor.extractId(entity);
                        // Unlike the NEW case, the id is extracted before the checks, so a null
                        // entity throws here instead of being skipped.
                        if (isReady() && this.providerClient.isProviderAvailable() && id != null) {

                            Log.i(TAG, "Deleting entity with id " + id);
                            this.providerClient.getContentResolver().delete(this.providerClient.getDocumentsUri(), "uuid=?", new String[]{id});
                            this.blockSync.markSynced(id);
                        }
                        break;
                    }
                }

            }

            // Returns the largest last_sync_ts among stored rows of this type, or -1 when none
            // were read. The lastSyncTS argument is never read.
            return pair.getLeft();
        }

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void updateEntity(T entity) {
        if (isReady() && this.providerClient.isProviderAvailable() && entity != null) {
            String id = this.idExtractor.extractId(entity);
            ContentValues contentValues = toContentValues(id, entity);

            Log.i(TAG, "Updating entity with id " + id);
            // A block saved again before its first sync is marked updated, yet the store lacks it.
            if (this.providerClient.getContentResolver().update(this.providerClient.getDocumentsUri(), contentValues, "uuid=?", new String[]{id}) == 0) {
                // update returns the number of changed rows. Zero leads to an insert of the same
                // values, so this works as an upsert.
                this.providerClient.getContentResolver().insert(this.providerClient.getDocumentsUri(), contentValues);
            }
            // The flags are reset whether the row was updated or inserted.
            this.blockSync.markSynced(id);

        }
    }

    private boolean isReady() {
        return this.blockSync != null;
    }

    private ContentValues toContentValues(String id, T entity) {
        ContentValues contentValues = new ContentValues();
        // loadEntities parses this JSON back with the same gson and entityClass, so both
        // directions share one Gson configuration.
        String json = this.gson.toJson(entity);

        contentValues.put("uuid", id);
        contentValues.put("type", this.entityClass.getName());
        contentValues.put("payload", json);

        return contentValues;
    }

    private Pair<Long, List<T>> loadEntities(Long lastSyncTS, ContentResolver contentResolver){

        // Stays -1 when the cursor is null or empty. Example: rows with 5, 12 and 9 give 12.
        long maxSyncTS = -1;
        List<T> newSet = new ArrayList<>();

        String[] projection = {"payload", "last_sync_ts"};
        String clause = "type=?";

        String[] args;
        if(lastSyncTS != null) {
            clause += " AND last_sync_ts>?";
            args = new String[]{this.entityClass.getName(), Long.toString(lastSyncTS)};
        }else{
            args = new String[]{this.entityClass.getName()};
        }

        Cursor cursor = contentResolver.query(this.providerClient.getDocumentsUri(), projection, clause, args, null);
        if(cursor != null) {

            int payloadIndex = cursor.getColumnIndex("payload");
            int timestampIndex = cursor.getColumnIndex("last_sync_ts");

            while (cursor.moveToNext()) {
                String json = cursor.getString(payloadIndex);
                T entity = this.gson.fromJson(json, this.entityClass);

                long syncTS = cursor.getLong(timestampIndex);
                if (syncTS > maxSyncTS) {
                    maxSyncTS = syncTS;
                }

                newSet.add(entity);
            }
            cursor.close();
        }
        return new Pair<>(maxSyncTS, newSet);
    }

    /**
     * Keeps the input order. An item whose id is null is kept unless ids contains null.
     */
    private List<T> excludeIds(Set<String> ids, List<T> items){

        List<T> set = new ArrayList<>();

        for (T item : items) {
            String itemId = this.idExtractor.extractId(item);

            if(!ids.contains(itemId)){
                set.add(item);
            }
        }

        return set;
    }

    /**
     * Returns the first match in list order, or null. The id must be non-null because equals is
     * called on it.
     */
    private T findById(String id, List<T> items){

        for (T item : items){
            String itemId = this.idExtractor.extractId(item);

            if(id.equals(itemId)){
                return item;
            }
        }

        return null;
    }

}
