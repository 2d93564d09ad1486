/*
 * Stateless helpers that turn raw values into display text. tweetToHTML wraps the mentions,
 * hashtags and links of a tweet in coloured HTML. timeHumanReadable and timeToHumanReadable format
 * seconds through localized string resources, distanceToHumanReadable formats metres, and
 * lineNameToShortName strips transport words from a line name. appInForeground asks
 * ActivityManager whether this app's own process is in the foreground, and availableCores derives
 * a worker count from the processor count. No state is kept between calls.
 */
package mx.lannolin.metro.domain.utils

import android.app.ActivityManager
import android.content.Context

import java.util.Locale
import java.util.regex.Pattern

import mx.lannolin.metro.R

import org.apache.commons.lang3.StringUtils

class Utils {

    companion object {
        private const val USUARIO_REGEX =
            "(?:D |@|RT @|#)(\\w+)|(https?:\\/\\/)?([\\da-z\\.-]+)\\.([a-z\\.]{2,6})([\\/\\w\\.-]?)*"

        /**
         * Counts the matches in the untouched text first, then makes one insertion pass per match
         * on the growing builder. Each pass compiles a new matcher over the current text. Because
         * find(s) restarts at s on every call, each pass always works on the first match at or
         * after s. s is then moved past the inserted markup so tags already added are not matched
         * again. Any exception is printed and the partly tagged text is returned; a null tweet
         * throws before the try.
         */
        fun tweetToHTML(tweet: String?): String {
            val tweetFormated = StringBuilder(tweet!!)
            var count = 0
            val text = Pattern.compile(USUARIO_REGEX).matcher(tweet)
            while (text.find()) {
                count++
            }
            try {
                var c = 0
                var s = 0
                while (count != c) {
                    val m = Pattern.compile(USUARIO_REGEX).matcher(tweetFormated.toString())
                    var count2 = 0
                    while (m.find(s)) {
                        if (c == count2) {
                            m.start()
                            m.group()
                            // s becomes the match end plus 22, the length of the font opening tag
                            // inserted before it. Each branch then adds the rest of its own prefix
                            // length, so s points at where the shifted match now ends.
                            s = m.end()
                            s += 22
                            if (m.group().startsWith("RT @")) {
                                val usuario = m.group().substring(4)
                                tweetFormated.insert(
                                    m.start(),
                                    "<font color='#1E90FF'><a href=\"http://www.twitter.com/$usuario\" >"
                                )
                                s += 25
                                tweetFormated.insert(s + 7 + m.group().substring(4).length + 3, "</a></font>")
                                s += m.group().substring(4).length
                                s += 10
                            } else if (m.group().startsWith("@")) {
                                val usuario = m.group().substring(1)
                                tweetFormated.insert(
                                    m.start(),
                                    "<font color='#1E90FF'><a href=\"http://www.twitter.com/" + usuario + "\" >"
                                )
                                // For "@ab" at index 0 (end 3), the inserted prefix is 22 + 32 + 2
                                // + 3 = 59 characters. s becomes 3 + 22 + 25 = 50, and the closing
                                // tag goes in at 50 + 7 + 2 + 3 = 62, right after the shifted
                                // mention.
                                s += 25
                                tweetFormated.insert(s + 7 + m.group().substring(1).length + 3, "</a></font>")
                                s += m.group().substring(1).length
                                s += 10
                            } else if (m.group().startsWith("#")) {
                                val usuario = m.group().substring(1)
                                tweetFormated.insert(
                                    m.start(),
                                    "<font color='#1E90FF'><a href=\"https://www.twitter.com/search?q=%23" + usuario + "&src=hash\" >"
                                )
                                // With the 22 already in s, this puts s at end + 75. Adding the
                                // match length (name plus '#') and 3 gives end + 79 + name length.
                                // That is where the hashtag ends after a prefix of 22 font, 45 up
                                // to %23, the name, 9 for &src=hash and 3 closing the anchor.
                                s += 26
                                s += 27
                                tweetFormated.insert(s + m.group().length + 3, "</a></font>")
                                s += m.group().length
                                s += 3
                            } else if (!m.group().startsWith("http")) {
                                tweetFormated.insert(m.start(), "<font color='#1E90FF'>")
                                    .insert(s, "</font>")
                            } else {
                                // The matched URL itself becomes the href, so the prefix is 22 + 9
                                // + match length + 3, and that offset from the match end is where
                                // the closing tag is inserted.
                                tweetFormated.insert(
                                    m.start(),
                                    "<font color='#1E90FF'><a href=\"" + m.group().toString() + "\" >"
                                )
                                s += 9
                                tweetFormated.insert(s + m.group().length + 3, "</a></font>")
                                s += m.group().length
                                s += 3
                            }
                            c++
                            break
                        }
                        count2++
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return tweetFormated.toString()
        }

        fun timeHumanReadable(context: Context, dateInMillis: Long): String {
            // Elapsed whole seconds. Anything under a minute, including a dateInMillis in the
            // future (negative delta), shows the this-moment string.
            val delta = (System.currentTimeMillis() - dateInMillis) / 1000

            val text = if (delta < 60) {
                context.getString(R.string.common_this_moment)
            } else {
                parseTime(context, delta.toDouble())
            }

            return text
        }

        /**
         * biggy is elapsed seconds, at least 60 here. 90000 s gives 25 h, so days is 1 and the
         * singular day string gets "1". 7500 s gives 2 h and the plural hour string, and 150 s
         * gives 0 h and the plural minutes string with 2. Leftover minutes within an hour or day
         * are dropped.
         */
        private fun parseTime(context: Context, biggy: Double): String {
            var text: String
            val totalHours = biggy.toInt() / 3600
            val totalMinutes = (biggy % 3600 / 60).toInt()

            if (totalHours > 0) {
                if (totalHours >= 24) {
                    val days = totalHours / 24

                    // days is an Int, so this means two or more.
                    text = if (days > 1.999) {
                        context.getString(R.string.common_since_days_plural)
                            .format(days)
                    } else {
                        context.getString(R.string.common_since_days).format("1")
                    }
                } else {
                    text = if (totalHours > 1) {
                        context.getString(R.string.common_since_hours_plural)
                            .format(totalHours)
                    } else {
                        context.getString(R.string.common_since_hours).format("1")
                    }
                }
            } else {
                text = if (totalMinutes > 1) {
                    context.getString(R.string.common_since_minutes_plural)
                        .format(totalMinutes)
                } else {
                    context.getString(R.string.common_since_minutes)
                        .format(totalMinutes)
                }
            }

            return text
        }

        /**
         * The decimal separator follows the default locale. With a dot separator, 1534.0 gives
         * "1.53 km" and 850.0 gives "850.0 metros". The empty-string branch is reached only for
         * NaN, which fails both comparisons.
         */
        fun distanceToHumanReadable(distance: Double) = if (distance >= 1000) {
            String.format("%.2f km", distance / 1000)
        } else if (distance < 1000) {
            String.format("%.1f metros", distance)
        } else {
            ""
        }

        /**
         * biggy is a duration in seconds; 3725 splits into 1 h, 2 min and 5 s. With zero hours no
         * hour text is added, but the separator space still is, so the result starts with a space.
         * Zero minutes use the singular string with 0, and seconds always use the plural string.
         */
        fun timeToHumanReadable(biggy: Long, context: Context): String {
            val time = biggy.toInt()
            var displayTime = ""
            val hours = time / 3600
            val minutes = (time - hours * 3600) / 60
            val sec = time - (hours * 3600 + minutes * 60)
            if (hours >= 2) {
                displayTime += context.getString(R.string.route_find_route_hours_plural)
                    .format(hours)
            } else if (hours >= 1) {
                displayTime += context.getString(R.string.route_find_route_hours).format(hours)
            }
            displayTime += " "
            displayTime += if (minutes > 1) {
                context.getString(R.string.route_find_route_minutes_plural)
                    .format(minutes)
            } else {
                context.getString(R.string.route_find_route_minutes).format(minutes)
            }
            displayTime += " "
            displayTime += context.getString(R.string.route_find_route_seconds_plural)
                .format(sec)
            return displayTime
        }

        fun availableCores(): Int {
            // Leaves two processors free, with a floor of 1: 8 processors give 6, while 2 or 3
            // give 1.
            val cores = Runtime.getRuntime().availableProcessors() - 2
            return if (cores <= 1) 1
            else {
                cores
            }
        }

        /**
         * Determina si la actual app esta en primer plano
         *
         * @return si la app esta en primer plano, de lo contrario false.
         */
        fun appInForeground(context: Context): Boolean {
            // Counts only an entry whose process name equals the package name and whose importance
            // is exactly IMPORTANCE_FOREGROUND. Lower levels, such as visible, are treated as
            // background.
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // 'getRunningAppProcesses()' might return null in case there is no running process.
            return activityManager.runningAppProcesses?.any {
                it.processName == context.packageName &&
                        it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            } ?: false
        }

        /**
         * Lowercases, trims and strips accents before the transport words are removed. For
         * example, "Metrobús Línea 1" becomes "metrobus linea 1" and then "1".
         */
        fun lineNameToShortName(input : String, context: Context): String {
            val stringArrayLowercase = input.lowercase(Locale.getDefault())
            val accents = StringUtils.stripAccents(stringArrayLowercase.trim())
            return cleanStringLinesName(accents, context)
        }

        private fun cleanStringLinesName(input : String, context: Context): String {
            val stringArrayLowercase = input.lowercase(Locale.getDefault())
            // Replacements match substrings anywhere, not whole words, and run in this order.
            // "linea" goes before "line" so it leaves no stray "a". Only the outer whitespace is
            // trimmed, so spaces between remaining words stay.
            return stringArrayLowercase.replace("metrobus", "")
                .replace("suburbano", "")
                .replace("tren ligero", "")
                .replace("trolebus", "")
                .replace("linea", "")
                .replace("línea", "")
                .replace("ruta", "")
                .replace("line", "")
                .trim()
        }
    }
}
