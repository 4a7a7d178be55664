package com.braravia.taskNwrite.drawobjects.arrow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;

import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.drawobjects.FormViewLine;
import com.braravia.taskNwrite.drawobjects.PointFormView;

/**
 * Creates arrows along passed points.
 */
public class FormViewArrow extends FormViewLine
{
	/**
	 * Base head size in pixels. It is multiplied by the board scale factor when the head is built.
	 */
	protected int arrowHeadSize = 10;

	/**
	 * has2Arrows takes priority. Otherwise hasOnlyEndArrow picks the end, and with both false only
	 * the start gets a head.
	 */
	protected boolean has2Arrows = true;

	protected boolean hasOnlyEndArrow = true;

	protected Path arrowPath = new Path();

	// The point where the arrow shall start and end.
	  private float startpoint_1x, startpoint_1y, endpoint_1x, endpoint_1y;
	
	public FormViewArrow( Context context )
	{
		super( context );
	}

	public FormViewArrow( Context context, AttributeSet attrs )
	{
		super( context, attrs );
	}

	public FormViewArrow( Context context, AttributeSet attrs, int defStyle )
	{
		super( context, attrs, defStyle );
	}

	public FormViewArrow( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
	{
		super( context, attrs, defStyleAttr, defStyleRes );
	}

	/**
	 * Heads must be built before drawPath, because building them sets the start and end points
	 * that the line uses.
	 */
	@Override
	protected void drawForm( Canvas canvas )
	{
		// Heads are filled triangles.
		mPaint.setStyle( Paint.Style.FILL );
		mPaint.setStrokeJoin( Paint.Join.ROUND );
		mPaint.setStrokeCap( Paint.Cap.BUTT );
		if ( has2Arrows )
		{
			// Draw Arrow on both sides
			canvas.drawPath( createArrowAtStartOfPath(), mPaint );
			canvas.drawPath( createArrowAtEndOfPath(), mPaint );
		}
		else if ( hasOnlyEndArrow )
		{
			// Draw it only at the end.
			canvas.drawPath( createArrowAtEndOfPath(), mPaint );
		}
		else
		{
			// Draw it only at the start.
			canvas.drawPath( createArrowAtStartOfPath(), mPaint );
		}
		// The line itself is drawn as a stroke.
		mPaint.setStyle( Paint.Style.STROKE );
		drawPath( canvas );
	}

	/**
	 * The line is trimmed to a point inside each head, so the butt cap stays hidden under the
	 * filled triangle. The first point is replaced only when has2Arrows is set. The last point is
	 * replaced whenever hasOnlyEndArrow is set, including alongside has2Arrows.
	 */
	private void drawPath( Canvas canvas )
	{
		if ( canvas != null )
		{
			path.reset();
			// count is one-based, so count equal to size marks the last point.
			int count = 1;
			for ( PointFormView formPoint : buttonList )
			{
				if ( count == 1 )
				{
					if ( has2Arrows )
					{
						path.moveTo( startpoint_1x, startpoint_1y );
					}
					else
					{
						path.moveTo( formPoint.getFormGUIPoint().getPos_X() + START_POINT_X, formPoint
								.getFormGUIPoint().getPos_Y()
								+ START_POINT_Y );
					}
				}
				else if ( hasOnlyEndArrow && count == buttonList.size() )
				{
					path.lineTo( endpoint_1x, endpoint_1y );
				}
				else
				{
					path.lineTo( formPoint.getFormGUIPoint().getPos_X() + START_POINT_X, formPoint.getFormGUIPoint()
							.getPos_Y()
							+ START_POINT_Y );
				}

				count++;
			}
			canvas.drawPath( path, mPaint );
		}
	}

	private void drawArrowEndLine( float x1, float y1, float x2, float y2 )
	{
		double len;
		double alpha;
		double cosinus;
		double sinus;
		// length of the line
		len = Math.sqrt( (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1) );
		// the line angle alpha
		alpha = Math.atan( (y2 - y1) / (x2 - x1) );
		// shorten the line by half of the arrow head size
		// (multiplicate with the angle to get the vector in x-direction)
		cosinus = (len - arrowHeadSize / 2) * Math.cos( alpha );
		// (multiplicate with the angle to get the vector in y-direction)
		sinus = (len - arrowHeadSize / 2) * Math.sin( alpha );
		// log some values to check
		Log.d( "Alpha", Math.toDegrees( alpha ) + " - " + x1 + " - " + y1 + " - " + len );

		// draw the line until we have to change direction
		path.lineTo( (float) cosinus + START_POINT_X, (float) sinus + START_POINT_Y );
	}


	/**
	 * This needs at least two points, otherwise get throws. The tip is the last point and the
	 * direction comes from the one before it.
	 */
	private Path createArrowAtEndOfPath(){
		return createPathWithStartAndEndPoint( buttonList.get( buttonList.size() - 1 ), buttonList.get( buttonList
				.size() - 2 ) , false );
	}
	
	/**
	 * The tip is the first point, pointing away from the second.
	 */
	private Path createArrowAtStartOfPath(){
		return createPathWithStartAndEndPoint( buttonList.get( 0 ), buttonList
				.get( 1 ) , true);
	}
	
	/**
	 * fromPoint is the tip and toPoint gives the line direction.
	 */
	private Path createPathWithStartAndEndPoint( PointFormView fromPoint, PointFormView toPoint, boolean createStartArrow )
	{
		arrowPath.reset();
		float start_x = fromPoint.getFormGUIPoint().getPos_X() + START_POINT_X;
		float start_y = fromPoint.getFormGUIPoint().getPos_Y() + START_POINT_Y;
		float end_x = toPoint.getFormGUIPoint().getPos_X() + START_POINT_X;
		float end_y = toPoint.getFormGUIPoint().getPos_Y() + START_POINT_Y;
		// dx and dy are line differences
		float dx = start_x - end_x;
		float dy = start_y - end_y;

		// arrow size
		float s = arrowHeadSize * WhiteBoardState.getInstance().getScaleFactor();

		/*
		 * Ratio: (arrowSize / d) limits the arrow head to the arrow size when
		 * the line is longer than it.
		 */
		float ratio, px, py;
		float d = (float) Math.sqrt( dx * dx + dy * dy );
		// For s 20 and d 100, ratio is 0.2. The base centre then sits 20 back from the tip, and
		// each side point is offset 20 perpendicular. If the segment is no longer than s, or has
		// zero length, ratio is 1 and nothing divides by d.
		ratio = (s < d) ? (s / d) : 1;
		px = end_x + (1 - ratio) * dx + ratio * dy;
		py = end_y + (1 - ratio) * dy - ratio * dx;
		float sx = end_x + (1 - ratio) * dx - ratio * dy;
		float sy = end_y + (1 - ratio) * dy + ratio * dx;

		/*
		 * draw the arrow head as a closed triangle
		 */
		arrowPath.moveTo( px, py );
		arrowPath.lineTo( start_x, start_y );
		arrowPath.lineTo( sx, sy );
		arrowPath.lineTo( px, py );
		arrowPath.lineTo( px, py );
		// remember a point inside the arrow head where the line shall end
		if ( createStartArrow == false )
		{
			// This averages the two side midpoints, which equals tip/2 + (sx+px)/4. That point
			// lies inside the triangle, halfway from the tip to the base centre.
			endpoint_1x = ((start_x + sx) / 2 + (px + start_x) / 2) / 2;
			endpoint_1y = ((sy + start_y) / 2 + (py + start_y) / 2) / 2;
		}
		else
		{
			startpoint_1x = ((start_x + sx) / 2 + (px + start_x) / 2) / 2;
			startpoint_1y = ((sy + start_y) / 2 + (py + start_y) / 2) / 2;
		}
		return arrowPath;
	}

}
