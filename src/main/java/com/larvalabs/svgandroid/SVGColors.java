package com.larvalabs.svgandroid;

import java.util.HashMap;

/** Hashtable of all the SVG colour keywords. */
public final class SVGColors {

	/**
	 * Keys are lowercase SVG keyword names and values are 24-bit RGB, for example "red" is
	 * 0xff0000. No alpha byte is stored, so these ints are fully transparent as Android ARGB
	 * colours until an alpha such as 0xff000000 is OR'ed in.
	 */
	private static HashMap<String, Integer> iY = new HashMap<String, Integer>();
	
	/** Initialise the map. */
	static {
		iY.put("aliceblue",Integer.valueOf(0xf0f8ff));
		iY.put("antiquewhite",Integer.valueOf(0xfaebd7));
		iY.put("aqua",Integer.valueOf(0x00ffff));
		iY.put("aquamarine",Integer.valueOf(0x7fffd4));
		iY.put("azure",Integer.valueOf(0xf0ffff));
		iY.put("beige",Integer.valueOf(0xf5f5dc));
		iY.put("bisque",Integer.valueOf(0xffe4c4));
		iY.put("black",Integer.valueOf(0x000000));
		iY.put("blanchedalmond",Integer.valueOf(0xffebcd));
		iY.put("blue",Integer.valueOf(0x0000ff));
		iY.put("blueviolet",Integer.valueOf(0x8a2be2));
		iY.put("brown",Integer.valueOf(0xa52a2a));
		iY.put("burlywood",Integer.valueOf(0xdeb887));
		iY.put("cadetblue",Integer.valueOf(0x5f9ea0));
		iY.put("chartreuse",Integer.valueOf(0x7fff00));
		iY.put("chocolate",Integer.valueOf(0xd2691e));
		iY.put("coral",Integer.valueOf(0xff7f50));
		iY.put("cornflowerblue",Integer.valueOf(0x6495ed));
		iY.put("cornsilk",Integer.valueOf(0xfff8dc));
		iY.put("crimson",Integer.valueOf(0xdc143c));
		// This is the same value as "aqua"; both names are valid keywords.
		iY.put("cyan",Integer.valueOf(0x00ffff));
		iY.put("darkblue",Integer.valueOf(0x00008b));
		iY.put("darkcyan",Integer.valueOf(0x008b8b));
		iY.put("darkgoldenrod",Integer.valueOf(0xb8860b));
		iY.put("darkgray",Integer.valueOf(0xa9a9a9));
		iY.put("darkgreen",Integer.valueOf(0x006400));
		// The "gray" and "grey" spellings are separate keys with equal values. Drop one and that
		// spelling stops resolving.
		iY.put("darkgrey",Integer.valueOf(0xa9a9a9));
		iY.put("darkkhaki",Integer.valueOf(0xbdb76b));
		iY.put("darkmagenta",Integer.valueOf(0x8b008b));
		iY.put("darkolivegreen",Integer.valueOf(0x556b2f));
		iY.put("darkorange",Integer.valueOf(0xff8c00));
		iY.put("darkorchid",Integer.valueOf(0x9932cc));
		iY.put("darkred",Integer.valueOf(0x8b0000));
		iY.put("darksalmon",Integer.valueOf(0xe9967a));
		iY.put("darkseagreen",Integer.valueOf(0x8fbc8f));
		iY.put("darkslateblue",Integer.valueOf(0x483d8b));
		iY.put("darkslategray",Integer.valueOf(0x2f4f4f));
		iY.put("darkslategrey",Integer.valueOf(0x2f4f4f));
		iY.put("darkturquoise",Integer.valueOf(0x00ced1));
		iY.put("darkviolet",Integer.valueOf(0x9400d3));
		iY.put("deeppink",Integer.valueOf(0xff1493));
		iY.put("deepskyblue",Integer.valueOf(0x00bfff));
		iY.put("dimgray",Integer.valueOf(0x696969));
		iY.put("dimgrey",Integer.valueOf(0x696969));
		iY.put("dodgerblue",Integer.valueOf(0x1e90ff));
		iY.put("firebrick",Integer.valueOf(0xb22222));
		iY.put("floralwhite",Integer.valueOf(0xfffaf0));
		iY.put("forestgreen",Integer.valueOf(0x228b22));
		// This is the same value as "magenta".
		iY.put("fuchsia",Integer.valueOf(0xff00ff));
		iY.put("gainsboro",Integer.valueOf(0xdcdcdc));
		iY.put("ghostwhite",Integer.valueOf(0xf8f8ff));
		iY.put("gold",Integer.valueOf(0xffd700));
		iY.put("goldenrod",Integer.valueOf(0xdaa520));
		iY.put("gray",Integer.valueOf(0x808080));
		iY.put("green",Integer.valueOf(0x008000));
		iY.put("greenyellow",Integer.valueOf(0xadff2f));
		iY.put("grey",Integer.valueOf(0x808080));
		iY.put("honeydew",Integer.valueOf(0xf0fff0));
		iY.put("hotpink",Integer.valueOf(0xff69b4));
		iY.put("indianred",Integer.valueOf(0xcd5c5c));
		iY.put("indigo",Integer.valueOf(0x4b0082));
		iY.put("ivory",Integer.valueOf(0xfffff0));
		iY.put("khaki",Integer.valueOf(0xf0e68c));
		iY.put("lavender",Integer.valueOf(0xe6e6fa));
		iY.put("lavenderblush",Integer.valueOf(0xfff0f5));
		iY.put("lawngreen",Integer.valueOf(0x7cfc00));
		iY.put("lemonchiffon",Integer.valueOf(0xfffacd));
		iY.put("lightblue",Integer.valueOf(0xadd8e6));
		iY.put("lightcoral",Integer.valueOf(0xf08080));
		iY.put("lightcyan",Integer.valueOf(0xe0ffff));
		iY.put("lightgoldenrodyellow",Integer.valueOf(0xfafad2));
		iY.put("lightgray",Integer.valueOf(0xd3d3d3));
		iY.put("lightgreen",Integer.valueOf(0x90ee90));
		iY.put("lightgrey",Integer.valueOf(0xd3d3d3));
		iY.put("lightpink",Integer.valueOf(0xffb6c1));
		iY.put("lightsalmon",Integer.valueOf(0xffa07a));
		iY.put("lightseagreen",Integer.valueOf(0x20b2aa));
		iY.put("lightskyblue",Integer.valueOf(0x87cefa));
		iY.put("lightslategray",Integer.valueOf(0x778899));
		iY.put("lightslategrey",Integer.valueOf(0x778899));
		iY.put("lightsteelblue",Integer.valueOf(0xb0c4de));
		iY.put("lightyellow",Integer.valueOf(0xffffe0));
		iY.put("lime",Integer.valueOf(0x00ff00));
		iY.put("limegreen",Integer.valueOf(0x32cd32));
		iY.put("linen",Integer.valueOf(0xfaf0e6));
		iY.put("magenta",Integer.valueOf(0xff00ff));
		iY.put("maroon",Integer.valueOf(0x800000));
		iY.put("mediumaquamarine",Integer.valueOf(0x66cdaa));
		iY.put("mediumblue",Integer.valueOf(0x0000cd));
		iY.put("mediumorchid",Integer.valueOf(0xba55d3));
		iY.put("mediumpurple",Integer.valueOf(0x9370db));
		iY.put("mediumseagreen",Integer.valueOf(0x3cb371));
		iY.put("mediumslateblue",Integer.valueOf(0x7b68ee));
		iY.put("mediumspringgreen",Integer.valueOf(0x00fa9a));
		iY.put("mediumturquoise",Integer.valueOf(0x48d1cc));
		iY.put("mediumvioletred",Integer.valueOf(0xc71585));
		iY.put("midnightblue",Integer.valueOf(0x191970));
		iY.put("mintcream",Integer.valueOf(0xf5fffa));
		iY.put("mistyrose",Integer.valueOf(0xffe4e1));
		iY.put("moccasin",Integer.valueOf(0xffe4b5));
		iY.put("navajowhite",Integer.valueOf(0xffdead));
		iY.put("navy",Integer.valueOf(0x000080));
		iY.put("oldlace",Integer.valueOf(0xfdf5e6));
		iY.put("olive",Integer.valueOf(0x808000));
		iY.put("olivedrab",Integer.valueOf(0x6b8e23));
		iY.put("orange",Integer.valueOf(0xffa500));
		iY.put("orangered",Integer.valueOf(0xff4500));
		iY.put("orchid",Integer.valueOf(0xda70d6));
		iY.put("palegoldenrod",Integer.valueOf(0xeee8aa));
		iY.put("palegreen",Integer.valueOf(0x98fb98));
		iY.put("paleturquoise",Integer.valueOf(0xafeeee));
		iY.put("palevioletred",Integer.valueOf(0xdb7093));
		iY.put("papayawhip",Integer.valueOf(0xffefd5));
		iY.put("peachpuff",Integer.valueOf(0xffdab9));
		iY.put("peru",Integer.valueOf(0xcd853f));
		iY.put("pink",Integer.valueOf(0xffc0cb));
		iY.put("plum",Integer.valueOf(0xdda0dd));
		iY.put("powderblue",Integer.valueOf(0xb0e0e6));
		iY.put("purple",Integer.valueOf(0x800080));
		iY.put("red",Integer.valueOf(0xff0000));
		iY.put("rosybrown",Integer.valueOf(0xbc8f8f));
		iY.put("royalblue",Integer.valueOf(0x4169e1));
		iY.put("saddlebrown",Integer.valueOf(0x8b4513));
		iY.put("salmon",Integer.valueOf(0xfa8072));
		iY.put("sandybrown",Integer.valueOf(0xf4a460));
		iY.put("seagreen",Integer.valueOf(0x2e8b57));
		iY.put("seashell",Integer.valueOf(0xfff5ee));
		iY.put("sienna",Integer.valueOf(0xa0522d));
		iY.put("silver",Integer.valueOf(0xc0c0c0));
		iY.put("skyblue",Integer.valueOf(0x87ceeb));
		iY.put("slateblue",Integer.valueOf(0x6a5acd));
		iY.put("slategray",Integer.valueOf(0x708090));
		iY.put("slategrey",Integer.valueOf(0x708090));
		iY.put("snow",Integer.valueOf(0xfffafa));
		iY.put("springgreen",Integer.valueOf(0x00ff7f));
		iY.put("steelblue",Integer.valueOf(0x4682b4));
		iY.put("tan",Integer.valueOf(0xd2b48c));
		iY.put("teal",Integer.valueOf(0x008080));
		iY.put("thistle",Integer.valueOf(0xd8bfd8));
		iY.put("tomato",Integer.valueOf(0xff6347));
		iY.put("turquoise",Integer.valueOf(0x40e0d0));
		iY.put("violet",Integer.valueOf(0xee82ee));
		iY.put("wheat",Integer.valueOf(0xf5deb3));
		iY.put("white",Integer.valueOf(0xffffff));
		iY.put("whitesmoke",Integer.valueOf(0xf5f5f5));
		iY.put("yellow",Integer.valueOf(0xffff00));
		iY.put("yellowgreen",Integer.valueOf(0x9acd32));

	}

	/**
	 * The lookup is case-sensitive and exact, so the name must already be lowercased and trimmed,
	 * or "Red" and " red" are not found. It returns null for unknown names or a null name, so
	 * callers must check before unboxing.
	 */
	public static Integer e(final String name) {
		return iY.get(name);
	}
}
