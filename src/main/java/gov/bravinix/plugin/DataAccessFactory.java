/*
 * Picks the data access for a server name, case-insensitively: SQL_SERVER gives SQL Server, and
 * any other value, null included, gives Oracle.
 */
package gov.bravinix.plugin;

public class DataAccessFactory {
    public static IDataAccess getDataAccess(String dbServer) {
        if("ORACLE".equalsIgnoreCase(dbServer)) {
            return new OracleDataAccess();
        } else if("SQL_SERVER".equalsIgnoreCase(dbServer)) {
            return new SQLServerDataAccess();
        }
        return new OracleDataAccess();
    }
}
