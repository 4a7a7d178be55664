/*
 * Enums for note background pattern and paper size, used by Note_v2.
 */
package com.braravia.taskNnote.taskModel;

public class Paper
{
	public enum PaperType
	{
		WHITE, CARO, LINE, PICTURE
	}

	public enum PaperSize
	{
		DIN_2, DIN_3, DIN_4, DIN_5
	}
}
