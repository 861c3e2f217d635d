package org.branovio.server.net.datatype;

/** A script the server offers: its description and where its classes lie. */
public class ScriptData {
    public String name;
    public String author;
    public String description;
    public int category;
    public String scriptmodule;
    public String scriptrepo;
}
