/*
 * Data holder with one nullable status string; equality compares that string.
 */
package mx.lannolin.metro.data.rest.backend

data class TokenPushResponse(val status: String?)
