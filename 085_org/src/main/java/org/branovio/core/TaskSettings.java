/*
 * Holds one task's settings (four optional text fields, an optional skill, three integers, five
 * flags and an ordered list of scheduled tasks) and converts them to and from a JSONObject.
 * readFrom overwrites only the fields whose keys are present and then rebuilds the task list.
 * toSettings writes the same state back out. The JSON keys come from the static strings table,
 * which the static initializer decodes once when the class loads, so every key lookup relies on
 * that block having run.
 */
package org.branovio.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.branovio.api.methods.skills.Skill;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONArray;

public class TaskSettings {

    /**
     * An empty Optional means unset. The getters substitute fallbacks for it, and toSettings
     * leaves empty ones out.
     */
    private Optional<String> name;
    private Optional<String> alias;
    private Optional<String> label;
    private Optional<String> note;
    /**
     * Stays null until it is set or matched by readFrom. toSettings writes it only when it is
     * non-null.
     */
    private Skill skill = null;
    /**
     * These defaults survive whenever readFrom finds no matching key.
     */
    private int startValue = 0;
    private int maxValue = 9999;
    private int minValue = 50;
    private boolean hidden = false;
    private boolean silent = false;
    private boolean paused = false;
    private boolean verbose = false;
    private boolean debug = false;

    /**
     * Owned by this object. readFrom clears and refills this same list in place, and getEntries
     * hands it out directly.
     */
    private List<ScheduledTask> entries = new ArrayList<>();

    private static final String[] strings = new String[] {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            ""};

    // Strings are stored masked; each character is XORed with a key chosen by its position modulo 5.
    static {
        for (int i = 0; i < strings.length; i++) {
            StringBuilder b = new StringBuilder();
            char[] chars = strings[i].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                char c = chars[j];
                switch (j % 5) {
                    case 0:
                        b.append((char) (c ^ 56));
                        break;
                    case 1:
                        b.append((char) (c ^ 71));
                        break;
                    case 2:
                        b.append((char) (c ^ 92));
                        break;
                    case 3:
                        b.append((char) (c ^ 2));
                        break;
                    default:
                        b.append((char) (c ^ 89));
                        break;
                }
            }

            // Each slot is replaced by its decoded, interned form, so the table is ready before
            // any constructor or readFrom call uses it.
            strings[i] = b.toString().intern();
        }
    }

    public TaskSettings(String name, String alias, String label) {
        // Arguments passed as null become empty Optionals, so the getters' fallbacks apply to
        // them.
        this(Optional.ofNullable(name), Optional.ofNullable(alias), Optional.ofNullable(label), Optional.empty());
    }

    public TaskSettings(String name, String alias, String label, String note) {
        this(Optional.ofNullable(name), Optional.ofNullable(alias), Optional.ofNullable(label), Optional.ofNullable(note));
    }

    /**
     * Stored as given. Passing null here instead of Optional.empty() would make the getters throw
     * a NullPointerException.
     */
    public TaskSettings(Optional<String> name, Optional<String> alias, Optional<String> label, Optional<String> note) {
        this.name = name;
        this.alias = alias;
        this.label = label;
        this.note = note;
    }

    public String getName() {
        // Falls back through alias to the empty string. With no name and alias "x" this returns
        // "x"; with neither set it returns "".
        return name.orElse(getAlias());
    }

    public void setName(Optional<String> name) {
        this.name = name;
    }

    public void setName(String name) {
        // A null argument clears the name, after which getName reports the alias.
        setName(Optional.ofNullable(name));
    }

    public String getAlias() {
        return alias.orElse("");
    }

    public void setAlias(Optional<String> alias) {
        this.alias = alias;
    }

    public void setAlias(String alias) {
        setAlias(Optional.ofNullable(alias));
    }

    public String getLabel() {
        return label.orElse("");
    }

    public void setLabel(Optional<String> label) {
        this.label = label;
    }

    public void setLabel(String label) {
        setLabel(Optional.ofNullable(label));
    }

    public String getNote() {
        return note.orElse("");
    }

    public void setNote(Optional<String> note) {
        this.note = note;
    }

    public void setNote(String note) {
        setNote(Optional.ofNullable(note));
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Fields whose key is absent keep their current values. A JSONException anywhere stops the
     * reading and is printed, and fields assigned before it remain changed.
     */
    public void readFrom(JSONObject settings) {
        try {
            if (settings.has(strings[16])) {
                name = Optional.ofNullable(settings.getString(strings[25]));
            }
            if (settings.has(strings[6])) {
                alias = Optional.ofNullable(settings.getString(strings[2]));
            }
            if (settings.has(strings[7])) {
                label = Optional.ofNullable(settings.getString(strings[10]));
            }
            if (settings.has(strings[20])) {
                note = Optional.ofNullable(settings.getString(strings[17]));
            }
            if (settings.has(strings[23])) {
                startValue = settings.getInt(strings[9]);
            }
            if (settings.has(strings[4])) {
                maxValue = settings.getInt(strings[8]);
            }
            if (settings.has(strings[27])) {
                minValue = settings.getInt(strings[3]);
            }
            if (settings.has(strings[26])) {
                hidden = settings.getBoolean(strings[14]);
            }
            if (settings.has(strings[11])) {
                silent = settings.getBoolean(strings[18]);
            }
            if (settings.has(strings[5])) {
                paused = settings.getBoolean(strings[12]);
            }
            if (settings.has(strings[19])) {
                verbose = settings.getBoolean(strings[15]);
            }
            if (settings.has(strings[21])) {
                debug = settings.getBoolean(strings[28]);
            }
            if (settings.has(strings[24])) {

                // Compares the stored text against each Skill's toString, ignoring case. If
                // nothing matches, skill keeps its previous value.
                for (Skill others : Skill.values()) {
                    if (others.toString().equalsIgnoreCase(settings.getString(strings[22]))) {
                        skill = others;
                        break;
                    }
                }
            }
            // This key is required. If it is absent, getJSONArray throws and the catch below runs.
            // The old entry list stays untouched in that case, because clearing happens only after
            // this line.
            JSONArray entries = settings.getJSONArray(strings[13]);
            this.entries.clear();
            // Each element must be an object. ScheduledTask.load fills a fresh instance, and array
            // order is kept.
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                ScheduledTask actionEntry = new ScheduledTask();
                actionEntry.load(entry);
                this.entries.add(actionEntry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty Optionals and a null skill are left out. The three numbers, the five flags and the
     * entry list are always written.
     */
    public JSONObject toSettings() {
        Map<Object, Object> map = new HashMap<>();
        name.ifPresent(s -> putName(map, s));
        alias.ifPresent(s -> putAlias(map, s));
        label.ifPresent(s -> putLabel(map, s));
        note.ifPresent(s -> putNote(map, s));

        if (skill != null) {
            map.put(strings[39], skill.toString());
        }
        map.put(strings[33], startValue);
        map.put(strings[38], maxValue);
        map.put(strings[30], minValue);
        map.put(strings[34], hidden);
        map.put(strings[31], silent);
        map.put(strings[32], paused);
        map.put(strings[37], verbose);
        map.put(strings[36], debug);

        JSONArray list = new JSONArray();
        Iterator<ScheduledTask> iterator = entries.iterator();
        while (iterator.hasNext()) {
            ScheduledTask entry = iterator.next();
            // Entries are serialized in list order, each through its own toConfig.
            list.put(entry.toConfig());
        }
        map.put(strings[35], list);

        // The HashMap keeps no order, so the key order of the resulting JSONObject is not fixed.
        return new JSONObject(map);
    }

    public List<ScheduledTask> getEntries() {
        // Returns the live list, so additions or removals by callers change what toSettings writes
        // next.
        return entries;
    }

    public Skill getSkill() {
        return skill;
    }

    public void setSkill(Skill skill) {
        this.skill = skill;
    }

    /**
     * Each of these helpers puts one text value under its own table key. They are reached only
     * through the Optional.ifPresent calls in toSettings.
     */
    private static void putNote(Map<Object, Object> map, String s) {
        map.put(strings[29], s);
    }

    private static void putLabel(Map<Object, Object> map, String s) {
        map.put(strings[1], s);
    }

    private static void putAlias(Map<Object, Object> map, String s) {
        map.put(strings[0], s);
    }

    private static void putName(Map<Object, Object> map, String s) {
        map.put(strings[40], s);
    }
}
