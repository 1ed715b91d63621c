/*
 * Reads a raw resource, looked up by name in the app's own package, into a byte array.
 */
package com.talrizo.photo.blender.doubleexposure.maineditor;

import android.content.Context;

import java.io.DataInputStream;
import java.io.InputStream;

public class RawResources {

    public static byte[] readRawResource(Context context, String resourceName) {

        byte[] buffer = new byte[0];

        try {
            InputStream stream = context.getResources()
                    .openRawResource(context.getResources()
                            .getIdentifier(resourceName, "raw", context.getPackageName()));
            // The buffer length comes from available(); readFully then fills exactly that many
            // bytes or throws.
            buffer = new byte[stream.available()];
            new DataInputStream(stream).readFully(buffer);
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the name is not found, opening throws, the trace is printed and the empty array is
        // returned.
        return buffer;
    }
}
