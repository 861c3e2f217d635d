/*
 * Splits a util spec into class name and raw params and joins them back, builds the utils.html
 * link that carries the spec, creates a util by reflection and builds a util's descriptor map.
 * Params converts between a map of values and the raw params text after the "?".
 */
package com.alrito.common.utilities.runs;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.alrito.common.utilities.NamaUtil;

/** A util's spec is its class name, then "?" and its raw params ("name=value&..." url-encoded) when it has any. */
public class NamaUtilDescriptors {

    /**
     * Cuts at the first '?', so "a.B?x=1" gives "a.B"; a spec without '?' is all class name.
     */
    public static String classNameOf(String spec) {
        int at = spec.indexOf('?');
        return at < 0 ? spec : spec.substring(0, at);
    }

    public static String rawParamsOf(String spec) {
        int at = spec.indexOf('?');
        return at < 0 ? "" : spec.substring(at + 1);
    }

    public static String specOf(String className, String rawParams) {
        // Null or empty params give the bare class name, which classNameOf and rawParamsOf split
        // back the same way.
        return rawParams == null || rawParams.isEmpty() ? className : className + "?" + rawParams;
    }

    public static NamaUtil instantiate(String className) throws ReflectiveOperationException {
        // Needs a no-argument constructor; a class that is not a NamaUtil fails the cast with
        // ClassCastException, not ReflectiveOperationException.
        return (NamaUtil) Class.forName(className).getDeclaredConstructor().newInstance();
    }

    public static Map<String, Object> describe(NamaUtil util, String tier) {
        Map<String, Object> descriptor = new LinkedHashMap<>();
        descriptor.put("utilClass", util.getClass().getName());
        descriptor.put("name", util.getClass().getSimpleName());
        descriptor.put("tier", tier);
        return descriptor;
    }

    public static Params paramsOf(NamaUtil util) {
        return new Params();
    }

    /** The url that runs the util with the raw params, relative or absolute to the server root. */
    public static String classicUrl(String className, String rawParams, boolean relative) {
        // The whole spec is encoded as one value, so "a.B?x=1" becomes "util=a.B%3Fx%3D1" and the
        // params' own '&' cannot split the outer query.
        String query = "util=" + URLEncoder.encode(specOf(className, rawParams), StandardCharsets.UTF_8);
        return (relative ? "" : "/") + "utils.html?" + query;
    }

    /** Turns a util's parameter values into raw params and back. */
    public static class Params {
        /**
         * Each key and value is encoded on its own and pairs are joined in the map's order; a null
         * value becomes "", so {x: "a b", y: null} gives "x=a+b&y=".
         */
        public String encode(Map<String, String> values) {
            StringBuilder raw = new StringBuilder();
            for (Map.Entry<String, String> e : values.entrySet()) {
                if (raw.length() > 0)
                    raw.append('&');
                raw.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), StandardCharsets.UTF_8));
            }
            return raw.toString();
        }

        /**
         * Splits on '&', then each pair at its first '='; a pair without '=' maps to "" and a
         * repeated key keeps its last value.
         */
        public Map<String, String> decode(String raw) {
            Map<String, String> values = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty())
                return values;
            for (String pair : raw.split("&")) {
                int at = pair.indexOf('=');
                String key = at < 0 ? pair : pair.substring(0, at);
                values.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
            }
            return values;
        }
    }
}
