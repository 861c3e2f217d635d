package org.branovio.server.net.datatype;

import java.util.ArrayList;

/** The scripts the server offers. */
public class GetScriptsResponse {
    public ArrayList<ScriptData> scripts;
}
