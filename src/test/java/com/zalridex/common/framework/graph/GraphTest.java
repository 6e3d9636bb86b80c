package com.zalridex.common.framework.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zalridex.common.framework.graph.model.Edge;
import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.common.framework.graph.model.GraphEntity;
import com.zalridex.common.framework.graph.model.PathInfo;
import com.zalridex.common.framework.graph.model.Vertex;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The qualification graph the chat screen walks: read from its JSON file, the flow starts at the
 * root form, follows only edges that continue the path, and a saved path restores the same flow.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphTest {

    private static final String GRAPH = """
            { "name": "qualification", "versionCode": 3,
              // forms the user fills in order
              "vertices": [
                {"id": "v_profile", "type": "TYPE_FORM", "ref": "f_profile", "root": true},
                {"id": "v_income", "type": "TYPE_FORM", "ref": "f_income"},
                {"id": "v_done", "type": "TYPE_INFO_CARD", "ref": "i_done"}],
              "edges": [
                {"id": "e_income", "vrtSourceId": "v_profile", "vrtTargetId": "v_income", "ref": "ec_thanks"},
                {"id": "e_done", "vrtSourceId": "v_income", "vrtTargetId": "v_done"},
                {"id": "e_dangling", "vrtSourceId": "v_done", "vrtTargetId": "v_nowhere"}],
              "formConfigList": [
                {"id": "f_profile", "title": "Profile",
                 "preMessages": [{"type": "TYPE_RECEIVED", "message": "Tell us about you"}]},
                {"id": "f_income", "title": "Income"}],
              "infoCardConfigList": [{"id": "i_done"}],
              "edgeConfigList": [{"id": "ec_thanks",
                 "messages": [{"type": "TYPE_SENT", "message": "Thanks {$name}", "template": true}]}]
            }""";

    @Test
    public void theFlowFollowsLinkedEdgesFromTheRootAndIsRestoredFromTheSavedPath() throws Exception {
        Graph graph = parse();
        Vertex root = graph.getRootVertex();
        assertEquals("v_profile", root.getId());
        assertEquals("Tell us about you",
                ((FormConfig) root.getRefConfig()).getPreMessages().get(0).getMessage());
        assertTrue(graph.findEdgeById("e_income").getEdgeConfig().getMessages().get(0).isTemplate());
        assertEquals(2, graph.getEdges().size());
        assertEquals(ids(root), ids(graph.getFlow().toArray(new GraphEntity[0])));

        assertEquals(2, graph.addFlow("e_income").size());
        assertTrue(graph.addFlow("e_income").isEmpty());
        assertEquals(2, graph.addFlow("e_done").size());
        List<String> flow = ids(graph.getFlow().toArray(new GraphEntity[0]));
        assertEquals(List.of("v_profile", "e_income", "v_income", "e_done", "v_done"), flow);

        ObjectMapper mapper = new ObjectMapper();
        String saved = mapper.writeValueAsString(graph.getPathInfo());
        Graph reopened = parse();
        reopened.setPathInfo(mapper.readValue(saved, PathInfo.class));
        assertEquals(flow, ids(reopened.getFlow().toArray(new GraphEntity[0])));
        assertEquals(3, reopened.getPathInfo().getGraphVersionCode());
    }

    @Test
    public void aFormWhoseConfigIsMissingLeavesTheRestOfTheGraphParsed() throws Exception {
        Graph graph = parse(GRAPH.replace("\"f_income\", \"title\"", "\"f_other\", \"title\""));
        assertEquals("Profile", ((FormConfig) graph.getRootVertex().getRefConfig()).getTitle());
        assertNull(graph.findVertexById("v_income").getRefConfig());
    }

    private static Graph parse() throws Exception {
        return parse(GRAPH);
    }

    private static Graph parse(String json) throws Exception {
        return Graph.parseGraph(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
    }

    private static List<String> ids(GraphEntity... entities) {
        List<String> ids = new ArrayList<>();
        for (GraphEntity entity : entities) {
            ids.add(entity instanceof Edge ? ((Edge) entity).getId() : ((Vertex) entity).getId());
        }
        return ids;
    }
}
