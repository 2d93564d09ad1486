/*
 * Maps an issue report's state string to the icon, color and message resource ids the UI shows,
 * and says whether the issue makes service unavailable. Matching is exact and case-sensitive.
 */
package mx.lannolin.metro.domain.extensions.entities

import mx.lannolin.metro.R
import mx.lannolin.metro.data.rest.backend.IssueResponse

/**
 * Any state other than the four known ones falls back to the hazard icon, and message() does the
 * same with the hazard text.
 */
fun IssueResponse.drawable(): Int = when (this.state) {
    "hazard" -> R.drawable.ic_report_problem_black_48dp
    "full" -> R.drawable.ic_supervised_user_circle_black_48dp
    "close" -> R.drawable.ic_remove_circle
    "delay" -> R.drawable.ic_query_builder_black_48dp
    else -> R.drawable.ic_report_problem_black_48dp
}

fun IssueResponse.color(): Int = when (this.state) {
    "hazard" -> R.color.color_close
    "full" -> R.color.color_close
    "close" -> R.color.color_close
    "delay" -> R.color.color_close
    else -> R.color.color_close
}

fun IssueResponse.message(): Int = when (this.state) {
    "hazard" -> R.string.issues_hazard
    "full" -> R.string.issues_full
    "close" -> R.string.issues_close
    "delay" -> R.string.issues_delay
    else -> R.string.issues_hazard
}

/**
 * Of the four known states, only "close" marks the service as unavailable.
 */
fun IssueResponse.isUnavailable(): Boolean = when (this.state) {
    "close" -> true
    else -> false
}
