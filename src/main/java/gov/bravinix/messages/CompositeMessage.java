package gov.bravinix.messages;

import gov.bravinix.util.EncryptUtil;
import gov.bravinix.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 带附件消息
 */
@XmlRootElement
public class CompositeMessage extends ObjectMessage {
    /**
	 * 带附件消息
	 */
	private static final long serialVersionUID = -8590512969234141831L;
	/**
	 * Starts empty. After setAttachments(null), both addAttachment methods throw
	 * NullPointerException.
	 */
	protected ArrayList<Attachment> attachments = new ArrayList<Attachment>();
	
	public ArrayList<Attachment> getAttachments() 
	{
		return attachments;
	}

	public void setAttachments(ArrayList<Attachment> attachments) 
	{
		this.attachments = attachments;
	}
	
	/**
	 * A null or empty name is ignored. A read failure is printed and thrown, and no attachment is
	 * added. The type is the extension with its dot, so "a.pdf" gives ".pdf",
	 * and a name with no dot gives "".
	 */
	public void addAttachment(String fileName) throws IOException {
		if (!StringUtil.isNullOrEmpty(fileName)) {
			try {
				File file = new File(fileName);
				// 文件扩展名作为类型，无扩展名时为空
				int dot = fileName.lastIndexOf(".");
				Attachment attachment = new Attachment(
						EncryptUtil.getBytesFromFile(file), fileName,
						dot >= 0 ? fileName.substring(dot) : "");
				this.attachments.add(attachment);
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	/**
	 * Data is not checked. Null data gives a fileSize of 0.
	 */
	public void addAttachment(byte[] data, String fileName, String mimeType) {
		Attachment attachment = new Attachment(data, fileName, mimeType);
		this.attachments.add(attachment);
	}
}
