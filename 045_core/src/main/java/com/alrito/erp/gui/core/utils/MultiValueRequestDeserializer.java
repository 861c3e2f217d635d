/*
 * Deserializes a JSON object into a MultiValueRequest by converting each registered top-level
 * field to the class registered for its key. Callers chain add calls to register key/class pairs,
 * and deserialize then reads the whole object once and converts one field per pair.
 */
package com.alrito.erp.gui.core.utils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.alrito.erp.gui.core.shared.validation.MultiValueRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MultiValueRequestDeserializer extends JsonDeserializer<MultiValueRequest> {

	private final Map<String,Class<?>> classes = new HashMap<>();
	
	public <T> MultiValueRequestDeserializer add(String key, Class<T> klass) {
		classes.put(key, klass);
		return this;
	}
	
	@Override
	public MultiValueRequest deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
	    // The parser's codec must be an ObjectMapper, or this cast throws; that mapper then
	    // converts each field.
	    ObjectMapper objectMapper = (ObjectMapper) p.getCodec();
	    // The input must be a JSON object; an array or scalar fails this cast.
	    ObjectNode node = (ObjectNode) p.readValueAsTree();
	    MultiValueRequest result = new MultiValueRequest();
	    for (var entry: classes.entrySet()) {
	    	result.put(entry.getKey(), objectMapper.treeToValue(node.get(entry.getKey()), entry.getValue()));
	    	node.remove(entry.getKey());
	    }
	    return result;
	}

}
