/*
 * Lists the names of the bundled raw overlay images by category and the labels of the blend modes.
 * Every overlay name begins with "blnder_", the prefix the load task checks before decoding one.
 * loadRawBytes turns such a name into that resource's bytes.
 */
package com.talrizo.photo.blender.doubleexposure.ulblder;

import android.content.Context;

import java.io.DataInputStream;
import java.io.InputStream;

public class BlendAssets {

    /**
     * 23 names; each is a raw resource name looked up at run time, not a file path.
     */
    public static String[] animalImages = {
        "blnder_animal1", "blnder_animal2", "blnder_animal3", "blnder_animal4",
        "blnder_animal5", "blnder_animal6", "blnder_animal7", "blnder_animal8",
        "blnder_animal9", "blnder_animal10", "blnder_animal11", "blnder_animal12",
        "blnder_animal13", "blnder_animal14", "blnder_animal15", "blnder_animal16",
        "blnder_animal17", "blnder_animal18", "blnder_animal19", "blnder_animal20",
        "blnder_animal21", "blnder_animal22", "blnder_animal23"
    };

    /**
     * 18 city overlay names.
     */
    public static String[] cityImages = {
        "blnder_city1", "blnder_city2", "blnder_city3", "blnder_city4",
        "blnder_city5", "blnder_city6", "blnder_city7", "blnder_city8",
        "blnder_city9", "blnder_city10", "blnder_city11", "blnder_city12",
        "blnder_city13", "blnder_city14", "blnder_city15", "blnder_city16",
        "blnder_city17", "blnder_city18"
    };

    /**
     * 20 color overlay names.
     */
    public static String[] colorImages = {
        "blnder_color1", "blnder_color2", "blnder_color3", "blnder_color4",
        "blnder_color5", "blnder_color6", "blnder_color7", "blnder_color8",
        "blnder_color9", "blnder_color10", "blnder_color11", "blnder_color12",
        "blnder_color13", "blnder_color14", "blnder_color15", "blnder_color16",
        "blnder_color17", "blnder_color18", "blnder_color19", "blnder_color20"
    };

    /**
     * 16 nature overlay names.
     */
    public static String[] natureImages = {
        "blnder_nature1", "blnder_nature2", "blnder_nature3", "blnder_nature4",
        "blnder_nature5", "blnder_nature6", "blnder_nature7", "blnder_nature8",
        "blnder_nature9", "blnder_nature10", "blnder_nature11", "blnder_nature12",
        "blnder_nature13", "blnder_nature14", "blnder_nature15", "blnder_nature16"
    };

    /**
     * 17 space overlay names.
     */
    public static String[] spaceImages = {
        "blnder_space1", "blnder_space2", "blnder_space3", "blnder_space4",
        "blnder_space5", "blnder_space6", "blnder_space7", "blnder_space8",
        "blnder_space9", "blnder_space10", "blnder_space11", "blnder_space12",
        "blnder_space13", "blnder_space14", "blnder_space15", "blnder_space16",
        "blnder_space17"
    };

    /**
     * 25 sunset overlay names.
     */
    public static String[] sunsetImages = {
        "blnder_sunset1", "blnder_sunset2", "blnder_sunset3", "blnder_sunset4",
        "blnder_sunset5", "blnder_sunset6", "blnder_sunset7", "blnder_sunset8",
        "blnder_sunset9", "blnder_sunset10", "blnder_sunset11", "blnder_sunset12",
        "blnder_sunset13", "blnder_sunset14", "blnder_sunset15", "blnder_sunset16",
        "blnder_sunset17", "blnder_sunset18", "blnder_sunset19", "blnder_sunset20",
        "blnder_sunset21", "blnder_sunset22", "blnder_sunset23", "blnder_sunset24",
        "blnder_sunset25"
    };

    /**
     * 14 display labels, starting with "Normal".
     */
    public static String[] blendModeNames = {
        "Normal", "Color Burn", "Color Dodge", "Darken", "Exclusion",
        "Hard Light", "Lighten", "Add", "Multiply", "Overlay",
        "Screen", "Luminosity", "Linear Burn", "Soft Light"
    };

    /**
     * Looks up the raw resource id by name in this app's package and reads the whole stream into
     * an array sized from available(). Any failure, including an unknown name, is caught. If the
     * failure happens before the array is replaced, the result is the empty array, never null.
     */
    public static byte[] loadRawBytes(Context context, String resourceName) {
        byte[] buffer = new byte[0];

        try {
            InputStream is = context.getResources().openRawResource(
                context.getResources().getIdentifier(resourceName, "raw", context.getPackageName())
            );
            // readFully fills exactly this many bytes, so the array length equals the count that
            // available() reported.
            buffer = new byte[is.available()];
            new DataInputStream(is).readFully(buffer);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buffer;
    }
}
