package mx.lannolin.metro;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "mx.lannolin.metro";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Field from build type: debug
  public static final boolean ANALITYCS = false;
  // The backend, the Ecobici API, the news socket and Twitter's REST API: the stand-in server of
  // stubs/server on this machine.
  public static final String BACKEND_URL = "http://127.0.0.1:4000/api/";
  public static final String SOCKET_URL = "http://127.0.0.1:4000/";
  public static final String TWITTER_REST_URL = "http://127.0.0.1:4000/twitter/1.1/";
  // OAuth keys for Twitter's REST API: placeholders, the stand-in server does not check them.
  public static final String TWITTER_CONSUMER_KEY = "consumer-key";
  public static final String TWITTER_CONSUMER_SECRET = "consumer-secret";
  public static final String TWITTER_ACCESS_TOKEN = "access-token";
  public static final String TWITTER_ACCESS_TOKEN_SECRET = "access-token-secret";
}
