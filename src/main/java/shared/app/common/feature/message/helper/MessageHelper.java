package shared.app.common.feature.message.helper;

/**
 * Named by MessageCenterActivity as the type of a field it never uses.
 */
public class MessageHelper {
}
