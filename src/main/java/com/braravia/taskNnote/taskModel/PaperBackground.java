/*
 * Int codes 0 to 3 for backgrounds, in the same order as Paper.PaperType's constants.
 */
package com.braravia.taskNnote.taskModel;

public class PaperBackground {

	public static final int WHITE = 0;
	
	public static final int CARO = 1;
	
	public static final int LINE = 2;
	
	public static final int PICTURE = 3;
	

	public PaperBackground() {
		
	}
	
	
}
