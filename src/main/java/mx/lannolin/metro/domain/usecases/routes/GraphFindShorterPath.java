package mx.lannolin.metro.domain.usecases.routes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Scanner;
import java.util.Stack;

/**
 * Undirected weighted graph kept as an adjacency matrix, indexed by the order of names in the
 * constructor string. A weight of 0 means no route.
 */
public class GraphFindShorterPath implements Serializable {
    String[] nodos; // Nodos existentes en el grafo
    int[][] grafo;  // Ruta existente entre nodos y su distancia
    String rutaMasCorta;  // Contendrá la ruta más corta
    /**
     * Starts at Integer.MAX_VALUE so the first complete route found by the brute-force search
     * always replaces it.
     */
    int longitudMasCorta = Integer.MAX_VALUE;
    List<Node> listos = null;  //Contendrá los nodos ya completados

    /**
     * Caches name-to-index lookups. Only names that were found are stored, so an unknown name is
     * rescanned on every call.
     */
    HashMap<String,Integer> mapa = new HashMap<>();
    public GraphFindShorterPath(String serieNodos) {
        // Se obtienen los nodos existentes en el grafo
        List<String> nodos = new ArrayList<>();
        // Only commas split names and tokens are kept as they are, so "1, 2" yields "1" and " 2".
        // The matrix starts all zero, that is, with no routes.
        Scanner tr = new Scanner(serieNodos);
        tr.useDelimiter(",");
        while(tr.hasNext()) {
            nodos.add(tr.next());
        }

        this.nodos = nodos.toArray(new String[nodos.size()]);

        this.grafo = new int[this.nodos.length][this.nodos.length];
    }

    public static void main(String[] args) {
        GraphFindShorterPath grafo = new GraphFindShorterPath("1,2,3,4");

        // Crear grafo para probar el algoritmo
        grafo.agregarRuta("1","2", 1);
        grafo.agregarRuta("2","3", 1);
        grafo.agregarRuta("1","4", 1);

        // Encontrar la ruta más corta usando dijkstra
        String rutaMinima = grafo.encontrarRutaMinimaDijkstra("1","4");
        System.out.println(rutaMinima);
    }

    public void agregarRuta(String origen, String destino, int distancia) {
        try {
            int posicionA = posicionNodo(origen);
            int posicionB = posicionNodo(destino);

            // Se agrega la ruta tanto desde a hacia b como desde b hacia a ya que
            // se trata de un grafo con aristas bidireccionales
            this.grafo[posicionA][posicionB] = distancia;
            this.grafo[posicionB][posicionA] = distancia;
        }catch (Exception n){
        }
    }

    public void removeNode(String origen, String destination){
        try {
            int posicionA = posicionNodo(origen);
            int posicionB = posicionNodo(destination);

            // Se elimina la ruta tanto desde a hacia b como desde b hacia a ya que
            // se trata de un grafo con aristas bidireccionales
            this.grafo[posicionA][posicionB] = 0;
            this.grafo[posicionB][posicionA] = 0;
        }catch (Exception n){
        }
    }


    // Encontrar la posición del nodo en el arreglo de nodos
    private int posicionNodo(String nodo) {
        // Returns -1 when the name is not among nodos.
        if (mapa.containsKey(nodo)){
            return mapa.get(nodo);
        }else {
            for(int i = 0; i < this.nodos.length; i++) {
                if(this.nodos[i].equals(nodo)) {
                    mapa.put(nodo,i);
                    return i;
                }
            }
        }


        return -1;
    }

    public String encontrarRutaMinimaDijkstra(String inicio, String fin){
        //Identificar la distancia mínima desde este nodo a todos los demás nodos con el algoritmo de dijkstra
        encontrarRutaMinimaDijkstra(inicio);

        // Construir la ruta desde el fin de vuelta al punto inicial
        Node ultimoNodo = new Node(fin);
        // Returns "Bye" when the search never completed fin.
        if (!listos.contains(ultimoNodo))
            return "Bye";
        ultimoNodo = listos.get(listos.indexOf(ultimoNodo));

        // Following procedencia walks from fin back to inicio, and the stack reverses that order.
        // In main, "1" to "4" gives "1+4+", with every id followed by "+".
        Stack<Node> rutaStack = new Stack<>();
        while(ultimoNodo != null){
            rutaStack.add(ultimoNodo);
            ultimoNodo = ultimoNodo.procedencia;
        }

        String rutaCorta = "";  // Ruta desde el origen hasta el final, separada por "+"
        while(!rutaStack.isEmpty()){
            rutaCorta +=rutaStack.pop().id+"+";
        }

        return rutaCorta;
    }

    // Encontrar la ruta más corta usando dijkstra
    public void encontrarRutaMinimaDijkstra(String inicio) {
        try {
            Queue<Node> pila = new PriorityQueue<>();
            Node primerNodo = new Node(inicio);
            // listos is rebuilt on every call. A node is final once polled, because the queue
            // yields the smallest distancia first.
            this.listos = new LinkedList<>();

            // Se agrega el nodo inicial a la cola
            pila.add(primerNodo);

            while(!pila.isEmpty()){
                // Obtener el nodo con menor distancia y marcarlo como completado.
                Node nodo = pila.poll();
                listos.add(nodo);

                int posicion = posicionNodo(nodo.id);

                for(int i = 0; i < this.grafo[posicion].length; i++) {
                    // Si no hay algún tipo de ruta entre el nodo y algún otro lugar no se hace nada
                    if(this.grafo[posicion][i] == 0) continue;
                    if (estaTerminado(i)) continue;

                    Node vecino = new Node(this.nodos[i], nodo.distancia + this.grafo[posicion][i],nodo);

                    // Consultar si esta cola ya contiene al nodo vecino para revisar si ya se puede deslindar
                    // de un nodo anterior o siempre va a utilizar el nuevo nodo
                    if(pila.contains(vecino)) {
                        Iterator<Node> iterador = pila.iterator();
                        // Buscar el nodo de la cola que corresponde al vecino
                        while(iterador.hasNext()) {
                            Node temporal = iterador.next();
                            if(temporal.id == vecino.id) {
                                if(temporal.distancia > vecino.distancia) {
                                    // PriorityQueue does not reorder an element in place. A
                                    // shorter tentative distance is applied by removing the queued
                                    // node and adding the new one.
                                    pila.remove(temporal);
                                    pila.add(vecino);
                                    break;
                                }else {
                                    break;
                                }
                            }
                        }
                    }else {
                        pila.add(vecino);
                    }
                }
            }
        }catch(ArrayIndexOutOfBoundsException ex) {
            System.out.println("Error en el algoritmo");
        }
    }

    public boolean estaTerminado(int j) {
        // Matches by id only, through Node.equals, ignoring distance and predecessor.
        Node node = new Node(this.nodos[j]);
        return listos.contains(node);
    }

    //encontrar la ruta más corta usando algoritmo de fuerza bruta
    public void encontrarRutaMinimaFuerzaBruta(String inicio, String fin) {

        int i = posicionNodo(inicio);
        int finish = posicionNodo(fin);
        // Each search starts over, so the best route of an earlier pair is not kept; a name that
        // is not a node leaves no route.
        this.longitudMasCorta = Integer.MAX_VALUE;
        this.rutaMasCorta = null;
        if (i == -1 || finish == -1) return;

        Stack<Integer> r = new Stack<>();
        r.push(i);
        recorrerRutas(i,finish,r);
    }

    // Tratar de encontrar la ruta más corta usando recursividad (desde el nodo i hasta el nodo f)
    // Como las rutas son bidireccionales debe de ponerse atención en caer en una recursidad donde nunca
    // se resuelve.
    private void recorrerRutas(int i, int f, Stack<Integer> r){
        if(i == f) {
            // Only a strictly shorter route replaces the best, so ties keep the first one found.
            // rutaMasCorta lists names separated by spaces, with a trailing space.
            int tmpMinRuta = evaluar(r);
            if(tmpMinRuta < this.longitudMasCorta) {
                this.longitudMasCorta = tmpMinRuta;
                this.rutaMasCorta = "";
                for(int z: r) {
                    this.rutaMasCorta += this.nodos[z] + " ";
                }
            }
            return;
        }

        // Buscar todas las aristas que estén relacionadas con el  nodo i y que no se encuentren dentro del stack.
        List<Integer> ad = new ArrayList<>();
        for(int n = 0; n < this.grafo.length; n++) {
            if(this.grafo[i][n] == 0) continue;
            // Skipping nodes already on the stack keeps each path simple, so the two-way routes
            // cannot recurse forever.
            if(r.contains(n)) continue;
            ad.add(n);
        }

        // con estas aristas buscadas se recorre cada una de ellas como caminos iniciales
        for(int n : ad) {
            r.push(n);
            recorrerRutas(n,f,r);
            r.pop();
        }
        /*
           RutaPrueba = W,X,Y,Z(vianjar)
           estados Stack = [W]->[W,X]->W,X,Y]->recursividad->[W,X] ->[W,X,Z](vianjar) ->1era ruta encontrada
           -->[W,X,Y]->[W,X,Y,Z]->(vianjar)?
           --->-->[W,X]->[W,X,Y]->[W,X,Y,Z](vianjar)->2da ruta encontrada
        */
    }

    // Evaluar determina la distancia total de la ruta
    public int evaluar(Stack<Integer> r) {
        // A Stack iterates from bottom to top, which is route order. With weights 1 between 0-1
        // and 1-2, the stack [0,1,2] evaluates to 2. A single-node stack gives 0.
        int[] nodos = new int[r.size()];
        int iterador = 0;
        Iterator<Integer> it = r.iterator();
        while(it.hasNext()) {
            int n = it.next();
            nodos[iterador] = n;
            iterador++;
        }
        int sumatoria = 0;
        for(int i = 1; i < nodos.length; i++) {
            sumatoria += this.grafo[nodos[i]][nodos[i-1]];
        }
        return sumatoria;

    }
}
