/*
 * Builds file-system paths under a client root directory for message data, audit logs and
 * configuration files, and converts message objects to and from XML text with JAXB. The root comes
 * from the mutable static clientPath, or from the DC_CLIENT environment variable when clientPath
 * is empty, and every path getter re-reads it on each call. binarySaveFile marshals an object
 * through marshalObject and writes the bytes in the encoding picked by getFileEncoding.
 * binaryLoadFile decodes with that same encoding, picks a target class from the root tag it finds
 * in the text, and unmarshals. hasData checks whether a directory holds any file with the
 * JavaDataFilePostfix extension.
 */
package gov.bravinix.util;

import gov.bravinix.messages.AuditLog;
import gov.bravinix.messages.BlobMessage;
import gov.bravinix.messages.CompositeMessage;
import gov.bravinix.messages.Message;
import gov.bravinix.messages.ObjectMessage;
import gov.bravinix.messages.TextMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

public class DatacenterUtil {

	public static String DateTimeStringFormat = "yyyy-MM-dd HH:mm:ss.SSS";

	/**
	 * Root directory of the client installation. While StringUtil.isNullOrEmpty reports it empty,
	 * GetClientPath falls back to the DC_CLIENT environment variable, so assign it before building
	 * paths to pin the root.
	 */
	public static String clientPath = "";

	public static String Node_Sender = "Provider";
	public static String Node_Source = "Source";
	public static String Node_Datacenter = "Datacenter";
	public static String Node_Destination = "Destination";
	public static String Node_Receiver = "User";

	public static String Phase_Send = "Send"; 
	public static String Phase_Source_Node_Receive = "SrcRecv"; 
	public static String Phase_Center_Node_Receive = "DcRecv";
	public static String Phase_Destination_Node_Receive = "DestRecv";
	public static String Phase_Receive = "Recv"; 

	/**
	 * Extension that hasData looks for. The files binarySaveFile writes hold JAXB XML text, not
	 * Java serialization output.
	 */
	public static String JavaDataFilePostfix = ".ser";	//二进制序列化数据文件后缀名
	public static String dirSeparator = System.getProperty("file.separator"); //文件路径分隔符 "\"或"/"

	/**
	 * Returns clientPath, or else the DC_CLIENT value. If neither is set the result is null, and
	 * string concatenation then makes every Get...Path result start with the text "null". An
	 * exception from the lookup is printed and the path known so far is returned.
	 */
	public static String GetClientPath(){
		String path = clientPath;
		try {
			if(StringUtil.isNullOrEmpty(path)){
				path = System.getenv("DC_CLIENT");
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		return path;
	}

	/**
	 * Each getter appends subdirectories to the root and ends with a separator, so a file name can
	 * be appended directly. For example, root /opt/dc on Unix gives /opt/dc/data/msg/pending/.
	 */
	public static String GetPendingDataPath(){
		return GetClientPath() + dirSeparator + "data" + dirSeparator + "msg"  + dirSeparator + "pending" + dirSeparator + "";
	}
	public static String GetDataPath(){
		return GetClientPath() + dirSeparator + "data" + dirSeparator + "msg"  + dirSeparator +  "";
	}
	public static String GetPendingDataSendPath(){
		return GetClientPath()  + dirSeparator + "data" + dirSeparator + "msg"  + dirSeparator + "pending" + dirSeparator + "send" + dirSeparator + "";
	}
	public static String GetReceiveDataPath(){
		return GetClientPath()  + dirSeparator + "data" + dirSeparator  + "msg"  + dirSeparator + "receive" + dirSeparator + "";
	}
	public static String GetInvalidDataPath(){
		return GetClientPath()  + dirSeparator + "data" + dirSeparator  + "msg"  + dirSeparator + "invalid" + dirSeparator + "";
	}

	/**
	 * Log paths mirror the message layout, but under data/log instead of data/msg.
	 */
	public static String GetPendingLogPath(){
		return GetClientPath() + dirSeparator + "data" + dirSeparator + "log"  + dirSeparator + "pending" + dirSeparator + "";
	}
	public static String GetLogPath(){
		return GetClientPath()  + dirSeparator + "data" + dirSeparator  + "log" + dirSeparator + "";
	}
	public static String GetPendingLogSendPath(){
		return GetClientPath()  + dirSeparator + "data" + dirSeparator + "log" + dirSeparator + "pending" + dirSeparator + "send" + dirSeparator + "";
	}

	/**
	 * Configuration files live under the conf directory of the same root.
	 */
	public static String GetClientConfig(){
		return GetClientPath()  + dirSeparator + "conf" + dirSeparator + "dc-client.properties";
	}

	public static String GetCredentialsConfig(){
		return GetClientPath()  + dirSeparator + "conf" + dirSeparator + "credentials.properties";
	}

	public static String GetNodesConfig(){
		return GetClientPath()  + dirSeparator + "conf" + dirSeparator + "dc-nodes.properties";
	}

	public static String GetLog4netConfig(){
		return GetClientPath()  + dirSeparator + "conf" + dirSeparator + "log4net.xml";
	}

	public static String GetLog4jConfig(){
		return GetClientPath()  + dirSeparator + "conf" + dirSeparator + "log4j.xml";
	}

	/**
	 * @param objectString
	 * @param messageClass: the JAXB-ANNOTATED class. 
	 */
	public static Object unmarshalObject(String objectString, Class<? extends Message> messageClass) throws JAXBException, PropertyException{
		// A new JAXBContext is built on every call. The XML root element must map to messageClass,
		// and the caller casts the returned Object.
		JAXBContext jc = JAXBContext.newInstance(messageClass);
		Unmarshaller um = jc.createUnmarshaller();
		StreamSource stream = new StreamSource( new StringReader( objectString ));
		return um.unmarshal( stream );
	}
	
	/**
	 * Same steps as unmarshalObject, but accepts any Serializable class that carries JAXB
	 * annotations.
	 */
	public static Object unmarshalObject2(String objectString, Class<? extends Serializable> serializableClass) throws JAXBException, PropertyException{
		JAXBContext jc = JAXBContext.newInstance(serializableClass);
		Unmarshaller um = jc.createUnmarshaller();
		StreamSource stream = new StreamSource( new StringReader( objectString ));
		return um.unmarshal( stream );
	}

	
	/**
	 * @param objectString
	 * @param cls: the JAXB-ANNOTATED classes. 
	 */
	public static Object unmarshalObject(String objectString, @SuppressWarnings("unchecked") Class<Object>... cls) throws JAXBException, PropertyException{
		// The context is built from all the given classes, so the root element may map to any one
		// of them.
		JAXBContext jc = JAXBContext.newInstance(cls);
		Unmarshaller um = jc.createUnmarshaller();
		StreamSource stream = new StreamSource( new StringReader( objectString ));
		return um.unmarshal( stream );
	}
	
	/**
	 * Fixed to AuditLog; binaryLoadFile uses it when the text contains the auditLog tag.
	 */
	public static Object unmarshalAuditLogObject(String objectString) throws JAXBException, PropertyException{
		JAXBContext jc = JAXBContext.newInstance(AuditLog.class);
		Unmarshaller um = jc.createUnmarshaller();
		StreamSource stream = new StreamSource( new StringReader( objectString ));
		return um.unmarshal( stream );
	}

	/**
	 * Returns true as soon as one regular file in path has an extension matching
	 * JavaDataFilePostfix. path must end with a separator, because file names are appended to it
	 * directly, as the Get...Path results allow. A missing directory makes list() return null,
	 * which yields false.
	 */
	public static boolean hasData(String path) {
		File filedir = new File(path);
		String[] files = filedir.list();
		if (files == null) {
			return false;
		}
		for (String fileName : files) {
			File file = new File(path + fileName);
			if (file.exists() && file.isFile()) {
				// Names without a dot are skipped. For a.b.ser, lastIndexOf picks the last dot, so
				// the extension compared is .ser.
				int dotIndex = fileName.lastIndexOf(".");
				if (dotIndex < 0) {
					continue;
				}
				String extension = fileName.substring(dotIndex);	//扩展名
				if (StringUtil.isEqual(extension, JavaDataFilePostfix, true)) { 
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @将Java对象持久化到硬盘
	 * @param fileName: 文件名
	 * @param obj: Java对象
	 */
	public static void binarySaveFile(String fileName, Object obj) throws IOException, JAXBException {
		OutputStream outputStream;
		try {
			String messageString;	//消息对象经JAXB序列化后的字符串表示
			messageString = marshalObject(obj);
			
			// 为路径实例化一个File对象，写入器的内容将放入此对象
			File file = new File(fileName);
			// 实例化文件系统流
			// 将序列化后的字符串写入文件
			outputStream = new FileOutputStream(file);
			try {
				// binaryLoadFile decodes with the same getFileEncoding choice. Changing one side
				// without the other garbles non-ASCII text.
				outputStream.write(messageString.getBytes( getFileEncoding() ));
			} finally {
				// Closing in finally releases the file handle even when the write fails.
				outputStream.close();
			}

		} catch (IOException | JAXBException e) {
			// The error is printed, then rethrown unchanged to the caller.
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * 获取文件编码：系统编码为GBK时使用GBK，否则使用UTF-8
	 * @return
	 */
	private static String getFileEncoding() {
		// Keeps the platform encoding only when it is GBK, compared ignoring case. Anything else,
		// such as Cp1252, yields UTF-8.
		String fileEncoding = System.getProperty("file.encoding");
		if(StringUtil.isEqual(fileEncoding, "GBK", true)  ){
			return fileEncoding;
		}else{
			return "UTF-8";
		}
	}

	/**
	 * Returns null when the text contains none of the known tags, or when reading or unmarshalling
	 * fails. Those errors are printed, not thrown.
	 */
	public static Object binaryLoadFile(File file ) {

		Object obj = null;

		try {
			//一次性将本地磁盘上文件的字节序列读入内存
			byte[] file_bytes = EncryptUtil.getBytesFromFile(file);
			
			//将字节转换成字符串 
			String text = new String(file_bytes,  getFileEncoding());
			//使用JAXB将消息字符串转换成消息对象
			if (StringUtil.containsString(text, "<objectMessage>")){
				obj = unmarshalObject(text, ObjectMessage.class);
			} else if(StringUtil.containsString(text, "<blobMessage>")){
				obj = unmarshalObject(text, BlobMessage.class);
			} else if(StringUtil.containsString(text, "<compositeMessage>")){
				obj = unmarshalObject(text, CompositeMessage.class);
			} else if(StringUtil.containsString(text, "<textMessage>")){
				obj = unmarshalObject(text, TextMessage.class);
			} else if(StringUtil.containsString(text, "<auditLog>")){
				obj = unmarshalAuditLogObject(text);
			} else {
				obj = null;
			}

		} catch ( PropertyException e) {
			e.printStackTrace();
		} catch ( JAXBException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return obj;

	}

	/**
	 * 用JAXB将消息对象序列化成字符串
	 * @throws JAXBException 
	 * @throws IOException 
	 * @throws PropertyException 
	 */
	public static String marshalObject(Object object) throws  JAXBException, PropertyException, IOException  {
		// java对象序列化成xml文件,映射关系可以看@XmlAccessorType/@XmlAttribute/@XmlElement 等注解
		JAXBContext jc = JAXBContext.newInstance(object.getClass());
		// 获取用于Java 对象编组为XML 数据的Marshaller 对象
		Marshaller m = jc.createMarshaller();
		// 指定序列化文档应该是格式化的
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		// 将对象序列化成XML文档
		StringWriter writer = new StringWriter();
		// The context comes from the runtime class of object, so that class needs JAXB root
		// mapping. A null object throws NullPointerException at getClass. Formatted output only
		// adds indentation and line breaks.
		m.marshal(object, writer);
		String result = writer.toString();
		writer.close();
		
		return result;
	}



}
