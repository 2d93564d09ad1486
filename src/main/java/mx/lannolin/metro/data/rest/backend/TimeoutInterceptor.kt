/*
 * Marks an OkHttp interceptor type and adds no members of its own.
 */
package mx.lannolin.metro.data.rest.backend

import okhttp3.Interceptor

interface TimeoutInterceptor : Interceptor {
}
