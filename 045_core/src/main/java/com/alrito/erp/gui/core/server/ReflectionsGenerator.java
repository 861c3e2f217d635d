/*
 * Holds a command-line entry point whose body does nothing.
 */
package com.alrito.erp.gui.core.server;

import java.io.IOException;

public class ReflectionsGenerator {

	public static void main(String[] args) throws IOException {
	}

}
