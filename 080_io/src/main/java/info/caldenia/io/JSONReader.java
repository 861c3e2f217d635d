package info.caldenia.io;

import info.caldenia.attributes.AttributeInterface;
import info.caldenia.attributes.AttributeManager;
import info.caldenia.attributes.AttributeStructure;
import info.caldenia.base.Network;
import info.caldenia.base.SimpleMediator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.graphdrawing.graphml.P.V;
import org.graphdrawing.graphml.h.p;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

/**
 * Builds a network from a JSON object with a required "nodes" array and an optional "links" array.
 * Every node key becomes a node attribute.
 */
public class JSONReader {
	private final Network net;
	private final BufferedReader stream;
	private static final Logger logger = Logger.getLogger(JSONReader.class);


	public JSONReader(InputStream stream, Network net) {
		this.net = net;
		this.stream = new BufferedReader(new InputStreamReader(stream, Charset.forName("UTF-8")));
	}

	/**
	 * Parses a JSON file to create a Network.
	 */
	public void parse() throws IOException {

		//We save all the relevant Arrays from the JSon-file in these Variables.
		JSONArray nodes;
		JSONArray links = null;
		// The top-level value must be a JSON object. A missing "nodes" array raises an
		// IOException.
		JSONObject jsonStructure; //the stream parsed to a JSONObject
		try {
			jsonStructure = (JSONObject) JSONValue.parseWithException(stream);
		} catch (ParseException e) {
			throw new IOException("malformed json-file: " + e, e);
		}
		//we check if the nodes/links-array is present in the JSON-Object (the JSON-Array, parsed)
		nodes = (JSONArray) jsonStructure.get("nodes");
		if (jsonStructure.get("links") != null){
			links = (JSONArray) jsonStructure.get("links");
		}
		if(nodes == null){
			throw new IOException("nodes array not found in json-file");
		}
		// get networks essential components
		AttributeManager nodeAttr = net.getNodeAttributeManager();
		V graph = net.getGraph2D();

		//We initialize an array to save the created nodes to,
		//We initialize an index to know where to save the nodes into our array,
		//We initialize an id2Node-HashMap which enables us to find the Network representation
		// of a Node via it's JSON id. We also save where this node is contained in the array.
		int index = 0;
		// A node's slot in nodeArray equals its position in "nodes". Numeric link ends refer to
		// that position, so source 0 means the first node. String ends are resolved through
		// id2Node.
		p[] nodeArray = new p[nodes.size()];
		HashMap<Object,Integer> id2Node = new HashMap<Object, Integer>();

		for (JSONObject node : (Iterable<JSONObject>) nodes) {
			//this creates a new node attribute for each json-node-attribute
			createNodeAttributes(node);
			p v1 = graph.createNode();
			nodeArray[index] = v1;
			// Nodes without "id" can be referenced only by position.
			if (node.get("id") != null) {
				id2Node.put(node.get("id"), index);
			}
			//this sets the values of the network-node-attributes to the ones from the json-node
			for (Object attribute : node.keySet()) {
				((AttributeInterface) nodeAttr.getAttribute(attribute.toString())).set(v1, node.get(attribute));
			}
			index++;
		}

		//we don't have to read the edges if edges is null
		if (links != null && links.size()>0) {
			//we need to figure out what type of data attributes source/target has in this json-file
			JSONObject firstLink = (JSONObject) links.get(0);
			boolean isString = false;
			Object source = null;
			Object target = null;
			boolean isDigit = false;
			//the node id attribute, used to resolve string node references
			AttributeInterface idAttr;
            // Looks at keys in the map's iteration order and stops at the first string or integer
            // value. That first value sets string or numeric mode.
            for (Object attribute : firstLink.keySet()) {
                if (firstLink.get(attribute) instanceof String) {     //if there is no id-attribute, but one with a string value,
                	isString = true;
	       			break;
                } else if (firstLink.get(attribute) instanceof Integer || firstLink.get(attribute) instanceof Long) { //or we have an int/long-value
                	isString = false;
                	break;
                }

            }
			idAttr = ((AttributeInterface) nodeAttr.getAttribute("id"));
			if(isString && idAttr != null){ //if nodeRefs are strings and there is an id-attribute
            // In string mode, the first string-valued key becomes the source and the last later
            // one the target. Roles come from iteration order, not from the key names.
            for (Object attribute : firstLink.keySet()) {
				if (firstLink.get(attribute) instanceof String && !isDigit) {
                    source = attribute;
                    isDigit = true;
                } else if (firstLink.get(attribute) instanceof String && isDigit) {
                    target = attribute;
                }
            }
			}else{ //if nodeRefs are Integers or String without id-attribute
				// In numeric mode, the first Integer or Long key becomes the source and the last
				// later one the target.
				for (Object attribute : firstLink.keySet()) {
					if((firstLink.get(attribute) instanceof Integer )|| (firstLink.get(attribute) instanceof Long)) {
						if (source == null) {
							source = attribute;
							isDigit = true;
						} else if (isDigit) {
							target = attribute;
						}
					}

				}
			}

			//if nodeRefs are strings and there is an id-attribute
			if(isString && idAttr != null){
				for (JSONObject link : (Iterable<JSONObject>)links) {
					// Only the two end keys are read, and other link keys are ignored. An edge is
					// added only if none exists in either direction between the two nodes, so
					// reverse duplicates are dropped too.
					if(link.get(source) != null && link.get(target) !=null) {
						Integer srcRef = id2Node.get(link.get(source));
						Integer tgtRef = id2Node.get(link.get(target));
						if (srcRef == null || tgtRef == null) {
							logger.warn("link references an unknown node id and is skipped: " + link);
							continue;
						}
						//make sure not to duplicate edges
						if (!graph.containsEdge(nodeArray[srcRef], nodeArray[tgtRef]) && !graph.containsEdge(nodeArray[tgtRef], nodeArray[srcRef]))
							graph.createEdge(nodeArray[srcRef], nodeArray[tgtRef]);
					}
				}
			} else { //if nodeRefs are Integers or String without id-attribute
				for (JSONObject link : (Iterable<JSONObject>)links) {
					if(link.get(source) != null && link.get(target) !=null) {
						int srcRef;
						// intValue keeps only the low 32 bits, so a Long outside int range becomes
						// a different index.
						if(link.get(source).getClass() == Long.class){ //links may be Integers or Long
							srcRef = ((Long)link.get(source)).intValue();
						}else{
							srcRef = (Integer) link.get(source);
						}
						int tgtRef;
						if(link.get(target).getClass() == Long.class){ //links may be Integers or Long
							tgtRef = ((Long)link.get(target)).intValue();
						}else{
							tgtRef = (Integer) link.get(target);
						}
						//make sure not to duplicate edges
						if (!graph.containsEdge(nodeArray[srcRef], nodeArray[tgtRef]) && !graph.containsEdge(nodeArray[tgtRef], nodeArray[srcRef]))
							graph.createEdge(nodeArray[srcRef], nodeArray[tgtRef]);
					}
				}
			}
		}
	}

	/**
	 * creates Network-Node-Attributes from JSon-Node-Attributes
	 * @param attributes the obj which is used to read the attributes from
	 */
	private void createNodeAttributes(JSONObject attributes){
		// Creates an attribute for each key that is not yet present, typed by its value. String
		// maps to Text, Integer or Long to Integer, Float or Double to Decimal, and Boolean to
		// Binary. Null and any other value, such as a nested array, map to Text.
		AttributeManager nodeAttr = net.getNodeAttributeManager();
		//we have to check if Attributes are already there, or we get duplicates
		for (Object attribute : attributes.keySet()) {
			// Existing attributes are reused, so the first node carrying a key fixes that
			// attribute's type for all later nodes.
			if(nodeAttr.getAttribute(attribute.toString()) == null ) {
			AttributeStructure.AttributeType jsonType = null;
			//decide AttributeType according to the JSon-Attribute
			Object val = attributes.get(attribute);
			Class type = String.class;    //default String
			//we need to check, if the value is null, otherwise we get a NullPointerException.
			if(attributes.get(attribute) != null){
				type = val.getClass();
			}
			if(type == String.class) jsonType = AttributeStructure.AttributeType.Text;
			if(type == Long.class || type == Integer.class) jsonType = AttributeStructure.AttributeType.Integer;
			if(type == Float.class || type == Double.class) jsonType = AttributeStructure.AttributeType.Decimal;
			if(type == Boolean.class) jsonType = AttributeStructure.AttributeType.Binary;

			//create attribute
			if(jsonType == null){
				jsonType = AttributeStructure.AttributeType.Text;
			}
			nodeAttr.createAttribute(attribute.toString(), jsonType);
			}
		}
	}

	public static void main(String[] args) {
		File f = new File("C:/Users/sample/Desktop/test.json");
		Network net;
		try {
			net = new SimpleMediator(null).createNetwork();
			new JSONReader(new FileInputStream(f),net).parse();
			net.getNodeAttributeManager();
			System.out.println(net.getGraph2D().edgeCount());
			System.out.println(net.getGraph2D().nodeCount());

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
