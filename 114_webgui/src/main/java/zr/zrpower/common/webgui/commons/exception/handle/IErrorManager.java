package zr.zrpower.common.webgui.commons.exception.handle;

import java.io.Serializable;

public interface IErrorManager extends Serializable
{
   
    /**
     * 创建并返回具体错误码信息对象。
     *
     * @param  code
     * @return 创建的 ErrorMessage 对象。
     */
    public ErrorMessage createErrorMessage(String code);

    /**
     * 创建并返回具体错误码信息对象。
     *
     * @param  code 错误代码
     * @param params 格式化消息所用的参数
     *
     * @return 创建的 ErrorMessage 对象。
     */
    public ErrorMessage createErrorMessage(String code, String[] params);
}
