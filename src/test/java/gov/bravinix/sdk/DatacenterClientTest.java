/*
 * Exercises DatacenterClient end to end against an embedded ActiveMQ broker that each test gets
 * fresh, with a client home configured to reach it. The tests cover round trips of text, object,
 * blob and composite messages and the listener. They also cover refusal and auditing of bad
 * destinations, keeping messages while no broker is reachable and resending them on the next open,
 * per-node copies, test-mode queue names, service commands and file-based messages. Assertions
 * read the broker's queues directly through TestNode.take and check the .ser files the client
 * leaves under data/msg in the home.
 */
package gov.bravinix.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import CYLENO.WSSB;
import gov.bravinix.messages.BlobMessage;
import gov.bravinix.messages.CompositeMessage;
import gov.bravinix.messages.DatacenterException;
import gov.bravinix.messages.InvalidDestinationException;
import gov.bravinix.messages.InvalidNodeException;
import gov.bravinix.messages.Message;
import gov.bravinix.messages.ObjectMessage;
import gov.bravinix.messages.TextMessage;

public class DatacenterClientTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Per-test broker on a port the OS chooses; stopNode stops only this one, so tests that start
	 * another broker stop it themselves.
	 */
	private BrokerService broker;
	private String uri;
	/**
	 * Client home directory; some tests replace it with a new home before creating a client, and
	 * openClient reads whatever value it holds at that moment.
	 */
	private String home;

	@Before
	public void startNode() throws Exception {
		broker = TestNode.startBroker("tcp://127.0.0.1:0");
		uri = TestNode.uri(broker);
		home = TestNode.newHome(folder.getRoot(), uri, "PRD");
	}

	@After
	public void stopNode() throws Exception {
		broker.stop();
		// Blocks until the broker is fully down before the next test starts its own.
		broker.waitUntilStopped();
	}

	/**
	 * open() returns 1 when the configured broker is reachable and 2 when it is not, as other
	 * tests show, so this helper fails a test at once if the embedded node was not connected.
	 */
	private DatacenterClient openClient() throws Exception {
		DatacenterClient client = new DatacenterClient(home);
		assertEquals(1, client.open());
		return client;
	}

	@Test
	public void receivesEachMessageTypeSentToItsOwnNode() throws Exception {
		// NODE01 is both the destination and the node this client receives from, so each send
		// comes straight back through receive().
		DatacenterClient client = openClient();
		TextMessage text = client.createTextMessage();
		text.setDestinationNode("NODE01");
		text.setText("你好");
		client.send(text);
		assertEquals("你好", ((TextMessage) client.receive()).getText());

		WSSB wssb = new WSSB();
		wssb.setSerialNO("S1");
		ObjectMessage object = client.createObjectMessage();
		object.setDestinationNode("NODE01");
		object.setObject(wssb);
		client.send(object);
		ObjectMessage receivedObject = (ObjectMessage) client.receive();
		// Object messages are compared through getText, and getObject takes the target class to
		// rebuild the payload.
		assertEquals(object.getText(), receivedObject.getText());
		assertEquals("S1", ((WSSB) receivedObject.getObject(WSSB.class)).getSerialNO());

		BlobMessage blob = client.createBlobMessage(new byte[] { 5, 6, 7 }, "f.bin", ".bin");
		blob.setDestinationNode("NODE01");
		client.send(blob);
		BlobMessage receivedBlob = (BlobMessage) client.receive();
		assertArrayEquals(new byte[] { 5, 6, 7 }, receivedBlob.getBinaryData());
		assertEquals("f.bin", receivedBlob.getFileName());

		CompositeMessage composite = client.createCompositeMessage();
		composite.setDestinationNode("NODE01");
		composite.setText("附件");
		composite.addAttachment(new byte[] { 1 }, "a.txt", ".txt");
		composite.addAttachment(new byte[] { 2, 2 }, "b.txt", ".txt");
		client.send(composite);
		CompositeMessage receivedComposite = (CompositeMessage) client.receive();
		assertEquals("附件", receivedComposite.getText());
		// Attachments keep insertion order: index 0 is a.txt and index 1 carries the bytes {2, 2}.
		assertEquals(2, receivedComposite.getAttachments().size());
		assertEquals("a.txt", receivedComposite.getAttachments().get(0).getFileName());
		assertArrayEquals(new byte[] { 2, 2 }, receivedComposite.getAttachments().get(1).getBinaryData());
		client.close();
	}

	@Test
	public void listenerHandsOnAndSavesMessages() throws Exception {
		DatacenterClient client = openClient();
		// hasMoreMessages is false on a fresh node and turns true once a message for NODE01 is
		// queued, without consuming it, since the listener still receives it afterwards.
		assertFalse(client.hasMoreMessages());
		TextMessage text = client.createTextMessage();
		text.setDestinationNode("NODE01");
		text.setText("监听");
		client.send(text);
		assertTrue(client.hasMoreMessages());

		List<Message> received = new ArrayList<Message>();
		// The latch lets the test wait up to ten seconds for the listener's first call instead of
		// assuming when it happens.
		CountDownLatch latch = new CountDownLatch(1);
		client.startMessageListener(message -> {
			received.add(message);
			latch.countDown();
		});
		assertTrue(latch.await(10, TimeUnit.SECONDS));
		assertEquals("监听", ((TextMessage) received.get(0)).getText());
		// The latch only shows that the callback ran; the pause allows for the message file, named
		// by message ID plus .ser under data/msg/receive, to appear after it.
		Thread.sleep(200);
		assertTrue(new File(home, "data/msg/receive/" + text.getMessageID() + ".ser").exists());
		client.close();
	}

	@Test
	public void refusedMessagesAreKeptAndAudited() throws Exception {
		// This client is never opened, so send must fail with InvalidNodeException even for
		// ZHENGWUBAN, a destination that opened clients in other tests accept.
		DatacenterClient client = new DatacenterClient(home);
		TextMessage early = client.createTextMessage();
		early.setDestinationNode("ZHENGWUBAN");
		try {
			client.send(early);
			fail("send before open");
		} catch (InvalidNodeException expected) {
		}

		client = openClient();
		// An unknown node name and an empty destination are both refused. Each refused message is
		// kept under data/msg/invalid, and one audit record with its message ID and
		// DC_SYS_LogStatus 1 goes to QUEUE.SYS.
		for (String destination : new String[] { "UNKNOWN", "" }) {
			TextMessage message = client.createTextMessage();
			message.setDestinationNode(destination);
			try {
				client.send(message);
				fail("destination " + destination);
			} catch (InvalidDestinationException expected) {
			}
			assertTrue(new File(home, "data/msg/invalid/" + message.getMessageID() + ".ser").exists());
			// take consumes the audit record, so the second loop iteration sees only its own.
			javax.jms.Message audit = TestNode.take(uri, "QUEUE.SYS");
			assertEquals(message.getMessageID(), audit.getStringProperty("DC_SYS_MessageID"));
			assertEquals(1, audit.getIntProperty("DC_SYS_LogStatus"));
		}
		client.close();
	}

	@Test
	public void messagesSentWithoutNodeAreSentOnNextOpen() throws Exception {
		int port;
		// Binding port 0 picks a free port, and closing the socket releases it, which gives an
		// address where no broker listens yet.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		home = TestNode.newHome(folder.newFolder(), "tcp://127.0.0.1:" + port, "PRD");
		DatacenterClient client = new DatacenterClient(home);
		// 2 means the broker could not be reached; send then keeps the message under
		// data/msg/pending instead of throwing.
		assertEquals(2, client.open());
		TextMessage message = client.createTextMessage();
		message.setDestinationNode("ZHENGWUBAN");
		message.setText("待发");
		client.send(message);
		assertTrue(new File(home, "data/msg/pending/" + message.getMessageID() + ".ser").exists());

		// Once a broker runs on the same port, the next open returns 1 and flushes the pending
		// message to QUEUE.DC marked DC_SYS_IsRedelivered. Its file moves to pending/send, and no
		// .ser file is left directly in pending.
		BrokerService second = TestNode.startBroker("tcp://127.0.0.1:" + port);
		try {
			assertEquals(1, client.open());
			javax.jms.TextMessage sent = (javax.jms.TextMessage) TestNode.take("tcp://127.0.0.1:" + port, "QUEUE.DC");
			assertEquals("待发", sent.getText());
			assertTrue(sent.getBooleanProperty("DC_SYS_IsRedelivered"));
			assertTrue(new File(home, "data/msg/pending/send/" + message.getMessageID() + ".ser").exists());
			assertEquals(0, TestNode.count(new File(home, "data/msg/pending")));
			client.close();
		} finally {
			second.stop();
		}
	}

	@Test
	public void auditLogsAreFoundByTime() throws Exception {
		// No broker is started on this URI, so open reports 2 and the message is only kept
		// locally, yet getAuditLogs still finds a record for it.
		home = TestNode.newHome(folder.newFolder(), "tcp://127.0.0.1:1", "PRD");
		DatacenterClient client = new DatacenterClient(home);
		// before is taken ahead of open and after follows send, so the window [before, after] must
		// hold the message's log, while a window ending one second before open must be empty.
		Date before = new Date();
		assertEquals(2, client.open());
		TextMessage message = client.createTextMessage();
		message.setDestinationNode("ZHENGWUBAN");
		client.send(message);
		Date after = new Date();

		assertEquals(message.getMessageID(), client.getAuditLogs(before, after).get(0).getMessageID());
		assertTrue(client.getAuditLogs(new Date(0), new Date(before.getTime() - 1000)).isEmpty());
	}

	@Test
	public void sendsOneCopyPerNodeAndUsesTestQueuesOutsidePrd() throws Exception {
		DatacenterClient client = openClient();
		TextMessage message = client.createTextMessage();
		// Two node names joined by | yield one copy per node, taken off QUEUE.DC in the listed
		// order, each with DC_SYS_DestinationNode set to its single node; NODE02 is valid only
		// because TestNode.newHome adds it.
		message.setDestinationNode("ZHENGWUBAN|NODE02");
		client.send(message);
		assertEquals("ZHENGWUBAN", TestNode.take(uri, "QUEUE.DC").getStringProperty("DC_SYS_DestinationNode"));
		assertEquals("NODE02", TestNode.take(uri, "QUEUE.DC").getStringProperty("DC_SYS_DestinationNode"));
		client.close();

		// With a TEST-mode home on the same broker, the send goes to QUEUE.TEST.DC with its audit
		// record on QUEUE.TEST.SYS, and nothing reaches QUEUE.DC within take's two-second wait.
		home = TestNode.newHome(folder.newFolder(), uri, "TEST");
		DatacenterClient testClient = openClient();
		TextMessage test = testClient.createTextMessage();
		test.setDestinationNode("ZHENGWUBAN");
		testClient.send(test);
		assertNotNull(TestNode.take(uri, "QUEUE.TEST.DC"));
		assertNotNull(TestNode.take(uri, "QUEUE.TEST.SYS"));
		assertNull(TestNode.take(uri, "QUEUE.DC"));
		testClient.close();
	}

	@Test
	public void serviceCommandsGoToTheCommandQueue() throws Exception {
		// Service commands are sent without calling open, each as one text message on
		// QUEUE.COMMAND.DC. The loop checks them in call order; for example, stopService("T1")
		// arrives as "stopService ExTableName T1".
		DatacenterClient client = new DatacenterClient(home);
		client.stopService("T1");
		client.startService("T1");
		client.startServiceById("S1");
		client.stopServiceById("S1");
		for (String command : new String[] { "stopService ExTableName T1", "startService ExTableName T1",
				"startService ServiceId S1", "stopService ServiceId S1" }) {
			assertEquals(command, ((javax.jms.TextMessage) TestNode.take(uri, "QUEUE.COMMAND.DC")).getText());
		}
	}

	@Test
	public void filesBecomeBlobsAndAttachments() throws Exception {
		DatacenterClient client = new DatacenterClient(home);
		// A file name with no extension gives an empty MIME type, while the bytes are read from
		// the file as written.
		File plain = folder.newFile("README");
		Files.write(plain.toPath(), new byte[] { 3, 1 });
		BlobMessage blob = client.createBlobMessage(plain.getPath());
		assertEquals("", blob.getMimeType());
		assertArrayEquals(new byte[] { 3, 1 }, blob.getBinaryData());

		CompositeMessage composite = client.createCompositeMessage();
		// A missing file makes addAttachment throw IOException and leaves the attachment list
		// empty.
		try {
			composite.addAttachment(new File(folder.getRoot(), "missing.pdf").getPath());
			fail("attachment from a missing file");
		} catch (IOException expected) {
		}
		assertEquals(0, composite.getAttachments().size());
	}

	@Test
	public void aFailedSendIsReportedAndStaysPending() throws Exception {
		DatacenterClient client = openClient();
		// Stopping the broker after a successful open makes send fail with DatacenterException,
		// yet the message is still kept in pending, and sendPendingMessages leaves it there while
		// the broker is down.
		broker.stop();
		broker.waitUntilStopped();
		TextMessage message = client.createTextMessage();
		message.setDestinationNode("ZHENGWUBAN");
		try {
			client.send(message);
			fail("send to a stopped node");
		} catch (DatacenterException expected) {
		}
		File pending = new File(home, "data/msg/pending/" + message.getMessageID() + ".ser");
		assertTrue(pending.exists());
		client.sendPendingMessages();
		assertTrue(pending.exists());
	}

	@Test
	public void aCompositeMessageMissingAnAttachmentGoesBack() throws Exception {
		DatacenterClient client = openClient();
		CompositeMessage composite = client.createCompositeMessage();
		composite.setDestinationNode("NODE01");
		composite.addAttachment(new byte[] { 1 }, "a.txt", ".txt");
		composite.addAttachment(new byte[] { 2 }, "b.txt", ".txt");
		client.send(composite);
		// A separate consumer removes one message flagged DC_SYS_IsGroupAttach = 'true' from
		// QUEUE.NODE01, leaving the composite incomplete; receive then returns null while
		// hasMoreMessages still reports a message.
		Connection connection = new ActiveMQConnectionFactory(uri).createConnection();
		connection.start();
		Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		assertNotNull(session.createConsumer(session.createQueue("QUEUE.NODE01"), "DC_SYS_IsGroupAttach = 'true'").receive(2000));
		connection.close();

		assertNull(client.receive());
		assertTrue(client.hasMoreMessages());
		client.close();
	}
}
