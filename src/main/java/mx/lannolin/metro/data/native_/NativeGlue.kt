/*
 * Loads the native image library when constructed, then exposes its functions.
 */
package mx.lannolin.metro.data.native_

class NativeGlue {

    init {
        System.loadLibrary("image-lib")
    }

    external fun getImage(source: String): String
    external fun hello(): String
}
