-- Schema for the default group database "jintranet" (one database per group, the same tables in each)
-- and the "operational" accounts database, as SignupHelper creates them, written for MariaDB.
CREATE DATABASE IF NOT EXISTS jintranet;
USE jintranet;
CREATE TABLE IF NOT EXISTS koalafilesystem (PASSWORD text, IS_PASSWORD_LOCKED tinyint(1) NOT NULL default '0', KOALA_ID int(10) unsigned default NULL,
  FILE_SYSTEM_ID int(10) unsigned NOT NULL auto_increment, PARENT_FOLDER_ID int(11) default '0', PATH text, FULL_PATH_FILE_NAME text,
  MAPPED_PHYSICAL_FILE_NAME text, PHYSICAL_STORAGE_PATH text, OWNER_ID int(11) default NULL, GROUP_ID int(11) default NULL,
  AS_DIRECTORY_FLAG tinyint(1) default '0', LAST_MODIFIED datetime default CURRENT_TIMESTAMP, READ_SHARE_FLAG tinyint(1) default '0',
  WRITE_SHARE_FLAG tinyint(1) default '0', ACTIVE_FLAG tinyint(1) default '1', SIZE int(11) default NULL, OWNER_NAME text,
  PRIMARY KEY (FILE_SYSTEM_ID), UNIQUE KEY KOALA_ID (KOALA_ID), KEY INDEX_FAS (FILE_SYSTEM_ID, PARENT_FOLDER_ID, AS_DIRECTORY_FLAG)) ENGINE=MyISAM;
CREATE TABLE IF NOT EXISTS koalagroup (KOALA_ID int(11) NOT NULL default '0', GROUP_ID int(10) unsigned NOT NULL auto_increment,
  PARENT_GROUP_ID int(11) default NULL, HEAD_OF_GROUP int(11) default NULL, GROUP_LEAD_BY int(11) default NULL, GROUP_LEVEL int(11) default '-1',
  GROUP_NAME varchar(50) default NULL, GROUP_DESC varchar(30) default NULL, DATE_CREATED datetime default CURRENT_TIMESTAMP,
  LAST_MODIFIED datetime default CURRENT_TIMESTAMP, ACTIVE_FLAG tinyint(1) default '1', PRIMARY KEY (GROUP_ID), KEY INDEX_GID (PARENT_GROUP_ID, GROUP_ID)) ENGINE=MyISAM;
CREATE TABLE IF NOT EXISTS koalaschedule (REJECT_INVITATION_FLAG tinyint(1) default '0', KOALA_ID int(11) NOT NULL default '0',
  APPOINTMENT_ID int(10) unsigned NOT NULL auto_increment, USER_ID int(11) default NULL, OWNER_ID int(11) default NULL, GROUP_ID int(11) default NULL,
  SEQUENCE_ID int(11) default NULL, EVENT text, LOCATION text, NOTE text, START_DATE_TIME datetime, END_DATE_TIME datetime,
  ACCEPT_INVITATION_FLAG tinyint(1) default '0', AS_DIRECTORY_FLAG tinyint(1) default '0', LAST_MODIFIED datetime default CURRENT_TIMESTAMP,
  ALL_DAY_EVENT_FLAG tinyint(1) default '0', REPEAT_FLAG tinyint(1) default '0', ACTIVE_FLAG tinyint(1) default '1',
  PRIMARY KEY (APPOINTMENT_ID), KEY INDEX_FAS (APPOINTMENT_ID, USER_ID, OWNER_ID)) ENGINE=MyISAM;
CREATE TABLE IF NOT EXISTS koalatask (MODIFIED_BY text, KOALA_ID int(10) unsigned default NULL, TASK_ID int(10) unsigned NOT NULL auto_increment,
  PARENT_TASK_ID int(11) default '0', TASK_NAME text, OWNER_ID int(11) default NULL, GROUP_ID int(11) default NULL, PRIORITY varchar(8) default 'LOW',
  AS_PROJECT_FLAG tinyint(1) default '0', START_DATE datetime, END_DATE datetime, NOTES text, PERCENTAGE float default '0',
  LAST_MODIFIED datetime default CURRENT_TIMESTAMP, ACTIVE_FLAG tinyint(1) default '1', OWNER_NAME text,
  PRIMARY KEY (TASK_ID), UNIQUE KEY KOALA_ID (KOALA_ID), KEY INDEX_FAS (TASK_ID, PARENT_TASK_ID, AS_PROJECT_FLAG)) ENGINE=MyISAM;
CREATE TABLE IF NOT EXISTS prjtaskassoc (id bigint(20) NOT NULL auto_increment, prjtaskid bigint(20) default NULL, userid bigint(20) default NULL,
  PRIMARY KEY (id), KEY prjtaskid (prjtaskid, userid)) ENGINE=MyISAM;
CREATE TABLE IF NOT EXISTS koalauser (USER_ID int(10) unsigned NOT NULL auto_increment, USER_NAME varchar(36) NOT NULL default '',
  PASSWORD varchar(36) NOT NULL default '', GROUP_ID int(18) default NULL, PHONE_NUMBER text, FAX_NUMBER text, EMAIL_ADDRESS text,
  JOB_TITLE varchar(25) default NULL, JOB_LEVEL int(11) default NULL, PRIVILEDGE_LEVEL int(11) default '1', LAST_NAME varchar(15) NOT NULL default '',
  MIDDLE_INITIAL varchar(8) default NULL, FIRST_NAME varchar(15) NOT NULL default '', EXPIRATION_DATE datetime, DATE_CREATED datetime default CURRENT_TIMESTAMP,
  LAST_MODIFIED datetime default CURRENT_TIMESTAMP, IS_ADMIN_FLAG tinyint(1) default '0', ACTIVE_FLAG tinyint(1) default '1',
  PRIMARY KEY (USER_ID), UNIQUE KEY USER_NAME (USER_NAME), KEY INDEX_PID (USER_ID, USER_NAME, PASSWORD)) ENGINE=MyISAM;
CREATE TABLE IF NOT EXISTS koalaaddress (ADDRESS_ID int(10) unsigned NOT NULL auto_increment, GROUP_ADDRESS_FLAG tinyint(1) default '0',
  USER_ID int(11) default NULL, INTERNAL_USER tinyint(1) default '0', GROUP_ID int(11) default NULL, INTERNAL_GROUP tinyint(1) default '0',
  LAST_NAME text, MIDDLE_INITIAL text, FIRST_NAME text, COMPANY text, EMAIL text, DEPARTMENT text, TITLE text, STREET_ADDRESS text, CITY text,
  STATE_PROV text, ZIP text, COUNTRY text, URL text, NOTE text, TELPHONE text, FAX text, SHARE_FLAG tinyint(1) default '0',
  PRIMARY KEY (ADDRESS_ID)) ENGINE=MyISAM;
CREATE TABLE IF NOT EXISTS sequences (SEQ_TYPE varchar(8) NOT NULL default '', SEQ_COUNTER int(16) NOT NULL default '0', PRIMARY KEY (SEQ_TYPE)) ENGINE=MyISAM;
INSERT IGNORE INTO koalafilesystem VALUES (null, 0, null, 1, -1, 'PUBLIC ROOT', 'PUBLIC ROOT', null, '', 0, 0, 1, CURRENT_TIMESTAMP, 0, 0, 1, null, null);
INSERT IGNORE INTO koalagroup VALUES (1, 1, -1, null, null, 0, 'jintranet', 'It is GROUP 1', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, 1);
INSERT IGNORE INTO koalatask VALUES ('', null, 1, -1, 'ALL PROJECTS', 1, 1, 'LOW', 1, CURRENT_DATE, CURRENT_DATE, null, '0', CURRENT_DATE, 1, null);
INSERT IGNORE INTO koalauser VALUES (1, 'admin', '', 1, '', '', '', 'ADMINISTRATOR', 65535, 1, 'Admin', '', 'Admin', null, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, 1, 1);
INSERT IGNORE INTO sequences VALUES ('SCHEDULE', 1);

CREATE DATABASE IF NOT EXISTS operational;
USE operational;
CREATE TABLE IF NOT EXISTS accts (account_nbr int(10) unsigned NOT NULL auto_increment, acct_name varchar(50) NOT NULL, acct_type varchar(8),
  quota int(11), signup_date date, service_start_date date, service_end_date date, PRIMARY KEY (account_nbr), UNIQUE KEY acct_name (acct_name)) ENGINE=MyISAM;
INSERT IGNORE INTO accts (acct_name, acct_type, quota, signup_date, service_start_date) VALUES ('jintranet', '1', 10, CURRENT_DATE, CURRENT_DATE);
