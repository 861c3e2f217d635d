// Stand-in for the licence manager applet that the activation client installs on its emulated card
// (the licence server side, not rebuilt): it refuses every licence command, so no licence is ever taken as valid.
package com.evvivo.license.client;

import javacard.framework.APDU;
import javacard.framework.Applet;
import javacard.framework.ISO7816;
import javacard.framework.ISOException;

public class LicenseManagerApplet extends Applet
{
    public static void install(final byte[] parameters, final short offset, final byte length)
    {
        new LicenseManagerApplet().register();
    }

    @Override
    public void process(final APDU apdu)
    {
        if (selectingApplet())
        {
            return;
        }
        ISOException.throwIt(ISO7816.SW_CONDITIONS_NOT_SATISFIED);
    }
}
