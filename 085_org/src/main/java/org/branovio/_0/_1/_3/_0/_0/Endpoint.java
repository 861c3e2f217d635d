/*
 * Builds a display name and a WebPicture resource for a SideWindow from the current TabManager
 * session. The constructor does all the work. It sets the name and a default url, then chooses the
 * picture in one of two ways: when the name matches STRINGS[0] it fetches one fixed address,
 * otherwise it tries four member-id addresses in turn and falls back to a fixed one. All text
 * comes from STRINGS, which the static block fills at class load, before any constructor can read
 * it.
 */
package org.branovio._0._1._3._0._0;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Optional;

import org.branovio._0._1.TabManager;

public class Endpoint {
    /**
     * Always present after construction, because the constructor rewraps it with Optional.of.
     */
    private Optional<String> name;
    private Optional<org.branovio._0._2._1.WebPicture> resource;
    /**
     * Starts as STRINGS[6] and is replaced only when a member-id candidate loads; it stays null if
     * that first URL is malformed.
     */
    public URL url;

    public Endpoint(SideWindow owner) {
        this.owner = owner;
        name = Optional.ofNullable(TabManager.getUsername());
        // Falls back to STRINGS[9] when TabManager has no user name, then turns underscores into
        // spaces, so matchesName sees the spaced form.
        name = Optional.of(name.orElse(STRINGS[9]).replace('_', ' '));
        try {
            url = new URL(STRINGS[6]);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // name is always present here, so the branch depends only on the case-insensitive match.
        if (name.filter(Endpoint::matchesName).isPresent()) {
            try {
                resource = org.branovio._0._2._1.PictureFetcher.fetch(
                        STRINGS[2]);
            } catch (IOException e) { }
        } else {
            // Suffixes are tried in this order. The first whose fetch and URL construction both
            // complete without throwing wins, and break skips the rest.
            for (String part : new String[] {STRINGS[10], STRINGS[3], STRINGS[5], STRINGS[8]}) {
                try {
                    // resource is assigned before url is built, so if the URL constructor throws,
                    // the next suffix still runs and overwrites resource.
                    resource = org.branovio._0._2._1.PictureFetcher.fetch(
                            STRINGS[7] + TabManager.getMemberId() + "" + part);
                    url = new URL(
                            STRINGS[1] + TabManager.getMemberId() + "" + part);
                    break;
                } catch (Exception ex) {
                    //Allow loop to try all
                }
            }

            // Fallback when none of the candidates could be loaded
            if (resource == null) {
                // Reached only when no candidate assigned resource; if this fetch throws too,
                // resource stays null.
                try {
                    resource = org.branovio._0._2._1.PictureFetcher.fetch(
                            STRINGS[4]);
                } catch (IOException e) { }
            }
        }
    }

    public Optional<String> getName() {
        return name;
    }

    /**
     * Returns null rather than an Optional when no fetch assigned the field.
     */
    public Optional<org.branovio._0._2._1.WebPicture> getResource() {
        return resource;
    }

    /**
     * Compares with STRINGS[0], ignoring case; the constructor uses it as the filter on name.
     */
    private static boolean matchesName(String value) {
        return value.equalsIgnoreCase(STRINGS[0]);
    }

    /**
     * The SideWindow passed to the constructor.
     */
    final SideWindow owner;

    /**
     * Eleven entries, indexes 0 to 10, filled by the static block below and read by the
     * constructor and matchesName.
     */
    private static final String[] STRINGS;

    static {
        final String[] strings = new String[11];
        int index = 0;
        int stage = -1;
        // Each pass XORs one char array, stores it at index, and sets up the next array, index and
        // stage. continue starts the next pass, and the stage-9 case ends the loop through the
        // break after the switch.
        for (char[] chars = "".toCharArray(); ;) {
            int pos = 0;
            do {
                final int key;
                // The key repeats every five chars: pos 7 gives 7 % 5 = 2, so key 42.
                switch (pos % 5) {
                    case 0: {
                        key = 111;
                        break;
                    }
                    case 1: {
                        key = 62;
                        break;
                    }
                    case 2: {
                        key = 42;
                        break;
                    }
                    case 3: {
                        key = 36;
                        break;
                    }
                    default: {
                        key = 5;
                        break;
                    }
                }
                chars[pos] = (char) (chars[pos] ^ key);
                ++pos;
            } while (pos < chars.length);
            // stage starts at -1, so the default case fills index 0 first; stages 0 to 9 then fill
            // indexes 1 to 10 in order.
            switch (stage) {
                case 0: {
                    strings[index] = (new String(chars)).intern();
                    index = 2;
                    chars = "".toCharArray();
                    stage = 1;
                    continue;
                }
                case 1: {
                    strings[index] = (new String(chars)).intern();
                    index = 3;
                    chars = "".toCharArray();
                    stage = 2;
                    continue;
                }
                case 2: {
                    strings[index] = (new String(chars)).intern();
                    index = 4;
                    chars = "".toCharArray();
                    stage = 3;
                    continue;
                }
                case 3: {
                    strings[index] = (new String(chars)).intern();
                    index = 5;
                    chars = "".toCharArray();
                    stage = 4;
                    continue;
                }
                case 4: {
                    strings[index] = (new String(chars)).intern();
                    index = 6;
                    chars = "".toCharArray();
                    stage = 5;
                    continue;
                }
                case 5: {
                    strings[index] = (new String(chars)).intern();
                    index = 7;
                    chars = "".toCharArray();
                    stage = 6;
                    continue;
                }
                case 6: {
                    strings[index] = (new String(chars)).intern();
                    index = 8;
                    chars = "".toCharArray();
                    stage = 7;
                    continue;
                }
                case 7: {
                    strings[index] = (new String(chars)).intern();
                    index = 9;
                    chars = "".toCharArray();
                    stage = 8;
                    continue;
                }
                case 8: {
                    strings[index] = (new String(chars)).intern();
                    index = 10;
                    chars = "".toCharArray();
                    stage = 9;
                    continue;
                }
                case 9: {
                    strings[index] = (new String(chars)).intern();
                    // Published only after all eleven entries are set.
                    STRINGS = strings;
                    break;
                }
                default: {
                    strings[index] = (new String(chars)).intern();
                    index = 1;
                    chars = "".toCharArray();
                    stage = 0;
                    continue;
                }
            }
            break;
        }
    }
}
