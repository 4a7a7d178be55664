/*
 * Supports note synchronization with three pieces: a text encoding for drawn paths, a conflict
 * dialog, and a full sync pass over stored note blocks. serializeFeature writes a path's color,
 * stroke width, blend mode and its x and y point lists as five fields joined by a field separator.
 * deserializeFeature reads those fields back, by position, into an existing feature object.
 * syncAllNotes loads one note block per content-provider row and hands the list to an
 * EntitySynchronizer built with this package's UuidProvider and SyncStateMapper. The conflict
 * dialog wires its buttons to ServerVersionClickListener and LocalVersionClickListener.
 */
package com.braravia.taskNwrite.sync;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.braravia.taskNnote.taskModel.DrawPathFeature;
import com.braravia.taskNnote.taskModel.NoteBlock;
import com.braravia.taskNnote.taskModel.TaskConst;
import com.braravia.taskNwrite.whiteboard.persistency.NoteBlockContentProvider;
import com.braravia.taskNwrite.whiteboard.persistency.sync.NoteBlockLoader;
import com.braravia.util.GsonHolder;
import com.syneza.connector.client.Synchronizer;
import com.syneza.connector.client.exclusion.AnnotationExclusionStrategy;
import com.syneza.connector.client.sync.EntitySynchronizer;
import com.syneza.connector.client.NoteBlockSync;

import java.util.ArrayList;
import java.util.List;

public class NoteSyncHelper {
    /**
     * Puts the list separator between neighbouring values but not after the last one.
     * processedElements counts up to range.size() to spot the last element, so [1.0, 2.5] becomes
     * "1.0", separator, "2.5". An empty list returns TaskConst.EMPTY_STRING unchanged.
     */
    private static String joinFloats(ArrayList<Float> range) {
        String joined = TaskConst.EMPTY_STRING;
        int processedElements = 0;
        for (Float f : range) {
            processedElements++;
            if (processedElements == range.size()) {
                joined = joined + f;
            } else {
                joined = joined + f + "\u2665";
            }
        }
        return joined;
    }

    /**
     * Inverse of joinFloats. Each separated piece goes through Float.parseFloat, which throws
     * NumberFormatException on any piece that is not a float, so the input should come from
     * joinFloats.
     */
    private static ArrayList<Float> splitFloats(String string) {
        ArrayList<Float> range = new ArrayList<Float>();
        for (String value: string.split("\u2665")){
            range.add(Float.parseFloat(value));
        }
        return range;
    }


    /**
     * Fields are concatenated in the fixed order color, stroke width, blend mode, x points, y
     * points, and deserializeFeature relies on that order. The synchronized keyword locks this
     * helper instance, not the feature.
     */
    public synchronized String serializeFeature(DrawPathFeature drawPathFeature){
        String drawParts = TaskConst.EMPTY_STRING;
        drawParts += drawPathFeature.getColor() + "\u2663";
        drawParts += drawPathFeature.getStrokeWidth() + "\u2663";
        drawParts += drawPathFeature.getPorterDuffMode() + "\u2663";
        drawParts += joinFloats(drawPathFeature.getX_point()) + "\u2663";
        drawParts += joinFloats(drawPathFeature.getY_point());
        return drawParts;
    }

    /**
     * Splits the string into fields and parses them by position. Too few fields throw
     * ArrayIndexOutOfBoundsException and non-numeric ones throw NumberFormatException. Because the
     * setters run in order, a failure can leave the feature partly updated.
     */
    public synchronized void deserializeFeature(String drawingObject, DrawPathFeature drawPathFeature){
        String[] drawParts = drawingObject.split("\u2663");
        drawPathFeature.setColor(Integer.parseInt(drawParts[0]));
        drawPathFeature.setStrokeWidth(Float.parseFloat(drawParts[1]));
        drawPathFeature.setPorterDuffMode(Integer.parseInt(drawParts[2]));
        drawPathFeature.setX_point(splitFloats(drawParts[3]));
        drawPathFeature.setY_point(splitFloats(drawParts[4]));
    }


    /**
     * The dialog cannot be cancelled, so the user has to pick a button. The positive button keeps
     * the server copy and the negative button keeps the local copy.
     */
    public static void showConflictDialog(final Context context, final NoteBlock localVersion, final NoteBlock serverVersion, final Synchronizer<NoteBlock> callback){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Conflict found").
                setCancelable(false).
                setPositiveButton("Take the version from server",
                        new ServerVersionClickListener(serverVersion, context)).
                setNegativeButton("Take local version",
                        new LocalVersionClickListener(callback, localVersion));
        AlertDialog alert = builder.create();
        alert.show();
    }




    public static void syncAllNotes(Context context){
        // Only the uuid and task_uuid columns are requested, and only task_uuid is read. Each
        // row's note block is then loaded in full by NoteBlockLoader.
        String[] projection = { "uuid", "task_uuid" };
        Cursor cursor = context.getContentResolver().query(
                NoteBlockContentProvider.CONTENT_URI,
                projection,
                null,
                null,
                null);

        NoteBlockLoader loader;
        List<NoteBlock> noteBlocks = new ArrayList<NoteBlock>();

        // A null cursor leaves the list empty, and synchronize still runs with it. The finally
        // block closes the cursor even if loading throws.
        if (cursor != null) {
            try {
                int taskUuidIndex = cursor.getColumnIndex("task_uuid");
                while (cursor.moveToNext()) {
                    String taskUuid = cursor.getString(taskUuidIndex);
                    loader = new NoteBlockLoader(context, taskUuid);
                    NoteBlock noteBlock = loader.load(false, false);
                    noteBlocks.add(noteBlock);
                }
            } finally {
                cursor.close();
            }
        }

        // Applies the same exclusion strategy in both directions, so a field skipped when sending
        // is also skipped when receiving. GsonHolder's type adapters keep the form subtypes.
        Gson gson = GsonHolder.getInstance().getGson().newBuilder()
                .addDeserializationExclusionStrategy(new AnnotationExclusionStrategy())
                .addSerializationExclusionStrategy(new AnnotationExclusionStrategy())
                .create();
        NoteBlockSync noteBlockSync = new NoteBlockSync(context);
        // The synchronizer gets ids from UuidProvider and change states from SyncStateMapper. It
        // works through NoteBlockSync with the Gson built above.
        EntitySynchronizer<NoteBlock> synchronizer = new EntitySynchronizer<NoteBlock>(
                new UuidProvider(), new SyncStateMapper(),
                noteBlockSync, context, gson, NoteBlock.class);
        // Every loaded block is passed, whatever its state; SyncStateMapper reports the untouched
        // ones as UNCHANGED.
        synchronizer.synchronize(noteBlocks, null);
    }
}
