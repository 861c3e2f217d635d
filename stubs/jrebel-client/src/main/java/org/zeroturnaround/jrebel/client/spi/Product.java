// Stand-in for the IDE plug-in client API (not served): only the members this project calls.
package org.zeroturnaround.jrebel.client.spi;

public enum Product {
    INTELLIJ, ECLIPSE, NETBEANS
}
