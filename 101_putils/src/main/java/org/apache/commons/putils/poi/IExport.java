package org.apache.commons.putils.poi;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Two export paths. The response version streams the workbook to the browser. The request version
 * writes it as a file under the web application's root.
 */
public interface IExport {
 /**
  * 根据response对查询结果作Excel导出
  * @param response
  * @param fileName
  * @param showHead 动态标题
  * @param heads
  * @param type
  */
 void generateExcelDynamicTemplate(HttpServletResponse response, String fileName, String showHead, String[] heads, String type);
 
    /**
     * 生成excel文件
     * @param request
     * @param fileName
     * @param showHead
     * @param heads
     * @param type
     */
    void generateExcelFileDynamicTemplate(HttpServletRequest request, String fileName, String showHead, String[] heads, String type);
}
