/*
 * Holds the issue list that Gson reads from the "data" key.
 */
package mx.lannolin.metro.data.rest.backend

data class IssueDataResponse(
    val data: MutableList<IssueResponse>
)
