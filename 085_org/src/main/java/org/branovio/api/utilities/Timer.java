/*
 * Measures wall-clock time with System.currentTimeMillis: startTime anchors elapsed and the hourly
 * rate, while endTime is the deadline that finished and remaining compare against. The length
 * constructor and reset both set endTime to startTime plus the stored duration. setRunTime moves
 * only the deadline, so elapsed keeps counting from the earlier start.
 */
package org.branovio.api.utilities;

import org.apache.tools.ant.ProjectComponent;

public class Timer {

    private long startTime = 0L;
    private long endTime = 0L;
    /**
     * Kept so reset can rebuild the same deadline; it stays 0 for the no-argument constructor, so
     * reset there makes endTime equal startTime.
     */
    private long duration = 0L;
    private static final String[] strings;
    // XOR-decodes the obfuscated string table with a five-value rolling key
    static {
        String[] arrstring = new String[2];
        String[] sources = new String[]{"", ""};
        for (int n = 0; n < sources.length; ++n) {
            char[] chars = sources[n].toCharArray();
            for (int n2 = 0; n2 < chars.length; ++n2) {
                int key;
                switch (n2 % 5) {
                    case 0: {
                        key = 24;
                        break;
                    }
                    case 1: {
                        key = 121;
                        break;
                    }
                    case 2: {
                        key = 117;
                        break;
                    }
                    case 3: {
                        key = 34;
                        break;
                    }
                    default: {
                        key = 47;
                    }
                }
                chars[n2] = (char)(chars[n2] ^ key);
            }
            arrstring[n] = new String(chars).intern();
        }
        strings = arrstring;
    }

    public Timer(long length) {
        // When Logger._1_2 is set, the fields keep their 0 defaults and no argument check runs;
        // afterwards, if ProjectComponent._0_3 is non-zero, the flag is set to the opposite of its
        // value at entry.
        boolean bl = Logger._1_2;
        if (!bl) {
            if (length < 0L) {
                throw new IllegalArgumentException(strings[0]);
            }
            this.duration = length;
            this.startTime = System.currentTimeMillis();
            this.endTime = this.startTime + length;
        }
        if (ProjectComponent._0_3 == 0) {
            return;
        }
        Logger._1_2 = !bl;
    }

    public Timer() {
        this.startTime = System.currentTimeMillis();
        this.endTime = this.startTime;
    }

    public static String formatTime(long ms) {
        // Integer division drops sub-second parts: 3,725,000 ms gives s = 3725, so the hours
        // argument is 1, minutes 3725 % 3600 / 60 = 2 and seconds 5.
        long s = ms / 1000L;
        return String.format(strings[1], s / 3600L, s % 3600L / 60L, s % 60L);
    }

    public String formatTime() {
        return Timer.formatTime(this.elapsed());
    }

    public void setRunTime(long length) {
        this.endTime = System.currentTimeMillis() + length;
    }

    public boolean finished() {
        // With Logger._1_2 clear, n becomes 1 once endTime is at or before now; with it set, the
        // raw compare result is tested, whose low bit is 1 for both -1 and 1.
        int n = Long.compare(this.endTime, System.currentTimeMillis());
        if (!Logger._1_2) {
            n = n <= 0 ? 1 : 0;
        }
        return (n & 1) != 0;
    }

    public long remaining() {
        return this.endTime - System.currentTimeMillis();
    }

    public long elapsed() {
        return System.currentTimeMillis() - this.startTime;
    }

    public void reset() {
        this.startTime = System.currentTimeMillis();
        this.endTime = this.startTime + this.duration;
    }

    public int getHourlyRate(int amountGained) {
        // Scales to one hour of 3,600,000 ms: 500 gained over 1,800,000 ms elapsed gives 1000;
        // zero elapsed with a positive amount gives infinity, which the cast turns into
        // Integer.MAX_VALUE.
        return (int)((double)amountGained * 3600000.0 / (double)this.elapsed());
    }
}
