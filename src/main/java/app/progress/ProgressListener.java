/*
 * Receives upload progress and completion for one ProgressInfo.
 */
package app.progress;

import com.priridex.mednews.data.entity.ProgressInfo;

public interface ProgressListener {

  void onProgress(ProgressInfo progressInfo);

  void onFinish(ProgressInfo progressInfo);

}
