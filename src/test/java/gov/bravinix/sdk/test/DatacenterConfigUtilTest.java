/*
 * Checks two entry points of DatacenterConfigUtil: main, whose printed output is captured by
 * swapping System.out, and loadFromFile, which reads a ConnectionCfg XML file into a ClientCfg.
 */
package gov.bravinix.sdk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DatacenterConfigUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void mainPrintsALineForTheTextGetter() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Restoring System.out in finally keeps a failing main from leaving later tests writing
		// into this buffer; the output is encoded and decoded as UTF-8.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			DatacenterConfigUtil.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		assertTrue(out.toString("UTF-8").contains(
				"message.getText(  jmsTextMessage.getObjectProperty(propertyPre.\"Text\"));"));
	}

	@Test
	public void loadFromFileReadsAConnectionCfgAndGivesNullForAMissingFile() throws Exception {
		File file = folder.newFile("Client.cfg.xml");
		Files.write(file.toPath(), ("<ConnectionCfg><ServerNode><IP>127.0.0.1</IP><Mom_Port>61616</Mom_Port></ServerNode>"
				+ "<User>DEMO_API</User></ConnectionCfg>").getBytes(StandardCharsets.UTF_8));
		ClientCfg cfg = DatacenterConfigUtil.loadFromFile(file.getPath());
		assertEquals("DEMO_API", cfg.getUser());
		assertEquals("127.0.0.1", cfg.getServerNode().getIP());
		// Mom_Port is read from element text as an int.
		assertEquals(61616, cfg.getServerNode().getMom_Port());
		// A path that does not exist yields null rather than an exception.
		assertNull(DatacenterConfigUtil.loadFromFile(new File(folder.getRoot(), "missing.xml").getPath()));
	}
}
