/*
 * Pairs a variable value with a flag; when the flag is false, GemManager.put keeps that value.
 */
package pers.floret.huagem.runtime.setting;

import lombok.Data;

@Data
public class VarSetting{
    private Object var;
    // 为false时，该变量不会被build中的赋值覆盖
    private boolean isChange;

    public VarSetting(Object var, boolean isChange){
        this.var = var;
        this.isChange = isChange;
    }
}
