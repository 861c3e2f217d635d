package org.branovio.core;

import java.util.HashMap;
import java.util.Map;

import org.apache.tools.ant.ProjectComponent;
import org.branovio.core._3._1._0.GuardException;
import org.json.JSONException;

public class Settings {

    private int size;
    private int limit;
    private boolean twelfthFlag;
    private double ratio;
    private int count;
    private boolean thirteenthFlag;
    private boolean firstFlag;
    private boolean secondFlag;
    private boolean enabledState;
    private boolean thirdFlag;
    private boolean fourthFlag;
    private boolean fifthFlag;
    private boolean sixthFlag;
    private boolean seventhFlag;
    private boolean eighthFlag;
    private boolean ninthFlag;
    private boolean tenthFlag;
    private boolean eleventhFlag;
    private boolean fourteenthFlag;
    private int index;

    public Settings() {
        index = -1;
        limit = 330;
        ratio = 100;
        enabledState = true;
        size = 50;
        count = 5;
        firstFlag = false;
        eleventhFlag = false;
        thirteenthFlag = false;
        fourteenthFlag = true;
        twelfthFlag = false;
    }

    public boolean getThirteenthFlag() {
        return thirteenthFlag;
    }

    public void setThirteenthFlag(boolean thirteenthFlag) {
        this.thirteenthFlag = thirteenthFlag;
    }

    public boolean getFourteenthFlag() {
        return fourteenthFlag;
    }

    public void setFourteenthFlag(boolean fourteenthFlag) {
        this.fourteenthFlag = fourteenthFlag;
    }

    public boolean getEighthFlag() {
        return eighthFlag;
    }

    public void setEighthFlag(boolean eighthFlag) {
        this.eighthFlag = eighthFlag;
    }

    public boolean getNinthFlag() {
        return ninthFlag;
    }

    public void setNinthFlag(boolean ninthFlag) {
        this.ninthFlag = ninthFlag;
    }

    public boolean getFirstFlag() {
        return firstFlag;
    }

    public void setFirstFlag(boolean flag) {
        firstFlag = flag;
    }

    public boolean getSecondFlag() {
        return secondFlag;
    }

    public void setSecondFlag(boolean flag) {
        secondFlag = flag;
    }

    public int getSize() {
        return size;
    }

    public int resolveIndex() {
        try {
            return Instance._0b_2 || getIndex() >= 0 ? getIndex() : getSize();
        } catch (GuardException e) {
            throw e;
        }
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isEleventhFlag() {
        return eleventhFlag;
    }

    public void setEleventhFlag(boolean flag) {
        eleventhFlag = flag;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isEnabledState() {
        return enabledState;
    }

    public void setEnabledState(boolean enabledState) {
        this.enabledState = enabledState;
    }

    public boolean getThirdFlag() {
        return thirdFlag;
    }

    public void setThirdFlag(boolean flag) {
        thirdFlag = flag;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean getSeventhFlag() {
        return seventhFlag;
    }

    public void setSeventhFlag(boolean flag) {
        seventhFlag = flag;
    }

    public boolean getTenthFlag() {
        return tenthFlag;
    }

    public boolean getFifthFlag() {
        return fifthFlag;
    }

    public void setFifthFlag(boolean flag) {
        fifthFlag = flag;
    }

    public void loadFrom(org.json.JSONObject state) {
        boolean globalFlag = Instance._0b_2;
        try {
            // With the shared flag set, only the last entry is read.
            if (globalFlag) {
                if (state.has(strings[48])) {
                    setNinthFlag(state.getBoolean(strings[40]));
                }
                return;
            }

            if (state.has(strings[48])) {
                setTwelfthFlag(state.getBoolean(strings[42]));
            }

            if (state.has(strings[53])) {
                setThirteenthFlag(state.getBoolean(strings[28]));
            }

            if (state.has(strings[44])) {
                setFourteenthFlag(state.getBoolean(strings[24]));
            }

            if (state.has(strings[21])) {
                setCount(state.getInt(strings[38]));
            }

            if (state.has(strings[30])) {
                setEleventhFlag(state.getBoolean(strings[49]));
            }

            if (state.has(strings[22])) {
                setFirstFlag(state.getBoolean(strings[33]));
            }

            if (state.has(strings[27])) {
                setSecondFlag(state.getBoolean(strings[41]));
            }

            if (state.has(strings[46])) {
                ratio = state.getDouble(strings[50]);
            }

            if (state.has(strings[25])) {
                setEnabledState(state.getBoolean(strings[56]));
            }

            if (state.has(strings[47])) {
                setThirdFlag(state.getBoolean(strings[51]));
            }

            if (state.has(strings[35])) {
                setLimit(state.getInt(strings[26]));
            }

            if (state.has(strings[29])) {
                fourthFlag = state.getBoolean(strings[19]);
            }

            if (state.has(strings[45])) {
                setFifthFlag(state.getBoolean(strings[43]));
            }

            if (state.has(strings[32])) {
                sixthFlag = state.getBoolean(strings[39]);
            }

            if (state.has(strings[34])) {
                setSize(state.getInt(strings[23]));
            }

            if (state.has(strings[20])) {
                setSeventhFlag(state.getBoolean(strings[31]));
            }

            if (state.has(strings[52])) {
                setEighthFlag(state.getBoolean(strings[37]));
            }

            if (state.has(strings[55])) {
                tenthFlag = state.getBoolean(strings[36]);
            }

            if (state.has(strings[54])) {
                setNinthFlag(state.getBoolean(strings[40]));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public org.json.JSONObject toState() {
        boolean globalFlag = Instance._0b_2;
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put(strings[15], getTwelfthFlag());
        stringObjectMap.put(strings[6], getThirteenthFlag());
        stringObjectMap.put(strings[4], getFourteenthFlag());
        stringObjectMap.put(strings[14], getFirstFlag());
        stringObjectMap.put(strings[13], getSecondFlag());
        stringObjectMap.put(strings[5], ratio);
        stringObjectMap.put(strings[2], isEnabledState());
        stringObjectMap.put(strings[8], getThirdFlag());
        stringObjectMap.put(strings[7], getLimit());
        stringObjectMap.put(strings[9], fourthFlag);
        stringObjectMap.put(strings[18], getFifthFlag());
        stringObjectMap.put(strings[12], sixthFlag);
        stringObjectMap.put(strings[1], getSize());
        stringObjectMap.put(strings[17], getSeventhFlag());
        stringObjectMap.put(strings[3], getEighthFlag());
        stringObjectMap.put(strings[16], getTenthFlag());
        stringObjectMap.put(strings[10], getNinthFlag());
        stringObjectMap.put(strings[11], getCount());
        stringObjectMap.put(strings[0], isEleventhFlag());
        org.json.JSONObject state = new org.json.JSONObject(stringObjectMap);
        if (globalFlag) {
            ProjectComponent._0_3++;
        }
        return state;
    }

    private static final String[] strings = new String[57];
    static {
        // Each entry is unmasked by XOR with a five-value repeating mask.
        for (int index = 0; index != strings.length; index++) {
            char[] cs = "".toCharArray();
            for (int position = 0; position < cs.length; position++) {
                cs[position] ^= position % 5 != 0 ? position % 5 != 1 ? position % 5 != 2 ? position % 5 != 3 ? 32 : 18 : 73 : 49 : 22;
            }
            strings[index] = new String(cs).intern();
        }
    }

    public boolean getTwelfthFlag() {
        return twelfthFlag;
    }

    public void setTwelfthFlag(boolean twelfthFlag) {
        this.twelfthFlag = twelfthFlag;
    }
}
