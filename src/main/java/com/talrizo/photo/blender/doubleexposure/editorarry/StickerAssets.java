/*
 * Holds static lookup data for the editor: a list of sticker entry names, a palette of colour
 * strings, and two methods that build a Typeface from the asset font fnttxts02.otf. Nothing here
 * is instantiated. Both arrays are public, static and not final, so any code can swap or edit
 * them, and every later reader sees that change. Arrys_textview gets its font through
 * loadFallbackTypeface each time one is constructed.
 */
package com.talrizo.photo.blender.doubleexposure.editorarry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;

@SuppressLint("UseValueOf")
public class StickerAssets {

    /**
     * Holds 138 names, numbered 001 to 139 with 066 absent, so position and number stop matching
     * after the gap. Index 64 is gramronsticker_065 and index 65 is gramronsticker_067. From there
     * on, index i holds number i+2, so the last index, 137, holds 139.
     */
    public static String[] stickerNames = new String[]{
            "gramronsticker_001", "gramronsticker_002", "gramronsticker_003", "gramronsticker_004",
            "gramronsticker_005", "gramronsticker_006", "gramronsticker_007", "gramronsticker_008",
            "gramronsticker_009", "gramronsticker_010", "gramronsticker_011", "gramronsticker_012",
            "gramronsticker_013", "gramronsticker_014", "gramronsticker_015", "gramronsticker_016",
            "gramronsticker_017", "gramronsticker_018", "gramronsticker_019", "gramronsticker_020",
            "gramronsticker_021", "gramronsticker_022", "gramronsticker_023", "gramronsticker_024",
            "gramronsticker_025", "gramronsticker_026", "gramronsticker_027", "gramronsticker_028",
            "gramronsticker_029", "gramronsticker_030", "gramronsticker_031", "gramronsticker_032",
            "gramronsticker_033", "gramronsticker_034", "gramronsticker_035", "gramronsticker_036",
            "gramronsticker_037", "gramronsticker_038", "gramronsticker_039", "gramronsticker_040",
            "gramronsticker_041", "gramronsticker_042", "gramronsticker_043", "gramronsticker_044",
            "gramronsticker_045", "gramronsticker_046", "gramronsticker_047", "gramronsticker_048",
            "gramronsticker_049", "gramronsticker_050", "gramronsticker_051", "gramronsticker_052",
            "gramronsticker_053", "gramronsticker_054", "gramronsticker_055", "gramronsticker_056",
            "gramronsticker_057", "gramronsticker_058", "gramronsticker_059", "gramronsticker_060",
            "gramronsticker_061", "gramronsticker_062", "gramronsticker_063", "gramronsticker_064",
            "gramronsticker_065", "gramronsticker_067", "gramronsticker_068", "gramronsticker_069",
            "gramronsticker_070", "gramronsticker_071", "gramronsticker_072", "gramronsticker_073",
            "gramronsticker_074", "gramronsticker_075", "gramronsticker_076", "gramronsticker_077",
            "gramronsticker_078", "gramronsticker_079", "gramronsticker_080", "gramronsticker_081",
            "gramronsticker_082", "gramronsticker_083", "gramronsticker_084", "gramronsticker_085",
            "gramronsticker_086", "gramronsticker_087", "gramronsticker_088", "gramronsticker_089",
            "gramronsticker_090", "gramronsticker_091", "gramronsticker_092", "gramronsticker_093",
            "gramronsticker_094", "gramronsticker_095", "gramronsticker_096", "gramronsticker_097",
            "gramronsticker_098", "gramronsticker_099", "gramronsticker_100", "gramronsticker_101",
            "gramronsticker_102", "gramronsticker_103", "gramronsticker_104", "gramronsticker_105",
            "gramronsticker_106", "gramronsticker_107", "gramronsticker_108", "gramronsticker_109",
            "gramronsticker_110", "gramronsticker_111", "gramronsticker_112", "gramronsticker_113",
            "gramronsticker_114", "gramronsticker_115", "gramronsticker_116", "gramronsticker_117",
            "gramronsticker_118", "gramronsticker_119", "gramronsticker_120", "gramronsticker_121",
            "gramronsticker_122", "gramronsticker_123", "gramronsticker_124", "gramronsticker_125",
            "gramronsticker_126", "gramronsticker_127", "gramronsticker_128", "gramronsticker_129",
            "gramronsticker_130", "gramronsticker_131", "gramronsticker_132", "gramronsticker_133",
            "gramronsticker_134", "gramronsticker_135", "gramronsticker_136", "gramronsticker_137",
            "gramronsticker_138", "gramronsticker_139"};

    /**
     * Holds 26 colours, each a six-digit #rrggbb string in the form that
     * android.graphics.Color.parseColor accepts. Index 0 is #ffffff and index 2 is #000000.
     */
    public static String[] colorHexes = new String[]{"#ffffff", "#2e282a", "#000000",
            "#093238", "#ffe500", "#ff7200", "#e30540", "#a30746",
            "#5b164d", "#ff000b", "#7bf701", "#09c501", "#00f8db",
            "#00c4a1", "#883eff", "#5b01ea", "#028ecf", "#1c105a",
            "#b901cd", "#62036c", "#ad6783", "#bae90c", "#043927",
            "#b26644", "#fee3c5", "#846faa"};

    /**
     * Reads fnttxts02.otf from the app's assets through the context's AssetManager. The local
     * variable adds nothing, so the result matches loadFallbackTypeface.
     */
    public static Typeface loadTypeface(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fnttxts02.otf");
        return typeface;
    }

    /**
     * Uses the same asset path as loadTypeface, so both return the same font. Arrys_textview calls
     * this once per constructor, so each new view calls createFromAsset again.
     */
    public static Typeface loadFallbackTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fnttxts02.otf");
    }
}
