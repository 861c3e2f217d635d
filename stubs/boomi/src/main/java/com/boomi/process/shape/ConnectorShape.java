// Stand-in for the Boomi Atom's ConnectorShape (not served): only the members this project calls.
package com.boomi.process.shape;

/** A connector step of a process. */
public class ConnectorShape {

    private final String shapeLabel;
    private final String description;

    public ConnectorShape(String shapeLabel, String description) {
        this.shapeLabel = shapeLabel;
        this.description = description;
    }

    public String getShapeLabel() {
        return shapeLabel;
    }

    public String getDescription() {
        return description;
    }
}
