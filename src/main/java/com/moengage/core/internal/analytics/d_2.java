/*
 * Reads UTM traffic-source data from a deep-link Uri or an extras Bundle. c tries the Uri through
 * e, then the Bundle through d, and keeps the first result that TrafficSourceValidator does not
 * flag as empty. Each UTM field is found by f or g, which walk one of the static key lists, and
 * the caller's extra attribute keys are gathered by a or b. The six static lists are shared,
 * filled once by the static block, and only read afterwards.
 */
package com.moengage.core.internal.analytics;

import android.net.Uri;
import android.os.Bundle;

import com.moengage.core.internal.TrafficSourceValidator;
import com.moengage.core.internal.model.TrafficSourcePayload;
import com.moengage.core.internal.model.analytics.TrafficSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class d_2 {

	// Keys looked up, in order, for each UTM value
	public static final List<String> a = new ArrayList<>(2);

	public static final List<String> b = new ArrayList<>(2);

	public static final List<String> c = new ArrayList<>(2);

	public static final List<String> d = new ArrayList<>(2);

	public static final List<String> f = new ArrayList<>(2);

	public static final List<String> e = new ArrayList<>(2);

	static {
		a.add("utm_source");
		a.add("source");
		c.add("utm_campaign");
		c.add("campaign");
		b.add("utm_medium");
		b.add("medium");
		d.add("utm_id");
		d.add("id");
		e.add("utm_content");
		e.add("content");
		f.add("utm_term");
		f.add("term");
	}

	/**
	 * The Uri is tried first. The Bundle is read only if there is no Uri or paramsValidator.isEmpty
	 * flags the Uri result. Never returns null; falls back to an empty TrafficSource.
	 */
	public TrafficSource c(TrafficSourcePayload payload, Set<String> attributeKeys) {
		TrafficSourceValidator paramsValidator = new TrafficSourceValidator();
		TrafficSource utmParams = null;

		if (payload.getUri() != null) {
			utmParams = e(payload.getUri(), attributeKeys);
			if (paramsValidator.isEmpty(utmParams)) {
				utmParams = null;
			}
		}

		if (utmParams == null && payload.getExtras() != null) {
			utmParams = d(payload.getExtras(), attributeKeys);
			if (paramsValidator.isEmpty(utmParams)) {
				utmParams = null;
			}
		}

		// Falling back to an empty TrafficSource keeps the result non-null even with no Uri and no
		// extras.
		if (utmParams == null) {
			utmParams = new TrafficSource();
		}
		return utmParams;
	}

	/**
	 * The query parameter names are read once and shared by every lookup. The full Uri string is
	 * kept in the result.
	 */
	public TrafficSource e(Uri uri, Set<String> attributes) {
		Set<String> uriParams = uri.getQueryParameterNames();
		String source = f(uri, a, uriParams);
		String medium = f(uri, b, uriParams);
		String campaign = f(uri, c, uriParams);
		String id = f(uri, d, uriParams);
		String content = f(uri, e, uriParams);
		String term = f(uri, f, uriParams);

		// The extra map holds only the caller's attribute keys that appear in the query.
		return new TrafficSource(source, medium, campaign, id, content, term, uri.toString(),
				a(uri, uriParams, attributes));
	}

	/**
	 * Same lookups as e, but over Bundle keys, with no Uri string (null) in the result.
	 */
	public TrafficSource d(Bundle bundle, Set<String> attributes) {
		Set<String> bundleParams = bundle.keySet();

		String source = g(bundle, bundleParams, a);
		String medium = g(bundle, bundleParams, b);
		String campaign = g(bundle, bundleParams, c);
		String id = g(bundle, bundleParams, d);
		String content = g(bundle, bundleParams, e);
		String term = g(bundle, bundleParams, f);

		return new TrafficSource(source, medium, campaign, id, content, term, null,
				b(bundle, bundleParams, attributes));

	}

	/**
	 * The first key in list order that is present wins. With "?source=x&utm_source=y" and list a,
	 * the result is "y". It returns null if no key matches.
	 */
	public final String f(Uri uri, List<String> keys, Set<String> uriParams) {

		for (String key : keys) {
			if (uriParams.contains(key)) {
				return uri.getQueryParameter(key);
			}
		}
		return null;
	}

	/**
	 * Bundle.getString returns null when the stored value is not a String, so a non-String UTM
	 * value reads as missing.
	 */
	public final String g(Bundle bundle, Set<String> bundleParams, List<String> keys) {
		for (String key : keys) {
			if (bundleParams.contains(key)) {
				return bundle.getString(key);
			}
		}
		return null;
	}

	/**
	 * A null attribute set or null name set gives an empty map, never null; only attributes
	 * present in the query are added.
	 */
	public final HashMap<String, String> a(Uri uri, Set<String> uriParams,
			Set<String> attributes) {
		HashMap<String, String> extractedParams = new HashMap<>();
		if (attributes == null || uriParams == null) {
			return extractedParams;
		}

		for (String param : attributes) {
			if (uriParams.contains(param)) {
				extractedParams.put(param, uri.getQueryParameter(param));
			}
		}
		return extractedParams;
	}

	/**
	 * Same as a, but values come from Bundle.getString, so non-String values are stored as null.
	 */
	public final HashMap<String, String> b(Bundle bundle, Set<String> bundleParams,
			Set<String> attributes) {
		HashMap<String, String> extractedParams = new HashMap<>();
		if (attributes == null || bundleParams == null) {
			return extractedParams;
		}

		for (String param : attributes) {
			if (bundleParams.contains(param)) {
				extractedParams.put(param, bundle.getString(param));
			}
		}
		return extractedParams;
	}
}
