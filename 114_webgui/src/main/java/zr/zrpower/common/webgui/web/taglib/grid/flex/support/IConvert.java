package zr.zrpower.common.webgui.web.taglib.grid.flex.support;

import java.util.Iterator;

public interface IConvert {
    /**
     * 将值转换为集合中对应的显示值
     * @param value 要转换的值
     * @param label 与值比较的属性名
     * @param name 取显示值的属性名
     * @param it 集合
     * @return 转换后的值，没有匹配时返回原值
     */
    public String convert(String value, String label, String name,
                          Iterator it);

    /**
     * 按分隔符拆分后逐个转换
     * @param value 要转换的值
     * @param label 与值比较的属性名
     * @param name 取显示值的属性名
     * @param it 集合
     *  @param separator 分隔符
     * @return 转换后的值
     */
    public String convert(String value, String label, String name,
                          Iterator it, String separator);

}
