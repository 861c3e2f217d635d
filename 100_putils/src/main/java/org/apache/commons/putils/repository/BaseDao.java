/*
 * Provides data-access helpers over MyBatis: paged list queries, per-table sequence reads and
 * updates, and tree-id generation. Each query method opens its own SqlSession from the injected
 * factory and closes it in a finally block, so setSessionFactory must be called before any of
 * them. findDataPage runs a count query, stores the total in the Page, and then fetches one page
 * of rows through RowBounds. getTreeId combines two selects with NumberGenerater.
 */
package org.apache.commons.putils.repository;

import java.util.List;

import org.apache.commons.putils.mybatis.utils.MyBatisSqlUtils;
import org.apache.commons.putils.utils.NumberGenerater;
import org.apache.commons.putils.web.Page;
import org.apache.ibatis.session.RowBounds;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

/**
 *基础Dao支持类（常规实现的增删改查等操作）
 * 
 */
public class BaseDao {
    
    /**
     * Static, so a value set here is shared by every BaseDao instance and subclass.
     */
    private static String letterType = "";

    /**获得大小写转换方式*/
	public static String getLetterType() {
		return letterType;
	}

	/**设置大小写转换方式*/
	public static void setLetterType(String letterType) {
		BaseDao.letterType = letterType;
	}

	/**用于打开会话的sessionFactory*/
    private SqlSessionFactory sessionFactory;
    
    /**获得SqlSessionFactory*/
    public SqlSessionFactory getSessionFactory() {
		return sessionFactory;
	}

    /**设置SqlSessionFactory*/
	public void setSessionFactory(SqlSessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**获得sqlSession*/
    public SqlSession getSqlSession() {
    	// Opens a new session on every call; the caller owns it and must close it, and a null
    	// sessionFactory throws NullPointerException here.
    	return sessionFactory.openSession();
    }
    
    /**
	 * 查询list，用于分页显示等
	 * @param sqlId
	 * @param param
	 * @param page
	 * @return
	 */
    @SuppressWarnings("rawtypes")
	protected List findDataPage(String sqlId, Object param, Page page) {
		
        SqlSession session = this.getSqlSession();
        try {
            // Counts rows with the same statement and parameter as the list query below.
            int totalRows = MyBatisSqlUtils.getTotalCount(session,sqlId,param);//查询总行数
            // Example: currentPage 3 and numPerPage 20 give offset (3-1)*20 = 40, so rows 41 to 60
            // are fetched.
            int offset = ((page.getCurrentPage()-1)*page.getNumPerPage());//抓取开始的位置
            int endset = page.getNumPerPage();//抓取个数
            // The total is stored on the caller's Page before the list is selected, so the caller
            // gets both the rows and the count from one call.
            page.setTotalCount(totalRows);
        
            RowBounds rb = new RowBounds(offset, endset);//rowbounds
        
            return session.selectList(sqlId, param, rb);//查询列表
        } finally {
            // Runs even when the count or the select throws, so the session is never left open.
            session.close();
        }
    }
	
    /**
     * 获取自动获取的Id
     * @param tabName
     * @return
     */
    public String getSeq(String tabName){
    	SqlSession sqlSession = this.getSqlSession();
    	try {
    		String seq = MyBatisSqlUtils.getSeq(sqlSession, tabName);
    		
    		return seq;
    	} finally {
    		sqlSession.close();
    	}
    }
    
    /**
     * 更新自动获取的Id
     * @param tabName
     */
    protected void updateSeq(String tabName){
    	SqlSession sqlSession = this.getSqlSession();
    	try {
    		MyBatisSqlUtils.updateSeq(sqlSession, tabName);
    	} finally {
    		sqlSession.close();
    	}
    }
    
    /**
     * 获取系统自动获取的TreeId
     * @param selMaxTreeId 查询最大平级关联TreeId
     * @param selTreeId 查询父关联TreeId
     * @param parentId 父关联TreeId
     * @return
     */
    protected String getTreeId(String selMaxTreeId,String selTreeId,String parentId){
    	SqlSession session = this.getSqlSession();
    	try {
        	String treeId = null;
        	String maxTreeId = null;
            // The maximum sibling tree id under parentId is selected first because both branches
            // below need it.
            maxTreeId = (String)session.selectOne(selMaxTreeId,parentId);
            // "0" marks a root parent: no parent tree id is looked up and null is passed in its
            // place.
            if ("0".equals(parentId)){
            	return NumberGenerater.getTreeId(null, maxTreeId);
            }else{
            	treeId = (String)session.selectOne(selTreeId,parentId);
            	return NumberGenerater.getTreeId(treeId, maxTreeId);
            }
    	} finally {
    		session.close();
    	}
    }
}
