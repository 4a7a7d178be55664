/*
 * Background layout that draws paper guides behind the page. For CARO it derives column and row
 * counts from the paper size, builds horizontal and vertical Path lists from the whiteboard line
 * distance, and strokes them with every third line solid and the others dashed. LINE only
 * configures the paint and draws no path, and WHITE and PICTURE draw no grid. updateBackground
 * picks a drawable for PICTURE and transparency otherwise, and each constructor runs it once
 * through initPaint.
 */
package com.braravia.taskNwrite.taskDetail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.braravia.taskNnote.taskModel.Paper;
import com.braravia.taskNwrite.AppSettings;
import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardState;

import java.util.ArrayList;

/**
 * Draws a grid in background.
 *
 */
public class PaperBgView extends RelativeLayout {

	private Context context;
	private Paint mPaint;
	private float gridUnit;
	private Paper.PaperSize paperSize = Paper.PaperSize.DIN_4;
	/**
	 * DIN_4 defaults, overwritten from paperSize on every CARO draw.
	 */
	private int columnCount = 42, rowCount = 59;

	private Paper.PaperType bgType = Paper.PaperType.CARO;
	
	private boolean linesDirty = false;
	private boolean gridEnabled = true;

	/**
	 * 3 px on, 3 px off dash pattern with phase 0, shared by every dashed line.
	 */
	private PathEffect dashEffect = new DashPathEffect(new float[]{3,3},0);
	/**
	 * Paths are cached across draws and built only while horizontalLines is empty.
	 */
	private ArrayList<Path> horizontalLines = new ArrayList<Path>();
	private ArrayList<Path> verticalLines = new ArrayList<Path>();

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (gridEnabled) {
			switch (this.bgType) {
			// Only the paint is set here; no path is drawn for LINE.
			case LINE:
				
				// draw lines
				this.mPaint.setColor(Color.rgb(220, 220, 220));
				this.mPaint.setStrokeWidth(1.5f);
				this.mPaint.setPathEffect(dashEffect);
				
				break;
			case CARO:
				
				// Records the measured width the first time a CARO draw sees a stored drawing
				// width of 0.
				if(AppSettings.getInstance().getDrawingWidth() == 0) {
					AppSettings.getInstance().saveDrawingWidth(this.getMeasuredWidth(), context);
				}
				
                // DIN_5 halves the DIN_4 columns and DIN_3 doubles them; DIN_2 keeps DIN_3's 84
                // columns with four times the rows, 236.
                switch (paperSize) {
                case DIN_5:
                	columnCount = 21;
                	rowCount = 59;
                	break;
				case DIN_3:
					columnCount = 84;
					rowCount = 59;
					break;
				case DIN_2:
					columnCount = 84;
					rowCount = 59*4;
					break;
				default:// DIN_4
					columnCount = 42;
					rowCount = 59;
					break;
				}
                
				gridUnit = WhiteBoardState.getInstance().getLineDistance();
				
				// Built once, on the first CARO draw with a positive gridUnit; with a gridUnit of
				// 0 or less nothing is built or drawn.
				if (((horizontalLines.isEmpty())) && (gridUnit > 0)) {
					// erste Querlinie istt wie vertikale um eine Einheit verschoben, weil oberste Linie (mit y=0) nicht geschrieben wird
					float startX = gridUnit;
					// Example with DIN_4 and gridUnit 20: 59 lines at y=20..1180, each from x=20
					// to 20*41=820.
					float endX = gridUnit * (columnCount-1);
					
					
					// erstelle Querlinien zum beschreiben der Seite: quer x=(0..n), y=(n..)
					for (int i = 1; i < rowCount+1; i++) {
						Path linePath = new Path();
						linePath.moveTo(startX, gridUnit*i);
						linePath.lineTo(endX, gridUnit*i);

						horizontalLines.add(linePath);
					}
					// erstelle Vertikallinien zum beschreiben der Seite: querstehend y=(0..k), x=(k..)
					buildVerticalLines();
				}

				// The index restarts at 0 for each direction, so the first line of each set and
				// every third after it are solid.
				int i = 0;
			//die horizontal-Linien zeichnen//////////////////////
				for (Path horizontalLine : horizontalLines) {
					applyDashForIndex(i);
					canvas.drawPath(horizontalLine, this.mPaint);
					i++;
				}
			//die vertikal-Linien zeichnen////////////////////////
				i=0;
				for (Path verticalLine : verticalLines) {
					applyDashForIndex(i);
					canvas.drawPath(verticalLine, this.mPaint);
					i++;
				}
				break;
			default://WHITE, PICTURE
				break;
			}
		}
	}

	/**
	 * Adds columnCount-1 lines at x=gridUnit*i for i=1..columnCount-1, each from y=gridUnit to
	 * gridUnit*rowCount; with DIN_4 and unit 20 that is 41 lines at x=20..820, spanning y=20..1180
	 * and matching the horizontal lines' extent.
	 */
	private void buildVerticalLines() {
		float startY = gridUnit;
		float endY = gridUnit * rowCount;
		
		for (int i = 1; i < columnCount; i++) {
			Path linePath = new Path();
			linePath.moveTo(gridUnit*i, startY);
			linePath.lineTo(gridUnit*i, endY);
			verticalLines.add(linePath);
		}
	}

	
	/**
	 * Index 0, 3, 6 and so on get no path effect, so they draw solid; all others get the shared
	 * dash.
	 */
	private void applyDashForIndex(int index) {
		if (index % 3 == 0) {
			this.mPaint.setPathEffect(null);
		} else {
			this.mPaint.setPathEffect(dashEffect);
		}
	}

	public final void setGridEnabled(boolean value) {
		this.gridEnabled = value;
	}
	
	public final void setBgType(Paper.PaperType bgType) {
		this.bgType = bgType;
	}

	public final Paper.PaperSize getPaperSize() {
		return paperSize;
	}

	public final void setPaperSize(Paper.PaperSize paperSize) {
		this.paperSize = paperSize;
	}

	public final int getColumnCount() {
		return columnCount;
	}

	private void initPaint(Context context) {
		// Runs before context is stored and uses the default CARO type, so the starting background
		// is transparent.
		this.updateBackground();
		this.context = context;
		// grid - the lines paintings
		this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.mPaint.setStyle(Paint.Style.STROKE);
		this.mPaint.setColor(Color.rgb(220, 220, 220));
		this.mPaint.setStrokeWidth(1.5f);
		this.mPaint.setPathEffect(dashEffect);
	}

	public final void updateBackground() {
		switch (this.bgType) {
		case PICTURE: 
			// For PICTURE the page96 drawable replaces the plain background; no grid is drawn over
			// it.
			this.setBackgroundResource(R.drawable.page96);
			break;
		default: //WHITE, LINE, CARO
			this.setBackgroundColor(Color.TRANSPARENT);
			break;
		}
		
	}

	public PaperBgView(Context context) {
		super(context);
		this.initPaint(context);
		}

	public PaperBgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initPaint(context);
	}

	public PaperBgView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initPaint(context);
	}

}
