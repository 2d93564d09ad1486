/*
 * Lists region codes, and each constant's code string is the same as its own name.
 */
package mx.lannolin.metro.domain.usecases.unzip

enum class CDMXRegion(val code: String) {

  METRO("METRO"),
  MB("MB"),
  SUB("SUB"),
  TL("TL"),
  TROLE("TROLE"),
  ECO("ECO"),
  MXB("MXB"),
  MXC("MXC"),
  PMB("PMB"),
  TER("TER"),
  CABLE("CABLE")

}
