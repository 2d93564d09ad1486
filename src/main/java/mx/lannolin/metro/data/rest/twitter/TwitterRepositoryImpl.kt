/*
 * Reads the home timeline as NewsRow entries and posts status updates through twitter4j, using the
 * credentials in the region's twitterConf. Both suspend calls run the twitter4j work in a
 * GlobalScope async block and await it, so the result that block writes to a local variable is
 * complete before it is returned. With no twitterConf the factory stays null, and then timeline
 * returns an empty list and post returns false. A TwitterException is caught and logged instead of
 * thrown, so callers get an empty or partial list, or false.
 */
package mx.lannolin.metro.data.rest.twitter

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import mx.lannolin.metro.BuildConfig
import mx.lannolin.metro.data.socket.Sources
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.NewsRow
import mx.lannolin.metro.domain.entities.TweeterRow
import mx.lannolin.metro.domain.usecases.unzip.Region
import twitter4j.Status
import twitter4j.TwitterException
import twitter4j.TwitterFactory
import twitter4j.conf.ConfigurationBuilder

class TwitterRepositoryImpl(private val region: Region) {

    /**
     * Stays null unless the region has Twitter credentials; both public calls treat null as
     * "Twitter unavailable".
     */
    private var tf:TwitterFactory? = null
    init {
        val cb = ConfigurationBuilder()
        // The REST base URL comes from BuildConfig, and the four OAuth values come from the
        // region's configuration.
        region.twitterConf?.let {
            cb.setDebugEnabled(false)
                    .setRestBaseURL(BuildConfig.TWITTER_REST_URL)
                    .setOAuthConsumerKey(it.oAuthConsumerKey())
                    .setOAuthConsumerSecret(it.oAuthConsumerSecret())
                    .setOAuthAccessToken(it.oAuthAccessToken())
                    .setOAuthAccessTokenSecret(it.oAuthAccessTokenSecret())
            tf = TwitterFactory(cb.build())
        }
    }

    suspend fun timeline(): List<NewsRow> {
        return if (tf == null) emptyList() else {
            val list = ArrayList<NewsRow>()
            GlobalScope.async {
                try {
                    // Returning from the block early leaves the list empty, so the caller still
                    // gets a list rather than null.
                    val twitter = tf?.instance ?: return@async
                    twitter.homeTimeline.forEach {
                        val text =
                                if (it.retweetedStatus != null) it.retweetedStatus.text else it.text
                        val logoUrl = it.user.get400x400ProfileImageURLHttps()
                        // Only the first media entity is used, and the value is null when the
                        // tweet has no media.
                        val imageUrl = it.mediaEntities.firstOrNull()?.mediaURLHttps
                        val title = "@${it.user.screenName}"
                        val dateInMillis = it.createdAt.time
                        val source = Sources.TWITTER.toString()
                        val tweet = TweeterRow(logoUrl, imageUrl, title, text, dateInMillis, source)

                        list.add(tweet)

                    }
                } catch (e: TwitterException) {
                    e.printStackTrace()
                }
            }.await()
            // The list is read only after await, so the block has finished adding to it.
            list
        }
    }


    suspend  fun post(tweet: String): Boolean {
        var status: Status? = null
        GlobalScope.async {
            try {
                RTWWLog.d(TAG, "Enviando tweet")
                val twitter = tf?.instance
                if (twitter == null) {
                    return@async
                }
                RTWWLog.d(TAG, "Enviando tweet = $tweet")

                // A returned status marks success, while a failure throws, which leaves status
                // null.
                status = twitter.updateStatus(tweet)
                RTWWLog.d(TAG, "Enviando status = $status")

            } catch (e: TwitterException) {
                RTWWLog.e(TAG, "Error occurred while updating the status! " + e.message, e)
                e.printStackTrace()
            }
        }.await()
        // This is false both when no factory exists and when updateStatus threw.
        return status != null
    }

    companion object {
        private const val TAG = "TwitterRepositoryImpl"
    }


}
