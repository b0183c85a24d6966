/*
 * Holds one file as its bytes, name, MIME type, size and a string-to-string property map. The size
 * is derived only in the three-argument constructor, and setBinaryData leaves it unchanged, so
 * anyone who replaces the data must also call setFileSize. The property map can become null after
 * clearFileProperties. Readers treat null as empty, and writers recreate the map through
 * lazyCreateFileProperties.
 */
package gov.bravinix.messages;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 附件类，附件的二进制数据，MIME类型，文件名等信息
 */
public class Attachment  implements Serializable {
	private static final long serialVersionUID = 3411174703811354465L;
	protected String mimeType;
	protected String fileName;
	protected long fileSize;
	protected Map<String, String> fileProperties;
	protected byte[] binaryData;
	
	public Attachment()
	{
		fileProperties = new HashMap<String, String>();
	}
	public Attachment(byte[] binaryData, String fileName, String mimeType)
	{
		this.binaryData = binaryData;
		this.fileName = fileName;
		this.mimeType = mimeType;
		
		// With null data the size stays at its default of 0. Otherwise it is the array length, for
		// example 1024 bytes gives 1024.
		if (binaryData != null)
		{
			this.fileSize = binaryData.length;
		}

		fileProperties = new HashMap<String, String>();
	}
	 
	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	/**
	 * Callers get a read-only view, or the shared empty map when the properties were cleared.
	 * Changes must go through the set and remove methods.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, String> getFileProperties() {
		if(fileProperties==null) 
			return Collections.EMPTY_MAP;
		return Collections.unmodifiableMap(fileProperties);
	}

	public void setFileProperty(String name, String value) {
		lazyCreateFileProperties();
		this.fileProperties.put(name, value);
	}
	
	/**
	 * Adopts the caller's map itself without copying it, so later edits through either reference
	 * affect both. Passing null acts like clearFileProperties.
	 */
	public void setFileProperty(Map<String, String> fileProperties) {
		this.fileProperties =fileProperties;
	}
	
	public String getFileProperty(String name) 
	{
		if(fileProperties==null)
			return null;
		return this.fileProperties.get(name);
	}

	protected void lazyCreateFileProperties()
	{
		if (this.fileProperties == null)
		{
			this.fileProperties = new HashMap<String, String>();
		}
	}
	
	/**
	 * Calls lazyCreateFileProperties first so that a remove after clearFileProperties does not
	 * dereference null.
	 */
	public void removeFileProperty(String name) 
	{
		lazyCreateFileProperties();
		this.fileProperties.remove(name);
	}


	/**
	 * Drops the map instead of emptying it. Reads then return empty or null, and the next write
	 * creates a fresh HashMap.
	 */
	public void clearFileProperties() 
	{
		this.fileProperties = null;		
	}
	
	public byte[] getBinaryData() {
		return binaryData;
	}

	public void setBinaryData(byte[] binaryData) {
		this.binaryData = binaryData;
	}
}
