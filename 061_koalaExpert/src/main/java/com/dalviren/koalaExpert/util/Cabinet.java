/*
 * Pairs a User with a raw Vector, myFile, as public fields, with no behaviour of its own.
 */
package com.dalviren.koalaExpert.util;

import java.util.Vector;

class Cabinet {
    public User myUser;
    public Vector myFile;
}
