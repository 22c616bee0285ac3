package ad;

/**
 * Remembers a jump out to an ad page (where from, when, which task and url), so that on return
 * the screen can tell whether the user stayed away long enough for the reward.
 */
public final class AdJumpTimeHelper {
    private static final AdJumpTimeHelper INSTANCE = new AdJumpTimeHelper();

    private String jumpFrom;
    private long jumpTime;
    private int taskId;
    private String url;

    private AdJumpTimeHelper() {
    }

    public static AdJumpTimeHelper instance() {
        return INSTANCE;
    }

    public String getJumpFrom() {
        return jumpFrom;
    }

    public void setJumpFrom(String jumpFrom) {
        this.jumpFrom = jumpFrom;
    }

    public long getJumpTime() {
        return jumpTime;
    }

    public void setJumpTime(long jumpTime) {
        this.jumpTime = jumpTime;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void clear() {
        jumpFrom = null;
        jumpTime = 0;
        taskId = 0;
        url = null;
    }
}
