import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.broker.BrokerService;

import gov.bravinix.sdk.test.EncryptPwdPlugin;

/**
 * A node for the SDK: an ActiveMQ broker on tcp://localhost:61616 with EncryptPwdPlugin
 * installed. It runs until stopped.
 */
public class Broker {
	public static void main(String[] args) throws Exception {
		BrokerService broker = new BrokerService();
		broker.setBrokerName("localhost");
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector("tcp://localhost:61616");
		broker.setPlugins(new BrokerPlugin[] { new EncryptPwdPlugin() });
		broker.start();
		broker.waitUntilStopped();
	}
}
