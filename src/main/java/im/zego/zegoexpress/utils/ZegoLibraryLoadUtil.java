package im.zego.zegoexpress.utils;

import android.content.Context;

import java.io.File;

/**
 * Loads the native library from a given place; a failed load throws UnsatisfiedLinkError.
 */
public final class ZegoLibraryLoadUtil {

    /**
     * Loads the library file at the given absolute path.
     */
    public static boolean loadSpecialLibrary(String path, Context context) {
        // System.load needs an absolute path and throws on failure.
        System.load(path);
        // true only follows a load that succeeded.
        return true;
    }

    /**
     * Loads the named file from the application's native library folder.
     */
    public static boolean loadSoFile(String fileName, Context context) {
        // Joins the native library folder and the file name into one absolute path.
        System.load(new File(context.getApplicationInfo().nativeLibraryDir, fileName).getAbsolutePath());
        return true;
    }
}
