/*
 * Default handler that prints the ID of each received message to standard output.
 */
package gov.bravinix.sdk;

import gov.bravinix.messages.Message;

public class MessageHandlerDefault implements MessageHandler{
    public void onMessage(Message message) {
        System.out.println(message.getMessageID());
    }
}
