package mx.lannolin.metro.ui.extensions

import java.util.Locale

/**
 * "LÍNEA 1 - observatorio" becomes "Línea 1 - Observatorio": each word lowercased, then its first
 * letter uppercased.
 */
fun String.capitalizeWords(): String = split(" ").joinToString(" ") { word ->
    word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
}

@JvmName("capitalizeWordsOf")
fun capitalizeWords(input: String): String = input.capitalizeWords()
