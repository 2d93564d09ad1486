/*
 * Records a node name, its summed distance and the node it came from; ordering is by distance.
 */
package mx.lannolin.metro.domain.usecases.routes;

public class Node implements Comparable<Node>{
    String id;
    int distancia;
    Node procedencia;

    Node(String x, int d, Node p){
        this.id = x;
        this.distancia = d;
        this.procedencia = p;
    }

    Node(String x){
        this(x, 0, null);
    }

    @Override
    public int compareTo(Node tmp){
        return this.distancia - tmp.distancia;
    }

    @Override
    public boolean equals(Object b )
    {
        Node t = (Node) b;
        // Only names are compared, so a lookup by name finds a node at any distance.
        if(t.id.equals(this.id)){
            return true;
        }
        return false;
    }

}
