/*
 * Drives MQAPIOB from the command line against a client home. It prints two serial numbers in a
 * row, then calls Accept once with a serial number and once with an empty one, printing each
 * result code. It then reads the home's client properties to address a text message to the
 * configured server node, sends it through a DatacenterClient and prints the text of the message
 * it receives back.
 */
import java.io.FileInputStream;
import java.util.Date;
import java.util.Properties;

import CYLENO.MQAPIOB;
import gov.bravinix.messages.TextMessage;
import gov.bravinix.sdk.DatacenterClient;

/**
 * Uses MQAPIOB on the client home given as the first argument, with the node running.
 */
public class MQAPIOBExample {
	public static void main(String[] args) throws Exception {
		String home = args[0];
		MQAPIOB api = MQAPIOB.Create(home);
		System.out.println("serial: " + api.getMaxNumber());
		System.out.println("serial: " + api.getMaxNumber());

		Date now = new Date();
		System.out.println("Accept: " + accept(api, "SN0001", now));
		System.out.println("Accept with an empty SerialNO: " + accept(api, "", now));

		Properties conf = new Properties();
		try (FileInputStream in = new FileInputStream(home + "/conf/dc-client.properties")) {
			conf.load(in);
		}
		DatacenterClient client = new DatacenterClient(home);
		client.open();
		TextMessage message = client.createTextMessage();
		message.setDestinationNode(conf.getProperty("ServerNode.Name"));
		message.setText("你好，本节点");
		client.send(message);
		System.out.println("received: " + ((TextMessage) client.receive()).getText());
		client.close();
	}

	private static int accept(MQAPIOB api, String serialNo, Date now) {
		return api.Accept("NODE01", "ZHENGWUBAN", serialNo, "pwd", 1, "SX0001", "YW0001", "建设项目审批", 20,
				"1", "0", "示例项目", "济南", "济南", "示例公司", "张三", "0531-1234567", "", "", "370100000",
				"行政审批服务局", "李四", "", "一号窗口", now, "HZ0001", "申请表", "1", "", "1", "", "", "", "", "",
				now);
	}
}
