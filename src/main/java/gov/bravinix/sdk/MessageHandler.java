package gov.bravinix.sdk;

import gov.bravinix.messages.Message;

/**消息接收处理，需要开发者实现onMessage()方法，该方法供客户端在接收消息时调用
 *
 */
public interface MessageHandler {
    /**
     * @param message 当前接收的消息
     */
    public void onMessage(Message message);
}
