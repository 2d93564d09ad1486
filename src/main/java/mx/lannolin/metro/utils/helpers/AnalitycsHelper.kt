/*
 * Sends analytics events to Firebase Analytics. Each public log function packs the region's folder
 * into a Bundle under the shared parameter keys, and where relevant an agency id, a line short
 * name or a reset flag. It then passes the Bundle with its event name to the private log. That
 * gate sends the event only when the BuildConfig.ANALITYCS flag is on and the device has Google
 * Play services; otherwise it writes a debug line. Functions that take a nullable Context return
 * null and send nothing when the context is missing. logScreen applies the same two gates on its
 * own for screen views.
 */
package mx.lannolin.metro.utils.helpers

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import mx.lannolin.metro.BuildConfig
import mx.lannolin.metro.data.db.entities.Agency
import mx.lannolin.metro.device.utils.DeviceUtils
import mx.lannolin.metro.device.utils.RTWWLog
import mx.lannolin.metro.domain.entities.Line
import mx.lannolin.metro.domain.usecases.unzip.Region

class AnalitycsHelper {
    companion object Events {

        private val TAG = javaClass.simpleName

        const val COMMON_SUCCESS = "success"
        const val COMMON_ERROR = "error"

        /**
         * Parameter keys shared by every bundle built below; changing one renames that field in
         * all events that use it.
         */
        const val EVENT_PARAM_REGION = "region"
        const val EVENT_PARAM_AGENCY = "agency"
        const val EVENT_PARAM_LINE = "line"
        const val EVENT_PARAM_RESET = "isReset"

        /**
         * Event names passed as the first argument to logEvent; each public function below sends
         * exactly one of them.
         */
        const val EVENT_NEWS_OPEN = "news_open"
        const val EVENT_NEWS_DISCARD = "news_discard"
        const val EVENT_NEWS_TIMEOUT_DISMISSED = "news_timeout_dismissed"
        const val EVENT_NEWS_SELECTED = "news_selected"
        const val EVENT_AGENCY_SELECTED = "agency_selected"
        const val EVENT_LINE_SELECTED = "line_selected"
        const val EVENT_MAP_OFFLINE_SELECTED = "map_offline_selected"
        const val EVENT_NEAREST_SELECTED = "nearest_selected"
        const val EVENT_CREATE_ROUTE_SELECTED = "route_selected"
        const val EVENT_RESET_DATABASE = "reset_database"

        /**
         * Returns null without logging when context is null; otherwise sends reset_database with
         * the region folder and isReset stored as a boolean parameter.
         */
        fun logResetDatabase(region: Region, isReset: Boolean, context: Context?): Unit? =

            context?.let {
                log(
                    EVENT_RESET_DATABASE,
                    bundleOf(
                        EVENT_PARAM_REGION to region.folder,
                        EVENT_PARAM_RESET to isReset
                    ),
                    it
                )
            }

        /**
         * Unlike the nullable variants, the three news-dismissal functions require a non-null
         * Context, so every call reaches the gate in log.
         */
        fun logDiscardNews(region: Region, context: Context) {

            log(
                EVENT_NEWS_DISCARD,
                bundleOf(EVENT_PARAM_REGION to region.folder),
                context
            )
        }

        fun logOpenNews(region: Region, context: Context) {

            log(
                EVENT_NEWS_OPEN,
                bundleOf(EVENT_PARAM_REGION to region.folder),
                context
            )
        }

        fun logTimeoutNews(region: Region, context: Context) {

            log(
                EVENT_NEWS_TIMEOUT_DISMISSED,
                bundleOf(EVENT_PARAM_REGION to region.folder),
                context
            )
        }

        /**
         * Agency, offline-map and nearest events share the same bundle shape: region folder plus
         * the agency's agencyId.
         */
        fun logAgency(region: Region, agency: Agency, context: Context?): Unit? =

            context?.let {

                log(
                    EVENT_AGENCY_SELECTED,
                    bundleOf(
                        EVENT_PARAM_REGION to region.folder,
                        EVENT_PARAM_AGENCY to agency.agencyId,
                    ),
                    it
                )
            }

        /**
         * Takes the agency from the line's own agencyId rather than from a separate Agency
         * argument, and adds shortName under the line key.
         */
        fun logLine(region: Region, line: Line, context: Context?): Unit? =
            context?.let {

                log(
                    EVENT_LINE_SELECTED,
                    bundleOf(
                        EVENT_PARAM_REGION to region.folder,
                        EVENT_PARAM_AGENCY to line.agencyId,
                        EVENT_PARAM_LINE to line.shortName
                    ),
                    it
                )
            }

        fun logOfflineMap(region: Region, agency: Agency, context: Context?): Unit? =

            context?.let {
                log(
                    EVENT_MAP_OFFLINE_SELECTED,
                    bundleOf(
                        EVENT_PARAM_REGION to region.folder,
                        EVENT_PARAM_AGENCY to agency.agencyId,
                    ),
                    it
                )
            }

        fun logNearest(region: Region, agency: Agency, context: Context?): Unit? =

            context?.let {
                log(
                    EVENT_NEAREST_SELECTED,
                    bundleOf(
                        EVENT_PARAM_REGION to region.folder,
                        EVENT_PARAM_AGENCY to agency.agencyId,
                    ),
                    it
                )
            }

        fun logNews(region: Region, context: Context?): Unit? =

            context?.let {
                log(
                    EVENT_NEWS_SELECTED,
                    bundleOf(
                        EVENT_PARAM_REGION to region.folder
                    ),
                    it
                )
            }

        fun logCreateRoute(region: Region, context: Context?): Unit? =

            context?.let {
                log(
                    EVENT_CREATE_ROUTE_SELECTED,
                    bundleOf(
                        EVENT_PARAM_REGION to region.folder
                    ),
                    it
                )
            }

        /**
         * Single exit point for the events above; BuildConfig.ANALITYCS is checked first, so with
         * the flag off neither Firebase nor the Play services check is touched.
         */
        private fun log(event: String, bundle: Bundle, context: Context) {

            if (BuildConfig.ANALITYCS) {

                // FirebaseAnalytics is only called when Google Play services are present; other
                // devices get a debug log entry and no event.
                if (DeviceUtils.hasGooglePlayServices(context)) {

                    FirebaseAnalytics.getInstance(context)
                        .logEvent(event, bundle)
                } else {
                    RTWWLog.d(TAG, "Phone with huaweii services")
                }
            }
        }

        /**
         * Sends SCREEN_VIEW with className as both screen name and screen class; a null context
         * skips everything, and unlike log nothing is written when Play services are absent.
         */
        fun logScreen(className: String, context: Context?) {
            if (context != null && BuildConfig.ANALITYCS) {

                if (DeviceUtils.hasGooglePlayServices(context)) {

                    FirebaseAnalytics.getInstance(context)
                        .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
                            bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to className,
                                FirebaseAnalytics.Param.SCREEN_CLASS to className))
                }
            }
        }
    }
}
