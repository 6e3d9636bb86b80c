/*
 * Holds a graph of vertices and edges plus a path taken through it, and turns that path into an
 * ordered list of entities to show. Vertices must be added before edges: addEdge resolves each
 * edge's source and target ids against the vertex list, so an edge whose vertices are not there
 * yet is rejected unless verification is turned off. The PathInfo is created lazily by getFlow or
 * setPathInfo and records the edges taken. addFlow appends one step, and getFlow rebuilds the
 * whole sequence as the first source vertex followed by edge and target pairs. Vertex objects are
 * shared, so the hide-message flags that addFlowInt sets stay on them between calls.
 */
package com.zalridex.common.framework.graph;

import android.util.Log;

import com.zalridex.common.framework.graph.model.Edge;
import com.zalridex.common.framework.graph.model.GraphEntity;
import com.zalridex.common.framework.graph.model.GraphFile;
import com.zalridex.common.framework.graph.model.GraphOptions;
import com.zalridex.common.framework.graph.model.Path;
import com.zalridex.common.framework.graph.model.PathInfo;
import com.zalridex.common.framework.graph.model.Vertex;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Graph {

    private static final String TAG  = "GRAPH";

    /**
     * Kept in insertion order; lookups scan linearly and stop at the first match, so if two
     * vertices share an id only the first is ever found.
     */
    private List<Vertex> vertices = new ArrayList<>();
    private List<Edge> edges = new ArrayList<>();

    /**
     * Null until getFlow or setPathInfo creates it; addFlow returns an empty list while it is
     * null, and both addToPath methods assume it exists.
     */
    private PathInfo pathInfo;
    /**
     * Set by addVertex to the most recently added vertex whose isRoot is true, or directly by
     * setRootVertex; getFlow shows it when the path is empty.
     */
    private Vertex rootVertex;

    private String name;
    private String version;
    private int versionCode;
    private List<Integer> compatibleVersionCodes;
    private GraphOptions options;

    public Graph() {
    }

    /**
     * The current item is the last element, so for [A, e1, B] it is B; a null or empty list gives
     * null.
     */
    public static GraphEntity getCurrentItem(List<GraphEntity> graphEntities) {
        if (graphEntities != null && graphEntities.size() > 0) {
            return graphEntities.get(graphEntities.size() - 1);
        }
        return null;
    }

    /**
     * Delegates parsing entirely to GraphFile; any IOException from the stream propagates to the
     * caller.
     */
    public static Graph parseGraph(InputStream inputStream) throws IOException {
        return GraphFile.parseGraph(inputStream);
    }

    /**
     * Verifying form: an edge whose source or target vertex is not already in the graph is
     * rejected.
     */
    public boolean addEdge(Edge edge) {
        return addEdge(edge, true);
    }

    /**
     * Returns true only when the edge is actually appended; null edges, blank ids, unresolved
     * vertices (when verifying) and duplicates all give false.
     */
    public boolean addEdge(Edge edge, boolean verifyVertices) {
        if (edge == null) {
            return false;
        }

        // hasVerticesIds reads the raw id fields, so an edge built only from Vertex objects fails
        // here even though its id getters would return values.
        if (!edge.hasVerticesIds()) {
            return false;
        }
        boolean verticesFound = true;
        Vertex vrtSource, vrtTarget;

        // Both vertices are linked onto the edge before the duplicate check, so a rejected
        // duplicate is still left linked.
        vrtSource = findVertexById(edge.getVrtSourceId());
        vrtTarget = findVertexById(edge.getVrtTargetId());
        if (vrtSource == null || vrtTarget == null) {
            verticesFound = false;
            Log.i(TAG, "Unable to find vertex source or target for the given edge : "+edge);
        } else {
            edge.setVrtSource(vrtSource);
            edge.setVrtTarget(vrtTarget);
        }

        // With verifyVertices false, an edge with unresolved ids is still stored, but without
        // Vertex links, so getVrtTarget on it returns null.
        if(verticesFound || !verifyVertices) {
            // Duplicates are detected with Edge.equals, which compares every field including the
            // linked vertices and the config.
            if (!edges.contains(edge)) {
                Log.i(TAG, "Added edge with id : "+edge);
                return edges.add(edge);
            } else {
                Log.w(TAG, "--- Edge already exists - " + edge);
            }
        }
        return false;
    }

    /**
     * A null list is ignored; each edge goes through the verifying addEdge, and the individual
     * results are discarded.
     */
    public void addEdges(List<Edge> edges) {
        if(edges == null) {
            return;
        }

        for(Edge edge : edges) {
            addEdge(edge);
        }
    }

    /**
     * Returns the new step as [edge, target vertex], or an empty list when there is no path yet or
     * PathInfo refuses the edge.
     */
    public List<GraphEntity> addFlow(Edge edge) {

        List<GraphEntity> graphFlow = new ArrayList<>();

        if(pathInfo == null) {
            Log.w(TAG, "Unable to add edge, pathInfo is empty");
            return graphFlow;
        }

        if (pathInfo.safeToAddEdge(edge)) {
            // The flow is built before the edge is recorded in the path, so the same edge object
            // appears in both.
            addFlowInt(edge, graphFlow);
            pathInfo.addEdge(edge);
        }

        return graphFlow;
    }

    public List<GraphEntity> addFlow(String edgeId) {
        return addFlow(findEdgeById(edgeId));
    }

    /**
     * Appends the edge and then its target; the edge must already be linked to its target vertex.
     */
    private void addFlowInt(Edge edge, List<GraphEntity> graphFlow) {
        Vertex vrtTarget = edge.getVrtTarget();

        boolean hidePreAndPostMessages = false;
        // Only DOC_FLOW edges hide messages; any other type resets both flags to false, because
        // the vertex object may have been reached earlier by a DOC_FLOW edge.
        if(Edge.TYPE_DOC_FLOW.equals(edge.getType())) {
            hidePreAndPostMessages = true;
        }

        vrtTarget.setHidePreMessages(hidePreAndPostMessages);
        vrtTarget.setHidePostMessages(hidePreAndPostMessages);

        graphFlow.add(edge);
        graphFlow.add(vrtTarget);
    }

    /**
     * Resolves the path's edge id against this graph's edges and attaches the edge object to the
     * path; paths with unknown ids are dropped silently. pathInfo must already exist, which
     * setPathInfo guarantees by creating it first.
     */
    public void addToPath(Path path) {
        if (path != null) {
            Edge edge = findEdgeById(path.getEdgeId());
            if (edge != null) {
                path.setEdge(edge);
                pathInfo.addPath(path);
                Log.i(TAG, "Edge "+path.getEdgeId()+" add to the path");
            }
        }
    }

    /**
     * Records the edge directly without resolving it by id; a null edge gives false.
     */
    public boolean addToPath(Edge edge) {
        if (edge != null) {
            return pathInfo.addEdge(edge);
        } else {
            return false;
        }
    }

    /**
     * Duplicates are found with Vertex.equals via contains. A root vertex replaces any earlier
     * root, so the last root added wins.
     */
    public boolean addVertex(Vertex vertex) {
        boolean result = false;
        if (!vertices.contains(vertex)) {
            Log.i(TAG, "Added vertex - "+vertex);
            result = vertices.add(vertex);
            if(vertex.isRoot()) {
                setRootVertex(vertex);
            }
        } else {
            Log.w(TAG, "--- Vertex already exists - " + vertex);
        }
        return result;
    }

    public void addVertices(List<Vertex> vertices) {
        if(vertices == null) {
            return;
        }

        for(Vertex vertex: vertices) {
            addVertex(vertex);
        }
    }

    /**
     * Linear scan returning the first edge with an equal id; a null id gives null.
     */
    public Edge findEdgeById(String edgeId) {
        if (edgeId == null)
            return null;

        for (Edge edge : edges) {
            if (edgeId.equals(edge.getId())) {
                return edge;
            }
        }
        return null;
    }

    public Vertex findVertexById(String vertexId) {
        if (vertexId == null)
            return null;

        for (Vertex vertex : vertices) {
            if (vertexId.equals(vertex.getId())) {
                return vertex;
            }
        }
        return null;
    }

    /**
     * Collects vertices of type TYPE_FORM in insertion order, leaving out the one vertex whose id
     * is excluded by name below.
     */
    public List<Vertex> getAllFormVertex() {
        List<Vertex> vertexList = new ArrayList<>();
        for(Vertex vertex : vertices) {
            if("TYPE_FORM".equals(vertex.getType()) &&
                    !"vf_aadhaar_extra".equals(vertex.getId())) {
                vertexList.add(vertex);
            }
        }
        return vertexList;
    }

    public List<Integer> getCompatibleVersionCodes() {
        return compatibleVersionCodes;
    }

    /**
     * Returns the internal list itself, so changes made through it change the graph.
     */
    public List<Edge> getEdges() {
        return edges;
    }

    /**
     * Example: with paths e1 (A to B) and e2 (B to C), the result is [A, e1, B, e2, C]. When the
     * path is empty, the result is just the root vertex, or empty if no root is set.
     */
    public List<GraphEntity> getFlow() {
        List<GraphEntity> graphFlow = new ArrayList<>();

        if(pathInfo == null){
            createEmptyPathInfo();
        }
        if (pathInfo.getSize() <= 0) {
            /* If no path has been defined, show the root vertex */
            if(rootVertex != null) {
                graphFlow.add(rootVertex);
            }
            return graphFlow;
        }
        /* Heal the path, if required */
        pathInfo.healPath();

        List<Path> pathList = pathInfo.getPathList();
        boolean first = true;
        for (Path path : pathList) {
            Edge edge = path.getEdge();
            // Only the first edge contributes its source vertex; every later source is the
            // previous edge's target, which is already in the list.
            if (first) {
                graphFlow.add(edge.getVrtSource());
                first = false;
            }

            // Each path must hold a resolved edge (set by addToPath), or this dereference fails.
            addFlowInt(edge, graphFlow);
        }
        // Covers a path list that is empty after healing, even though the size check above was
        // positive.
        if(graphFlow.size() == 0 && rootVertex != null) {
            graphFlow.add(rootVertex);
        }
        return graphFlow;
    }

    public String getName() {
        return name;
    }

    public GraphOptions getOptions() {
        return options;
    }

    public PathInfo getPathInfo() {
        return pathInfo;
    }

    public Vertex getRootVertex() {
        return rootVertex;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * Returns the internal list itself, so changes made through it change the graph.
     */
    public List<Vertex> getVertices() {
        return vertices;
    }

    /**
     * Ids with no matching vertex are skipped, so the result can be shorter than the array; order
     * follows the array.
     */
    public List<Vertex> getVerticesForIds(String[] vertexIds) {
        List<Vertex> list = new ArrayList<>();
        for(String vertexId : vertexIds) {
            Vertex vertex = findVertexById(vertexId);
            if(vertex != null) {
                list.add(vertex);
            }
        }
        return list;
    }

    /**
     * Only vertices count, so a graph with edges but no vertices still reports empty.
     */
    public boolean isEmpty() {
        return (vertices.size() == 0);
    }

    /*
    Checks if current path contains the provided edge
     */
    public boolean pathContainsEdge(String edgeId) {
        if(pathInfo != null) {
            return pathInfo.containsEdge(edgeId);
        }
        return false;
    }

    /**
     * The fresh PathInfo is stamped with the current time and this graph's version code.
     */
    private void createEmptyPathInfo() {
        pathInfo = new PathInfo();
        pathInfo.setCreated(new Date());

        // Add the Graph version to the PathInfo
        pathInfo.setGraphVersionCode(getVersionCode());
    }

    public void setCompatibleVersionCodes(List<Integer> compatibleVersionCodes) {
        this.compatibleVersionCodes = compatibleVersionCodes;
    }

    public void setEdges(List<Edge> edges) {
        this.edges = edges;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(GraphOptions options) {
        this.options = options;
    }

    /**
     * The given PathInfo is only read: a fresh one replaces the current path, and only paths whose
     * edge ids exist in this graph are copied. Given null, or a null path list, the fresh empty
     * path keeps this graph's own version code and a new timestamp.
     */
    public void setPathInfo(PathInfo pathInfo) {
        createEmptyPathInfo();

        if(pathInfo == null || pathInfo.getPathList() == null) {
            return;
        }

        for(Path path : pathInfo.getPathList()) {
            addToPath(path);
        }

        // Add the Graph version to the PathInfo
        this.pathInfo.setGraphVersionCode(pathInfo.getGraphVersionCode());

        // Set the date of pathInfo creation
        this.pathInfo.setCreated(pathInfo.getCreated());

        // set source of pathInfo
        this.pathInfo.setSource(pathInfo.getSource());
    }

    public void setRootVertex(Vertex rootVertex) {
        this.rootVertex = rootVertex;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Replaces the list wholesale without setting the root vertex; setRootVertex must be called
     * separately.
     */
    public void setVertices(List<Vertex> vertices) {
        this.vertices = vertices;
    }

    @Override
    public String toString() {
        StringBuilder buff = new StringBuilder();
        buff.append("NAME         : "+getName());
        buff.append("\nVERSION      : "+getVersion());
        buff.append("\nVERSION CODE : "+getVersionCode());
        buff.append("\nROOT VERTEX  : "+getRootVertex());
        buff.append("\nVERTICES" + "\n");
        buff.append("---------" + "\n");
        for(Vertex vertex : vertices) {
            buff.append(vertex);
            buff.append("\n");
        }
        buff.append("\nEDGES" + "\n");
        buff.append("--------" + "\n");
        for(Edge edge : edges) {
            buff.append(edge);
            buff.append("\n");
        }
        return buff.toString();
    }
}
