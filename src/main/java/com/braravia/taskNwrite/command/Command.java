/*
 * Contract for an undoable whiteboard action: execute applies it, and undo reverses it.
 */
package com.braravia.taskNwrite.command;

public interface Command {
    void execute();
    void undo();
}
