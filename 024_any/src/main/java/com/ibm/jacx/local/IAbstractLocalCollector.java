package com.ibm.jacx.local;

/**
 * A collector that runs on the scanned machine itself, reading its files and running its
 * commands (AbstractLocalCollector).
 */
public interface IAbstractLocalCollector {
}
