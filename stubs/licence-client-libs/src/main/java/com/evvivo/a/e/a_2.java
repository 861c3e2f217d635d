// Stand-in for a class of the obfuscated libraries bundled with the licence client (not served): only the members 010_com calls.
package com.evvivo.a.e;

import com.licel.jcardsim.smartcardio.CardSimulator;

/** The emulated card that the licence applet runs on; hands on to jcardsim's simulator. */
public class a_2 extends CardSimulator
{
}
