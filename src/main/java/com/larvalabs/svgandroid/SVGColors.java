/*
 * Maps SVG colour keyword names to packed RGB integers. A static initializer fills one shared
 * HashMap with 147 names when the class is first loaded. mapColor only reads from that map, so the
 * table is complete before any lookup can run. Callers pass a name and get back either an Integer
 * or null.
 */
package com.larvalabs.svgandroid;

import java.util.HashMap;

/** Hashtable of all the SVG colour keywords. */
public final class SVGColors {

	/**
	 * Keys are lowercase names and values are 0xRRGGBB, with the top byte left at zero, so the
	 * stored ints carry no alpha. An Android colour int whose top byte is zero is fully
	 * transparent, so alpha has to be combined in before a value is used for drawing.
	 */
	private static HashMap<String, Integer> colors = new HashMap<String, Integer>();
	
	/** Initialise the map. */
	static {
		// Each value splits into three channel bytes. For example, aliceblue 0xf0f8ff gives red
		// 0xf0 = 240, green 0xf8 = 248 and blue 0xff = 255.
		colors.put("aliceblue",Integer.valueOf(0xf0f8ff));
		colors.put("antiquewhite",Integer.valueOf(0xfaebd7));
		colors.put("aqua",Integer.valueOf(0x00ffff));
		colors.put("aquamarine",Integer.valueOf(0x7fffd4));
		colors.put("azure",Integer.valueOf(0xf0ffff));
		colors.put("beige",Integer.valueOf(0xf5f5dc));
		colors.put("bisque",Integer.valueOf(0xffe4c4));
		// Black is stored as 0. Used directly as an Android colour int without added alpha, it
		// would be transparent rather than opaque black.
		colors.put("black",Integer.valueOf(0x000000));
		colors.put("blanchedalmond",Integer.valueOf(0xffebcd));
		colors.put("blue",Integer.valueOf(0x0000ff));
		colors.put("blueviolet",Integer.valueOf(0x8a2be2));
		colors.put("brown",Integer.valueOf(0xa52a2a));
		colors.put("burlywood",Integer.valueOf(0xdeb887));
		colors.put("cadetblue",Integer.valueOf(0x5f9ea0));
		colors.put("chartreuse",Integer.valueOf(0x7fff00));
		colors.put("chocolate",Integer.valueOf(0xd2691e));
		colors.put("coral",Integer.valueOf(0xff7f50));
		colors.put("cornflowerblue",Integer.valueOf(0x6495ed));
		colors.put("cornsilk",Integer.valueOf(0xfff8dc));
		colors.put("crimson",Integer.valueOf(0xdc143c));
		// Cyan repeats aqua's value 0x00ffff, so the two names are interchangeable. The keys stay
		// unique; only the values repeat.
		colors.put("cyan",Integer.valueOf(0x00ffff));
		colors.put("darkblue",Integer.valueOf(0x00008b));
		colors.put("darkcyan",Integer.valueOf(0x008b8b));
		colors.put("darkgoldenrod",Integer.valueOf(0xb8860b));
		// The gray spellings come in pairs, such as darkgray and darkgrey here and likewise gray,
		// lightgray, slategray and others. Each pair maps to the same value, so either spelling
		// resolves.
		colors.put("darkgray",Integer.valueOf(0xa9a9a9));
		colors.put("darkgreen",Integer.valueOf(0x006400));
		colors.put("darkgrey",Integer.valueOf(0xa9a9a9));
		colors.put("darkkhaki",Integer.valueOf(0xbdb76b));
		colors.put("darkmagenta",Integer.valueOf(0x8b008b));
		colors.put("darkolivegreen",Integer.valueOf(0x556b2f));
		colors.put("darkorange",Integer.valueOf(0xff8c00));
		colors.put("darkorchid",Integer.valueOf(0x9932cc));
		colors.put("darkred",Integer.valueOf(0x8b0000));
		colors.put("darksalmon",Integer.valueOf(0xe9967a));
		colors.put("darkseagreen",Integer.valueOf(0x8fbc8f));
		colors.put("darkslateblue",Integer.valueOf(0x483d8b));
		colors.put("darkslategray",Integer.valueOf(0x2f4f4f));
		colors.put("darkslategrey",Integer.valueOf(0x2f4f4f));
		colors.put("darkturquoise",Integer.valueOf(0x00ced1));
		colors.put("darkviolet",Integer.valueOf(0x9400d3));
		colors.put("deeppink",Integer.valueOf(0xff1493));
		colors.put("deepskyblue",Integer.valueOf(0x00bfff));
		colors.put("dimgray",Integer.valueOf(0x696969));
		colors.put("dimgrey",Integer.valueOf(0x696969));
		colors.put("dodgerblue",Integer.valueOf(0x1e90ff));
		colors.put("firebrick",Integer.valueOf(0xb22222));
		colors.put("floralwhite",Integer.valueOf(0xfffaf0));
		colors.put("forestgreen",Integer.valueOf(0x228b22));
		colors.put("fuchsia",Integer.valueOf(0xff00ff));
		colors.put("gainsboro",Integer.valueOf(0xdcdcdc));
		colors.put("ghostwhite",Integer.valueOf(0xf8f8ff));
		colors.put("gold",Integer.valueOf(0xffd700));
		colors.put("goldenrod",Integer.valueOf(0xdaa520));
		colors.put("gray",Integer.valueOf(0x808080));
		// Green here is 0x008000, which is a green channel of 128 rather than full intensity. Full
		// green, 0x00ff00, is stored under lime.
		colors.put("green",Integer.valueOf(0x008000));
		colors.put("greenyellow",Integer.valueOf(0xadff2f));
		colors.put("grey",Integer.valueOf(0x808080));
		colors.put("honeydew",Integer.valueOf(0xf0fff0));
		colors.put("hotpink",Integer.valueOf(0xff69b4));
		colors.put("indianred",Integer.valueOf(0xcd5c5c));
		colors.put("indigo",Integer.valueOf(0x4b0082));
		colors.put("ivory",Integer.valueOf(0xfffff0));
		colors.put("khaki",Integer.valueOf(0xf0e68c));
		colors.put("lavender",Integer.valueOf(0xe6e6fa));
		colors.put("lavenderblush",Integer.valueOf(0xfff0f5));
		colors.put("lawngreen",Integer.valueOf(0x7cfc00));
		colors.put("lemonchiffon",Integer.valueOf(0xfffacd));
		colors.put("lightblue",Integer.valueOf(0xadd8e6));
		colors.put("lightcoral",Integer.valueOf(0xf08080));
		colors.put("lightcyan",Integer.valueOf(0xe0ffff));
		colors.put("lightgoldenrodyellow",Integer.valueOf(0xfafad2));
		colors.put("lightgray",Integer.valueOf(0xd3d3d3));
		colors.put("lightgreen",Integer.valueOf(0x90ee90));
		colors.put("lightgrey",Integer.valueOf(0xd3d3d3));
		colors.put("lightpink",Integer.valueOf(0xffb6c1));
		colors.put("lightsalmon",Integer.valueOf(0xffa07a));
		colors.put("lightseagreen",Integer.valueOf(0x20b2aa));
		colors.put("lightskyblue",Integer.valueOf(0x87cefa));
		colors.put("lightslategray",Integer.valueOf(0x778899));
		colors.put("lightslategrey",Integer.valueOf(0x778899));
		colors.put("lightsteelblue",Integer.valueOf(0xb0c4de));
		colors.put("lightyellow",Integer.valueOf(0xffffe0));
		colors.put("lime",Integer.valueOf(0x00ff00));
		colors.put("limegreen",Integer.valueOf(0x32cd32));
		colors.put("linen",Integer.valueOf(0xfaf0e6));
		// Magenta shares fuchsia's value 0xff00ff, the same aliasing as aqua and cyan.
		colors.put("magenta",Integer.valueOf(0xff00ff));
		colors.put("maroon",Integer.valueOf(0x800000));
		colors.put("mediumaquamarine",Integer.valueOf(0x66cdaa));
		colors.put("mediumblue",Integer.valueOf(0x0000cd));
		colors.put("mediumorchid",Integer.valueOf(0xba55d3));
		colors.put("mediumpurple",Integer.valueOf(0x9370db));
		colors.put("mediumseagreen",Integer.valueOf(0x3cb371));
		colors.put("mediumslateblue",Integer.valueOf(0x7b68ee));
		colors.put("mediumspringgreen",Integer.valueOf(0x00fa9a));
		colors.put("mediumturquoise",Integer.valueOf(0x48d1cc));
		colors.put("mediumvioletred",Integer.valueOf(0xc71585));
		colors.put("midnightblue",Integer.valueOf(0x191970));
		colors.put("mintcream",Integer.valueOf(0xf5fffa));
		colors.put("mistyrose",Integer.valueOf(0xffe4e1));
		colors.put("moccasin",Integer.valueOf(0xffe4b5));
		colors.put("navajowhite",Integer.valueOf(0xffdead));
		colors.put("navy",Integer.valueOf(0x000080));
		colors.put("oldlace",Integer.valueOf(0xfdf5e6));
		colors.put("olive",Integer.valueOf(0x808000));
		colors.put("olivedrab",Integer.valueOf(0x6b8e23));
		colors.put("orange",Integer.valueOf(0xffa500));
		colors.put("orangered",Integer.valueOf(0xff4500));
		colors.put("orchid",Integer.valueOf(0xda70d6));
		colors.put("palegoldenrod",Integer.valueOf(0xeee8aa));
		colors.put("palegreen",Integer.valueOf(0x98fb98));
		colors.put("paleturquoise",Integer.valueOf(0xafeeee));
		colors.put("palevioletred",Integer.valueOf(0xdb7093));
		colors.put("papayawhip",Integer.valueOf(0xffefd5));
		colors.put("peachpuff",Integer.valueOf(0xffdab9));
		colors.put("peru",Integer.valueOf(0xcd853f));
		colors.put("pink",Integer.valueOf(0xffc0cb));
		colors.put("plum",Integer.valueOf(0xdda0dd));
		colors.put("powderblue",Integer.valueOf(0xb0e0e6));
		colors.put("purple",Integer.valueOf(0x800080));
		colors.put("red",Integer.valueOf(0xff0000));
		colors.put("rosybrown",Integer.valueOf(0xbc8f8f));
		colors.put("royalblue",Integer.valueOf(0x4169e1));
		colors.put("saddlebrown",Integer.valueOf(0x8b4513));
		colors.put("salmon",Integer.valueOf(0xfa8072));
		colors.put("sandybrown",Integer.valueOf(0xf4a460));
		colors.put("seagreen",Integer.valueOf(0x2e8b57));
		colors.put("seashell",Integer.valueOf(0xfff5ee));
		colors.put("sienna",Integer.valueOf(0xa0522d));
		colors.put("silver",Integer.valueOf(0xc0c0c0));
		colors.put("skyblue",Integer.valueOf(0x87ceeb));
		colors.put("slateblue",Integer.valueOf(0x6a5acd));
		colors.put("slategray",Integer.valueOf(0x708090));
		colors.put("slategrey",Integer.valueOf(0x708090));
		colors.put("snow",Integer.valueOf(0xfffafa));
		colors.put("springgreen",Integer.valueOf(0x00ff7f));
		colors.put("steelblue",Integer.valueOf(0x4682b4));
		colors.put("tan",Integer.valueOf(0xd2b48c));
		colors.put("teal",Integer.valueOf(0x008080));
		colors.put("thistle",Integer.valueOf(0xd8bfd8));
		colors.put("tomato",Integer.valueOf(0xff6347));
		colors.put("turquoise",Integer.valueOf(0x40e0d0));
		colors.put("violet",Integer.valueOf(0xee82ee));
		colors.put("wheat",Integer.valueOf(0xf5deb3));
		// White, 0xffffff = 16777215, is the largest value in the table and the top of the 24-bit
		// range that any value here can reach.
		colors.put("white",Integer.valueOf(0xffffff));
		colors.put("whitesmoke",Integer.valueOf(0xf5f5f5));
		colors.put("yellow",Integer.valueOf(0xffff00));
		colors.put("yellowgreen",Integer.valueOf(0x9acd32));

	}

	/**
	 * Looks the name up exactly as given. The key must match in lowercase with no surrounding
	 * spaces, so "Red" or " red" returns null, as does any unknown name or null itself, since
	 * HashMap accepts a null key and none is stored. The result is a boxed Integer, so unboxing it
	 * straight into an int throws NullPointerException on a miss. For "red" it returns 0xff0000 =
	 * 16711680.
	 */
	public static Integer mapColor(final String name) {
		return colors.get(name);
	}
}
