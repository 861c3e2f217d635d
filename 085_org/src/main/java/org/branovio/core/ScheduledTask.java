/*
 * Holds the settings and timing state for one scheduled task. There are four mean values: rate,
 * spread, delay and delay spread. Each has a rolled value and a flag that chooses between drawing
 * from Calculations.nextGaussianRandom and copying the mean. load reads the settings from a
 * JSONObject and toConfig writes them back, taking JSON keys from a strings table built once when
 * the class loads. scheduleNext and scheduleFromNow roll values and derive baseTime and deadline
 * in epoch milliseconds; scheduleNext also sets lastTime and nextTime. isPending, isRollDue and
 * isBaseTimeReached then compare those times with the clock. load and every roll, schedule and
 * check method first copy Instance._0b_2 into a local flag: when it is false the normal path runs,
 * and when true each check takes a fixed alternative branch.
 */
package org.branovio.core;

import java.util.HashMap;
import java.util.Map;

import org.branovio.api.methods.Calculations;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduledTask {

    /**
     * Empty until load or setName gives it a value; toString returns it as is.
     */
    private String name = "";

    /**
     * The mean for rollRate. scheduleNext and scheduleFromNow read the rolled result as minutes.
     */
    private int meanRate = 100;
    private int rolledRate = 0;

    /**
     * The mean for rollSpread, whose rolled value becomes the second argument of the Gaussian draw
     * in rollRate.
     */
    private int meanSpread = 100;
    private int rolledSpread = 0;

    /**
     * The mean for rollDelay; the rolled result is read as minutes when nextTime and deadline are
     * set.
     */
    private int meanDelay = 100;
    private int rolledDelay = 0;

    /**
     * The mean for rollDelaySpread, whose rolled value feeds the Gaussian draw in rollDelay.
     */
    private int delaySpreadMean = 100;
    private int rolledDelaySpread = 0;

    /**
     * The fixed interval used by both schedule methods when enabled is true; getIntervalMillis
     * turns it into milliseconds.
     */
    private int hours = 0;
    private int minutes = 0;

    /**
     * Chooses the branch in both schedule methods: true adds the fixed hours-and-minutes interval,
     * false rolls a rate and adds that many minutes.
     */
    private boolean enabled = false;

    private boolean randomizeRate = false;
    private boolean randomizeSpread = false;
    private boolean randomizeDelay = false;
    private boolean randomizeDelaySpread = false;

    /**
     * Epoch milliseconds written by scheduleNext; both stay 0 on a fresh object until it runs, and
     * the check methods compare them with the clock.
     */
    private long lastTime = 0;
    private long nextTime = 0;

    /**
     * baseTime is the start time from either schedule method, and deadline is baseTime plus a
     * second rolled delay; 0 means neither has run.
     */
    private long baseTime = 0;
    private long deadline = 0;

    /**
     * scheduleNext copies nextTime and lastTime here before it overwrites them.
     */
    private long previousLastTime = 0;
    private long previousNextTime = 0;

    /**
     * Holds 36 strings filled by the static block below. load uses entries 12 to 35 as JSON keys
     * and toConfig uses entries 0 to 11.
     */
    private static final String[] strings;

    static {
        // The 36 slots are filled in order, one per pass of the loop below.
        String[] arrs = new String[36];
        int arrayIndex = 0;
        int charIndex;
        int length;
        char[] charArray;
        char c;
        String intern;
        String string = "";
        // i drives the passes. It starts at -1, so the default case runs first and fills slot 0;
        // after that, case k fills slot k + 1.
        int i = -1;
        decode:
        while (true) {
            charArray = string.toCharArray();
            length = charArray.length;
            charIndex = 0;
            // every character is XORed with a repeating five-value key
            do {
                int x;
                c = charArray[charIndex];
                switch (charIndex % 5) {
                    case 0:
                        x = 120;
                        break;

                    case 1:
                        x = 50;
                        break;

                    case 2:
                        x = 49;
                        break;

                    case 3:
                        x = 102;
                        break;

                    default:
                        x = 36;
                        break;
                }
                // XOR is its own inverse, so applying the same key pattern a second time gives
                // back the input characters.
                charArray[charIndex] = (char)(c^x);
                charIndex++;
            } while (charIndex < length);
            // intern() returns the pooled instance, so each key is shared with any equal string
            // constant in the program.
            intern = new String(charArray).intern();
            switch(i) {
                case 0:
                    arrs[arrayIndex] = intern;
                    arrayIndex = 2;
                    i = 1;
                    string = "";
                    break;

                case 1:
                    arrs[arrayIndex] = intern;
                    i = 2;
                    arrayIndex = 3;
                    string = "";
                    break;

                case 2:
                    arrs[arrayIndex] = intern;
                    i = 3;
                    arrayIndex = 4;
                    string = "";
                    break;

                case 3:
                    arrs[arrayIndex] = intern;
                    i = 4;
                    arrayIndex = 5;
                    string = "";
                    break;

                case 4:
                    arrs[arrayIndex] = intern;
                    i = 5;
                    arrayIndex = 6;
                    string = "";
                    break;

                case 5:
                    arrs[arrayIndex] = intern;
                    i = 6;
                    arrayIndex = 7;
                    string = "";
                    break;

                case 6:
                    arrs[arrayIndex] = intern;
                    i = 7;
                    arrayIndex = 8;
                    string = "";
                    break;

                case 7:
                    arrs[arrayIndex] = intern;
                    i = 8;
                    arrayIndex = 9;
                    string = "";
                    break;

                case 8:
                    arrs[arrayIndex] = intern;
                    i = 9;
                    arrayIndex = 10;
                    string = "";
                    break;

                case 9:
                    arrs[arrayIndex] = intern;
                    i = 10;
                    arrayIndex = 11;
                    string = "";
                    break;

                case 10:
                    arrs[arrayIndex] = intern;
                    i = 11;
                    arrayIndex = 12;
                    string = "";
                    break;

                case 11:
                    arrs[arrayIndex] = intern;
                    i = 12;
                    arrayIndex = 13;
                    string = "";
                    break;

                case 12:
                    arrs[arrayIndex] = intern;
                    i = 13;
                    arrayIndex = 14;
                    string = "";
                    break;

                case 13:
                    arrs[arrayIndex] = intern;
                    i = 14;
                    arrayIndex = 15;
                    string = "";
                    break;

                case 14:
                    arrs[arrayIndex] = intern;
                    i = 15;
                    arrayIndex = 16;
                    string = "";
                    break;

                case 15:
                    arrs[arrayIndex] = intern;
                    i = 16;
                    arrayIndex = 17;
                    string = "";
                    break;

                case 16:
                    arrs[arrayIndex] = intern;
                    i = 17;
                    arrayIndex = 18;
                    string = "";
                    break;

                case 17:
                    arrs[arrayIndex] = intern;
                    i = 18;
                    arrayIndex = 19;
                    string = "";
                    break;

                case 18:
                    arrs[arrayIndex] = intern;
                    i = 19;
                    arrayIndex = 20;
                    string = "";
                    break;

                case 19:
                    arrs[arrayIndex] = intern;
                    i = 20;
                    arrayIndex = 21;
                    string = "";
                    break;

                case 20:
                    arrs[arrayIndex] = intern;
                    i = 21;
                    arrayIndex = 22;
                    string = "";
                    break;

                case 21:
                    arrs[arrayIndex] = intern;
                    i = 22;
                    arrayIndex = 23;
                    string = "";
                    break;

                case 22:
                    arrs[arrayIndex] = intern;
                    i = 23;
                    arrayIndex = 24;
                    string = "";
                    break;

                case 23:
                    arrs[arrayIndex] = intern;
                    i = 24;
                    arrayIndex = 25;
                    string = "";
                    break;

                case 24:
                    arrs[arrayIndex] = intern;
                    i = 25;
                    arrayIndex = 26;
                    string = "";
                    break;

                case 25:
                    arrs[arrayIndex] = intern;
                    i = 26;
                    arrayIndex = 27;
                    string = "";
                    break;

                case 26:
                    arrs[arrayIndex] = intern;
                    i = 27;
                    arrayIndex = 28;
                    string = "";
                    break;

                case 27:
                    arrs[arrayIndex] = intern;
                    i = 28;
                    arrayIndex = 29;
                    string = "";
                    break;

                case 28:
                    arrs[arrayIndex] = intern;
                    i = 29;
                    arrayIndex = 30;
                    string = "";
                    break;

                case 29:
                    arrs[arrayIndex] = intern;
                    i = 30;
                    arrayIndex = 31;
                    string = "";
                    break;

                case 30:
                    arrs[arrayIndex] = intern;
                    i = 31;
                    arrayIndex = 32;
                    string = "";
                    break;

                case 31:
                    arrs[arrayIndex] = intern;
                    i = 32;
                    arrayIndex = 33;
                    string = "";
                    break;

                case 32:
                    arrs[arrayIndex] = intern;
                    i = 33;
                    arrayIndex = 34;
                    string = "";
                    break;

                case 33:
                    arrs[arrayIndex] = intern;
                    i = 34;
                    arrayIndex = 35;
                    string = "";
                    break;

                case 34:
                    arrs[arrayIndex] = intern;
                    // The static final field is assigned only here, after all 36 slots hold
                    // values, and the labelled break then ends the loop.
                    strings = arrs;
                    break decode;

                default:
                    arrs[arrayIndex] = intern;
                    arrayIndex = 1;
                    string = "";
                    i = 0;
                    break;
            }
        }
    }


    /**
     * Each setting is replaced only when its has-check passes, so settings missing from config
     * keep their current values. On a fresh object those are the declared defaults. A
     * JSONException from a getter, for example a key that is absent or holds the wrong type, is
     * caught and printed. Fields assigned before it keep their new values and the ones after it
     * are left as they were.
     */
    public void load(JSONObject config) {
        boolean EXCEPTION_THROWN_FLAG = Instance._0b_2;
        try {
            boolean present = config.has(strings[21]);
            // with the shared flag set only the last entry is applied
            if(!EXCEPTION_THROWN_FLAG) {
                if(present) {
                    this.name = config.getString(strings[12]);
                }

                if(config.has(strings[13])) {
                    this.meanRate = config.getInt(strings[30]);
                }

                if(config.has(strings[24])) {
                    this.meanSpread = config.getInt(strings[14]);
                }

                if(config.has(strings[19])) {
                    this.meanDelay = config.getInt(strings[22]);
                }

                if(config.has(strings[25])) {
                    this.delaySpreadMean = config.getInt(strings[33]);
                }

                if(config.has(strings[34])) {
                    this.enabled = config.getBoolean(strings[35]);
                }

                if(config.has(strings[15])) {
                    this.hours = config.getInt(strings[29]);
                }

                if(config.has(strings[31])) {
                    this.minutes = config.getInt(strings[32]);
                }

                if(config.has(strings[28])) {
                    this.randomizeRate = config.getBoolean(strings[17]);
                }

                if(config.has(strings[26])) {
                    this.randomizeSpread = config.getBoolean(strings[23]);
                }

                if(config.has(strings[20])) {
                    this.randomizeDelay = config.getBoolean(strings[27]);
                }

                // present is reused here, so the single assignment below serves both the normal
                // path and the flag path.
                present = config.has(strings[16]);
            }

            if(present) {
                this.randomizeDelaySpread = config.getBoolean(strings[18]);
            }
        }catch(JSONException ecException) {
            ecException.printStackTrace();
        }
    }

    /**
     * Writes only the twelve configurable settings: rolled values and times are left out. The
     * JSONObject(Map) constructor builds the object from the map's entries; a HashMap gives no
     * fixed key order.
     */
    public JSONObject toConfig() {
        Map map = new HashMap();
        map.put(strings[4], this.name);
        map.put(strings[0], this.meanRate);
        map.put(strings[3], this.meanSpread);
        map.put(strings[9], this.meanDelay);
        map.put(strings[5], this.delaySpreadMean);
        map.put(strings[2], this.enabled);
        map.put(strings[7], this.hours);
        map.put(strings[6], this.minutes);
        map.put(strings[10], this.randomizeRate);
        map.put(strings[1], this.randomizeSpread);
        map.put(strings[8], this.randomizeDelay);
        map.put(strings[11], this.randomizeDelaySpread);
        return new JSONObject(map);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String string) {
        this.name = string;
    }

    public int getMeanRate() {
        return this.meanRate;
    }

    public void setMeanRate(int n) {
        this.meanRate = n;
    }

    /**
     * Returns the result of the last rollRate call, or 0 if it has never run.
     */
    public int getRolledRate() {
        return this.rolledRate;
    }

    /**
     * Calls rollSpread first, so the rolled spread passed to the Gaussian draw is fresh for this
     * roll. The (int) cast drops the fraction, so a draw of 0.6 becomes 0 and is then raised to 1.
     * With randomizeRate off, a meanRate of 100 gives 100.
     */
    public void rollRate() {
        boolean EXCEPTION_THROWN_FLAG = Instance._0b_2;
        int n;

        try {
            this.rollSpread();

            if(!EXCEPTION_THROWN_FLAG && this.randomizeRate) {
                n = (int) Calculations.nextGaussianRandom(this.meanRate, this.getRolledSpread());
            }
            else {
                n = this.meanRate;
            }
            this.rolledRate = n;
            // While the shared flag is set this test can never pass, so rolledRate always ends at
            // 1.
            if (!EXCEPTION_THROWN_FLAG && this.rolledRate > 0) {
                return;
            }
            // the rolled value is never left below one
            this.rolledRate = 1;
        }catch(org.branovio.core._3._1._0.GuardException ecException) {
            // GuardException is rethrown unchanged, so it leaves the method just as if it were not
            // caught; other exceptions also pass through.
            throw ecException;
        }
    }

    public int getMeanSpread() {
        return this.meanSpread;
    }

    public void setMeanSpread(int n) {
        this.meanSpread = n;
    }

    public int getRolledSpread() {
        return this.rolledSpread;
    }

    /**
     * Unlike rollRate, this roll depends on nothing else, so it can be called alone. With
     * randomizeSpread off it copies meanSpread, and a meanSpread of 0 ends as 1.
     */
    public void rollSpread() {
        boolean EXCEPTION_THROWN_FLAG = Instance._0b_2;
        int n;

        try {
            if(!EXCEPTION_THROWN_FLAG && this.randomizeSpread) {
                // The second argument is meanSpread scaled by Calculations.random(0.01, 0.1). For
                // meanSpread 100 and a factor of 0.05 it is 5.0.
                n = (int) Calculations.nextGaussianRandom(this.meanSpread, this.meanSpread * Calculations.random(0.01, 0.1));
            }
            else {
                n = this.meanSpread;
            }
            this.rolledSpread = n;
            // With the flag set this test always fails, leaving rolledSpread at 1.
            if (!EXCEPTION_THROWN_FLAG && this.rolledSpread > 0) {
                return;
            }
            // the rolled value is never left below one
            this.rolledSpread = 1;
        }catch(org.branovio.core._3._1._0.GuardException ecException) {
            // Rethrows unchanged, as in rollRate.
            throw ecException;
        }
    }

    public int getMeanDelay() {
        return this.meanDelay;
    }

    public void setMeanDelay(int n) {
        this.meanDelay = n;
    }

    public int getRolledDelay() {
        return this.rolledDelay;
    }

    /**
     * Calls rollDelaySpread first, so the rolled delay spread used in the Gaussian draw is fresh.
     * The result is cast to int and raised to 1 if it is not positive. For example, meanDelay 5
     * with randomizeDelay off gives 5.
     */
    public void rollDelay() {
        boolean EXCEPTION_THROWN_FLAG = Instance._0b_2;
        int n;

        try {
            this.rollDelaySpread();

            if(!EXCEPTION_THROWN_FLAG && this.randomizeDelay) {
                n = (int) Calculations.nextGaussianRandom(this.meanDelay, this.getRolledDelaySpread());
            }
            else {
                n = this.meanDelay;
            }
            this.rolledDelay = n;
            // Fails whenever the flag is set, so rolledDelay is then always 1.
            if (!EXCEPTION_THROWN_FLAG && this.rolledDelay > 0) {
                return;
            }
            // the rolled value is never left below one
            this.rolledDelay = 1;
        }catch(org.branovio.core._3._1._0.GuardException ecException) {
            // Rethrows unchanged, as in rollRate.
            throw ecException;
        }
    }

    public int getDelaySpreadMean() {
        return this.delaySpreadMean;
    }

    public void setDelaySpreadMean(int n) {
        this.delaySpreadMean = n;
    }

    public int getRolledDelaySpread() {
        return this.rolledDelaySpread;
    }

    /**
     * Mirrors rollSpread for the delay side. A fresh value is drawn, or copied, on every call from
     * rollDelay.
     */
    public void rollDelaySpread() {
        boolean EXCEPTION_THROWN_FLAG = Instance._0b_2;
        int n;

        try {
            if(!EXCEPTION_THROWN_FLAG && this.randomizeDelaySpread) {
                // For delaySpreadMean 20 and a factor of 0.1, the second argument is 2.0.
                n = (int) Calculations.nextGaussianRandom(this.delaySpreadMean, this.delaySpreadMean * Calculations.random(0.01, 0.1));
            }
            else {
                n = this.delaySpreadMean;
            }
            this.rolledDelaySpread = n;
            if (!EXCEPTION_THROWN_FLAG && this.rolledDelaySpread > 0) {
                return;
            }
            // the rolled value is never left below one
            this.rolledDelaySpread = 1;
        }catch(org.branovio.core._3._1._0.GuardException ecException) {
            // Rethrows unchanged, as in rollRate.
            throw ecException;
        }
    }

    public int getHours() {
        return this.hours;
    }

    public void setHours(int n) {
        this.hours = n;
    }

    public int getMinutes() {
        return this.minutes;
    }

    public void setMinutes(int n) {
        this.minutes = n;
    }

    /**
     * The product is computed in int and widened to long only on return. For 1 hour and 30 minutes
     * it gives 3,600,000 + 1,800,000 = 5,400,000. Hours above 596 go past the int range and wrap.
     */
    public long getIntervalMillis() {
        return this.getHours() * 60 * 60 * 1000 + this.getMinutes() * 60 * 1000;
    }

    public long getLastTime() {
        return this.lastTime;
    }

    public void setLastTime(long l) {
        this.lastTime = l;
    }

    public long getNextTime() {
        return this.nextTime;
    }

    public void setNextTime(long l) {
        this.nextTime = l;
    }

    public long getBaseTime() {
        return this.baseTime;
    }

    public void setBaseTime(long l) {
        this.baseTime = l;
    }


    public void setDeadline(long value) {
        this.deadline = value;
    }

    public void setPreviousLastTime(long previousLastTime) {
        this.previousLastTime = previousLastTime;
    }

    public void setPreviousNextTime(long previousNextTime) {
        this.previousNextTime = previousNextTime;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean bl) {
        this.enabled = bl;
    }

    public boolean isRandomizeRate() {
        return this.randomizeRate;
    }

    public void setRandomizeRate(boolean bl) {
        this.randomizeRate = bl;
    }

    public boolean isRandomizeSpread() {
        return this.randomizeSpread;
    }

    public void setRandomizeSpread(boolean bl) {
        this.randomizeSpread = bl;
    }

    public boolean isRandomizeDelay() {
        return this.randomizeDelay;
    }

    public void setRandomizeDelay(boolean bl) {
        this.randomizeDelay = bl;
    }

    public boolean isRandomizeDelaySpread() {
        return this.randomizeDelaySpread;
    }

    public void setRandomizeDelaySpread(boolean bl) {
        this.randomizeDelaySpread = bl;
    }

    /**
     * Sets the four times in a fixed order. The old times are saved, lastTime becomes now and
     * nextTime becomes lastTime plus a rolled delay. baseTime is nextTime plus either the fixed
     * interval or a rolled rate, and deadline is baseTime plus a second rolled delay. With a
     * rolled delay of 3 and enabled set to 1 hour, nextTime is now + 180,000 and baseTime is
     * nextTime + 3,600,000.
     */
    public void scheduleNext() {
        boolean EXCEPTION_THROWN_FLAG = Instance._0b_2;
        long l;
        try {
            // These copies must be taken before the setters below overwrite the current values.
            this.setPreviousNextTime(this.getNextTime());
            this.setPreviousLastTime(this.getLastTime());
            this.setLastTime(System.currentTimeMillis());
            this.rollDelay();
            // The minute count is multiplied in int, so a rolled delay above 35,791 wraps before
            // it is added to the long lastTime.
            this.setNextTime(this.getLastTime() + this.getRolledDelay() * 60 * 1000);

            if(!EXCEPTION_THROWN_FLAG && this.isEnabled()) {
                l = this.getNextTime() + this.getIntervalMillis();
            }
            else {
                if(!EXCEPTION_THROWN_FLAG) {
                    // Skipped while the flag is set, so the earlier rolledRate is reused.
                    // Otherwise this also re-rolls the spread.
                    this.rollRate();
                }
                l = this.getNextTime() + this.getRolledRate() * 60 * 1000;
            }
            this.setBaseTime(l);

            // This second roll replaces rolledDelay and rolledDelaySpread. Afterwards
            // getRolledDelay reports the delay used for deadline, not the one used for nextTime.
            this.rollDelay();
            l = this.getBaseTime() + this.getRolledDelay() * 60 * 1000;
            this.setDeadline(l);
        }catch(org.branovio.core._3._1._0.GuardException ecException) {
            throw ecException;
        }
    }

    /**
     * Unlike scheduleNext, this leaves lastTime, nextTime and the saved previous values untouched.
     * baseTime is counted from a single clock read, l. With enabled set, 0 hours and 45 minutes,
     * baseTime is l + 2,700,000 and deadline adds the rolled delay in minutes.
     */
    public void scheduleFromNow() {
        boolean EXCEPTION_THROWN_FLAG = Instance._0b_2;
        long l = System.currentTimeMillis();
        try {
            if(!EXCEPTION_THROWN_FLAG && this.isEnabled()) {
                this.setBaseTime(l + this.getIntervalMillis());
            }
            else {
                if(!EXCEPTION_THROWN_FLAG) {
                    this.rollRate();
                }
                long l2;
                // The rolled rate is read as minutes, in int arithmetic like the delay.
                l2 = l + this.getRolledRate() * 60 * 1000;
                this.setBaseTime(l2);
            }

            // Re-rolls the delay spread as well, so deadline gets its own fresh offset.
            this.rollDelay();
            this.setDeadline(this.getBaseTime() + this.getRolledDelay() * 60 * 1000);
        }catch(org.branovio.core._3._1._0.GuardException ecException) {
            throw ecException;
        }
    }

    /**
     * A nextTime of 0, which holds before the first scheduleNext, counts as pending because 0 is
     * not after the current time.
     */
    public boolean isPending() {
        boolean EXCEPTION_THROWN_FLAG = Instance._0b_2;
        try{
            long l = this.getNextTime();
            long now = System.currentTimeMillis();
            if(EXCEPTION_THROWN_FLAG) {
                // While the flag is set, the result is true unless nextTime equals the clock
                // reading exactly.
                return l != now;
            }
            return l <= now;
        }catch(org.branovio.core._3._1._0.GuardException ecException) {
            throw ecException;
        }

    }

    /**
     * True only when lastTime is not in the future and nextTime is still ahead. For lastTime 1000
     * and nextTime 5000 the result is true at 3000 and false at 6000. Each comparison reads the
     * clock separately.
     */
    public boolean isRollDue() {
        boolean EXCEPTION_THROWN_FLAG = Instance._0b_2;
        boolean bl;
        try {
            long l = this.getLastTime();
            long now = System.currentTimeMillis();
            if(EXCEPTION_THROWN_FLAG) {
                return l != now;
            }
            // A lastTime of 0 passes this test, so only the nextTime check decides for a task that
            // has never run scheduleNext.
            bl = l <= now;

            // started but the next time has not been reached yet
            if(bl) {
                bl = !this.isPending();
            }
        }catch(org.branovio.core._3._1._0.GuardException ecException) {
            throw ecException;
        }
        return bl;
    }

    /**
     * A baseTime of 0 or below is treated as not set and returns false. Otherwise the result is
     * true once the clock reaches it: baseTime 1000 gives true at 2000.
     */
    public boolean isBaseTimeReached() {
        boolean EXCEPTION_THROWN_FLAG = Instance._0b_2;
        try {
            if(EXCEPTION_THROWN_FLAG) {
                // While the flag is set, any nonzero baseTime counts as reached, including one
                // still in the future.
                return this.getBaseTime() != 0L;
            }
            if(this.getBaseTime() <= 0L
                    || this.getBaseTime() > System.currentTimeMillis()) {
                return false;
            }
            return true;
        }catch(org.branovio.core._3._1._0.GuardException ecException) {
            throw ecException;
        }
    }

    @Override
    public String toString() {
        // Gives the configured name, which is an empty string on a fresh object.
        return this.getName();
    }
}
