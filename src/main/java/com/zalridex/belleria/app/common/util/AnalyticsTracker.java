/*
 * Turns navigation-graph configs and actions into analytics events. Each track method takes an
 * event id, a list of attribute names and a milestone flag from its object. buildCustomerData
 * fills those attributes from the stored customer data through a Chunk template. sendEvent merges
 * the result with graph and app version fields into a JSONObject sent through EventlyFacade, and
 * sends it again as a milestone when flagged. getQualBlockEdge separately picks an edge from a
 * config's qual-block map.
 */
package com.zalridex.belleria.app.common.util;

import android.text.TextUtils;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.graph.model.Config;
import com.zalridex.common.framework.graph.model.EdgeConfig;
import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.common.framework.graph.model.InlineConfig;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.x5.template.Chunk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AnalyticsTracker {

    /**
     * Only FormConfig, GenericFormConfig and InlineConfig supply a qual-block map; any other
     * Config leaves the map null and yields null.
     */
    public static String getQualBlockEdge(Config config, List<String> unknownQualBlocks) {
        Map<String, String> qualBlockEdgeMap = null;
        if (config == null) {
            return null;
        }

        if (config instanceof FormConfig) {
            qualBlockEdgeMap = ((FormConfig) config).getQualBlockEdgeMap();
        } else if (config instanceof GenericFormConfig) {
            qualBlockEdgeMap = ((GenericFormConfig) config).getQualBlockEdgeMap();
        } else if (config instanceof InlineConfig) {
            qualBlockEdgeMap = ((InlineConfig) config).getQualBlockEdgeMap();
        }

        return findQualBlockEdge(qualBlockEdgeMap, unknownQualBlocks);
    }

    /**
     * Returns the edge of the first entry of unknownQualBlocks, in list order, that has a non-null
     * mapping. For example, blocks [A, B] with map {B: e2, A: e1} give e1. A null or empty map or
     * list, or no match, gives null.
     */
    private static String findQualBlockEdge(Map<String, String> qualBlockEdgeMap, List<String> unknownQualBlocks) {
        if (qualBlockEdgeMap == null || qualBlockEdgeMap.size() == 0 || unknownQualBlocks == null) {
            return null;
        }

        if (unknownQualBlocks.size() == 0) {
            return null;
        }

        if (qualBlockEdgeMap.size() > 0) {
            for (String qualBlock : unknownQualBlocks) {
                String edge = qualBlockEdgeMap.get(qualBlock);
                if (edge != null) {
                    return edge;
                }
            }
        }
        return null;
    }

    public static void trackAction(Action action) {
        if (action == null) {
            return;
        }

        Map customerData = buildCustomerData(action.getEventAttributes());
        sendEvent(action.getEventId(), customerData, action.isMilestoneEvent());
    }

    /**
     * A config matching more than one of these types is tracked once, by the first matching
     * branch; other Config types send nothing.
     */
    public static void trackConfig(Config config) {
        if (config == null) {
            return;
        }

        if (config instanceof FormConfig) {
            trackFormConfig((FormConfig) config);
        } else if (config instanceof GenericFormConfig) {
            trackGenericFormConfig((GenericFormConfig) config);
        } else if (config instanceof EdgeConfig) {
            trackEdgeConfig((EdgeConfig) config);
        } else if (config instanceof InlineConfig) {
            trackInlineConfig((InlineConfig) config);
        }
    }

    /**
     * The config event is sent before the action event, and either argument may be null.
     */
    public static void trackConfigAndAction(Config config, Action action) {
        if (config != null) {
            trackConfig(config);
        }

        if (action != null) {
            trackAction(action);
        }
    }

    /**
     * Returns an empty map when there are no attributes, no stored customer data, or when the
     * rendered values cannot be matched one to one with the attributes.
     */
    public static Map buildCustomerData(List<String> eventAttributes) {

        Map customerData = new HashMap();

        if (eventAttributes != null && eventAttributes.size() > 0) {
            // template of the form {$customer_data.attr1:NULL},{$customer_data.attr2:NULL},... filled from the stored customer data
            StringBuilder template = new StringBuilder();
            boolean first = true;
            for (String attribute : eventAttributes) {
                if (first) {
                    first = false;
                } else {
                    template.append(",");
                }
                // For attributes [a, b] the template is "{$customer_data.a:NULL},{$customer_data.b:NULL}".
                template.append("{$customer_data.").append(attribute).append(":NULL}");
            }
            // Checked only after the template is built; a null customer-data record returns the
            // still-empty map.
            if (MTApplication.getInstance().getPreferences().getCustomerData() == null) {
                return customerData;
            }
            Chunk chunk = new Chunk();
            chunk.append(template.toString());
            // setToBean exposes the bean's properties under the customer_data prefix, so each tag
            // resolves to one property value.
            chunk.setToBean("customer_data", MTApplication.getInstance().getPreferences().getCustomerData());

            String parsedResult = chunk.toString();
            if (parsedResult != null) {
                // The rendered text is split on commas to recover one value per attribute. For
                // example, two attributes rendering to "Ann,Lee,30" give three pieces, the count
                // check fails, and the whole map comes back empty.
                String[] values = parsedResult.split(",");

                if (values == null || values.length != eventAttributes.size()) {
                    return customerData;
                }

                // Values are paired with attributes by position.
                for (int i = 0; i < eventAttributes.size(); i++) {
                    customerData.put(eventAttributes.get(i), values[i]);
                }
            }
        }

        return customerData;
    }

    /**
     * trackEdgeConfig, trackFormConfig, trackGenericFormConfig and trackInlineConfig differ only
     * in the type they read, and each ignores null.
     */
    public static void trackEdgeConfig(EdgeConfig edgeConfig) {
        if (edgeConfig == null) {
            return;
        }

        Map customerData = buildCustomerData(edgeConfig.getEventAttributes());
        sendEvent(edgeConfig.getEventId(), customerData, edgeConfig.isMilestoneEvent());
    }

    public static void trackFormConfig(FormConfig formConfig) {
        if (formConfig == null) {
            return;
        }

        Map customerData = buildCustomerData(formConfig.getEventAttributes());
        sendEvent(formConfig.getEventId(), customerData, formConfig.isMilestoneEvent());
    }

    public static void trackGenericFormConfig(GenericFormConfig genericFormConfig) {
        if (genericFormConfig == null) {
            return;
        }

        Map customerData = buildCustomerData(genericFormConfig.getEventAttributes());
        sendEvent(genericFormConfig.getEventId(), customerData, genericFormConfig.isMilestoneEvent());
    }

    public static void trackInlineConfig(InlineConfig inlineConfig) {
        if (inlineConfig == null) {
            return;
        }

        Map customerData = buildCustomerData(inlineConfig.getEventAttributes());
        sendEvent(inlineConfig.getEventId(), customerData, inlineConfig.isMilestoneEvent());
    }

    private static void sendEvent(String eventName, Map customerData, boolean isMilestone) {

        // Events with a null or empty name are dropped without any logging.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        // Version fields go in first, so a customer-data attribute with the same key, e.g.
        // PATH_APP_VERSION_CODE, overwrites them.
        Map map = new HashMap();
        map.put("PATH_GRAPH_VERSION_CODE", String.valueOf(MTApplication.getInstance().getPathGraphVersion()));
        map.put("USED_GRAPH_VERSION_CODE", String.valueOf(MTApplication.getInstance().getGraphVersionCode()));
        map.put("PATH_APP_VERSION_NAME", "2.7.1");
        map.put("PATH_APP_VERSION_CODE", String.valueOf(110));

        if (customerData != null && customerData.size() > 0) {
            map.putAll(customerData);
        }

        JSONObject customJsonParams = new JSONObject(map);

        EventlyFacade.logAndSendEvent(eventName, customJsonParams);

        // The milestone is sent in addition to the normal event, with the same parameters.
        if (isMilestone) {
            EventlyFacade.logMilestoneWithAttributes(eventName, customJsonParams);
        }
    }
}
