/*
 * Subclass of WhiteBoardActivity that declares nothing of its own, so it behaves exactly like its
 * parent.
 */
package com.braravia.taskNwrite;

public class ValueStream extends WhiteBoardActivity {
}
