/*
 * Limits UnPeekLiveData to observeInActivity and observeInFragment by making plain observe and
 * observeForever throw. Those two register through LiveData's own observe, not these overrides, so
 * they keep working. withNullValue enables null delivery and returns this for chaining.
 */
package app.livedata;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public class StateLiveData<T> extends UnPeekLiveData<T> {

  @Override
  @Deprecated
  public final void observe(LifecycleOwner owner, final Observer<? super T> observer) {
    // Thrown on every call; as the method is final, no subclass can bring back direct observation.
    throw new IllegalArgumentException(
            "请不要在 UnPeekLiveData 中使用 observe 方法。取而代之的是在 Activity " +
                    "和 Fragment 中分别使用 observeInActivity 和 observeInFragment 来观察。" +
                    "\n\nTaking into account the normal permission of preventing backflow logic,  do not use observeForever to communicate between pages." +
                    "Instead, you can use ObserveInActivity and ObserveInFragment methods to observe in Activity and Fragment respectively.");
  }

  @Override
  @Deprecated
  public void observeForever(Observer<? super T> observer) {
    throw new IllegalArgumentException(
            "出于生命周期安全的考虑，请不要在 UnPeekLiveData 中使用 observeForever 方法。" +
                    "\n\nConsidering avoid lifecycle security issues, do not use observeForever for communication between pages.");
  }

  /**
   * Lets null be set as a value too, e.g. for a user who logged out.
   */
  public StateLiveData<T> withNullValue() {
    // Read by UnPeekLiveData.setValue and UnPeekObserver.onChanged, so a null is both stored and
    // passed on.
    allowNullValue = true;
    return this;
  }

  @Override
  @MainThread
  public void setValue(T value) {
    super.setValue(value);
  }
}
