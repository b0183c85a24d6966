package gov.bravinix.sdk;

import gov.bravinix.messages.AuditLog;
import gov.bravinix.messages.BlobMessage;
import gov.bravinix.messages.CompositeMessage;
import gov.bravinix.messages.DatacenterException;
import gov.bravinix.messages.Message;
import gov.bravinix.messages.ObjectMessage;
import gov.bravinix.messages.TextMessage;

import java.io.File;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

/**客户端接口
 *
 */
public interface IDatacenterClient {
    /**客户端启动
     * @throws DatacenterException
     */
    public int open() throws DatacenterException;
    /**客户端关闭
     * @throws DatacenterException
     */
    public void close() throws DatacenterException;
    /**创建文本类型的消息
     * @return 消息
     * @throws DatacenterException
     */
    public TextMessage createTextMessage() throws DatacenterException;
    /**创建对象类型的消息
     * @return 消息
     * @throws DatacenterException
     */
    public ObjectMessage createObjectMessage() throws DatacenterException;
    /**创建Blob消息,使用本地文件创建二进制消息
     * @param file 文件
     * @return 消息
     * @throws DatacenterException
     */
    public BlobMessage createBlobMessage(File file) throws DatacenterException;
    /**创建Blob消息,使用输入流创建二进制消息
     * @param inputStream 文件流
     * @param messageType 二进制消息的类型
     * @param blobMetadata 二进制消息的元数据信息
     * @return 二进制消息
     * @throws DatacenterException
     */
    public BlobMessage createBlobMessage(InputStream inputStream,String messageType,String blobMetadata) throws DatacenterException;
    /**创建Blob消息,使用字节数组创建二进制消息
     * @param binaryData 二进制数据
     * @param fileName 文件名
     * @param mimeType 二进制消息的类型
     * @return 二进制消息
     * @throws DatacenterException
     */
    public BlobMessage createBlobMessage(byte[] binaryData,String fileName,String mimeType) throws DatacenterException;
    /**创建复合消息
     * @return 复合消息
     * @throws DatacenterException
     */
    public CompositeMessage createCompositeMessage() throws DatacenterException;
    /**发送消息
     * @param message 消息
     * @throws DatacenterException
     */
    public void send(Message message) throws DatacenterException;
    /**接收消息
     * @return 消息
     * @throws DatacenterException
     */
    public Message receive() throws DatacenterException;
    /**接收队列中是否还有待接收的消息
     * @return true表示有 false表示没有
     * @throws DatacenterException
     */
    public boolean hasMoreMessages() throws DatacenterException;

    /**添加消息监听器
     * @param messageHandler 消息处理器
     * @throws DatacenterException
     */
    public void startMessageListener(MessageHandler messageHandler) throws DatacenterException;
    /**将pending库中保存的消息发送到数据中心
     * @throws DatacenterException
     */
    public void sendPendingMessages() throws DatacenterException;
    /**pending库中是否存在待发的消息
     * @return true表示存在 false表示不存在
     * @throws DatacenterException
     */
    public boolean existsPendingMessage() throws DatacenterException;

    /**将pending库中保存的审计日志发送到数据中心
     * @throws DatacenterException
     */
    public void sendPendingAuditlogs() throws DatacenterException;

    /**pending库中是否存在待发的审计日志
     * @return true表示存在 false表示不存在
     * @throws DatacenterException
     */
    public boolean existsPendingAuditlog() throws DatacenterException;

    /**获取指定时间范围内的审计日志
     * @param startDate 开始时间
     * @param endDate 结束时间
     * @return 审计日志
     * @throws DatacenterException
     */
    public List<AuditLog> getAuditLogs(Date startDate,Date endDate)throws DatacenterException;
    /**启动服务程序，指定服务名称调用此方法
     * @param serviceName 服务程序名称
     * @throws DatacenterException
     */
    public void startService(String serviceName)throws DatacenterException;
    /**启动服务程序，指定服务ID调用此方法
     * @param serviceId 服务程序的ID
     * @throws DatacenterException
     */
    public void startServiceById(String serviceId) throws DatacenterException;
    /**停止服务程序，指定服务名称调用此方法
     * @param serviceName 服务程序名称
     * @throws DatacenterException
     */
    public void stopService(String serviceName)throws DatacenterException;
    /**停止服务程序，指定服务ID调用此方法
     * @param serviceId 服务程序的ID
     * @throws DatacenterException
     */
    public void stopServiceById(String serviceId) throws DatacenterException;
}
