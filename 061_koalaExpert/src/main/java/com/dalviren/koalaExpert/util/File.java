/*
 * Holds one raw Vector, myCabinet, as a public field with no behaviour.
 */
package com.dalviren.koalaExpert.util;

import java.util.Vector;

class File {
    public Vector myCabinet;
}
