/*
 * Runs both shortest-path searches on small graphs. Each graph is built from comma-separated node
 * names and weighted edges.
 */
package mx.lannolin.metro.domain.usecases.routes

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GraphFindShorterPathTest {

    @Test
    fun dijkstraTakesTheLighterOfTwoPaths() {
        val graph = GraphFindShorterPath("A,B,C,D")
        graph.agregarRuta("A", "B", 1)
        graph.agregarRuta("B", "D", 1)
        graph.agregarRuta("A", "C", 1)
        graph.agregarRuta("C", "D", 5)

        // A-B-D weighs 2 and A-C-D weighs 6. The lighter path comes back as each node followed by
        // "+".
        assertEquals("A+B+D+", graph.encontrarRutaMinimaDijkstra("A", "D"))
    }

    @Test
    fun unreachableEndGivesBye() {
        val graph = GraphFindShorterPath("A,B,C")
        graph.agregarRuta("A", "B", 1)

        // C has no edge, so the result is the literal "Bye" instead of a path.
        assertEquals("Bye", graph.encontrarRutaMinimaDijkstra("A", "C"))
    }

    @Test
    fun bruteForceStartsOverForEachPairAndLeavesNoRouteForAnUnknownName() {
        val graph = GraphFindShorterPath("A,B,C,D")
        graph.agregarRuta("A", "B", 1)
        graph.agregarRuta("B", "C", 1)
        graph.agregarRuta("C", "D", 5)

        graph.encontrarRutaMinimaFuerzaBruta("A", "B")
        graph.encontrarRutaMinimaFuerzaBruta("A", "D")
        // The second search replaces the first result. A B C D, weight 7, is the only path to D.
        assertEquals("A B C D ", graph.rutaMasCorta)

        graph.encontrarRutaMinimaFuerzaBruta("X", "D")
        // An unknown start name leaves rutaMasCorta null instead of keeping the earlier path.
        assertNull(graph.rutaMasCorta)
    }
}
