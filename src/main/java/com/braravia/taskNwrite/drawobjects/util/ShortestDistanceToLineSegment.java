/*
 * Computes the distance from a point to a bounded line segment with Apache Commons Math. The two
 * endpoints define a Line, a Segment bounded by them is built on it, and Segment.distance measures
 * to the point.
 */
package com.braravia.taskNwrite.drawobjects.util;

import org.apache.commons.math3.geometry.euclidean.twod.Line;
import org.apache.commons.math3.geometry.euclidean.twod.Segment;
import org.apache.commons.math3.geometry.euclidean.twod.Vector2D;

/**
 * Shortest distance between a point and a line segment in 2D.
 */
public class ShortestDistanceToLineSegment {

    public double lineToPointDistance2D(double xStart, double yStart, double xEnd, double yEnd, double xPoint, double yPoint) {
        Vector2D start = new Vector2D(xStart, yStart);
        Vector2D end = new Vector2D(xEnd, yEnd);
        Vector2D point = new Vector2D(xPoint, yPoint);

        // 0.0001 is the tolerance Commons Math uses for this Line.
        Line line = new Line(start, end, 0.0001);

        Segment segment = new Segment(start, end, line);
        // Gives the perpendicular distance when the point projects inside the segment, otherwise
        // the distance to the nearer endpoint. For example, the segment (0,0)-(10,0) and the point
        // (15,0) give 5.
        return segment.distance(point);
    }
}
