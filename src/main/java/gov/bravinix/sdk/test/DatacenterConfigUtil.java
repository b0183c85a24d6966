/*
 * Test helpers that move objects between memory and files. Configuration and message objects are
 * written to XML or read back through JAXB, and messages are round-tripped through Java
 * serialization and the ActiveMQ OpenWire format. Every method is static and none shares state.
 * Most of them print their exceptions instead of throwing them, so a caller sees a failure only as
 * a null return or as console output.
 */
package gov.bravinix.sdk.test;

import gov.bravinix.messages.Message;
import gov.bravinix.messages.ObjectMessage;
import gov.bravinix.messages.TextMessage;
import gov.bravinix.util.DatacenterUtil;
import gov.bravinix.util.EncryptUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.bind.Unmarshaller;

import org.apache.activemq.command.ActiveMQObjectMessage;
import org.apache.activemq.openwire.OpenWireFormat;
import org.apache.activemq.util.ByteSequence;
import org.apache.activemq.util.JMSExceptionSupport;
import org.apache.activemq.wireformat.WireFormat;

public class DatacenterConfigUtil {

	/**
	 * Returns null before touching JAXB when the file is missing. Otherwise it builds a new
	 * JAXBContext on each call, and any unmarshalling failure leaves cfg null, so a null result
	 * covers both cases.
	 */
	public static ClientCfg loadFromFile(String fileName) {
		File file = new File(fileName);
		if (!file.exists()) {
			System.out.println("loadFromFile 配置文件不存在:" + fileName);
			return null;
		}

		ClientCfg cfg = null;
		try {
			JAXBContext jc = JAXBContext.newInstance(ClientCfg.class);
			Unmarshaller um = jc.createUnmarshaller();
			cfg = (ClientCfg) um.unmarshal(file);
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
		}
		return cfg;
	}

	/**
	 * Writes a sample configuration as indented XML. Mode is not set here, so the field default
	 * from ClientCfg is written, and the server node's Name and Ws_Port keep their defaults of
	 * null and 0.
	 */
	public static void createCfgFile() {
		try {
			String fileName = "D:\\test\\Client.cfg.xml";
			File file = new File(fileName);
			ClientCfg obj = new ClientCfg();
			ServerNode serverNode = new ServerNode();
			serverNode.setIP("172.16.8.163");
			serverNode.setMom_Port(61616);
			obj.setServerNode(serverNode);
			obj.setUser("DEMO_API");
			obj.setPassword("<password>");
			obj.setSendingDataFolder("d:\\acquire");
			obj.setReceivingDataFolder("d:\\provide");
			obj.setAuditFolder("d:\\provide");
			obj.setEnableSignature(false);
			JAXBContext jc = JAXBContext.newInstance(obj.getClass());
			Marshaller m = jc.createMarshaller();
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			m.marshal(obj, file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marshals an ObjectMessage whose object is a default ClientCfg, using a context built from
	 * the ObjectMessage class alone.
	 */
	public static void createMessage() {
		try {
			String fileName = "D:\\test\\Message.cfg.xml";
			File file = new File(fileName);
			ObjectMessage message = new ObjectMessage();
			ClientCfg cfg = new ClientCfg();
			message.setObject(cfg);
			JAXBContext jc = JAXBContext.newInstance(message.getClass());
			Marshaller m = jc.createMarshaller();
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			m.marshal(message, file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Follows the same pattern as loadFromFile for an ObjectMessage: it returns null for a missing
	 * file or a failed parse.
	 */
	public static ObjectMessage loadMessageFromFile(String fileName) {
		File file = new File(fileName);
		if (!file.exists()) {
			System.out.println("loadFromFile 配置文件不存在:" + fileName);
			return null;
		}

		ObjectMessage cfg = null;
		try {
			JAXBContext jc = JAXBContext.newInstance(ObjectMessage.class);
			Unmarshaller um = jc.createUnmarshaller();
			cfg = (ObjectMessage) um.unmarshal(file);
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
		}
		return cfg;
	}

	/**
	 * Prints one line of Java source text for each public getter of TextMessage, skipping names
	 * that start with getProperty.
	 */
	public static void main(String[] args) throws Exception {
		  Message message=new TextMessage();
		  Class<?> classType = message.getClass();
		  Method[] methods = classType.getMethods();
		  for(int i=0;i<methods.length;i++){
		   // getMethods also returns inherited public methods such as getClass. getMethod by name
		   // picks the no-argument overload, which is invoked once before printing.
		   if(methods[i].getName().startsWith("get")&&!methods[i].getName().startsWith("getProperty")){
		    Method getMethod= classType.getMethod(methods[i].getName());
		    getMethod.invoke(message);
		    // The quoted key is the getter name without its get prefix, so getText yields "Text".
		    System.out.println("message."+methods[i].getName()+"(  jmsTextMessage.getObjectProperty(propertyPre.\""+methods[i].getName().substring("get".length(),methods[i].getName().length())+"\"));");
		   }
		  }
	}

	public static void testUnmarshalObject() {
		String text = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><consumer><age>12</age><name>小明</name></consumer>";
		try {
			Consumer obj = (Consumer) DatacenterUtil.unmarshalObject2(text, Consumer.class);
			System.out.println(obj.getName());
		} catch (PropertyException e) {
			e.printStackTrace();
		} catch (JAXBException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Serializes an ObjectMessage to a file and reads it back. The message carries a ClientCfg
	 * both as its object and under the property test. It then prints the object's class, the test
	 * property, the never-set key tes and every getter value.
	 */
	public static void serializeObjectMessage() {
		try {
			ObjectMessage objectMessage = new ObjectMessage();
			ClientCfg cfg = new ClientCfg();
			cfg.setUser("张三");
			objectMessage.setProperty("test", new ClientCfg());
			objectMessage.setObject(cfg);
			FileOutputStream outStream = new FileOutputStream("D:\\2.java");
			DataOutputStream dataOut = new DataOutputStream(outStream);
			ObjectOutputStream objOut = new ObjectOutputStream(dataOut);
			objOut.writeObject(objectMessage);
			objOut.flush();
			objOut.reset();
			objOut.close();
			outStream.close();

			FileInputStream is = new FileInputStream("D:\\2.java");
			DataInputStream dataIn = new DataInputStream(is);
			ObjectInputStream objIn = new ObjectInputStream(dataIn);
			try {
				ObjectMessage object = (ObjectMessage) objIn.readObject();
				System.out.println(object.getObject(Serializable.class).getClass());
				System.out.println(object.getProperty("test"));
				System.out.println(object.getProperty("tes"));
				Class<?> classType = object.getObject(Serializable.class).getClass();
				// getDeclaredMethods lists only methods declared by the object's own class. For
				// ClientCfg, getUser therefore prints the name set above.
				Method[] methods = classType.getDeclaredMethods();
				for (int i = 0; i < methods.length; i++) {
					if (methods[i].getName().startsWith("get")) {
						Method getMethod = classType.getMethod(methods[i].getName());
						Object value = getMethod.invoke(object.getObject(Serializable.class));
						System.out.println(methods[i].getName() + ":" + value);
					}
				}
			} catch (ClassNotFoundException ce) {
				// A class missing during readObject is rethrown as a JMSException, which the outer
				// catch prints. The finally block still closes the input stream first.
				throw JMSExceptionSupport.create(
						"Failed to build body from content. Serializable class not available to broker. Reason: " + ce,
						ce);
			} finally {
				dataIn.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marshals an ActiveMQObjectMessage with one string property using OpenWire version 2 and
	 * writes the raw bytes to a file. It then reads the bytes back, unmarshals them and prints the
	 * body, which was never set.
	 */
	private static void backup() throws IOException {
		ActiveMQObjectMessage activeMQMessage = new ActiveMQObjectMessage();
		activeMQMessage.setProperty("TTT", "fsf");
		System.out.println(activeMQMessage.getJMSMessageID());
		WireFormat format = new OpenWireFormat(2);
		// marshal runs outside the try, so its IOException reaches the caller instead of being
		// printed.
		ByteSequence bs = format.marshal(activeMQMessage);

		try {
			String fileName = "D:\\test\\test2.txt";
			File file = new File(fileName);
			OutputStream os = new FileOutputStream(file);
			os.write(bs.data);
			os.close();

			File oFile = new File(fileName);
			byte[] bytes = EncryptUtil.getBytesFromFile(oFile);
			ByteSequence outBs = new ByteSequence(bytes);

			System.out.println(((ActiveMQObjectMessage) format.unmarshal(outBs)).getObject());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
