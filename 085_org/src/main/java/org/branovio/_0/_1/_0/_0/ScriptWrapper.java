package org.branovio._0._1._0._0;

import org.branovio.api.script.AbstractScript;
import org.branovio.api.script.ScriptManifest;
import org.branovio.api.script.loader.NetworkLoader;
import org.branovio.server.net.datatype.ScriptData;

/**
 * A simple wrapper to store both the script's class and the annotation
 */
public class ScriptWrapper {

    /**
     * The local script class
     */
    private Class<? extends AbstractScript> scriptClass;

    /**
     * The script manifest for the local script
     */
    private ScriptManifest manifest;

    /**
     * The script name
     */
    private String name;

    /**
     * The author of the script
     */
    private String author;

    /**
     * The description of this script
     */
    private String description;

    /**
     * The category name of this script
     */
    private String category;

    /**
     * The image of this script
     */
    private String image;

    /**
     * The version of this script
     */
    private double version;

    /**
     * The remote script data
     */
    private ScriptData scriptData;

    /**
     * An additional note of this script
     */
    private String note;

    /**
     * A boolean to tell, if the manifest is loaded
     */
    private boolean manifestLoaded = false;

    /**
     * Category names, indexed as used by {@link #categoryName(int)}
     */
    private static final String[] STRINGS;

    static {
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", ""
        };
        STRINGS = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            STRINGS[i] = decode(encoded[i]);
        }
    }

    /**
     * Reverses the XOR encoding of a stored string, using a key that cycles every five characters
     *
     * @param s The encoded string
     * @return The decoded, interned string
     */
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 29;
                    break;
                case 1:
                    key = 54;
                    break;
                case 2:
                    key = 114;
                    break;
                case 3:
                    key = 114;
                    break;
                default:
                    key = 35;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Instantiates a new script wrapper for a local script
     *
     * @param scriptClass The local script class
     */
    public ScriptWrapper(Class<? extends AbstractScript> scriptClass) {
        this.scriptClass = scriptClass;
        ScriptManifest manifest = scriptClass == null ? null : scriptClass.getAnnotation(ScriptManifest.class);
        this.manifest = manifest;
    }

    /**
     * Instantiates a new script wrapper for a remote script
     *
     * @param scriptData The remote script data
     */
    public ScriptWrapper(final ScriptData scriptData) {
        this.name = scriptData.name;
        this.author = scriptData.author;
        this.description = scriptData.description;
        this.category = categoryName(scriptData.category);
        this.version = 1.0;
        this.scriptData = scriptData;
    }

    /**
     * Joins the script's name, author, category and version into one string
     *
     * @return The joined script values
     */
    public String describe() {
        return getName() + "" + getAuthor() + "" + getCategory() + "" + getVersion();
    }

    /**
     * Returns the note
     *
     * @return The note of the script
     */
    public String getNote() {
        return note;
    }

    /**
     * Sets the note for this script
     *
     * @param note The note you want to add to this script
     */
    public void setNote(final String note) {
        this.note = note;
    }

    /**
     * Reads the manifest once and stores its information in the fields
     */
    private void loadManifest() {
        if (!manifestLoaded) {
            manifestLoaded = true;
            if (manifest == null) {
                return;
            }
            name = manifest.name();
            author = manifest.author();
            description = manifest.description();
            category = manifest.category().name();
            version = manifest.version();
            image = manifest.image();
        }
    }

    /**
     * Gets the category name
     *
     * @param categoryID The category ID
     * @return The category name
     */
    private String categoryName(final int categoryID) {
        switch (categoryID) {
            case 1:
                return STRINGS[0];
            case 2:
                return STRINGS[21];
            case 3:
                return STRINGS[13];
            case 4:
                return STRINGS[15];
            case 5:
                return STRINGS[7];
            case 6:
                return STRINGS[10];
            case 7:
                return STRINGS[16];
            case 8:
                return STRINGS[2];
            case 9:
                return STRINGS[20];
            case 10:
                return STRINGS[17];
            case 11:
                return STRINGS[9];
            case 12:
                return STRINGS[22];
            case 13:
                return STRINGS[3];
            case 14:
                return STRINGS[18];
            case 15:
                return STRINGS[4];
            case 16:
                return STRINGS[23];
            case 17:
                return STRINGS[6];
            case 18:
                return STRINGS[1];
            case 19:
                return STRINGS[8];
            case 20:
                return STRINGS[14];
            case 21:
                return STRINGS[19];
            case 22:
                return STRINGS[5];
            case 23:
                return STRINGS[11];
            default:
                return STRINGS[12];
        }
    }

    /**
     * Gets the name of the script
     *
     * @return The script name
     */
    public String getName() {
        loadManifest();
        return name;
    }

    /**
     * Gets the name of the author
     *
     * @return The script author
     */
    public String getAuthor() {
        loadManifest();
        return author;
    }

    /**
     * Gets the script description
     *
     * @return The script description
     */
    public String getDescription() {
        loadManifest();
        return description;
    }

    /**
     * Gets the category name
     *
     * @return The category name
     */
    public String getCategory() {
        loadManifest();
        return category;
    }

    /**
     * Gets the version of the script
     *
     * @return The script version
     */
    public double getVersion() {
        loadManifest();
        return version;
    }

    /**
     * Gets the image of the script
     *
     * @return The image, or an empty string if there is none
     */
    public String getImage() {
        loadManifest();
        return image != null ? image : "";
    }

    /**
     * Gets the script class, loading it from the remote script data if it isn't set yet.
     *
     * @return The script class
     */
    public Class<? extends AbstractScript> getScriptClass() {
        if (scriptClass == null) {
            scriptClass = NetworkLoader.getRemoteClass(scriptData);
        }
        return scriptClass;
    }

}
