/*
 * Builds the fixtures the client tests share: an in-memory broker, a client home configured to
 * reach it, a one-shot queue reader and a counter of saved .ser files. Tests start a broker, pass
 * uri(broker) to newHome and create a DatacenterClient on the returned path.
 */
package gov.bravinix.sdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.broker.BrokerService;

/**
 * Test helper: an embedded node and a client home made from the shipped client/conf.
 */
public class TestNode {

	/**
	 * Non-persistent and without JMX or a shutdown hook, so no messages outlive the broker and
	 * callers must stop it themselves.
	 */
	public static BrokerService startBroker(String uri, BrokerPlugin... plugins) throws Exception {
		BrokerService broker = new BrokerService();
		broker.setPlugins(plugins);
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.setUseShutdownHook(false);
		broker.addConnector(uri);
		broker.start();
		return broker;
	}

	public static String uri(BrokerService broker) throws Exception {
		// For a connector bound to port 0 this reports the port actually chosen, so tests read it
		// back rather than reuse the requested URI.
		return broker.getTransportConnectors().get(0).getPublishableConnectString();
	}

	/**
	 * A client home under dir connecting to uri; mode is Client.Mode. NODE02 is added to the
	 * nodes a message may be sent to.
	 */
	public static String newHome(File dir, String uri, String mode) throws Exception {
		// The shipped files are read from client/conf relative to the working directory, so the
		// tests depend on where they are run from.
		File conf = new File(dir, "conf");
		conf.mkdirs();
		for (String name : new String[] { "credentials.properties", "dc-nodes.properties", "log4j.xml" }) {
			Files.copy(new File("client/conf", name).toPath(), new File(conf, name).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
		Files.write(new File(conf, "dc-nodes.properties").toPath(), "NODE02=\n".getBytes(),
				java.nio.file.StandardOpenOption.APPEND);
		Properties properties = new Properties();
		try (InputStream in = Files.newInputStream(new File("client/conf/dc-client.properties").toPath())) {
			properties.load(in);
		}
		// Only these two keys differ from the shipped settings; store rewrites the whole file and
		// drops its comments.
		properties.setProperty("ServerNode.URI", uri);
		properties.setProperty("Client.Mode", mode);
		try (OutputStream out = new FileOutputStream(new File(conf, "dc-client.properties"))) {
			properties.store(out, null);
		}
		for (String path : new String[] { "msg/pending", "msg/receive", "msg/invalid", "log/pending" }) {
			new File(dir, "data/" + path).mkdirs();
		}
		return dir.getPath();
	}

	/**
	 * The next message on queue, or null when none comes within two seconds.
	 */
	public static Message take(String uri, String queue) throws Exception {
		Connection connection = new ActiveMQConnectionFactory(uri).createConnection();
		try {
			connection.start();
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			// AUTO_ACKNOWLEDGE removes a received message from the queue, and each call opens and
			// closes its own connection.
			MessageConsumer consumer = session.createConsumer(session.createQueue(queue));
			return consumer.receive(2000);
		} finally {
			connection.close();
		}
	}

	public static int count(File dir) {
		String[] names = dir.list((d, name) -> name.endsWith(".ser"));
		// list returns null for a missing folder, counted as zero; subfolders such as pending/send
		// never match .ser.
		return names == null ? 0 : names.length;
	}
}
