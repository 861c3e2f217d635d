/*
 * Strategy for resolving one attribute expression against a node bean; CollectionSelToXml picks an
 * implementation for each bean.
 */
package zr.zrpower.common.webgui.web.taglib.seltree;

public interface IHandleNode
{
    public abstract String handleNode(Object obj, String property);
}
