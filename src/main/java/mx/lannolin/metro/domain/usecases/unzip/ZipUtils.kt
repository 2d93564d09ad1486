package mx.lannolin.metro.domain.usecases.unzip

import android.content.Context
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream

class ZipUtils {

  companion object {

    /**
     * Unzips a GTFS archive flat into filesDir, where LoadDatabase looks for its files.
     */
    @Throws(IOException::class)
    fun unZipFileDataBase(inputStream: InputStream, context: Context) {
      unZipFile(inputStream, context.filesDir)
    }

    /**
     * Every file of the archive lands directly in destination under its own name, whatever
     * folder it had in the archive; same-named files are overwritten. The stream is closed.
     */
    @Throws(IOException::class)
    fun unZipFile(inputStream: InputStream, destination: File) {
      FileUtils.mkdir(destination)
      ZipInputStream(inputStream).use { zip ->
        var entry = zip.nextEntry
        while (entry != null) {
          if (!entry.isDirectory) {
            File(destination, File(entry.name).name).outputStream().use { output ->
              zip.copyTo(output)
            }
          }
          entry = zip.nextEntry
        }
      }
    }
  }

}
