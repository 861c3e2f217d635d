package pers.floret.huagem.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import me.clip.placeholderapi.PlaceholderAPI;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.JexlExpression;
import org.apache.commons.jexl3.JexlScript;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.runtime.setting.VarSetting;

/**
 * Stateless apart from one shared JEXL engine; callers reach it through get() rather than a
 * constructor.
 */
public final class JexlUtil {
    private JexlUtil() {
    }

    private static final JexlUtil instance = new JexlUtil();

    public static JexlUtil get() {
        return instance;
    }

    private final JexlEngine jexlEngine = new JexlBuilder().create();

    /**
     * The variables with the longest key first, so "&atk2" is replaced before "&atk" can take its
     * start.
     */
    public static List<Map.Entry<String, VarSetting>> longestFirst(Map<String, VarSetting> vars) {
        List<Map.Entry<String, VarSetting>> entries = new ArrayList<>(vars.entrySet());
        // Sorts by key length, descending. List.sort is stable, so keys of equal length keep the
        // map's iteration order.
        entries.sort(Comparator.comparingInt((Map.Entry<String, VarSetting> e) -> e.getKey().length()).reversed());
        return entries;
    }

    /**
     * Adapts a plain map to JEXL's context interface, so get, has and set all go straight to that
     * map.
     */
    private static class JexlContext implements org.apache.commons.jexl3.JexlContext {
        private final Map<String, Object> map;

        public JexlContext(Map<String, Object> map) {
            this.map = map;
        }

        @Override
        public Object get(String name) {
            return map.get(name);
        }

        @Override
        public void set(String name, Object value) {
            map.put(name, value);
        }

        @Override
        public boolean has(String name) {
            return map.containsKey(name);
        }
    }

    /**
     * Each "&key" is replaced in the text before parsing. The key is used as a regex; the value is
     * put in as it is.
     */
    public Object script(String script, @NotNull Map<String, VarSetting> vars) {

        // Example: with vars atk=5 and atk2=7, "&atk2+&atk" becomes "7+&atk" and then "7+5". In
        // the other order, "&atk" would first turn "&atk2" into "52".
        for (Map.Entry<String, VarSetting> entry : longestFirst(vars)) {
            String key = entry.getKey();
            // The value is inserted as the text of its toString(), so a string value becomes bare
            // code unless it already carries quotes.
            Object value = entry.getValue().getVar();
            script = script.replaceAll("&" + key, Matcher.quoteReplacement(value.toString()));
        }
        // A script may hold several statements, and execute returns the value of the last one.
        JexlScript jexlScript = jexlEngine.createScript(script);
        JexlContext context = new JexlContext(Collections.emptyMap());
        return jexlScript.execute(context);
    }

    public Object script(Player sender, String script, Map<String, VarSetting> vars) {
        // Placeholders are resolved before the "&key" substitution, so placeholder output that
        // contains "&key" is replaced too.
        String placeholders = PlaceholderAPI.setPlaceholders(sender, script);
        return script(placeholders, vars);
    }

    public Object script(Player sender, String script) {
        // With an empty map, only the placeholder step changes the text.
        return script(sender, script, Collections.emptyMap());
    }

    @NotNull
    public Number calculate(Player sender, String expression, Map<String, VarSetting> vars) {
        String placeholders = PlaceholderAPI.setPlaceholders(sender, expression);
        return calculate(placeholders, vars);
    }

    @NotNull
    public Number calculate(Player sender, String expression) {
        return calculate(sender, expression, Collections.emptyMap());
    }

    @NotNull
    public Number calculate(String expression, @NotNull Map<String, VarSetting> vars) {
        for (Map.Entry<String, VarSetting> entry : longestFirst(vars)) {
            String key = entry.getKey();
            Object value = entry.getValue().getVar();
            expression = expression.replaceAll("&" + key, Matcher.quoteReplacement(value.toString()));
        }

        // Unlike script, this accepts a single expression only.
        JexlExpression jexlExpression = jexlEngine.createExpression(expression);
        JexlContext context = new JexlContext(Collections.emptyMap());

        Object result = jexlExpression.evaluate(context);

        if (result instanceof Number) {
            return (Number) result;
        }
        // Any non-numeric result, such as a Boolean from "1 > 0", a string or null, is reported as
        // the Integer 0.
        return 0;
    }

}
