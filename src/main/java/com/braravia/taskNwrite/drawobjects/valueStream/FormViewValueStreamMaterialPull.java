/*
 * Draws a material-pull symbol as a three-quarter circular arc with a triangular arrow head.
 * drawForm draws the whole figure twice with the inherited paint, first filled with a vertical
 * gradient and then stroked without a shader. In each pass drawObject places the two helper
 * PointFormViews from the current view size, and createPathWithStartAndEndPoint rebuilds arrowPath
 * from scratch as a closed triangle. The constructors differ from the base class only in creating
 * those helper points.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;
import com.braravia.taskNwrite.drawobjects.PointFormView;

public class FormViewValueStreamMaterialPull extends FormViewQuadrilateral {
    // =========================================================================
    // Attributes

    protected Path     path      = new Path();
    protected Path     arrowPath = new Path();

    /**
     * Arrow-head length before the board scale factor is applied; its integer half, 5, also lifts
     * both arrow points above the three-quarter mark.
     */
    protected int      arrowHeadSize       = 10;
    private   PointFormView startPointView = null;
    private   PointFormView endPointView   = null;

    // =========================================================================
    // Constructors

    public FormViewValueStreamMaterialPull(Context context) {
        super(context);
        startPointView = new PointFormView( context );
        endPointView   = new PointFormView( context );
    }

    public FormViewValueStreamMaterialPull(Context context, AttributeSet attrs) {
        super(context, attrs);
        startPointView = new PointFormView( context );
        endPointView   = new PointFormView( context );
    }

    public FormViewValueStreamMaterialPull(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startPointView = new PointFormView( context );
        endPointView   = new PointFormView( context );
    }

    public FormViewValueStreamMaterialPull(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        startPointView = new PointFormView( context );
        endPointView   = new PointFormView( context );
    }

    // =========================================================================
    // Basic methods

    @Override
    protected void drawForm(Canvas canvas) {
        mPaint.setStyle( Paint.Style.FILL );
        mPaint.setShader( new LinearGradient( 0, 0, 0, this.getHeight(), gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR ) );
        path.reset();
        drawObject(canvas);
        mPaint.setStyle( Paint.Style.STROKE );
        mPaint.setShader( null );
        // The second pass uses no shader and strokes the outline over the fill; the arc and the
        // head are recomputed the same way as in the first pass.
        drawObject(canvas);
    }

    private void drawObject(Canvas canvas) {

        float width = this.getWidth();
        float height = this.getHeight();
        // The radius depends on the width only, for example width 100 gives (100-4)*0.25 = 24, so
        // the arc's box spans 48 px around the view centre.
        float radius = (width-4)*0.25f;


        rect.set( width/2 - radius, height/2 - radius, width/2 + radius, height/2 + radius );
        // Android angles run clockwise from three o'clock, so starting at 90 (the bottom) and
        // sweeping 270 leaves the lower-right quarter open.
        canvas.drawArc( rect, 90, 270, false, mPaint );

        startPointView.getFormGUIPoint().setPos_X( 0 );
        startPointView.getFormGUIPoint().setPos_Y( (height*0.75f)-arrowHeadSize/2  );
        endPointView.getFormGUIPoint().setPos_X( width/2 );
        // Taking the smaller side keeps the tip inside a tall view: at 100x200 it sits at
        // 0.75*100-5 = 70 instead of 0.75*200-5 = 145.
        if( height > width )
        {
            endPointView.getFormGUIPoint().setPos_Y((width*0.75f)-arrowHeadSize/2);
        }
        else
        {
            endPointView.getFormGUIPoint().setPos_Y((height*0.75f)-arrowHeadSize/2);
        }
        // The first argument becomes the tip; at 100x100 the head points from (0,70) to (50,70).
        createPathWithStartAndEndPoint( endPointView,startPointView );
        canvas.drawPath(arrowPath, mPaint);

    }
    // =========================================================================
    // Basic methods

    // Builds an arrow head pointing at the first point, coming from the second one.
    private Path createPathWithStartAndEndPoint(PointFormView endPointView,PointFormView startPointView) {

        arrowPath.reset();

        float x1;
        float y1;
        float x2;
        float y2;

        x1 = startPointView.getFormGUIPoint().getPos_X();
        y1 = startPointView.getFormGUIPoint().getPos_Y();
        x2 = endPointView.getFormGUIPoint().getPos_X();
        y2 = endPointView.getFormGUIPoint().getPos_Y();

        float arrowHeadX;
        float arrowHeadY;
        float lineFactor;

        float dx = x2 - x1;
        float dy = y2 - y1;
        arrowHeadX = arrowHeadSize * WhiteBoardState.getInstance().getScaleFactor();

        float dist = (float) Math.sqrt(dx*dx + dy*dy);

        if( arrowHeadX < dist )
        {
            // The factor is the head length as a fraction of the line, so the point (1-f) along
            // the line is the head's base and f times the perpendicular (dy,-dx) is half its
            // width; both equal arrowHeadX. Example: dx 50, dy 0, f 0.2 gives the corners (40,60)
            // and (40,80) around the tip (50,70).
            lineFactor = (arrowHeadX / dist);
        }
        else
        {
            // If the line is no longer than the head, the base sits on the start point; at zero
            // length every point coincides and no division is done.
            lineFactor = 1;
        }

        float xn1 = x1 + lineFactor * dy + (1 - lineFactor)* dx;
        float yn1 = y1 + (1 - lineFactor)* dy - lineFactor * dx;
        float xn2 = x1 + (1 - lineFactor)* dx - lineFactor * dy;
        float yn2 = y1 + lineFactor * dx + (1 - lineFactor)* dy;

        arrowPath.moveTo( xn1, yn1 );
        arrowPath.lineTo( x2, y2 );
        arrowPath.lineTo( xn2, yn2 );
        arrowPath.lineTo( xn1, yn1 );
        arrowPath.lineTo( xn1, yn1 );

        return arrowPath;
    }
}
