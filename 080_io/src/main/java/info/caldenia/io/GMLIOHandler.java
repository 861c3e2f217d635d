/*
 * Reads and writes networks as GML by handing anonymous m and a instances, whose methods build the
 * Extended encoders and parsers, to static calls on c, running handler, then restoring the earlier
 * value in a finally block. Both paths hold one static lock, so reads and writes on any instances
 * cannot interleave a swap and its restore. A read records whether coordinates were present, plus
 * the view zoom and position, and those two values feed the next write from the same instance.
 * Node and edge IDs are copied into the ID attribute or, if it refuses them, into a newly named
 * attribute.
 */
package info.caldenia.io;

import info.caldenia.attributes.AttributeInterface;
import info.caldenia.attributes.AttributeStructure;
import info.caldenia.base.Mediator;
import info.caldenia.base.Network;
import info.caldenia.io.gml.CustomNodeRealizerObjectEncoder;
import info.caldenia.io.gml.ExtendedEdgeParser;
import info.caldenia.io.gml.ExtendedGmlObjectEncoder;
import info.caldenia.io.gml.ExtendedGraphObjectEncoder;
import info.caldenia.io.gml.ExtendedHierarchicGraphParser;
import info.caldenia.io.gml.ExtendedHierarchyEdgeObjectEncoder;
import info.caldenia.io.gml.ExtendedHierarchyNodeObjectEncoder;
import info.caldenia.io.gml.ExtendedHierarchyNodeParser;

import java.awt.Point;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.graphdrawing.graphml.P.V;
import org.graphdrawing.graphml.h.s;
import org.graphdrawing.graphml.l.c;
import org.graphdrawing.graphml.l.d;
import org.graphdrawing.graphml.m.A_2;
import org.graphdrawing.graphml.m.B;
import org.graphdrawing.graphml.m.D;
import org.graphdrawing.graphml.m.E;
import org.graphdrawing.graphml.m.F;
import org.graphdrawing.graphml.m.a;
import org.graphdrawing.graphml.m.f;
import org.graphdrawing.graphml.m.g;
import org.graphdrawing.graphml.m.i;
import org.graphdrawing.graphml.m.m;
import org.graphdrawing.graphml.m.n;
import org.graphdrawing.graphml.m.o;
import org.graphdrawing.graphml.m.v;

/**
 * One object serves as input handler, output handler and both factories, since the getters return
 * this, so zoom, position and the layout flag are shared by everything done through it.
 */
public class GMLIOHandler implements InputHandler, InputHandlerFactory, OutputHandler, OutputHandlerFactory {

	/**
	 * Created once as a c and used for both reading and writing; every call to it sits between a
	 * c.a swap and its restore.
	 */
	private final d handler;
	/**
	 * Set by read: true when the parsed graph had no coordinates, telling the caller to lay it
	 * out.
	 */
	private boolean doLayoutAfterLoading = false;
	/**
	 * Null until a read or setZoomAndPosition sets them; read when a write builds its graph
	 * encoder, so a write after a read reproduces the loaded view.
	 */
	private Double zoom;
	private Point position;

	/**
	 * Static because the value swapped through c.a is set by static calls and shared by every
	 * instance; a per-instance lock would let two threads overwrite each other's setting.
	 */
	private static final Object lock = new Object();

    public GMLIOHandler() {
        handler = new c();
    }

	/**
	 * {@inheritDoc}
	 * 
	 * 
	 */
	public String getFileFormatDescription() {
		return "GML files";
	}

	/**
	 * {@inheritDoc}
	 * 
	 * 
	 */
	public String getFileFormatID() {
		return "fileType.gml";
	}

	/**
	 * {@inheritDoc}
	 * 
	 * 
	 */
	public String[] getFileNameExtensions() {
		return new String[] { "gml" };
	}

	/**
	 * {@inheritDoc}
	 * 
	 * 
	 */
	public void performWrite(final OutputStream stream, final Network net) throws IOException {
		synchronized (lock) {
		    // Saved before the swap and put back in finally, so a failed write still leaves the
		    // earlier value in place.
		    g oldGMLWriter = c.b();
			
		    c.a(new m() {
				public E createNodeEncoder(E gmlEncoder) {
					// Receives the n built in createGraphEncoder as gmlEncoder, hence the cast,
					// and this anonymous instance is passed along with it.
					return new ExtendedHierarchyNodeObjectEncoder(net, new B(new CustomNodeRealizerObjectEncoder(new D()), new A_2()), (n) gmlEncoder, this);
				}

				public E createGraphEncoder(E gmlEncoder) {
					// The node and edge encoders are built with this same parent, and zoom and
					// position are taken from the fields at this moment.
					n parent = new n(null);
					parent.b(new ExtendedGraphObjectEncoder(net, createNodeEncoder(parent), createEdgeEncoder(parent), zoom, position));
					parent.a(createInterEdgeEncoder(parent));
					return parent;
				}

				public E createEdgeEncoder(E gmlEncoder) {
					return new ExtendedHierarchyEdgeObjectEncoder(net, new org.graphdrawing.graphml.m.d(new f(), new org.graphdrawing.graphml.m.c()), (n) gmlEncoder);
				}

				public E createGMLEncoder() {
					ExtendedGmlObjectEncoder gmlEncoder = new ExtendedGmlObjectEncoder();
					// createGraphEncoder ignores its argument and builds its own n, so gmlEncoder
					// is not the parent of the graph encoder.
					gmlEncoder.setGraphEncoder(createGraphEncoder(gmlEncoder));
					return gmlEncoder;
				}

			});
		
		    try {
		    	handler.write(net.getGraph2D(), stream);
		    } finally {
				c.a(oldGMLWriter);
		    }
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * 
	 */
	public void read(final InputStream stream, final Network net) throws IOException {
		synchronized (lock) {
		    F oldGMLReader = c.a();

			// One-element array so the anonymous class can store the parser it creates and the
			// code after handler.read can query it.
			final ExtendedHierarchicGraphParser[] parser = new ExtendedHierarchicGraphParser[1];

			// Created on the graph before parsing, passed to every node or edge parser, and
			// disposed in finally whatever the outcome.
			final s id2Node = net.getGraph2D().createNodeMap();
			final org.graphdrawing.graphml.h.g id2Edge = net.getGraph2D().createEdgeMap();
			// Index 0 goes with nodes and index 1 with edges; both start false and decide below
			// whether IDs are copied.
			final boolean[] idAdditions = new boolean[2];

		    c.a(new a() {

				public i.a createGraphParser(V vectorImpl, i.a parentParser) {
					parser[0] = new ExtendedHierarchicGraphParser(net, vectorImpl);
					// Children are registered under the GML keys node, edge and interedge, each
					// with parser[0] as its parent.
					parser[0].addChild("node", (v) createNodeParser(vectorImpl, parser[0]));
					parser[0].addChild("edge", (v) createEdgeParser(vectorImpl, parser[0]));
					parser[0].addChild("interedge", (v) createInterEdgeParser(vectorImpl, parser[0]));
					return parser[0];
				}

				public i.a createEdgeParser(V vectorImpl, i.a parentParser) {
					// The cast holds because createGraphParser passes parser[0], an
					// ExtendedHierarchicGraphParser, as parentParser.
					ExtendedHierarchicGraphParser parent = (ExtendedHierarchicGraphParser) parentParser;
					return new ExtendedEdgeParser(net, vectorImpl, parent.getId2Node(), parent.getId2Edge(), parent, id2Edge, idAdditions);
				}

				public i.a createNodeParser(V vectorImpl, i.a parentParser) {
					o parent = (o) parentParser;
					return new ExtendedHierarchyNodeParser(net, vectorImpl, parent.getId2Node(), parent, this, id2Node, idAdditions);
				}
			});
		    try {
		    	handler.read(net.getGraph2D(), stream);
	
		    	// Queried only after handler.read, once parsing has finished.
		    	doLayoutAfterLoading = !parser[0].hasCoordinates();
	
		    	zoom = parser[0].getViewZoom();
		    	position = parser[0].getViewPosition();
			    
		    	if (idAdditions[0]) {
		    		// If the ID attribute rejects the values, they go to a new attribute named
		    		// caldenia_internal_id plus the first free number from 2 up. For example, if
		    		// caldenia_internal_id2 exists, caldenia_internal_id3 is used.
		    		if (!net.getNodeAttributeManager().getIDAttribute().setFrom(id2Node)) {
		    			// If set raises NumberFormatException, a Text attribute of the same name
		    			// is created and filled instead.
		    			int count = 2;
		    			while (net.getNodeAttributeManager().getAttribute("caldenia_internal_id" + count) != null) {
		    				count++;
		    			}
		    			try {
		    				AttributeInterface<Number> attr = (AttributeInterface<Number>)net.getNodeAttributeManager().createAttribute("caldenia_internal_id" + count, AttributeStructure.AttributeType.Integer);
		    				attr.set(id2Node);
		    			} catch (NumberFormatException e) {
		    				AttributeInterface<String> attr = (AttributeInterface<String>)net.getNodeAttributeManager().createAttribute("caldenia_internal_id" + count, AttributeStructure.AttributeType.Text);
		    				attr.set(id2Node);
		    			}
		    		}
		    	}
		    	// Same steps as for nodes, using the edge attribute manager and id2Edge.
		    	if (idAdditions[1]) {
		    		if (!net.getEdgeAttributeManager().getIDAttribute().setFrom(id2Edge)) {
		    			int count = 2;
		    			while (net.getEdgeAttributeManager().getAttribute("caldenia_internal_id" + count) != null) {
		    				count++;
		    			}
		    			try {
		    				AttributeInterface<Number> attr = (AttributeInterface<Number>)net.getEdgeAttributeManager().createAttribute("caldenia_internal_id" + count, AttributeStructure.AttributeType.Integer);
		    				attr.set(id2Edge);
		    			} catch (NumberFormatException e) {
		    				AttributeInterface<String> attr = (AttributeInterface<String>)net.getEdgeAttributeManager().createAttribute("caldenia_internal_id" + count, AttributeStructure.AttributeType.Text);
		    				attr.set(id2Edge);
		    			}
		    		}
		    	}
		    	
		    } finally {
				// Restored before the maps are disposed; each step runs even when parsing or ID
				// copying throws.
				c.a(oldGMLReader);
				net.getGraph2D().disposeNodeMap(id2Node);
				net.getGraph2D().disposeEdgeMap(id2Edge);
		    }
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * 
	 */
	public boolean canWrite() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * 
	 */
	public boolean canRead() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * 
	 */
	public boolean isLayoutEnabled() {
		return true;
	}

	/**
	 * Accepts any file without asking for options.
	 */
	public boolean setInputOptions(Mediator mediator, File fileName) {
		return true;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * 
	 */
	public IOOptions getOutputOptions() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * 
	 */
	public boolean isOutputOptionsEnabled() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * 
	 */
	public IOOptions getInputOptions() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * 
	 */
	public boolean isInputOptionsEnabled() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * 
	 */
	public boolean doLayoutAfterLoading() {
		return doLayoutAfterLoading;
	}

	/**
	 * No work is needed on the event thread before, during or after a write.
	 */
	public void initializeForWriteOnEDT(Network n) {}

	public void prepareWriteOnEDT(Network n) {}

	public void cleanupWriteOnEDT(Network n) {}

	public OutputHandler getOutputHandler() {
		return this;
	}

	public InputHandler getInputHandler() {
		return this;
	}

	/**
	 * zoom is autoboxed; both values are replaced by the next read.
	 */
	public void setZoomAndPosition(double zoom, Point position) {
		this.zoom = zoom;
		this.position = position;
	}

	public Double getViewZoom() {
		return zoom;
	}

	public Point getViewPosition() {
		return position;
	}
}
