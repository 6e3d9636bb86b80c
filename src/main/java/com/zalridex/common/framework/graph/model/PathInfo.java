/*
 * Keeps an ordered list of Path entries, each wrapping one Edge, and treats it as a chain in which
 * each edge must start where the previous one ended. addEdge wraps an edge in a new Path stamped
 * with this object's graph version code and the current time, then hands it to addPath, which
 * appends it only when safeToAddEdge accepts it against the last entry. isValidChain checks the
 * whole list, and healPath cuts it at the first break; containsEdge and removeEdge look entries up
 * by edge id. The created date is read and written through the custom date deserializer and
 * serializer, and getMode and getSource fill in defaults when unset.
 */
package com.zalridex.common.framework.graph.model;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.zalridex.common.framework.graph.utils.PathInfoDateDeserializer;
import com.zalridex.common.framework.graph.utils.PathInfoDateSerializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PathInfo implements GraphEntity {

    private static final String TAG = "GRAPH PATH INFO";

    public static final String SOURCE_APP_ANDROID = "SOURCE_APP_ANDROID";
    public static final String SOURCE_WEB_QUAL = "SOURCE_WEB_QUAL";

    public static final String MODE_DEFAULT = "MODE_DEFAULT";
    public static final String MODE_FORCE_SERVER_INITIAL = "MODE_FORCE_SERVER_INITIAL";

    /**
     * Copied onto every Path that addEdge builds, so set it before adding edges or the new paths
     * carry 0.
     */
    private int graphVersionCode;
    /**
     * Null means unset: getSource then reports SOURCE_APP_ANDROID, so the field and its getter can
     * differ; mode works the same way with MODE_DEFAULT.
     */
    private String source;
    private String mode;

    @JsonSerialize(using = PathInfoDateSerializer.class)
    @JsonDeserialize(using = PathInfoDateDeserializer.class)
    private Date created;

    /**
     * Ordered oldest first, and the last element is the current item. The getter returns this live
     * list, so entries added through it skip the chain check in addPath.
     */
    List<Path> pathList;

    public PathInfo() {
        pathList = new ArrayList<Path>();
    }

    /**
     * Returns false for a null edge or for an edge that does not continue the chain. The Path is
     * built in either case but is kept only if addPath appends it.
     */
    public boolean addEdge(Edge edge) {
        boolean added = false;

        if(edge == null) {
            return added;
        }

        Path path = new Path();
        path.setEdgeId(edge.getId());
        path.setEdge(edge);
        // Stamped with the version current at the time of adding, so changing it later does not
        // touch existing entries.
        path.setGraphVersionCode(getGraphVersionCode());
        path.setCreated(new Date());

        added = addPath(path);

        return added;
    }

    public boolean addPath(Path newPath) {
        boolean added = false;

        if(newPath == null) {
            return added;
        }

        // An edge is required because both the chain check and the stored edge id come from it.
        if(newPath.getEdge() == null) {
            return added;
        }

        Edge edge = newPath.getEdge();

        if(safeToAddEdge(edge)) {
            // Overwrites any edge id the caller set, so a stored id always matches its wrapped
            // edge; containsEdge and removeEdge rely on this.
            newPath.setEdgeId(edge.getId());
            pathList.add(newPath);
            added = true;
        }
        return added;
    }

    /**
     * Linear scan that stops at the first match. edgeId is passed to equals, so a null argument
     * matches nothing and the result is false.
     */
    public boolean containsEdge(String edgeId) {
        boolean exists = false;

        if(getSize() > 0) {
            for (Path path : pathList) {
                if(path.getEdgeId().equals(edgeId)) {
                    exists = true;
                    break;
                }
            }
        }

        return exists;
    }

    public Date getCreated() {
        return created;
    }

    /**
     * Returns the last path, or null when the list is empty or null. JsonIgnore keeps this derived
     * value out of the JSON.
     */
    @JsonIgnore
    public Path getCurrentItem() {
        Path current = null;

        if (pathList != null) {
            if (pathList.size() > 0) {
                current = pathList.get(getSize() - 1);
            }
        }

        return current;
    }

    public int getGraphVersionCode() {
        return graphVersionCode;
    }

    public String getMode() {
        if(mode == null) {
            return MODE_DEFAULT;
        }
        return mode;
    }

    public List<Path> getPathList() {
        return pathList;
    }

    @JsonIgnore
    public int getSize() {
        int size = 0;

        if (pathList != null) {
            size = pathList.size();
        }

        return size;
    }

    public String getSource() {
        if(source == null) {
            return SOURCE_APP_ANDROID;
        }
        return source;
    }

    /**
     * Keeps the longest valid prefix: from the first entry whose source differs from the previous
     * target, that entry and every later one are dropped, even if later ones link up again. For
     * example, A→B, B→C, D→E, E→F keeps only the first two, because index 2 breaks the chain and
     * indices 2 and 3 are removed.
     */
    public void healPath() {

        if(getSize() <= 0) {
            return;
        }

        Edge prev = null;
        List<Integer> invalidIndexList = new ArrayList<Integer>();
        boolean broken = false;

        for(int i=0; i<pathList.size(); i++) {
            Path item = pathList.get(i);
            Edge current = item.getEdge();

            // The first entry has no predecessor, so it is never marked.
            if(prev != null) {
                //if the previous item was already found to be broken, then mark the current items as broken as well
                if(!broken) {
                    if(!prev.getVrtTarget().equals(current.getVrtSource())) {
                        broken = true;
                    }
                }

                if(broken) {
                    invalidIndexList.add(i);
                }
            }
            prev = current;
        }

        // Indices were collected in ascending order. Removing the highest first keeps the lower
        // indices pointing at the same entries.
        Collections.reverse(invalidIndexList); //removing from the end gracefully

        for(int index : invalidIndexList) {
            // index is a primitive int, so List.remove(int) removes by position rather than by
            // matching an Integer value.
            pathList.remove(index);
        }
    }

    /**
     * True for an empty list. Otherwise it stops and logs at the first pair where the previous
     * target differs from the current source. This compares the vertex values with equals, while
     * safeToAddEdge compares their ids.
     */
    @JsonIgnore
    public boolean isValidChain() {
        boolean valid = true;

        int size = getSize();

        if(size <= 0) {
            return valid;
        }

        Edge prev = null;

        for(Path item : pathList) {
            Edge current = item.getEdge();
            if(prev != null) {
                if(!prev.getVrtTarget().equals(current.getVrtSource())) {
                    Log.i(TAG, "Error in chain : \n" + prev + "\n" + current);
                    valid = false;
                    break;
                }
            }
            prev = current;
        }

        return valid;
    }

    /**
     * Removes every path with this edge id, not just the first. It does not re-check the chain, so
     * removing a middle edge can leave a list that isValidChain rejects; healPath can then trim
     * it.
     */
    public void removeEdge(String edgeId) {

        if(getSize() > 0) {
            List<Integer> removeMe = new ArrayList<Integer>();
            int sz = pathList.size();

            for(int i=0; i<sz; i++) {
                Path p = pathList.get(i);
                if(p.getEdgeId().equals(edgeId)) {
                    removeMe.add(i);
                }
            }

            Collections.reverse(removeMe);

            for(int i=0; i<removeMe.size(); i++) {
                // Unboxed to int so that remove works by position.
                int index = removeMe.get(i);
                pathList.remove(index);
            }
        }

    }

    /**
     * Accepts any non-null edge when the list is empty. Otherwise the new edge's source id must
     * equal the last edge's target id: after X→Y, the edge Y→Z is accepted and Z→Y is rejected.
     */
    public boolean safeToAddEdge(Edge edge) {

        boolean safe = false;

        if(edge == null) {
            return safe;
        }

        Path currentItem = getCurrentItem();

        if(currentItem != null) {
            Edge sourceEdge = currentItem.getEdge();
            if(edge.getVrtSourceId().equals(sourceEdge.getVrtTargetId())) {
                safe = true;
            }
        } else {
            //this is the first item being added to the path
            safe = true;
        }

        return safe;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setGraphVersionCode(int graphVersionCode) {
        this.graphVersionCode = graphVersionCode;
    }



    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
