/*
 * Evaluates a script with Rhino: each call enters a Context, builds a fresh scope holding the
 * parameters, runs the script and converts the result to a Java object. Compiled scripts may be
 * cached by their text and reused across calls and threads.
 */
package com.alrito.common.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;

/**
 * Runs the system's formula scripts (JavaScript, e.g. "l * w * h") with named parameters; numbers
 * come back as Double.
 */
public class NamaScriptUtil {

	private static final Map<String, Script> compiledScripts = new ConcurrentHashMap<>();

	public static Object runScript(String script, Map<String, Object> parameters, boolean keepCompiled) {
		Context context = Context.enter();
		try {
			Scriptable scope = context.initStandardObjects();
			// Every Number becomes a double so script arithmetic works on JavaScript numbers;
			// other values are wrapped for the script.
			parameters.forEach((name, value) -> scope.put(name, scope, value instanceof Number number ? number.doubleValue() : Context.javaToJS(value, scope)));
			// The cache key is the full script text, so each distinct formula is compiled once and
			// then kept; false compiles anew each time.
			Script compiled = keepCompiled ? compiledScripts.computeIfAbsent(script, s -> context.compileString(s, "formula", 1, null))
					: context.compileString(script, "formula", 1, null);
			return Context.jsToJava(compiled.exec(context, scope), Object.class);
		} finally {
			Context.exit();
		}
	}
}
