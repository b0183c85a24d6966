/*
 * Message subtype for binary payloads: file name, MIME type, declared size and raw bytes. An
 * attachment's file attributes travel as ordinary message properties under a fixed prefix and are
 * read back by getFileProperties.
 */
package gov.bravinix.messages;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 二进制数据消息类
 */
@XmlRootElement
public class BlobMessage extends Message
{
	private static final long serialVersionUID = -3208613561236095046L;
	/**
	 * 附件的文件属性以此前缀作为消息属性传送
	 */
	public static final String File_Property_Prefix = "DC_FILE_";
	protected String fileName;
	protected String mimeType;
	/**
	 * fileSize is set separately from binaryData; nothing here keeps the two in step.
	 */
	protected long fileSize;
	protected byte[] binaryData;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public byte[] getBinaryData() {
		return binaryData;
	}

	public void setBinaryData(byte[] binaryData) {
		this.binaryData = binaryData;
	}

	/**
	 * The file properties an attachment was sent with: the message properties named with the
	 * DC_FILE_ prefix, keyed without it.
	 */
	public Map<String, String> getFileProperties() {
		Map<String, String> result = new HashMap<String, String>();
		// Scans the inherited properties map and skips entries whose value is null. Every other
		// value becomes its toString text, so DC_FILE_Name mapped to report.pdf comes back as Name
		// mapped to report.pdf.
		for (Map.Entry<String, Object> entry : properties.entrySet()) {
			if (entry.getKey().startsWith(File_Property_Prefix) && entry.getValue() != null) {
				result.put(entry.getKey().substring(File_Property_Prefix.length()),
						entry.getValue().toString());
			}
		}
		return result;
	}
}
