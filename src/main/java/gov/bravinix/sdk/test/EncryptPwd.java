/*
 * Batch job that rewrites every value of one configured database column between plain and
 * encrypted form. The plugin supplies the DBMS type, credentials, table and column. The first
 * query to run opens a single connection in dbcon. That connection serves both the read of all
 * values and each per-value update, and startEncryptPwd or startDecryptPwd closes it at the end.
 * As a thread, run performs the encrypt pass; main performs the decrypt pass directly.
 */
package gov.bravinix.sdk.test;

import gov.bravinix.plugin.DataAccessFactory;
import gov.bravinix.plugin.IDataAccess;
import gov.bravinix.util.EncryptUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * 密码加密批处理
 */
public class EncryptPwd extends Thread {

	private static final Logger log = Logger.getLogger(EncryptPwd.class);
	private EncryptPwdPlugin plugin;

	/**
	 * Loads the plugin's properties before storing the plugin, so every later getter call sees the
	 * values from the file.
	 */
	public EncryptPwd(EncryptPwdPlugin plugin) {
		plugin.loadConfig();
		setPlugin(plugin);
	}

	public EncryptPwdPlugin getPlugin() {
		return plugin;
	}

	public void setPlugin(EncryptPwdPlugin plugin) {
		this.plugin = plugin;
	}

	private Connection dbcon = null;

	/**
	 * Configures log4j from a file in the working directory and then encrypts. An exception ends
	 * the thread, and only its message is logged at info level.
	 */
	public void run() {
		try {
			PropertyConfigurator.configure("log4j.properties");
			System.out.println("run");
			startEncryptPwd();
		} catch (Exception e) {
			log.info(e.getMessage());
		}
	}

	/**
	 * 查询table和col中的所有明文密码
	 * 
	 * @param table
	 * @param col
	 * @return 明文密码集合
	 * @throws SQLException
	 */
	private List<String> getPwdList(String table, String col) throws SQLException {
		String sql = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		List<String> list = new ArrayList<String>();

		// Opens the connection only if no earlier call did, and leaves it open for the updates
		// that follow.
		IDataAccess dataAccess = DataAccessFactory.getDataAccess(getPlugin().getDBMSType());
		if (dbcon == null) {
			System.out.println("======获取数据库连接========");
			dbcon = dataAccess.getConnection(getPlugin().getDBUser(), getPlugin().getDBPassword(), getPlugin().getDBUrl());
		}
		// Reads the first column of every row as a string, in the order returned. The list keeps
		// duplicate and null values.
		sql = "select " + col + " from " + table;
		try {
			ps = dbcon.prepareStatement(sql);
			rs = ps.executeQuery();

			while (rs.next()) {
				list.add(rs.getString(1));
			}
		} finally {
			if (rs != null)
				rs.close();
			if (ps != null)
				ps.close();
		}

		return list;
	}

	/**
	 * 开始加密所有明文密码
	 */
	public void startEncryptPwd() {
		// getDBTable and getDBColumn must return non-null values, because trim is called on them.
		String table = getPlugin().getDBTable().trim();
		String col = getPlugin().getDBColumn().trim();

		List<String> list = new ArrayList<String>();

		try {
			list = getPwdList(table, col);
		} catch (SQLException e1) {
			e1.printStackTrace();
			// No values: the connection is still closed below.
			list = null;
		}

		if (list != null) {
			for (String pwd : list) {
				encrypt(pwd);
			}
		}

		System.out.println("======加密完成========");

		try {
			if (dbcon != null) {
				System.out.println("======关闭数据库连接========");
				dbcon.close();
			}
		} catch (SQLException e) {
			log.info("关闭数据库连接失败:" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 加密pwd明文密码
	 * 
	 * @param pwd
	 *            明文密码
	 */
	public void encrypt(String pwd) {
		String table = getPlugin().getDBTable().trim();
		String col = getPlugin().getDBColumn().trim();
		// A value that decrypts was encrypted by an earlier run, so a restart leaves it as it is.
		if (pwd != null && !pwd.equals(EncryptUtil.decrypt(pwd))) {
			return;
		}

		String sql = null;
		PreparedStatement ps = null;

		try {
			IDataAccess dataAccess = DataAccessFactory.getDataAccess(getPlugin().getDBMSType());
			if (dbcon == null) {
				System.out.println("======获取数据库连接========");
				dbcon = dataAccess.getConnection(getPlugin().getDBUser(), getPlugin().getDBPassword(), getPlugin().getDBUrl());
			}

			// Rewrites every row holding this plaintext at once. If two rows hold abc, the first
			// call updates both; the second call for abc passes the check again but matches no
			// row.
			sql = "update " + table + " set " + col + " = ? " + "where " + col + "= ?";

			ps = dbcon.prepareStatement(sql);
			ps.setString(1, EncryptUtil.encrypt(pwd));
			ps.setString(2, pwd);
			ps.executeUpdate();
		} catch (SQLException e) {
			log.info("更新数据库信息失败:" + e.getMessage());
			e.printStackTrace();
		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (SQLException e) {
				log.info(e.getMessage());
			}
		}
	}

	/**
	 * 开始解密所有密码
	 */
	public void startDecryptPwd() {
		String table = getPlugin().getDBTable().trim();
		String col = getPlugin().getDBColumn().trim();

		List<String> list = new ArrayList<String>();

		try {
			list = getPwdList(table, col);
		} catch (SQLException e1) {
			e1.printStackTrace();
			// No values: the connection is still closed below.
			list = null;
		}

		if (list != null) {
			for (String pwd : list) {
				decrypt(pwd);
			}
		}

		System.out.println("======解密完成========");
		try {
			if (dbcon != null) {
				System.out.println("======关闭数据库连接========");
				dbcon.close();
			}
		} catch (SQLException e) {
			log.info("关闭数据库连接失败:" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 解密密码
	 * 
	 * @param pwd
	 */
	public void decrypt(String pwd) {
		// Unlike encrypt, this method applies no check. Each listed value is replaced by
		// EncryptUtil.decrypt of itself, whatever its current form.
		String table = getPlugin().getDBTable().trim();
		String col = getPlugin().getDBColumn().trim();

		String sql = null;
		PreparedStatement ps = null;

		try {
			IDataAccess dataAccess = DataAccessFactory.getDataAccess(getPlugin().getDBMSType());
			if (dbcon == null) {
				System.out.println("======获取数据库连接========");
				dbcon = dataAccess.getConnection(getPlugin().getDBUser(), getPlugin().getDBPassword(), getPlugin().getDBUrl());
			}

			sql = "update " + table + " set " + col + " = ? " + "where " + col + "= ?";

			ps = dbcon.prepareStatement(sql);
			ps.setString(1, EncryptUtil.decrypt(pwd));
			ps.setString(2, pwd);
			ps.executeUpdate();
		} catch (SQLException e) {
			log.info("更新数据库信息失败:" + e.getMessage());
			e.printStackTrace();
		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (SQLException e) {
				log.info(e.getMessage());
			}
		}
	}

	/**
	 * Runs the decrypt pass on the calling thread, without the log4j setup that run performs.
	 */
	public static void main(String[] args) {
		EncryptPwd encrypt = new EncryptPwd(new EncryptPwdPlugin());
		encrypt.startDecryptPwd();
	}

}
