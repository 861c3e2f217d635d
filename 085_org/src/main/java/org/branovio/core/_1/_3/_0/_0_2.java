/*
 * Decodes definitions from a byte stream of opcodes and serves them by id through a static, lazily
 * filled cache. _0_3 must run first: it finds the reference index for the config group, builds the
 * archive reader _0p_2 and sizes the cache from the index. _1_2 then decodes an entry the first
 * time its id is asked for and keeps it. The constructor applies defaults, then load overwrites
 * fields whose opcodes appear. _0_8 reads a player setting through the client to choose which
 * other definition in transforms stands in for this one.
 */
package org.branovio.core._1._3._0;

import java.nio.ByteBuffer;

import org.branovio.api.Client;
import org.branovio.core._1._2._0._2._6;
import org.branovio.core._1._2._0._2._7;
import org.branovio.core._1._2._0._2._8;

public class _0_2 {

    /**
     * Both entries pass through decode once, when the class loads; STRINGS[1] is compared against
     * action strings in readOpcode.
     */
    private static final String[] STRINGS = { decode("p&?W"), decode("V:7_qp") };

    public static int _8_2 = 0;

    private static _0_2[] preallocated = new _0_2[12000];

    private static _0_2[] cache;

    public static _7 _0p_2;

    short[] _0l_2;

    short[] _0e_2;

    private String[] actions;

    private int ambient;

    private int combatLevel;

    private int varpId;

    private int standAnimation;

    private boolean minimapVisible;

    private boolean interactable;

    private String name = STRINGS[0];

    private int heightScale;

    private short[] recolorTo;

    private int varbitId;

    private int size = -1;

    private int rotate90CounterClockwiseAnimation;

    private int headIcon;

    private int rotate90ClockwiseAnimation;

    private boolean renderPriority;

    private int rotation;

    private int[] models;

    private int contrast;

    private int walkAnimation;

    // Definition ids selected by the varbit / varp value; the last entry is the fallback
    private int[] transforms;

    private int id;

    private int rotate180Animation;

    private short[] recolorFrom;

    private int[] chatheadModels;

    private int widthScale;

    // Strings are stored XOR-masked with a five-step key
    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 30;
                    break;
                case 1:
                    key = 83;
                    break;
                case 2:
                    key = 83;
                    break;
                case 3:
                    key = 59;
                    break;
                default:
                    key = 20;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    public _0_2(int id, org.branovio.core._1._1._1 buffer) {
        // Defaults must be set before load, because load only assigns fields whose opcode is
        // present in the stream; -1 marks an unset id or animation.
        varpId = -1;
        walkAnimation = -1;
        rotate180Animation = -1;
        rotate90ClockwiseAnimation = -1;
        rotate90CounterClockwiseAnimation = -1;
        actions = new String[5];
        minimapVisible = true;
        combatLevel = -1;
        widthScale = 128;
        heightScale = 128;
        renderPriority = false;
        ambient = 0;
        contrast = 0;
        headIcon = -1;
        rotation = 32;
        varbitId = -1;
        interactable = true;
        standAnimation = -1;
        this.id = id;
        load(buffer);
    }

    /**
     * Prints and swallows any exception, so on failure cache and _0p_2 keep their earlier values.
     */
    public static void _0_3(org.branovio.core._1._2._0._3._1 loader) {
        try {
            org.branovio.core._1._2._0._2._2 index = org.branovio.core._1._2._0._2._3._0_3(_6._0_3(loader._0_3()
                    ._0_5(org.branovio.core._1._2._0._2._0._0_2.REFERENCE,
                    org.branovio.core._1._2._0._2._0._0_2.CONFIGS))._0_5())
                    ._0_5(org.branovio.core._1._2._0._2._0._1.NPC);
            _8 archive = _8._0_3(loader._0_4(org.branovio.core._1._2._0._2._0._0_2.CONFIGS,
                    org.branovio.core._1._2._0._2._0._1.NPC)._0_5(), index._0_4());
            // The cache length comes from the index, so ids are valid from 0 up to that count
            // minus one.
            cache = new _0_2[index._1_2()];
            _0p_2 = new _7(archive, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ids outside the cache bounds return null. A decoded definition is stored and returned on
     * later calls. When the index has no entry for the id, null is returned and nothing is stored,
     * so the same lookup repeats on the next call.
     */
    public static _0_2 _1_2(int id) {

        if (id < 0 || id >= cache.length) {
            return null;
        }

        _0_2 definition = cache[id];
        if (definition == null) {
            org.branovio.core._1._2._0._2._1 entry = _0p_2._1_2()._0_3(id);
            if (entry != null) {
                ByteBuffer data = _0p_2._0_3()._0_4(entry._0_3());
                definition = new _0_2(id, new org.branovio.core._1._1._1(data.array()));
                cache[id] = definition;
            }
        }
        return definition;
    }

    private void load(org.branovio.core._1._1._1 buffer) {
        while (true) {
            // Opcode 0 ends the definition; any other value is handled by readOpcode and the loop
            // reads the next one.
            int opcode = buffer._0b_2();
            if (opcode == 0) {
                return;
            }
            readOpcode(buffer, opcode);
        }
    }

    /**
     * Opcodes with no branch here consume no payload bytes and are skipped.
     */
    private void readOpcode(org.branovio.core._1._1._1 buffer, int opcode) {
        if (opcode == 1) {
            int count = buffer._0b_2();
            this.models = new int[count];
            for (int index = 0; index < count; index++) {
                this.models[index] = buffer._0c_2();
            }
        } else if (opcode == 2) {
            this.name = buffer._9_2();
        } else if (opcode == 12) {
            this.size = buffer._0b_2();
        } else if (opcode == 13) {
            this.standAnimation = buffer._0c_2();
        } else if (opcode == 14) {
            this.walkAnimation = buffer._0c_2();
        } else if (opcode == 15) {
            // The value is read only to advance past it; opcode 16 below does the same.
            buffer._0c_2();
        } else if (opcode == 16) {
            buffer._0c_2();
        } else if (opcode == 17) {
            this.walkAnimation = buffer._0c_2();
            this.rotate180Animation = buffer._0c_2();
            this.rotate90ClockwiseAnimation = buffer._0c_2();
            this.rotate90CounterClockwiseAnimation = buffer._0c_2();
        } else if (opcode >= 30 && opcode < 35) {
            // The slot is opcode minus 30, so opcode 32 fills actions[2]. An entry equal to
            // STRINGS[1], ignoring case, is stored as null.
            this.actions[opcode - 30] = buffer._9_2();
            if (this.actions[opcode - 30].equalsIgnoreCase(STRINGS[1])) {
                this.actions[opcode - 30] = null;
            }
        } else if (opcode == 40) {
            int count = buffer._0b_2();
            this.recolorFrom = new short[count];
            this.recolorTo = new short[count];
            for (int index = 0; index < count; index++) {
                // Pairs are read interleaved, one from-value then one to-value, and cast to short.
                this.recolorFrom[index] = (short) buffer._0c_2();
                this.recolorTo[index] = (short) buffer._0c_2();
            }
        } else if (opcode == 41) {
            int count = buffer._0b_2();
            this._0e_2 = new short[count];
            this._0l_2 = new short[count];
            for (int index = 0; index < count; index++) {
                this._0e_2[index] = (short) buffer._0c_2();
                this._0l_2[index] = (short) buffer._0c_2();
            }
        } else if (opcode == 60) {
            int count = buffer._0b_2();
            this.chatheadModels = new int[count];
            for (int index = 0; index < count; index++) {
                this.chatheadModels[index] = buffer._0c_2();
            }
        } else if (opcode == 93) {
            this.minimapVisible = false;
        } else if (opcode == 95) {
            this.combatLevel = buffer._0c_2();
        } else if (opcode == 97) {
            this.widthScale = buffer._0c_2();
        } else if (opcode == 98) {
            this.heightScale = buffer._0c_2();
        } else if (opcode == 99) {
            this.renderPriority = true;
        } else if (opcode == 100) {
            this.ambient = buffer._6_2();
        } else if (opcode == 101) {
            this.contrast = buffer._6_2();
        } else if (opcode == 102) {
            this.headIcon = buffer._0c_2();
        } else if (opcode == 103) {
            this.rotation = buffer._0c_2();
        } else if (opcode == 106 || opcode == 118) {
            this.varbitId = buffer._0c_2();
            // 65535 is the largest value of an unsigned 16-bit field and is mapped to -1, meaning
            // no id; the same mapping is applied to the varp, the fallback and every transform id.
            if (this.varbitId == 65535) {
                this.varbitId = -1;
            }

            this.varpId = buffer._0c_2();
            if (this.varpId == 65535) {
                this.varpId = -1;
            }

            // Opcode 106 has no fallback field, so its last slot stays -1; opcode 118 reads one
            // before the count.
            int fallback = -1;
            if (opcode == 118) {
                fallback = buffer._0c_2();
                if (fallback == 65535) {
                    fallback = -1;
                }
            }

            int last = buffer._0b_2();
            // The stream gives the last index rather than a count, plus one extra slot for the
            // fallback. With last = 2, three ids fill slots 0 to 2 and the fallback goes in slot
            // 3, for a length of 4.
            this.transforms = new int[last + 2];
            for (int index = 0; index <= last; index++) {
                this.transforms[index] = buffer._0c_2();
                if (this.transforms[index] == 65535) {
                    this.transforms[index] = -1;
                }
            }

            this.transforms[last + 1] = fallback;
        } else if (opcode == 107) {
            this.interactable = false;
        } else if (opcode == 109) {
            // Flag without payload
        } else if (opcode == 112) {
            buffer._0b_2();
        }
    }

    /**
     * Delegates to _1_2, so it behaves the same way on a range miss and on a cache hit.
     */
    public static _0_2 _0_6(int id) {
        return _1_2(id);
    }

    public String[] _0b_2() {
        return this.actions;
    }

    public int[] _0a_2() {
        return this.transforms;
    }

    public int _9_2() {
        return this.combatLevel;
    }

    public int _3_2() {
        return this.id;
    }

    public String _4_2() {
        return this.name;
    }

    public int[] _8_2() {
        return this.models;
    }

    public short[] _7_2() {
        return this.recolorFrom;
    }

    public short[] _5_2() {
        return this.recolorTo;
    }

    public int _6_2() {
        return this.widthScale;
    }

    public int _1_3() {
        return this.heightScale;
    }

    public int _0_7() {
        return this.varpId;
    }

    public boolean _2_2() {
        return this.minimapVisible;
    }

    /**
     * Returns the definition chosen by the current setting value, or null when no choice applies.
     */
    public _0_2 _0_8(Client client) {
        int value;
        int index;
        if (this.varbitId != -1) {
            _3 varbit = _3._1_2(this.varbitId);
            int varp = varbit._0_7();
            int lowBit = varbit._2_2();
            // Shift binds tighter than &, so the config is shifted right by lowBit first, then
            // masked with the table entry for the bit span's width given by _1_3() - lowBit.
            value = _3._4_2[varbit._1_3() - lowBit]
                    & client.getMethodContext().getPlayerSettings().getConfig(varp) >> lowBit;
            index = value;
            // Values at or past the last slot use the last slot
            if (index >= 0 && index >= this.transforms.length - 1 && this.transforms.length - 1 > 0) {
                index = this.transforms.length - 1;
            }
        } else {
            // With neither a varbit nor a varp, value is -1 and the check below returns null.
            value = this.varpId != -1 ? client.getMethodContext().getPlayerSettings().getConfig(this.varpId) : -1;
            index = value;
        }

        // A -1 slot means there is no replacement for that value, so null is returned rather than
        // a lookup of id -1.
        if (value < 0 || index >= this.transforms.length || this.transforms[index] == -1) {
            return null;
        }
        return _0_6(this.transforms[index]);
    }

}
