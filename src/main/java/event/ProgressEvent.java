package event;

import com.priridex.mednews.data.entity.ProgressInfo;

/**
 * Posted while a request body uploads; null info means the upload finished.
 */
public class ProgressEvent {
    private final ProgressInfo info;

    public ProgressEvent(ProgressInfo info) {
        this.info = info;
    }

    public ProgressInfo getInfo() {
        return info;
    }
}
