/*
 * Persists small app settings as key-value pairs in one private SharedPreferences file, each
 * through a save method paired with a getter or property. Every write uses an editor and apply(),
 * which updates the in-memory values at once and writes to disk in the background, so a getter
 * called right after a save sees the new value. Getters fall back to 0 or an empty string for keys
 * never written. Issue data is stored as Gson JSON, and timestamps are epoch milliseconds.
 */
package mx.lannolin.metro.device.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import mx.lannolin.metro.data.rest.backend.IssueDataResponse
import mx.lannolin.metro.device.utils.RTWWLog

class PreferencesManager(context: Context) {
    private val preferences : SharedPreferences
    init {
        preferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
    }

    /**
     * Stores only the class's simple name, so getStartPage returns e.g. "MainActivity" for
     * com.x.MainActivity, or an empty string if nothing was saved.
     */
    fun saveStartPage(clazz: Class<*>) {
        val editor = preferences.edit()
        editor.putString(Keys.KEY_START_PAGE, clazz.simpleName)
        editor.apply()
    }

    fun getStartPage(): String? {
        return preferences.getString(Keys.KEY_START_PAGE, "")
    }

    fun saveDBVersion(dbVersion: Int) {
        val editor = preferences.edit()
        editor.putInt(Keys.KEY_DB_VERSION, dbVersion)
        editor.apply()
    }

    val dbVersion: Int get() {
        return preferences.getInt(Keys.KEY_DB_VERSION, 0)
    }

    fun saveToken(token: String) {
        val editor = preferences.edit()
        editor.putString(Keys.KEY_TOKEN_PUSH, token)
        editor.apply()
    }

    val tokenPush: String? get() {
        return preferences.getString(Keys.KEY_TOKEN_PUSH, "")
    }

    fun saveRegion(region: String) {
        val editor = preferences.edit()
        editor.putString(Keys.KEY_REGION, region)
        editor.apply()
    }

    fun getRegion(): String {
        return preferences.getString(Keys.KEY_REGION, "") ?: ""
    }

    fun saveLastRouteAdShowed() {
        val editor = preferences.edit()
        editor.putLong(Keys.KEY_LAST_ROUTE_SHOWED, System.currentTimeMillis())
        editor.apply()
    }

    val lastRouteAdShowed: Long get() {
        return preferences.getLong(Keys.KEY_LAST_ROUTE_SHOWED, 0)
    }


    /**
     * A null argument stores an empty string, which getIssues reads back as null.
     */
    fun saveIssues(data: IssueDataResponse?) {
        if (data != null) {
            val editor = preferences.edit()
            val json = Gson().toJson(data)
            saveIssues(json)
            editor.apply()
        } else saveIssues("")
    }

    /**
     * Returns null both when nothing or an empty string is stored and when the stored JSON fails
     * to parse; parse errors are logged, not thrown.
     */
    fun getIssues(): IssueDataResponse? {
        val json = getJSONIssues()
        var lastIssues : IssueDataResponse? = null
        try {
            lastIssues = if (json.isNotEmpty()) {
                Gson().fromJson(json, IssueDataResponse::class.java)
            } else null
        } catch (ex: Exception) {
            RTWWLog.e(TAG, "Error unparsing json data in getIssues", ex)
        }
        return lastIssues
    }

    private fun saveIssues(json: String) {
        val editor = preferences.edit()
        editor.putString(Keys.KEY_ISSUES, json)
        editor.apply()
    }

    private fun getJSONIssues(): String {
        return preferences.getString(Keys.KEY_ISSUES, "") ?: ""
    }

    companion object {
        private val TAG = "PreferencesManager"

        private const val PREF_NAME = "app-preferences"
        private var PRIVATE_MODE = Context.MODE_PRIVATE
        /**
         * Key names under which each value is stored; renaming one leaves values already saved
         * under the old name unreachable.
         */
        object Keys {
            const val KEY_START_PAGE = "start_page"
            const val KEY_DB_VERSION = "db_version"
            const val KEY_TOKEN_PUSH = "token_push"
            const val KEY_REGION = "region_app"
            const val KEY_ISSUES = "last_issues"
            const val KEY_LAST_ROUTE_SHOWED = "last_route_ad_showed"
            const val KEY_COUNT_REVIEW_IN_APP = "review_in_app"
            const val KEY_EXPIRING = "expiring"
            const val LAST_APP_VERSION = "last_app_version"
        }
    }

    /**
     * Reads the current count through inApReview and writes it plus one, so the first call on a
     * fresh install stores 1.
     */
    fun incrementInAppReview() {
        val editor = preferences.edit()
        editor.putInt(Keys.KEY_COUNT_REVIEW_IN_APP, inApReview + 1)
        editor.apply()
    }

    val inApReview: Int get() {
        return preferences.getInt(Keys.KEY_COUNT_REVIEW_IN_APP, 0)
    }

    fun resetInAppReview() {
        val editor = preferences.edit()
        editor.putInt(Keys.KEY_COUNT_REVIEW_IN_APP, 1)
        editor.apply()
    }

    /**
     * Expiry is now plus the days in milliseconds; the 24L makes the product Long, so 30 days
     * gives 2,592,000,000 ms, more than Int.MAX_VALUE could hold.
     */
    fun savePremiumUntil(days: Int) {
        val editor = preferences.edit()
        val currentTime = System.currentTimeMillis()
        editor.putLong(Keys.KEY_EXPIRING, (currentTime+(days*24L*60*60*1000)))
        editor.apply()
    }

    /**
     * Sets the expiry one minute (60,000 ms) after the current time.
     */
    fun savePremiumUntil() {
        val editor = preferences.edit()
        val currentTime = System.currentTimeMillis()
        editor.putLong(Keys.KEY_EXPIRING, (currentTime+(60*1000)))
        editor.apply()
    }

    /**
     * Epoch milliseconds of expiry, or 0 when neither savePremiumUntil overload has run.
     */
    val premiumUntil: Long get() {
        return preferences.getLong(Keys.KEY_EXPIRING, 0)
    }

    fun saveLastVersionApp(version: Int) {
        val editor = preferences.edit()
        editor.putInt(Keys.LAST_APP_VERSION, version)
        editor.apply()
    }

    val lastVersionApp: Int get() {
        return preferences.getInt(Keys.LAST_APP_VERSION, 0)
    }
}
