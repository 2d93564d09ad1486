/*
 * Builds a new IssuesImpl each time the lambda is invoked.
 */
package mx.lannolin.metro.domain.usecases.routes

import mx.lannolin.metro.domain.usecases.issues.IssuesImpl

internal val issuesRepositoryFactory = { IssuesImpl() }
