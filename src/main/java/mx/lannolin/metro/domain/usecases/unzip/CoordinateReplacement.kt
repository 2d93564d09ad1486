package mx.lannolin.metro.domain.usecases.unzip

/**
 * Used by reformattCoordinates: a quoted coordinate written with a decimal comma, such as
 * "\"-99,13\"", becomes the plain number -99.13.
 */
internal val coordinateReplacement: (MatchResult) -> CharSequence = { match ->
    match.value.replace("\"", "").replace(",", ".")
}
