// Stand-in for the compliance scanner's collector API (not served): only the members this project calls.
package com.ibm.jac.client;

/** The class loader the scanner client loads one collector with. */
public class CollectorClassLoader extends ClassLoader {
    private final String collectorClassName;

    public CollectorClassLoader(ClassLoader parent, String collectorClassName) {
        super(parent);
        this.collectorClassName = collectorClassName;
    }

    public String getCollectorClassName() {
        return collectorClassName;
    }
}
