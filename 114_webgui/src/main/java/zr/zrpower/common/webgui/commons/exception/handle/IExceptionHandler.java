package zr.zrpower.common.webgui.commons.exception.handle;

import java.io.Serializable;

import zr.zrpower.common.webgui.commons.exception.BaseException;

public interface IExceptionHandler extends Serializable
{
    /**
     * 完成异常经理所创建的具体异常基本信息,包括错误代码，描述，原因及解决方法等。
     *
     * @param msg 格式化过的错误描述
     *
     * @param _error 构造的错误异常对象。
     */
    public void handlerMessage(ErrorMessage msg, BaseException _error);

    /**
     * 完成异常经理所创建的具体异常基本信息,包括错误代码，描述，原因及解决方法等。
     *
     * @param e 需要捕获的异常对象。
     */
    public void handlerMessage(BaseException e);
}
