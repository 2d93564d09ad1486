/*
 * Wraps recursive delete, directory copy and directory creation, using Apache Commons IO on API 26
 * and later and plain Kotlin file calls below it.
 */
package mx.lannolin.metro.domain.usecases.unzip

import android.os.Build
import java.io.File
import java.io.IOException

class FileUtils {

  companion object {
    fun delete(url: String) {
      val path = File(url)
      delete(path)
    }

    fun delete(file: File) {
      file.deleteRecursively()
    }

    @Throws(IOException::class)
    fun copy(origin: String, destination: String) {
      copy(File(origin), File(destination))
    }

    @Throws(IOException::class)
    fun copy(origin: File, destination: File) {
      // Below API 26, copyDirTo walks the tree recursively and creates destination folders as
      // needed.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        org.apache.commons.io.FileUtils.copyDirectory(origin, destination)
      else
        origin.copyDirTo(destination)
    }

    fun mkdir(origin: File) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        // forceMkdir throws an IOException when creation fails, while the result of mkdirs is
        // ignored here.
        org.apache.commons.io.FileUtils.forceMkdir(origin)
      else
        origin.mkdirs()
    }

    @Throws(IOException::class)
    fun File.copyFileTo(file: File) {
      this.inputStream().use { input ->
        file.outputStream().use { output ->
          input.copyTo(output)
        }
      }
    }

    @Throws(IOException::class)
    fun File.copyDirTo(dir: File) {
      if (!dir.exists()) dir.mkdirs()
      // listFiles returns null when this is not a readable directory, and then nothing is copied.
      listFiles()?.forEach { file ->
        if (file.isDirectory) {
          file.copyDirTo(File(dir, file.name))
        } else {
          file.copyFileTo(File(dir, file.name))
        }
      }
    }
  }

}
