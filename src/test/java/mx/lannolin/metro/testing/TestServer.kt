/*
 * Starts the node server under stubs/server at most once per JVM, and reuses any server already
 * answering the health URL. ensureStarted is synchronized, so concurrent callers wait for a single
 * start. It installs npm dependencies when node_modules is missing and copies the data folder to a
 * fresh temp directory passed as DATA_DIR, leaving stubs/server/data unchanged. It then polls
 * health up to 100 times, 100 ms apart. A shutdown hook destroys the process when the JVM exits.
 */
package mx.lannolin.metro.testing

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files

/**
 * Starts the stand-in server of stubs/server (node) on the port BuildConfig names, once per test
 * run, with a copy of its data, unless one already answers there.
 */
object TestServer {

    private const val HEALTH = "http://127.0.0.1:4000/health"
    private var process: Process? = null

    @Synchronized
    fun ensureStarted() {
        if (healthy()) return
        val dir = File("stubs/server").absoluteFile
        if (!File(dir, "node_modules").exists()) {
            ProcessBuilder("npm", "ci", "--no-audit", "--no-fund").directory(dir).inheritIO().start().waitFor()
        }
        val data = Files.createTempDirectory("stub-data").toFile()
        File(dir, "data").copyRecursively(data)
        process = ProcessBuilder("node", "server.js").directory(dir)
            .apply { environment()["DATA_DIR"] = data.path }
            .redirectErrorStream(true).redirectOutput(File(data, "server.log")).start()
        Runtime.getRuntime().addShutdownHook(Thread { process?.destroy() })
        repeat(100) {
            if (healthy()) return
            Thread.sleep(100)
        }
        error("stub server did not start, see ${data.path}/server.log")
    }

    /**
     * Any exception, such as a refused connection or a timeout after 500 ms, counts as not
     * running.
     */
    private fun healthy(): Boolean = try {
        (URL(HEALTH).openConnection() as HttpURLConnection).run {
            connectTimeout = 500
            readTimeout = 500
            responseCode == 200
        }
    } catch (e: Exception) {
        false
    }
}
