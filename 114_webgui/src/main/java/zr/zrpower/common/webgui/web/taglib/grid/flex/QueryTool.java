/*
 * Reads paging, search and grid info from the request through Helper under a scope name, works out
 * record offsets from the paging info, and stores query results back into request attributes.
 * Constructors without a scope argument set a fixed default scope. The request and scope fields
 * are shared by all getters, and each call asks Helper again instead of caching. process accepts
 * only Page or List data; null data or any other type raises WbBaseRuntimeException.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex;

import java.util.List;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import zr.zrpower.common.webgui.util.Page;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.GridInfo;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.PagePolit;
import zr.zrpower.common.webgui.web.taglib.grid.flex.model.SearchInfo;
import zr.zrpower.common.webgui.web.taglib.grid.flex.util.Helper;
import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.WbBaseRuntimeException;

/**
 * <p> Title: ZRPower 开发框架</p>以取得客户端操作为目标的工具类
 *
 */
public class QueryTool {

    /**
     * 查询时的请求对象
     */
    private HttpServletRequest request;

    /**
     * 查询参数所用到的属性域
     */
    public String scope = decodeString("");

    public QueryTool(ServletRequest req) {
        this.request = (HttpServletRequest) req;
        this.scope = decodeString("");
    }

    public QueryTool(HttpServletRequest req) {
        this.request = req;
        this.scope = decodeString("");
    }

    public QueryTool(HttpServletRequest req, String scope) {
        this.request = req;
        this.scope = scope;
    }

    /**
     * @return String
     */
    public String getHqlObject() {
        // Always returns an empty string, whatever the request holds.
        return "";
    }

    /**
     * @return String
     */
    public String getSqlObject() {
        // Always returns an empty string, like getHqlObject.
        return "";
    }

    /**
     * 获取分页信息
     * @return PagePolit 返回分页信息
     */
    public PagePolit getPagePolit() {
        return Helper.getPagePolit(this.request, this.scope);
    }

    /**
     * 获取查询信息
     * @return SearchInfo 返回查询信息
     */
    public SearchInfo getSearchInfo() {
        return Helper.getSearchInfo(this.request, this.scope);
    }

    /**
     * 获取表格信息
     * @return GridInfo 返回表格信息
     */
    public GridInfo getGridInfo() {
        return Helper.getGridInfo(this.request, this.scope);
    }

    /**
     * 获取分页后每页的起始记录号
     * @return int 起始记录号
     */
    public int getStartRecord() {
        // Zero-based offset of the first record on the current page: page 3 with page size 20
        // gives (3-1)*20 = 40. Without paging info the result is 0.
        PagePolit p = this.getPagePolit();
        if(p == null) {
            return 0;
        }
        return (p.getCurrentPageIndex() - 1) * p.getPageSize();
    }

    /**
     * 获取分页后每页的结束记录号
     * @return int 结束记录号
     */
    public int getEndRecord() {
        PagePolit p = this.getPagePolit();
        if(p == null) {
            return 0;
        }
        // One past the last zero-based index: page 3 with size 20 gives 60, so records 40 to 59
        // make up the page. Without paging info the result is 0.
        return p.getCurrentPageIndex() * p.getPageSize();
    }

    /**
     * 获取分页后每页的大小（记录数）
     * @return int 每页大小（记录数）
     */
    public int getPageSize() {
        PagePolit p = this.getPagePolit();
        if(p == null) {
            return 0;
        }
        return p.getPageSize();
    }

    /**
     * 将data变量中的信息按默认方式添加到Request属性域中
     * @param data 数据
     * @param req 数据在Request中的属性名，为空时使用默认名称
     * @throws WbBaseRuntimeException
     */
    public void process(Object data, String req) {
        // A null or empty attribute name is replaced by a default name read from Global.
        if(req == null) {
            req = Global.getString(decodeString(""));
        } else if(req.equals("")) {
            req = Global.getString(decodeString(""));
        }

        // The data check comes after the name is resolved; its message text comes from the static
        // messages bundle.
        if(data == null) {
            throw new WbBaseRuntimeException(messages.getMessage(decodeString("")));
        }

        if(data instanceof Page) {
            // Despite its name, pageCount holds the current page index, or 0 when no paging info
            // exists.
            PagePolit p = getPagePolit();
            int pageCount = 0;
            if(p != null) {
                pageCount = p.getCurrentPageIndex();
            }
            Page page = (Page) data;
            // Only the page's data list is stored under the attribute name, not the Page object
            // itself.
            request.setAttribute(req, page.getDatas());

            // When Global has this setting, its value is stored together with the page index.
            // Otherwise the page size is stored, or an empty string when there is no paging info.
            String scr = Global.getString(decodeString(""));
            if(scr != null) {
                this.request.setAttribute(decodeString(""), scr);
                this.request.setAttribute(decodeString(""), String.valueOf(pageCount));
            } else {
                if(p != null) {
                    this.request.setAttribute(decodeString(""), String.valueOf(p.getPageSize()));
                } else {
                    this.request.setAttribute(decodeString(""), "");
                }
                this.request.setAttribute(decodeString(""), String.valueOf(pageCount));
            }

            // The paging object is given the page's total count and the number of rows actually
            // shown, e.g. a count of 95 with 15 rows on the last page.
            if(p != null) {
                p.setRowCount(page.getCount());
                p.setShowRows(page.getDatas().size());
            }
            return;
        } else if(data instanceof List) {
            // A plain List is stored as is, and its size goes into a second attribute; paging info
            // is neither read nor changed in this case.
            request.setAttribute(req, (List) data);

            this.request.setAttribute(decodeString(""), String.valueOf(((List) data).size()));
            return;
        }
        //不支持的数据类型
        throw new WbBaseRuntimeException(decodeString(""));
    }

    /**
     * 国际化的检查用类
     */
    private static MessageResources messages = MessageResources.getMessageResources(decodeString(""));

    /**
     * 按字符位置循环使用五个密钥进行异或，还原字符串
     */
    private static String decodeString(String s) {
        // Same five-key positional XOR as in the other grid classes, with keys of its own, e.g.
        // position 2 uses 43.
        char[] chars = s.toCharArray();
        int length = chars.length;
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 61;
                    break;
                case 1:
                    key = 121;
                    break;
                case 2:
                    key = 43;
                    break;
                case 3:
                    key = 100;
                    break;
                default:
                    key = 108;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < length);
        return new String(chars);
    }
}
