package mx.lannolin.metro.data.rest.twitter

import mx.lannolin.metro.BuildConfig
import mx.lannolin.metro.domain.usecases.unzip.TwitterConf

/**
 * Keys of the CDMX news account, read from the build settings.
 */
object CDMXTwitterConf : TwitterConf {
    override fun oAuthConsumerKey(): String = BuildConfig.TWITTER_CONSUMER_KEY

    override fun oAuthConsumerSecret(): String = BuildConfig.TWITTER_CONSUMER_SECRET

    override fun oAuthAccessToken(): String = BuildConfig.TWITTER_ACCESS_TOKEN

    override fun oAuthAccessTokenSecret(): String = BuildConfig.TWITTER_ACCESS_TOKEN_SECRET
}
