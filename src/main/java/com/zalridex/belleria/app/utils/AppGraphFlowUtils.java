/*
 * Finds a block edge for a graph node or action and logs the analytics events configured on them.
 * The getQualBlockEdge overloads pull the map from a form, generic form or inline Config, or from
 * an Action, and share one lookup by eligible type. The logMilestoneEvent overloads read each
 * object's event id, attributes and milestone flag, and resolve the attributes against the last
 * known profile through mergeEventAttributes. They then pass everything to logEvent, which adds
 * graph version fields and sends the event. Exceptions on this logging path are recorded with
 * Crashlytics rather than thrown.
 */
package com.zalridex.belleria.app.utils;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.graph.model.Config;
import com.zalridex.common.framework.graph.model.EdgeConfig;
import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.common.framework.graph.model.InlineConfig;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.x5.template.Chunk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AppGraphFlowUtils {


    /**
     * These four keys are written into every event that logEvent sends, ahead of the caller's
     * attributes.
     */
    public static final String PARAM_KEY_PATH_GRAPH_VERSION_CODE = "PATH_GRAPH_VERSION_CODE";
    public static final String PARAM_KEY_USED_GRAPH_VERSION_CODE = "USED_GRAPH_VERSION_CODE";
    public static final String PARAM_KEY_PATH_APP_VERSION_NAME = "PATH_APP_VERSION_NAME";
    public static final String PARAM_KEY_PATH_APP_VERSION_CODE = "PATH_APP_VERSION_CODE";

    /**
     * Only form, generic form and inline configs supply a map. Any other Config type leaves it
     * null, so the result is null.
     */
    public static String getQualBlockEdge(Config config, List<String> eligibleTypes) {
        if (config == null) return null;
        Map<String, String> qualBlockEdgeMap = null;

        if (config instanceof FormConfig)
            qualBlockEdgeMap = ((FormConfig) config).getQualBlockEdgeMap();
        else if (config instanceof GenericFormConfig)
            qualBlockEdgeMap = ((GenericFormConfig) config).getQualBlockEdgeMap();
        else if (config instanceof InlineConfig)
            qualBlockEdgeMap = ((InlineConfig) config).getQualBlockEdgeMap();
        return getQualBlockEdge(qualBlockEdgeMap, eligibleTypes);
    }

    private static void logEvent(String eventId) {
        logEvent(eventId, null, false);
    }

    /**
     * The node is logged before the edge, and either one may be null on its own.
     */
    public static void logMilestoneEvent(final Config node, final Action edge) {
        if (node != null)
            logMilestoneEvent(node);
        if (edge != null)
            logMilestoneEvent(edge);
    }

    /**
     * Builds a Chunk template with one tag per attribute, NULL as each tag's default, and the last
     * known profile bound as customer_data. For [a, b] the template is
     * "{$customer_data.a:NULL},{$customer_data.b:NULL}". The
     * rendered text is split on commas and paired with the attributes by position. The map stays
     * empty when there are no attributes or no profile. Exceptions are recorded, never thrown.
     */
    public static Map mergeEventAttributes(List<String> attributes) {
        Map attributesMap = new HashMap();
        try {
            if (attributes != null && attributes.size() > 0) {
                StringBuilder s = new StringBuilder();
                boolean first = true;
                for (String str : attributes) {
                    if (first) {
                        first = false;
                    } else {
                        s.append(",");
                    }
                    s.append("{$customer_data.");
                    s.append(str);
                    s.append(":NULL}");
                }
                if (MTApplication.getInstance().getPreferences().getLastKnownProfile() != null) {
                    Chunk chunk = new Chunk();
                    chunk.append(s.toString());
                    chunk.setToBean("customer_data", MTApplication.getInstance().getPreferences().getLastKnownProfile());
                    String str = chunk.toString();
                    if (str != null) {
                        String[] arr = str.split(",");
                        // A rendered value that itself contains a comma adds a piece. The count
                        // then no longer matches the attributes, and the map stays empty.
                        if (arr != null && arr.length == attributes.size()) {
                            for (int i = 0; i < attributes.size(); i++) {
                                attributesMap.put(attributes.get(i), arr[i]);
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return attributesMap;
    }

    /**
     * Nothing is sent when the event id is null or empty. Attributes are merged after the version
     * fields, so an attribute with the same key replaces that field. The same JSON goes to
     * logEventNow and, for milestone events, to logMilestone as well.
     */
    private static void logEvent(String eventId, Map eventProperties, boolean isMileStoneEvent) {
        try {
            if (!TextUtils.isEmpty(eventId)) {
                Map params = new HashMap();
                params.put(PARAM_KEY_PATH_GRAPH_VERSION_CODE, String.valueOf(ConfigurationManager.getInstance().getPathGraphVersion()));
                params.put(PARAM_KEY_USED_GRAPH_VERSION_CODE, String.valueOf(ConfigurationManager.getInstance().getGraphVersionCode()));
                params.put(PARAM_KEY_PATH_APP_VERSION_NAME, "4.5.0");
                params.put(PARAM_KEY_PATH_APP_VERSION_CODE, String.valueOf(451));
                if (eventProperties != null && eventProperties.size() > 0)
                    params.putAll(eventProperties);
                JSONObject eventJson = new JSONObject(params);
                EventLogger.logEventNow(eventId, eventJson);
                if (isMileStoneEvent) {
                    EventLogger.logMilestone(eventId, eventJson);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Applies the same lookup to the action's own map; a null action gives null.
     */
    public static String getQualBlockEdge(Action action, List<String> eligibleTypes) {
        if (action == null) return null;
        return getQualBlockEdge(action.getQualBlockEdgeMap(), eligibleTypes);
    }

    /**
     * Returns the value for the first type in eligibleTypes that has a non-null entry, so list
     * order decides, not map order. Types [A, B] with the map {B: x, A: y} give y, and types [C]
     * give null. A null or empty map or list gives null.
     */
    private static String getQualBlockEdge(Map<String, String> qualBlockEdgeMap, List<String> eligibleTypes) {
        if (qualBlockEdgeMap == null || qualBlockEdgeMap.size() == 0 || eligibleTypes == null || eligibleTypes.size() == 0)
            return null;
        if (qualBlockEdgeMap.size() > 0) {
            for (String eligibleType : eligibleTypes) {
                String blockEdge = qualBlockEdgeMap.get(eligibleType);
                if (blockEdge != null)
                    return blockEdge;
            }
        }
        return null;
    }

    /**
     * Routes to the typed overload by runtime type. The casts make the compiler pick that overload
     * instead of calling this method again. Any other Config type logs nothing.
     */
    public static void logMilestoneEvent(final Config node) {
        if (node != null) {
            if (node instanceof FormConfig)
                logMilestoneEvent((FormConfig) node);
            else if (node instanceof GenericFormConfig)
                logMilestoneEvent((GenericFormConfig) node);
            else if (node instanceof EdgeConfig)
                logMilestoneEvent((EdgeConfig) node);
            else if (node instanceof InlineConfig)
                logMilestoneEvent((InlineConfig) node);
        }
    }

    /**
     * Sends the form node's event with its profile-derived attributes, also as a milestone when
     * flagged. Failures in the node's getters are recorded too.
     */
    public static void logMilestoneEvent(final FormConfig node) {
        if (node == null) return;
        try {
            logEvent(node.getEventId(), mergeEventAttributes(node.getEventAttributes()), node.isMilestoneEvent());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same as the form overload, reading the generic form node.
     */
    public static void logMilestoneEvent(final GenericFormConfig node) {
        if (node == null) return;
        try {
            logEvent(node.getEventId(), mergeEventAttributes(node.getEventAttributes()), node.isMilestoneEvent());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same as the form overload, reading the inline node.
     */
    public static void logMilestoneEvent(final InlineConfig node) {
        if (node == null) return;
        try {
            logEvent(node.getEventId(), mergeEventAttributes(node.getEventAttributes()), node.isMilestoneEvent());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same as the form overload, reading the edge config.
     */
    public static void logMilestoneEvent(final EdgeConfig node) {
        if (node == null) return;
        try {
            logEvent(node.getEventId(), mergeEventAttributes(node.getEventAttributes()), node.isMilestoneEvent());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * An action goes through the same path as a node, using its own event id, attributes and
     * milestone flag.
     */
    public static void logMilestoneEvent(final Action edge) {
        if (edge == null) return;
        try {
            logEvent(edge.getEventId(), mergeEventAttributes(edge.getEventAttributes()), edge.isMilestoneEvent());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
