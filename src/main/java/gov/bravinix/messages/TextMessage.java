/*
 * Message subtype whose payload is one text string, which stays null until setText is called.
 */
package gov.bravinix.messages;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 文本消息类
 */
@XmlRootElement
public class TextMessage extends Message
{
	private static final long serialVersionUID = 4630862117893472583L;
	protected String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
