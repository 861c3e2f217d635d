/*
 * Extends Document with one raw Vector field, myEmailAccount, and adds no behaviour.
 */
package com.dalviren.koalaExpert.util;

import java.util.Vector;

class Email extends Document {
    public Vector myEmailAccount;
}
