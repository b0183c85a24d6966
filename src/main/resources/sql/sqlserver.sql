-- Tables that gov.bravinix.plugin.SQLServerDataAccess writes, here for the audit-log table
-- tbl_audit_log and the message-data table tbl_message_data.
CREATE TABLE tbl_audit_log (
  id VARCHAR(36) PRIMARY KEY,
  Message_ID VARCHAR(64),
  Message_Type VARCHAR(64),
  Correlation_ID VARCHAR(64),
  Source_Node VARCHAR(64),
  Current_Node VARCHAR(64),
  Destination_Node VARCHAR(200),
  Biz_ID VARCHAR(64),
  Biz_Time DATETIME2,
  Subject_Name NVARCHAR(200),
  Subject_Code VARCHAR(64),
  App_ID VARCHAR(64),
  Version VARCHAR(20),
  Priority INT,
  Creation_Time DATETIME2,
  Is_Redelivered INT,
  Delivered_Time DATETIME2,
  Log_Time DATETIME2,
  Log_Phase VARCHAR(20),
  Log_Status INT,
  Error_Code VARCHAR(64),
  Error_Message NVARCHAR(2000)
);

CREATE TABLE tbl_message_data (
  id VARCHAR(36) PRIMARY KEY,
  MESSAGE_ID VARCHAR(64),
  data NVARCHAR(MAX),
  MESSAGE_TYPE VARCHAR(64),
  CREATION_TIME DATETIME2
);
