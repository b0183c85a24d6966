/*
 * Starts a broker with EncryptPwdPlugin installed and checks that a client still opens with result
 * 1 and gets back a text message it sent to NODE01, with no database set up by the test.
 */
package gov.bravinix.sdk.test;

import static org.junit.Assert.assertEquals;

import org.apache.activemq.broker.BrokerService;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import gov.bravinix.messages.TextMessage;
import gov.bravinix.sdk.DatacenterClient;
import gov.bravinix.sdk.TestNode;

public class EncryptPwdPluginTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void brokerWithThePluginServesClientsWithoutADatabase() throws Exception {
		BrokerService broker = TestNode.startBroker("tcp://127.0.0.1:0", new EncryptPwdPlugin());
		try {
			String home = TestNode.newHome(folder.getRoot(), TestNode.uri(broker), "PRD");
			DatacenterClient client = new DatacenterClient(home);
			assertEquals(1, client.open());
			TextMessage message = client.createTextMessage();
			message.setDestinationNode("NODE01");
			message.setText("节点");
			client.send(message);
			assertEquals("节点", ((TextMessage) client.receive()).getText());
			client.close();
		} finally {
			// The broker is stopped even when an assertion fails.
			broker.stop();
		}
	}
}
