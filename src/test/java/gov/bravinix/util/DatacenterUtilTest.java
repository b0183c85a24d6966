/*
 * Saves each message type and an AuditLog with DatacenterUtil.binarySaveFile, loads them back with
 * binaryLoadFile and checks that every set field survives. The tests also cover a file with an
 * unknown XML root, hasData, a save that cannot be written, XML unmarshalling into Consumer and
 * EncryptUtil's encrypt and decrypt.
 */
package gov.bravinix.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import CYLENO.WSSB;
import gov.bravinix.messages.AuditLog;
import gov.bravinix.messages.BlobMessage;
import gov.bravinix.messages.CompositeMessage;
import gov.bravinix.messages.ObjectMessage;
import gov.bravinix.messages.TextMessage;
import gov.bravinix.sdk.test.Consumer;

public class DatacenterUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Each call writes a new temporary file, so round trips within one test never read each
	 * other's output.
	 */
	private Object saveAndLoad(Object obj) throws Exception {
		File file = folder.newFile();
		DatacenterUtil.binarySaveFile(file.getPath(), obj);
		return DatacenterUtil.binaryLoadFile(file);
	}

	@Test
	public void textMessageKeepsFieldsAndTypedProperties() throws Exception {
		TextMessage message = new TextMessage();
		message.setText("正文");
		message.setDestinationNode("ZHENGWUBAN");
		message.setBizTime(new Date(1700000000123L));
		message.setPriority(4);
		message.setIsRedelivered(true);
		// Properties keep their types: 7 is set as an int and must come back equal to Integer 7,
		// not a String or Long.
		message.setProperty("count", 7);
		message.setProperty("name", "值");

		TextMessage loaded = (TextMessage) saveAndLoad(message);

		assertEquals("正文", loaded.getText());
		// Message ID and creation time are never set by the test, so matching values show the ones
		// made at construction are stored rather than made anew on load.
		assertEquals(message.getMessageID(), loaded.getMessageID());
		assertEquals("ZHENGWUBAN", loaded.getDestinationNode());
		assertEquals(message.getBizTime(), loaded.getBizTime());
		assertEquals(message.getCreationTime(), loaded.getCreationTime());
		assertEquals(4, loaded.getPriority());
		assertTrue(loaded.getIsRedelivered());
		assertEquals(7, loaded.getProperty("count"));
		assertEquals("值", loaded.getProperty("name"));
	}

	@Test
	public void objectMessageKeepsItsPayload() throws Exception {
		WSSB wssb = new WSSB();
		wssb.setSerialNO("123456");
		wssb.setSJBBH(3);
		wssb.setSPSXMC("名称");
		ObjectMessage message = new ObjectMessage();
		message.setObject(wssb);

		ObjectMessage loaded = (ObjectMessage) saveAndLoad(message);
		// getObject takes the payload's class; SJBBH must come back as the number 3.
		WSSB payload = (WSSB) loaded.getObject(WSSB.class);

		assertEquals("123456", payload.getSerialNO());
		assertEquals(3, payload.getSJBBH());
		assertEquals("名称", payload.getSPSXMC());
	}

	@Test
	public void blobAndCompositeMessagesKeepTheirBytes() throws Exception {
		BlobMessage blob = new BlobMessage();
		blob.setBinaryData(new byte[] { 1, 2, 3 });
		blob.setFileName("a.bin");
		blob.setFileSize(3);
		BlobMessage loadedBlob = (BlobMessage) saveAndLoad(blob);
		assertArrayEquals(new byte[] { 1, 2, 3 }, loadedBlob.getBinaryData());
		assertEquals("a.bin", loadedBlob.getFileName());
		assertEquals(3, loadedBlob.getFileSize());

		CompositeMessage composite = new CompositeMessage();
		composite.setText("主体");
		composite.addAttachment(new byte[] { 9, 8 }, "b.pdf", ".pdf");
		CompositeMessage loaded = (CompositeMessage) saveAndLoad(composite);
		assertEquals("主体", loaded.getText());
		assertEquals(1, loaded.getAttachments().size());
		assertEquals("b.pdf", loaded.getAttachments().get(0).getFileName());
		assertArrayEquals(new byte[] { 9, 8 }, loaded.getAttachments().get(0).getBinaryData());
	}

	@Test
	public void auditLogKeepsItsFields() throws Exception {
		AuditLog log = new AuditLog();
		log.setMessageID("M1");
		log.setLogStatus(1);
		log.setLogTime(new Date(1700000000000L));

		AuditLog loaded = (AuditLog) saveAndLoad(log);

		// The audit log ID is generated rather than set, and must survive the round trip
		// unchanged.
		assertEquals(log.getAuditLogID(), loaded.getAuditLogID());
		assertEquals("M1", loaded.getMessageID());
		assertEquals(1, loaded.getLogStatus());
		assertEquals(log.getLogTime(), loaded.getLogTime());
	}

	@Test
	public void unknownRootLoadsAsNullAndHasDataSeesOnlySerFiles() throws Exception {
		File other = folder.newFile("note.txt");
		Files.write(other.toPath(), "<consumer><age>1</age></consumer>".getBytes("UTF-8"));
		// A file whose XML root is consumer loads as null rather than throwing.
		assertNull(DatacenterUtil.binaryLoadFile(other));

		// hasData takes a folder path ending in a separator; with only note.txt present it is
		// false, and one .ser file makes it true.
		String path = folder.getRoot().getPath() + File.separator;
		assertFalse(DatacenterUtil.hasData(path));
		folder.newFile("m.ser");
		assertTrue(DatacenterUtil.hasData(path));
	}

	@Test(expected = IOException.class)
	public void aMessageThatCannotBeWrittenIsReported() throws Exception {
		// The parent folder missing does not exist, so the write fails with IOException.
		DatacenterUtil.binarySaveFile(new File(folder.getRoot(), "missing/m.ser").getPath(), new TextMessage());
	}

	@Test
	public void unmarshalsConsumerDocument() throws Exception {
		String text = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><consumer><age>12</age><name>小明</name></consumer>";
		Consumer consumer = (Consumer) DatacenterUtil.unmarshalObject2(text, Consumer.class);
		assertEquals("小明", consumer.getName());
		assertEquals(12, consumer.getAge());
	}

	@Test
	public void decryptReversesEncrypt() {
		// The plaintext mixes a space, @ and Chinese characters, so the round trip also covers
		// non-ASCII input.
		String encrypted = EncryptUtil.encrypt("p@ss 密码");
		assertNotEquals("p@ss 密码", encrypted);
		assertEquals("p@ss 密码", EncryptUtil.decrypt(encrypted));
	}
}
