package com.larvalabs.svgandroid;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.RectF;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the SVG library's parser (the library is not served by any registry; {@link SVG} and
 * {@link SVGColors} of it are in src/main/java). Reads a raw SVG resource into a {@link Picture}: svg
 * (width, height, viewBox), g, rect, circle, ellipse, line, polyline, polygon and path (M, L, H,
 * V, C, Q, Z, also relative), each with fill, stroke and stroke-width ("#rgb", "#rrggbb", a colour
 * keyword of {@link SVGColors}, or none). Other elements and attributes are skipped.
 */
public final class SVGParser {

	private static final Pattern NUMBER = Pattern.compile("[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");

	private SVGParser() {
	}

	/**
	 * Parses the raw SVG resource; a broken file throws an unchecked exception.
	 */
	public static SVG getSVGFromResource(Resources resources, int rawResId) {
		InputStream in = resources.openRawResource(rawResId);
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			Picture picture = new Picture();
			Canvas canvas = null;
			RectF bounds = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				String tag = parser.getName();
				if (tag.equals("svg")) {
					float[] viewBox = numbers(parser.getAttributeValue(null, "viewBox"));
					float width = number(parser.getAttributeValue(null, "width"), viewBox.length == 4 ? viewBox[2] : 100);
					float height = number(parser.getAttributeValue(null, "height"), viewBox.length == 4 ? viewBox[3] : 100);
					bounds = new RectF(0, 0, width, height);
					canvas = picture.beginRecording((int) Math.ceil(width), (int) Math.ceil(height));
					if (viewBox.length == 4 && viewBox[2] > 0 && viewBox[3] > 0) {
						canvas.scale(width / viewBox[2], height / viewBox[3]);
						canvas.translate(-viewBox[0], -viewBox[1]);
					}
				} else if (canvas != null) {
					Path path = shape(parser, tag);
					if (path != null) {
						draw(canvas, parser, path, !tag.equals("line") && !tag.equals("polyline"));
					}
				}
			}
			if (canvas == null) {
				throw new IllegalArgumentException("No svg element in raw resource " + rawResId);
			}
			picture.endRecording();
			return new SVG(picture, bounds);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalArgumentException("Cannot parse SVG raw resource " + rawResId, e);
		} finally {
			try {
				in.close();
			} catch (java.io.IOException ignored) {
			}
		}
	}

	/** The outline of a shape element, or null for any other element. */
	private static Path shape(XmlPullParser parser, String tag) {
		Path path = new Path();
		if (tag.equals("rect")) {
			float x = attr(parser, "x"), y = attr(parser, "y");
			path.addRect(x, y, x + attr(parser, "width"), y + attr(parser, "height"), Path.Direction.CW);
		} else if (tag.equals("circle")) {
			path.addCircle(attr(parser, "cx"), attr(parser, "cy"), attr(parser, "r"), Path.Direction.CW);
		} else if (tag.equals("ellipse")) {
			float cx = attr(parser, "cx"), cy = attr(parser, "cy"), rx = attr(parser, "rx"), ry = attr(parser, "ry");
			path.addOval(new RectF(cx - rx, cy - ry, cx + rx, cy + ry), Path.Direction.CW);
		} else if (tag.equals("line")) {
			path.moveTo(attr(parser, "x1"), attr(parser, "y1"));
			path.lineTo(attr(parser, "x2"), attr(parser, "y2"));
		} else if (tag.equals("polyline") || tag.equals("polygon")) {
			float[] p = numbers(parser.getAttributeValue(null, "points"));
			for (int i = 0; i + 1 < p.length; i += 2) {
				if (i == 0) {
					path.moveTo(p[0], p[1]);
				} else {
					path.lineTo(p[i], p[i + 1]);
				}
			}
			if (tag.equals("polygon")) {
				path.close();
			}
		} else if (tag.equals("path")) {
			parsePath(parser.getAttributeValue(null, "d"), path);
		} else {
			return null;
		}
		return path;
	}

	/** Fills and strokes the path with the element's paint attributes; fill is black unless set. */
	private static void draw(Canvas canvas, XmlPullParser parser, Path path, boolean fillable) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Only the fill, stroke and stroke-width attributes are read. This stub ignores a style
		// attribute, a transform or a gradient fill, whereas the SVG library applies them.
		Integer fill = color(parser.getAttributeValue(null, "fill"), fillable ? Integer.valueOf(0xff000000) : null);
		if (fill != null) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fill);
			canvas.drawPath(path, paint);
		}
		Integer stroke = color(parser.getAttributeValue(null, "stroke"), null);
		if (stroke != null) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(stroke);
			paint.setStrokeWidth(number(parser.getAttributeValue(null, "stroke-width"), 1));
			canvas.drawPath(path, paint);
		}
	}

	/** An opaque ARGB colour; the default for a missing value, null for "none" or an unknown one. */
	static Integer color(String value, Integer absent) {
		if (value == null) {
			return absent;
		}
		value = value.trim().toLowerCase();
		if (value.startsWith("#")) {
			String hex = value.substring(1);
			if (hex.length() == 3) {
				hex = new String(new char[] {hex.charAt(0), hex.charAt(0), hex.charAt(1), hex.charAt(1), hex.charAt(2), hex.charAt(2)});
			}
			return Integer.valueOf(0xff000000 | Integer.parseInt(hex, 16));
		}
		Integer rgb = SVGColors.mapColor(value);
		return rgb == null ? null : Integer.valueOf(0xff000000 | rgb.intValue());
	}

	/** Path data with M, L, H, V, C, Q, Z (upper case absolute, lower case relative). */
	static void parsePath(String data, Path path) {
		Matcher m = Pattern.compile("([MmLlHhVvCcQqZz])([^MmLlHhVvCcQqZz]*)").matcher(data == null ? "" : data);
		float x = 0, y = 0, startX = 0, startY = 0;
		while (m.find()) {
			char cmd = m.group(1).charAt(0);
			boolean rel = Character.isLowerCase(cmd);
			float[] n = numbers(m.group(2));
			switch (Character.toUpperCase(cmd)) {
			case 'M':
			case 'L':
				for (int i = 0; i + 1 < n.length; i += 2) {
					x = rel ? x + n[i] : n[i];
					y = rel ? y + n[i + 1] : n[i + 1];
					if (i == 0 && Character.toUpperCase(cmd) == 'M') {
						path.moveTo(x, y);
						startX = x;
						startY = y;
					} else {
						path.lineTo(x, y);
					}
				}
				break;
			case 'H':
				for (float v : n) {
					x = rel ? x + v : v;
					path.lineTo(x, y);
				}
				break;
			case 'V':
				for (float v : n) {
					y = rel ? y + v : v;
					path.lineTo(x, y);
				}
				break;
			case 'C':
				for (int i = 0; i + 5 < n.length; i += 6) {
					float ox = rel ? x : 0, oy = rel ? y : 0;
					path.cubicTo(ox + n[i], oy + n[i + 1], ox + n[i + 2], oy + n[i + 3], ox + n[i + 4], oy + n[i + 5]);
					x = ox + n[i + 4];
					y = oy + n[i + 5];
				}
				break;
			case 'Q':
				for (int i = 0; i + 3 < n.length; i += 4) {
					float ox = rel ? x : 0, oy = rel ? y : 0;
					path.quadTo(ox + n[i], oy + n[i + 1], ox + n[i + 2], oy + n[i + 3]);
					x = ox + n[i + 2];
					y = oy + n[i + 3];
				}
				break;
			default:
				path.close();
				x = startX;
				y = startY;
			}
		}
	}

	private static float attr(XmlPullParser parser, String name) {
		return number(parser.getAttributeValue(null, name), 0);
	}

	/** The leading number of a value such as "48" or "48px", or the default. */
	private static float number(String value, float absent) {
		float[] n = numbers(value);
		return n.length == 0 ? absent : n[0];
	}

	private static float[] numbers(String value) {
		List<Float> list = new ArrayList<Float>();
		if (value != null) {
			Matcher m = NUMBER.matcher(value);
			while (m.find()) {
				list.add(Float.valueOf(m.group()));
			}
		}
		float[] result = new float[list.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = list.get(i);
		}
		return result;
	}
}
