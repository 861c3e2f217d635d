/*
 * Resolves a tree-node attribute from an ordinary JavaBean by property name, delegating the lookup
 * to WbPropertyTool. CollectionSelToXml uses it for every bean that is not an array.
 */
package zr.zrpower.common.webgui.web.taglib.seltree;

import zr.zrpower.common.webgui.web.taglib.util.WbPropertyTool;

/**
 *结点处理类。根据属性名从表示树结点的JavaBean中取出属性值。
 */
public class PropertyNode implements IHandleNode
{
    public PropertyNode()
    {
    }

    /**
     * 根据property从bean构建勾选树节点的属性，PropertyNode类是用于将bean为普通类的节点数据，构建为勾选树节点属性，包括ID，类型等。
     * 
     * @param bean
     *        JavaBean
     * @param property
     *        JavaBean的属性名
     * @return 生成之后的勾选树节点属性，如ID，类型等。
     */
    public String handleNode(Object bean, String property)
    {
        String strProperty = property;
        // A null property name gives null without a lookup only while SelNodeInfo.toggleFlag is 0;
        // otherwise the null name is passed on to WbPropertyTool.
        if(SelNodeInfo.toggleFlag==0)if (property == null)
        {
            return null;
        } else
        {
            // Whatever WbPropertyTool returns, including null, goes straight back to the caller.
            strProperty = WbPropertyTool.getValueByProperty(bean, property);
        }
        return strProperty;
    }
}
