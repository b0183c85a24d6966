/*
 * Runs MQAPIOB end to end against an in-process broker on a free port, with a client home in a
 * temporary folder. Each API call either returns 3 and writes its reasons to the day's error log,
 * or returns 1 and puts one message on QUEUE.DC, which the test reads back with sent. All tests
 * share that queue, so each must take every message it causes, or a later test reads the wrong
 * one. MQAPIOB keeps static state, so tests that call Create on another home call Create(home)
 * again in finally.
 */
package CYLENO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.jms.BytesMessage;
import javax.jms.TextMessage;

import org.apache.activemq.broker.BrokerService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import gov.bravinix.sdk.TestNode;
import gov.bravinix.util.DatacenterUtil;

public class MQAPIOBTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static BrokerService broker;
	private static String uri;
	private static String home;
	private static TextMessage version;
	private static MQAPIOB api;
	private static final Date now = new Date();

	@BeforeClass
	public static void create() throws Exception {
		// Port 0 lets the broker choose a free port; the real address is read back as uri.
		broker = TestNode.startBroker("tcp://127.0.0.1:0");
		uri = TestNode.uri(broker);
		home = TestNode.newHome(folder.getRoot(), uri, "PRD");
		api = MQAPIOB.Create(home);
		// Taken here because Create sends the version report as it starts; left on the queue, it
		// would be the first message some test's sent call reads.
		version = (TextMessage) TestNode.take(uri, "QUEUE.DC");
	}

	@AfterClass
	public static void stop() throws Exception {
		broker.stop();
	}

	/**
	 * The next message on QUEUE.DC: its subject code is checked and its text read as type.
	 */
	private static <T extends Serializable> T sent(String subjectCode, Class<T> type) throws Exception {
		// Takes whatever is next on the queue; a non-text message fails the cast before any
		// assertion.
		TextMessage message = (TextMessage) TestNode.take(uri, "QUEUE.DC");
		assertEquals("ZHENGWUBAN", message.getStringProperty("DC_SYS_DestinationNode"));
		assertEquals(subjectCode, message.getStringProperty("DC_SYS_SubjectCode"));
		return type.cast(DatacenterUtil.unmarshalObject2(message.getText(), type));
	}

	private static void assertLogged(String reason) throws Exception {
		String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
		File log = new File(home, "CYLENOLog/ErrMessage_" + day + ".log");
		// Only checks that the reason appears somewhere in the day's log, which collects the
		// reasons from every failing call of that day.
		assertTrue(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains(reason));
	}

	@Test
	public void createSendsTheVersionReport() throws Exception {
		CYLENOVersion report = (CYLENOVersion) DatacenterUtil.unmarshalObject2(version.getText(), CYLENOVersion.class);
		assertEquals("Version", version.getStringProperty("DC_SYS_SubjectCode"));
		assertEquals("ZHENGWUBAN", version.getStringProperty("DC_SYS_DestinationNode"));
		assertEquals("1.0.3", report.getVersion());
		assertEquals("java", report.getType());
		assertEquals("NODE01", report.getSourceNode());
	}

	@Test
	public void serialNumbersFollowOnAndAreLogged() throws Exception {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// A number reads count|yyyy-MM-dd|node, so if the first call gives 7|today|NODE01, the
		// second must give 8|today|NODE01.
		String[] first = api.getMaxNumber().split("\\|");
		String[] second = api.getMaxNumber().split("\\|");
		assertEquals(today, first[1]);
		assertEquals("NODE01", first[2]);
		assertEquals(Integer.parseInt(first[0]) + 1, Integer.parseInt(second[0]));

		// The latest number taken is also the last line of that day's counter log under
		// CYLENOLog/VOA.
		List<String> lines = Files.readAllLines(new File(home, "CYLENOLog/VOA/" + today + ".txt").toPath());
		assertEquals(String.join("|", second), lines.get(lines.size() - 1));
		// A second instance on the same home goes on from the log: after 8 comes 9, not a restart.
		String[] third = MQAPIOB.Create(home).getMaxNumber().split("\\|");
		assertEquals(Integer.parseInt(second[0]) + 1, Integer.parseInt(third[0]));

		// CYLENODateNumber sends the given number, unchanged, as a MaxNumber message.
		api.CYLENODateNumber(String.join("|", third));
		assertEquals(String.join("|", third), sent("MaxNumber", CYLENODateNumber.class).getMaxNumber());
	}

	@Test
	public void onlineAccept() throws Exception {
		// Both phone arguments empty is a check failure, giving 3 and a logged reason; one phone
		// filled in is enough for 1.
		assertEquals(3, api.OnlineAccept("NODE01", "ZHENGWUBAN", "SN01", "pwd", 1, "SX01", "YW01", "事项", "单位",
				"张三", "", "", "", now, "清单", "", "", "", "", "", now));
		assertLogged("申请人电话和申请人电话必须有一个不能为空");
		assertEquals(1, api.OnlineAccept("NODE01", "ZHENGWUBAN", "SN01", "pwd", 1, "SX01", "YW01", "事项", "单位",
				"张三", "13800000000", "", "", now, "清单", "HZ01", "", "", "", "", now));
		assertEquals("HZ01", sent("WSSB", WSSB.class).getHZBH());
	}

	@Test
	public void accept() throws Exception {
		AceeptOB sl = new AceeptOB();
		sl.setSourceNode("NODE01");
		sl.setDestinationNode("ZHENGWUBAN");
		sl.setSerialNO("SN02");
		sl.setPassword("pwd");
		sl.setSXBM("SX01");
		sl.setYXTYWLSH("YW02");
		sl.setSPSXMC("事项");
		sl.setGDBLSX(0);
		// Sets the 14 remaining string fields to 1 through their setters by reflection; a name
		// with no matching String setter throws NoSuchMethodException.
		for (String field : new String[] { "GDBLSXDW", "GDSF", "XMMC", "FLGDGXD", "FSYWGXD", "SQDWHSQRXM",
				"SQDWJBRXM", "SLJGZZJGDM", "SLJGMC", "SLDWCBRXM", "HZBH", "SLZLQD", "SLYF", "TJFS" }) {
			AceeptOB.class.getMethod("set" + field, String.class).invoke(sl, "1");
		}
		sl.setSQDWLXDH("");
		sl.setSQDWJBRSJ("");
		// One call fails two checks, a zero legal time limit and two empty contact numbers. Both
		// reasons are expected in the log, so checking goes on past the first failure.
		assertEquals(3, api.Accept(sl));
		assertLogged("法律规定时间不能为0天");
		assertLogged("SQDWLXDH和SQDWJBRSJ必须有一个不为空");
		sl.setGDBLSX(5);
		sl.setSQDWLXDH("0531-1234567");
		assertEquals(1, api.Accept(sl));
		assertEquals("YW02", sent("Accept", AceeptOB.class).getYXTYWLSH());
	}

	@Test
	public void submit() throws Exception {
		// The step code 12345 has five characters and is refused as longer than 4; 0101 has four
		// and passes.
		assertEquals(3, api.Submit("NODE01", "ZHENGWUBAN", "SN03", "pwd", 1, 1, "SX01", "YW03", "12345", "承办",
				"李四", "01", "科员", "同意", now, "", "", "", "", "", now));
		assertLogged("审批环节代码is longger than4");
		assertEquals(1, api.Submit("NODE01", "ZHENGWUBAN", "SN03", "pwd", 1, 1, "SX01", "YW03", "0101", "承办",
				"李四", "01", "科员", "同意", now, "", "", "", "", "", now));
		assertEquals("0101", sent("Submit", SubmitOB.class).getSPHJDM());
	}

	@Test
	public void complete() throws Exception {
		// An empty organisation code is refused as null; nine digits pass.
		assertEquals(3, api.Complete("NODE01", "ZHENGWUBAN", "SN04", "pwd", 1, "SX01", "YW04", "", "机关", now,
				"1", "办结", "", "", "", "", "", 1.5f, "元", "", "", "", "", "", now));
		assertLogged("办结机关组织机构代码is NULL");
		assertEquals(1, api.Complete("NODE01", "ZHENGWUBAN", "SN04", "pwd", 1, "SX01", "YW04", "123456789",
				"机关", now, "1", "办结", "", "", "", "", "", 1.5f, "元", "", "", "", "", "", now));
		// 1.5f is exact in binary, so the round trip through XML is compared with zero tolerance.
		assertEquals(1.5f, sent("Complete", CompleteOB.class).getSFJE(), 0f);
	}

	@Test
	public void supply() throws Exception {
		// A reason of one space is refused as null, so blank text counts as empty.
		assertEquals(3, api.Supply("NODE01", "ZHENGWUBAN", "SN05", "pwd", 1, "SX01", "YW05", "王五", " ", "清单", now,
				"", "", "", "", "", now));
		assertLogged("补交告知原因is NULL");
		assertEquals(1, api.Supply("NODE01", "ZHENGWUBAN", "SN05", "pwd", 1, "SX01", "YW05", "王五", "缺材料",
				"清单", now, "", "", "", "", "", now));
		assertEquals("缺材料", sent("Supply", SupplyOB.class).getBJGZYY());
	}

	@Test
	public void supplyAccept() throws Exception {
		assertEquals(3, api.SupplyAccept("NODE01", "ZHENGWUBAN", "SN06", "pwd", 1, "SX01", "YW06", "赵六", "大厅", now,
				"", "", "", "", "", "", now));
		assertLogged("补交材料清单is NULL");
		assertEquals(1, api.SupplyAccept("NODE01", "ZHENGWUBAN", "SN06", "pwd", 1, "SX01", "YW06", "赵六", "大厅",
				now, "清单", "", "", "", "", "", now));
		assertEquals("大厅", sent("SupplyAccept", SupplyAcceptOB.class).getBJSLJTDD());
	}

	@Test
	public void block() throws Exception {
		// Procedure kind 12 is two characters against a limit of 1.
		assertEquals(3, api.Block("NODE01", "ZHENGWUBAN", "SN07", "pwd", 1, 1, "SX01", "YW07", "12", "听证", now,
				"批准人", "", "", "理由", "内容", 5, "天", "PHD7", "", "", "", "", now));
		assertLogged("特别程序种类is longger than1");
		assertEquals(1, api.Block("NODE01", "ZHENGWUBAN", "SN07", "pwd", 1, 1, "SX01", "YW07", "1", "听证", now,
				"批准人", "", "", "理由", "内容", 5, "天", "PHD7", "", "", "", "", now));
		assertEquals("PHD7", sent("Block", BlockOB.class).getPHD());
	}

	@Test
	public void resume() throws Exception {
		// The fee string is 31 characters against a limit of 30; 100 passes.
		assertEquals(3, api.Resume("NODE01", "ZHENGWUBAN", "SN08", "pwd", 1, 1, "SX01", "YW08", "结果", now, now,
				"1234567890123456789012345678901", "", "", "", "", "", now));
		assertLogged("特别程序收费金额is longger than30");
		assertEquals(1, api.Resume("NODE01", "ZHENGWUBAN", "SN08", "pwd", 1, 1, "SX01", "YW08", "结果", now, now,
				"100", "", "", "", "", "", now));
		assertEquals("结果", sent("Resume", ResumeOB.class).getTBCXJG());
	}

	@Test
	public void workRuslInfo() throws Exception {
		// An empty query number is refused. The passing call also carries a two-byte array that
		// must come back byte for byte in ZZST.
		assertEquals(3, api.WorkRuslInfo("NODE01", "ZHENGWUBAN", "", "YW09", "ZJ01", "证照", "", "企业", "地址", "",
				"123456789", "机关", now, 1, "", "", null, "", "", "", "", now));
		assertLogged("统一查询编号不能为空");
		assertEquals(1, api.WorkRuslInfo("NODE01", "ZHENGWUBAN", "SN09", "YW09", "ZJ01", "证照", "", "企业", "地址",
				"", "123456789", "机关", now, 1, "", "", new byte[] { 4, 2 }, "", "", "", "", now));
		WorkRuslInfoOB sl = sent("WorkRuslInfo", WorkRuslInfoOB.class);
		assertEquals("YW09", sl.getYXTYWLSH());
		assertArrayEquals(new byte[] { 4, 2 }, sl.getZZST());
	}

	@Test
	public void commonChecksCountLengthAndBlanks() {
		// An empty string means every check passed: a 15-character query number is accepted, 16 is
		// refused, and a password of two spaces counts as null.
		assertEquals("", api.CheckIn("NODE01", "ZHENGWUBAN", "123456789012345", "pwd", "SX01", "YW", "事项"));
		assertTrue(api.CheckIn("NODE01", "ZHENGWUBAN", "1234567890123456", "pwd", "SX01", "YW", "事项")
				.contains("统一查询号码is longger than15"));
		assertTrue(api.CheckIn("NODE01", "ZHENGWUBAN", "SN", "  ", "SX01", "YW", "事项").contains("查询密码is NULL"));
		assertEquals("", api.BlockCheck("1", "听证", now, "批准人", "理由", "内容"));
		assertTrue(api.BlockCheck("1", "", now, "批准人", "理由", "内容").contains("特别程序种类名称is NULL"));
	}

	@Test
	public void serializeAndExampleSends() throws Exception {
		WSSB wssb = new WSSB();
		wssb.setSerialNO("S9");
		assertEquals("S9", ((WSSB) DatacenterUtil.unmarshalObject2(api.Serialize(wssb), WSSB.class)).getSerialNO());

		// The static example senders each put one message on QUEUE.DC, taken here in order: a text
		// message, a WSSB with serial 123456, then a blob that arrives as a JMS BytesMessage.
		MQAPIOB.SendTextMessage();
		assertEquals("这是一个示例", ((TextMessage) TestNode.take(uri, "QUEUE.DC")).getText());
		MQAPIOB.SendObjectMessage();
		assertEquals("123456", sent("WSSB", WSSB.class).getSerialNO());
		MQAPIOB.SendBlobMessage();
		BytesMessage blob = (BytesMessage) TestNode.take(uri, "QUEUE.DC");
		assertEquals("ZHENGWUBAN", blob.getStringProperty("DC_SYS_DestinationNode"));
		// The body is read whole into an array sized from getBodyLength, then decoded as UTF-8.
		byte[] bytes = new byte[(int) blob.getBodyLength()];
		blob.readBytes(bytes);
		assertEquals("这是一个示例", new String(bytes, StandardCharsets.UTF_8));
	}

	@Test
	public void headerFieldsAreWrittenOnce() throws Exception {
		// For each of the eight header beans, the serial number must appear under the capitalised
		// element name and not under the lower-case one.
		for (Serializable sl : new Serializable[] { new AceeptOB(), new BlockOB(), new CompleteOB(), new ResumeOB(),
				new SubmitOB(), new SupplyAcceptOB(), new SupplyOB(), new WSSB() }) {
			sl.getClass().getMethod("setSerialNO", String.class).invoke(sl, "SN10");
			String xml = api.Serialize(sl);
			assertTrue(xml, xml.contains("<SerialNO>SN10</SerialNO>"));
			assertFalse(xml, xml.contains("<serialNO>"));
		}
	}

	@Test
	public void anEmptyDayLogStartsTheCountAtOne() throws Exception {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// A second home whose counter log for today exists but is empty.
		String other = TestNode.newHome(folder.newFolder(), uri, "PRD");
		File voa = new File(other, "CYLENOLog/VOA");
		voa.mkdirs();
		File log = new File(voa, today + ".txt");
		log.createNewFile();
		try {
			// An empty log counts as no numbers taken, so the first number is 1 and it becomes the
			// file's first line.
			assertEquals("1|" + today + "|NODE01", MQAPIOB.Create(other).getMaxNumber());
			assertEquals("1|" + today + "|NODE01", Files.readAllLines(log.toPath()).get(0));
		} finally {
			MQAPIOB.Create(home);
		}
	}

	/**
	 * The static state of a process that has not called Create yet.
	 */
	private static void freshProcess() throws Exception {
		// Sets three fields to null and the two whose names start with str to the empty string.
		// set(null, ...) works only because the fields are static, and a renamed field makes
		// getDeclaredField throw.
		for (String name : new String[] { "instance", "inspurErr", "iStream", "strDate", "strSend" }) {
			Field field = MQAPIOB.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, name.startsWith("str") ? "" : null);
		}
	}

	@Test
	public void aFailedVersionSendIsLogged() throws Exception {
		String other = TestNode.newHome(folder.newFolder(), uri, "PRD");
		// Appending this Log.Path line to the other home's client config is what this test relies
		// on to make the version send fail.
		Files.write(new File(other, "conf/dc-client.properties").toPath(), "Log.Path=C:\\users\n".getBytes(),
				StandardOpenOption.APPEND);
		freshProcess();
		try {
			MQAPIOB.Create(other);
			String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
			// The failure is expected as the first line of that home's error log for today, ending
			// in Send Version Error.
			assertTrue(Files.readAllLines(new File(other, "CYLENOLog/ErrMessage_" + day + ".log").toPath()).get(0)
					.endsWith("Send Version Error"));
		} finally {
			MQAPIOB.Create(home);
		}
	}

	@Test
	public void withoutACounterLogNoNumberIsTaken() throws Exception {
		freshProcess();
		try {
			// A home that does not exist has no counter log, and getMaxNumber then returns the
			// empty string instead of a number.
			assertEquals("", MQAPIOB.Create(new File(folder.getRoot(), "missing").getPath()).getMaxNumber());
		} finally {
			MQAPIOB.Create(home);
		}
	}
}
