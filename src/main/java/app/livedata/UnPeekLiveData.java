package app.livedata;

import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Keys are identity hashes of view model stores. A flag is true once the current value has been
 * handled for that store.
 */
public class UnPeekLiveData<T> extends LiveData<T> {
  public final HashMap<Integer, Boolean> handledOwners = new HashMap<>();
  public boolean allowNullValue;

  /**
   * Adds the given observer within the lifecycle of the given activity. A value set before this call is
   * not delivered; each later value reaches only the first observer of the same view model store that
   * receives it.
   *
   * @param activity The AppCompatActivity which controls the observer
   * @param observer The observer that will receive the events
   * @see #observeInFragment
   */
  @MainThread
  public final void observeInActivity(AppCompatActivity activity, Observer<? super T> observer) {
    // Observers in the same activity share one key, so only one of them receives each value.
    Integer viewModelId = System.identityHashCode(activity.getViewModelStore());
    // A new store starts as handled, so a value set before registration is not delivered when the
    // observer attaches. A known store keeps its current flag.
    if (handledOwners.get(viewModelId) == null) {
      handledOwners.put(viewModelId, true);
    }

    super.observe(activity, new UnPeekObserver<>(this, viewModelId, observer));
  }
  /**
   * Adds the given observer within the view lifecycle of the given fragment. A value set before this call
   * is not delivered; each later value reaches only the first observer of the same view model store that
   * receives it.
   *
   * @param fragment The androidx Fragment which controls the observer
   * @param observer The observer that will receive the events
   * @see #observeInActivity
   */
  @MainThread
  public final void observeInFragment(Fragment fragment, Observer<? super T> observer) {
    // getViewLifecycleOwner throws while the fragment has no view, so call this between
    // onCreateView and onDestroyView.
    LifecycleOwner owner = fragment.getViewLifecycleOwner();
    Integer viewModelId = System.identityHashCode(fragment.getViewModelStore());

    if (handledOwners.get(viewModelId) == null) {
      handledOwners.put(viewModelId, true);
    }

    super.observe(owner, new UnPeekObserver<>(this, viewModelId, observer));
  }

  /**
   * Sets the value and marks it as not yet handled for every registered view model store.
   * A {@code null} value is ignored unless {@link #allowNullValue} is set.
   *
   * @param value The new value
   *
   */
  @Override
  @MainThread
  public void setValue(T value) {
    if (value != null || allowNullValue){
      // Flags must be reset before super.setValue, which dispatches at once on the main thread.
      // Resetting afterwards would make observers see "handled" and drop the value.
      for (Map.Entry<Integer, Boolean> entry : handledOwners.entrySet()) {
        // 先要标记上没有被消费
        entry.setValue(false);
      }
      super.setValue(value);
    }
  }
}
