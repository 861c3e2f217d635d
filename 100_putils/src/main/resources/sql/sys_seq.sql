-- Sequence table that BaseDao.getSeq/updateSeq (MyBatisSqlUtils) read and advance: one row a table.
CREATE TABLE IF NOT EXISTS sys_seq (tab_name varchar(64) NOT NULL PRIMARY KEY, seq_value int NOT NULL DEFAULT 0);
