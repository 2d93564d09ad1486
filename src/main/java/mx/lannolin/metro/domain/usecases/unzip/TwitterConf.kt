package mx.lannolin.metro.domain.usecases.unzip

/**
 * OAuth keys of the account whose home timeline the news screen shows.
 */
interface TwitterConf {
  fun oAuthConsumerKey(): String

  fun oAuthConsumerSecret(): String

  fun oAuthAccessToken(): String

  fun oAuthAccessTokenSecret(): String
}
