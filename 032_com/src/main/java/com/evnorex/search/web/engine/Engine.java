package com.evnorex.search.web.engine;

import com.evnorex.core.search.engine.context.EngineContext;

/** A web search engine that the installation registers: its name and its three texts. */
public class Engine {
    private final String[] values;

    public Engine(String name, String title, String description, String query) {
        values = new String[] {name, title, description, query};
    }

    /** The engine's values; a missing one is null only when nulls are to be written. */
    public String[] getValues(boolean writeNull, EngineContext context) {
        String[] result = values.clone();
        for (int i = 0; !writeNull && i < result.length; i++) {
            if (result[i] == null) {
                result[i] = "";
            }
        }
        return result;
    }

    /** Whether the named engine is this one; it serves every extension. */
    public boolean isEnabled(String engine, String extension) {
        return values[0] != null && values[0].equalsIgnoreCase(engine);
    }
}
