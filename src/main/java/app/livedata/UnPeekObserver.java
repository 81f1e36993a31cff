/*
 * Wraps an observer so each value reaches at most one wrapper per view model store id, through the
 * owner's shared handledOwners map.
 */
package app.livedata;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

public final class UnPeekObserver<T> implements Observer<T> {
  public final UnPeekLiveData<T> owner;
  public final Integer ownerId;
  public final Observer<? super T> observer;

  public UnPeekObserver(UnPeekLiveData<T> owner, Integer ownerId, Observer<? super T> observer) {
    this.owner = owner;
    this.ownerId = ownerId;
    this.observer = observer;
  }

  @Override
  public void onChanged(@Nullable T value) {
    // The first wrapper for this id marks the value handled; others skip it until setValue clears
    // the flag.
    if (!owner.handledOwners.get(ownerId)) {
      owner.handledOwners.put(ownerId, true);
      if (value != null || owner.allowNullValue) {
        observer.onChanged(value);
      }
    }
  }
}
