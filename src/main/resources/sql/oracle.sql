-- Tables that gov.bravinix.plugin.OracleDataAccess writes, here for the audit-log table
-- tbl_audit_log and the message-data table tbl_message_data.
-- tbl_audit_log_T keeps the columns of tbl_audit_log in the same order (rows move with select *).
CREATE TABLE tbl_audit_log (
  id VARCHAR2(36) PRIMARY KEY,
  Message_ID VARCHAR2(64),
  Message_Type VARCHAR2(64),
  Correlation_ID VARCHAR2(64),
  Source_Node VARCHAR2(64),
  Current_Node VARCHAR2(64),
  Destination_Node VARCHAR2(200),
  Biz_ID VARCHAR2(64),
  Biz_Time TIMESTAMP,
  Subject_Name VARCHAR2(200),
  Subject_Code VARCHAR2(64),
  App_ID VARCHAR2(64),
  Version VARCHAR2(20),
  Priority NUMBER(2),
  Creation_Time TIMESTAMP,
  Is_Redelivered NUMBER(1),
  Delivered_Time TIMESTAMP,
  Log_Time TIMESTAMP,
  Log_Phase VARCHAR2(20),
  Log_Status NUMBER(1),
  Error_Code VARCHAR2(64),
  Error_Message VARCHAR2(2000)
);

CREATE TABLE tbl_audit_log_T AS SELECT * FROM tbl_audit_log WHERE 1 = 0;

-- One row a message: which phases its audit logs have reached.
CREATE TABLE tbl_audit_log_V (
  id VARCHAR2(36) PRIMARY KEY,
  message_id VARCHAR2(64),
  message_type VARCHAR2(64),
  source_node VARCHAR2(64),
  destination_node VARCHAR2(200),
  current_node VARCHAR2(64),
  biz_id VARCHAR2(64),
  biz_time TIMESTAMP,
  subject_name VARCHAR2(200),
  subject_code VARCHAR2(64),
  app_id VARCHAR2(64),
  log_time TIMESTAMP,
  error_message VARCHAR2(2000),
  send_error NUMBER(1),
  send NUMBER(1),
  srcRecv NUMBER(1),
  dcRecv NUMBER(1),
  destRecv NUMBER(1),
  recv_error NUMBER(1),
  recv NUMBER(1),
  send_Time TIMESTAMP,
  recv_time TIMESTAMP,
  version VARCHAR2(20),
  priority NUMBER(2),
  creation_time TIMESTAMP,
  is_redelivered NUMBER(1),
  log_status NUMBER(1)
);

CREATE TABLE tbl_message_data (
  id VARCHAR2(36) PRIMARY KEY,
  MESSAGE_ID VARCHAR2(64),
  data CLOB,
  MESSAGE_TYPE VARCHAR2(64),
  CREATION_TIME TIMESTAMP
);
