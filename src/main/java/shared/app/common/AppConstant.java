package shared.app.common;

public class AppConstant {
    /** Broadcast after all messages are cleared; MessageCenterActivity refreshes on it. */
    public static final String Action_ClearAllMessageEvent = "action_clear_all_message_event";
}
