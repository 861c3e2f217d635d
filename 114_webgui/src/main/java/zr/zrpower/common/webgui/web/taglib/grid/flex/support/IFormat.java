package zr.zrpower.common.webgui.web.taglib.grid.flex.support;

public interface IFormat {
    /**
     * 格式化值
     * @param value 值
     * @return 格式化后的值
     */
    public String format(String value);


    /**
     * 设置数据类型
     * @param type 日期或数字类型
     */
    public void setDataType(String type);

    /**
     * 设置格式
     * @param format 格式
     */
    public void setFormat(String format);

}
