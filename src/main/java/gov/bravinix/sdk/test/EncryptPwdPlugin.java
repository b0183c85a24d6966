/*
 * ActiveMQ broker plugin that starts the password-encryption job when installed and holds the
 * job's database settings. loadConfig reads these from config.properties on the context class
 * loader, with each key prefixed by EncryptPwd., as in EncryptPwd.DBTable. The EncryptPwd
 * constructor calls loadConfig, and the job then reads the settings through the getters.
 */
package gov.bravinix.sdk.test;

import gov.bravinix.util.PropertyFileUtil;

import org.apache.activemq.broker.Broker;
import org.apache.activemq.broker.BrokerFilter;
import org.apache.activemq.broker.BrokerPlugin;

public class EncryptPwdPlugin implements BrokerPlugin {
	private static final String config = "config.properties";
	private static final String propPrefix = "EncryptPwd.";

	private String ip;
	private String dBMSType;
	private String dBUrl;
	private String dBUser;
	private String dBPassword;
	private String dBTable;
	private String dBColumn;

	/**
	 * Starts the job on its own thread and returns at once, so broker startup does not wait for
	 * it. The returned BrokerFilter wraps the broker and passes each call through unchanged.
	 */
	public Broker installPlugin(Broker broker) throws Exception {
		System.out.println("install ====EncryptPwdPlugin====");
		new EncryptPwd(this).start();
		return new BrokerFilter(broker);
	}

	/**
	 * Overwrites all seven fields from the file, so any values set through the setters before an
	 * EncryptPwd is built are replaced.
	 */
	public void loadConfig() {
		System.out.println("DataSubjectConfig call");
		PropertyFileUtil propertyFileUtil = new PropertyFileUtil(Thread
				.currentThread().getContextClassLoader()
				.getResourceAsStream(config));
		ip = propertyFileUtil.getStringProperty(propPrefix + "IP");
		dBMSType = propertyFileUtil.getStringProperty(propPrefix + "DBMSType");
		dBUrl = propertyFileUtil.getStringProperty(propPrefix + "DBUrl");
		dBUser = propertyFileUtil.getStringProperty(propPrefix + "DBUser");
		dBPassword = propertyFileUtil.getStringProperty(propPrefix
				+ "DBPassword");
		dBTable = propertyFileUtil.getStringProperty(propPrefix + "DBTable");
		dBColumn = propertyFileUtil.getStringProperty(propPrefix + "DBColumn");
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getIp() {
		return ip;
	}

	public void setDBMSType(String dBMSType) {
		this.dBMSType = dBMSType;
	}

	public String getDBMSType() {
		return dBMSType;
	}

	public void setDBUrl(String dBUrl) {
		this.dBUrl = dBUrl;
	}

	public String getDBUrl() {
		return dBUrl;
	}

	public void setDBUser(String dBUser) {
		this.dBUser = dBUser;
	}

	public String getDBUser() {
		return dBUser;
	}

	public void setDBPassword(String dBPassword) {
		this.dBPassword = dBPassword;
	}

	public String getDBPassword() {
		return dBPassword;
	}

	public void setDBTable(String dBTable) {
		this.dBTable = dBTable;
	}

	public String getDBTable() {
		return dBTable;
	}

	public void setDBColumn(String dBColumn) {
		this.dBColumn = dBColumn;
	}

	public String getDBColumn() {
		return dBColumn;
	}
}
