package com.braravia.taskNwrite.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds commands in a list. position points at the last applied command, and -1 means every
 * command has been undone.
 */
public final class CommandHistory {

        private final List<Command> commands = new ArrayList<Command>();
        private int position = 0;

        public final void undo() {
            // After each undo, position moves down to the command that will be undone next.
            if (!this.commands.isEmpty() && position >= 0) {
                this.commands.get(position--).undo();
            }
        }

        public final void redo() {
            // Redo runs the command just after position, and only while one exists.
            if (position < this.commands.size() - 1) {
                this.commands.get(++position).execute();// redo command
            }
        }

        public final List<Command> getCommands() {
            return this.commands;
        }

        /**
         * Method used to push a Command to the CommandStack
         *
         * @param command
         *            the command to add
         */
        public final void push(final Command command) {
            // If we are doing a new action in the middle of our undoStack, we
            // need to clean it up to start a new stack
            final int size = this.commands.size();
            // Drops every command after position, so nothing that was undone can be redone once a
            // new command is pushed.
            if (this.position < size - 1) {
                for (int i = this.position + 1; i < size; i++) {
                    this.commands.remove(this.position + 1);
                }
            }

            this.commands.add(command);
            this.position = this.commands.size() - 1;
        }
    }
