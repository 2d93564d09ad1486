/*
 * Declares push token registration, with no result or failure reported.
 */
package mx.lannolin.metro.domain.repositories.api

interface PushRepository {
    fun register(token: String)
}
