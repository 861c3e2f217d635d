package com.evnorex.core.search.engine.context;

/** What a search engine's values are asked for; the program's engines need nothing of it. */
public class EngineContext {
}
