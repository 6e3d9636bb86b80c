/*
 * Turns a graph JSON stream into a Graph. Jackson first fills a GraphFile: unknown keys are
 * ignored and comments are allowed. Header fields, vertices and edges are then copied into a new
 * Graph. attachConfigRefs resolves each edge's and vertex's ref against the config lists by id.
 * The config lists stay on the GraphFile, which parseGraph drops, so the Graph keeps only the
 * configs reached through its edges and vertices.
 */
package com.zalridex.common.framework.graph.model;

import android.util.Log;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zalridex.common.framework.graph.Graph;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Maps Graph file to Graph object
 */
public class GraphFile {

	private String name;
	private String version;
	private int versionCode;
	private List<Integer> compatibleVersionCodes;
	private GraphOptions options;
	private List<Edge> edges;
	private List<Vertex> vertices;
	/**
	 * Each config list is searched linearly by id. A null list, meaning the key is absent from the
	 * JSON, makes every lookup on it return null.
	 */
	private List<ActionConfig> actionConfigList;
	private List<EdgeConfig> edgeConfigList;
	private List<FormConfig> formConfigList;
	private List<GenericFormConfig> genericFormConfigList;
	private List<InfoCardConfig> infoCardConfigList;
	private List<InlineConfig> inlineConfigList;
	private List<ProgressConfig> progressConfigList;


	/**
	 * Jackson's readValue needs this no-argument constructor to create the instance.
	 */
	public GraphFile() { }


	/**
	 * Read and mapping errors surface as IOException, since Jackson's processing exceptions extend
	 * it. No partial Graph is returned then.
	 */
	public static Graph parseGraph(InputStream graphJsonStream) throws IOException  {
		Graph graph = new Graph();

		ObjectMapper objectMapper = new ObjectMapper();
		// Without this, any JSON key without a matching property would abort the whole parse.
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		objectMapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true);

		GraphFile graphFile = objectMapper.readValue(graphJsonStream, GraphFile.class);
		graph.setName(graphFile.getName());
		graph.setVersion(graphFile.getVersion());
		graph.setVersionCode(graphFile.getVersionCode());
		graph.setCompatibleVersionCodes(graphFile.getCompatibleVersionCodes());
		graph.setOptions(graphFile.getOptions());
		// attachConfigRefs reads the edges and vertices back from the Graph, so these two calls
		// must come before it.
		graph.addVertices(graphFile.getVertices());
		graph.addEdges(graphFile.getEdges());

		// Attach configs.
		attachConfigRefs(graph, graphFile);

		return graph;
	}

	/**
	 * A lookup that finds nothing still calls the setter with null, so unmatched refs leave edges
	 * and vertices with a null config rather than an old one.
	 */
	private static void attachConfigRefs(Graph graph, GraphFile graphFile) {
		List<EdgeConfig> edgeConfigs = graphFile.getEdgeConfigList();

		List<Edge> edges = graph.getEdges();
		if (edges != null) {
			for (Edge edge : edges) {
				// The edge's ref, not its id, is matched against EdgeConfig ids.
				EdgeConfig edgeConfig = graphFile.findEdgeConfigById(edge.getRef());
				edge.setEdgeConfig(edgeConfig);
			}
		}

		List<Vertex> vertices = graph.getVertices();
		if (vertices != null) {
			for (Vertex vertex : vertices) {
				// Types are compared with equals against fixed literals. A null or unlisted type
				// matches no branch and leaves refConfig unset. A type string equals at most one
				// literal, so at most one branch runs per vertex.
				if ("TYPE_ACTION".equals(vertex.getType())) {
					ActionConfig actionConfig = graphFile.findActionConfigById(vertex.getRef());
					vertex.setRefConfig(actionConfig);
				}
				if ("TYPE_FORM".equals(vertex.getType())) {
					Log.d("CHECK", "Ref: " + vertex.getRef());
					FormConfig formConfig = graphFile.findFormConfigById(vertex.getRef());
					// The config object is shared. If vertices "a" and "b" both refer to the same
					// form id, vertexId ends as "b", the later one in list order.
					if (formConfig != null) { formConfig.setVertexId(vertex.getId()); }
					vertex.setRefConfig(formConfig);
				}
				if ("TYPE_GENERIC_FORM".equals(vertex.getType())) {
					GenericFormConfig genericFormConfig = graphFile.findGenericFormConfigById(vertex.getRef());
					if (genericFormConfig != null) { genericFormConfig.setVertexId(vertex.getId()); }
					vertex.setRefConfig(genericFormConfig);
				}
				if ("TYPE_INFO_CARD".equals(vertex.getType())) {
					InfoCardConfig infoCardConfig = graphFile.findInfoCardConfigById(vertex.getRef());
					if (infoCardConfig != null) { infoCardConfig.setVertexId(vertex.getId()); }
					vertex.setRefConfig(infoCardConfig);
				}
				if ("TYPE_INLINE".equals(vertex.getType())) {
					InlineConfig inlineConfig = graphFile.findInlineConfigById(vertex.getRef());
					if (inlineConfig != null) { inlineConfig.setVertexId(vertex.getId()); }
					vertex.setRefConfig(inlineConfig);
				}

				// Runs for every vertex whatever its type, and keys on the vertex's own id, not
				// its ref. Vertex id "v1" with ref "f1" gets the ProgressConfig whose id is "v1".
				ProgressConfig progressConfig = graphFile.findProgressConfigById(vertex.getId());
				vertex.setProgressConfig(progressConfig);
			}
		}
	}




	/**
	 * Returns the first element whose id equals the argument, so the earliest of duplicate ids
	 * wins. A null list or null id gives null, and elements with a null id never match. The other
	 * find methods below follow the same rule on their own list.
	 */
	public ActionConfig findActionConfigById(String id) {
		if (actionConfigList  == null) { return null; }
		if (id == null) { return null; }
		for (ActionConfig obj : actionConfigList ) {
			if (id.equals(obj.getId())) {
				return obj;
			}
		}
		return null;
	}
	public EdgeConfig findEdgeConfigById(String id) {
		if (edgeConfigList  == null) { return null; }
		if (id == null) { return null; }
		for (EdgeConfig obj : edgeConfigList ) {
			if (id.equals(obj.getId())) {
				return obj;
			}
		}
		return null;
	}
	public FormConfig findFormConfigById(String id) {
		if (formConfigList  == null) { return null; }
		if (id == null) { return null; }
		for (FormConfig obj : formConfigList ) {
			if (id.equals(obj.getId())) {
				return obj;
			}
		}
		return null;
	}
	public GenericFormConfig findGenericFormConfigById(String id) {
		if (genericFormConfigList  == null) { return null; }
		if (id == null) { return null; }
		for (GenericFormConfig obj : genericFormConfigList ) {
			if (id.equals(obj.getId())) {
				return obj;
			}
		}
		return null;
	}
	public InfoCardConfig findInfoCardConfigById(String id) {
		if (infoCardConfigList  == null) { return null; }
		if (id == null) { return null; }
		for (InfoCardConfig obj : infoCardConfigList ) {
			if (id.equals(obj.getId())) {
				return obj;
			}
		}
		return null;
	}
	public InlineConfig findInlineConfigById(String id) {
		if (inlineConfigList  == null) { return null; }
		if (id == null) { return null; }
		for (InlineConfig obj : inlineConfigList ) {
			if (id.equals(obj.getId())) {
				return obj;
			}
		}
		return null;
	}
	public ProgressConfig findProgressConfigById(String id) {
		if (progressConfigList  == null) { return null; }
		if (id == null) { return null; }
		for (ProgressConfig obj : progressConfigList ) {
			if (id.equals(obj.getId())) {
				return obj;
			}
		}
		return null;
	}

	public List<ActionConfig> getActionConfigList() {
		return actionConfigList;
	}

	public List<Integer> getCompatibleVersionCodes() {
		return compatibleVersionCodes;
	}

	public List<EdgeConfig> getEdgeConfigList() {
		return edgeConfigList;
	}

	public List<Edge> getEdges() {
		return edges;
	}

	public List<FormConfig> getFormConfigList() {
		return formConfigList;
	}

	public List<GenericFormConfig> getGenericFormConfigList() {
		return genericFormConfigList;
	}

	public List<InfoCardConfig> getInfoCardConfigList() {
		return infoCardConfigList;
	}

	public List<InlineConfig> getInlineConfigList() {
		return inlineConfigList;
	}

	public String getName() {
		return name;
	}

	public GraphOptions getOptions() {
		return options;
	}

	public List<ProgressConfig> getProgressConfigList() {
		return progressConfigList;
	}

	public String getVersion() {
		return version;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public List<Vertex> getVertices() {
		return vertices;
	}

	/**
	 * Jackson fills properties through these setters, so JSON keys must match the names they
	 * imply, such as actionConfigList or vertices.
	 */
	public void setActionConfigList(List<ActionConfig> actionConfigList) {
		this.actionConfigList = actionConfigList;
	}

	public void setCompatibleVersionCodes(List<Integer> compatibleVersionCodes) {
		this.compatibleVersionCodes = compatibleVersionCodes;
	}

	public void setEdgeConfigList(List<EdgeConfig> edgeConfigList) {
		this.edgeConfigList = edgeConfigList;
	}

	public void setEdges(List<Edge> edges) {
		this.edges = edges;
	}

	public void setFormConfigList(List<FormConfig> formConfigList) {
		this.formConfigList = formConfigList;
	}

	public void setGenericFormConfigList(List<GenericFormConfig> genericFormConfigList) {
		this.genericFormConfigList = genericFormConfigList;
	}

	public void setInfoCardConfigList(List<InfoCardConfig> infoCardConfigList) {
		this.infoCardConfigList = infoCardConfigList;
	}

	public void setInlineConfigList(List<InlineConfig> inlineConfigList) {
		this.inlineConfigList = inlineConfigList;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOptions(GraphOptions options) {
		this.options = options;
	}

	public void setProgressConfigList(List<ProgressConfig> progressConfigList) {
		this.progressConfigList = progressConfigList;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVertices(List<Vertex> vertices) {
		this.vertices = vertices;
	}

}
