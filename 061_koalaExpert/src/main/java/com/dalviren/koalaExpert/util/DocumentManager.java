/*
 * Keeps two raw Vectors, myUser and myDocumentFlow, as public fields with no behaviour.
 */
package com.dalviren.koalaExpert.util;

import java.util.Vector;

class DocumentManager {
    public Vector myUser;
    public Vector myDocumentFlow;
}
