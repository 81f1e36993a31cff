package media.ads;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.Arrays;

import media.GroupFactory;
import media.Persistable;
import media.StateFactory;

import util.Checks;
import util.Defaults;

/**
 * Represents the state of ads belonging to a media period.
 */
public final class AdPlaybackState implements Persistable {

  /** Represents a group of ads, with information about their states. */
  public static final class AdGroup implements Persistable {

    public static final GroupFactory DEFAULT_FACTORY = new GroupFactory(5);

    /** The time of the ad group, in microseconds. */
    public final long timeUs;
    /** The number of ads in the ad group. */
    public final int adCount;
    /** The URI of each ad in the ad group. */
    public final Uri[] uris;
    /** The state of each ad in the ad group. */
    public final int[] states;
    /** The planned durations of the ads in microseconds. */
    public final long[] durationsUs;
    /** A resume position, in microseconds. */
    public final long resumePositionUs;
    /** When set, ad states are ignored when looking for the next ad to play. */
    public final boolean played;

    /**
     * Only states and uris must have equal length. count and durationsUs are not checked against
     * them, and all arrays are stored as given, not copied.
     */
    public AdGroup(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs, long resumePositionUs, boolean played) {
      Checks.checkArgument(states.length == uris.length);
      this.timeUs = timeUs;
      this.adCount = count;
      this.states = states;
      this.uris = uris;
      this.durationsUs = durationsUs;
      this.resumePositionUs = resumePositionUs;

      this.played = played;
    }

    /** Returns the given value as a base-36 string. */
    public static String toBase36String(int value) {
      return Integer.toString(value, 36);
    }

    /** Returns the index of the next ad after {@code lastPlayedAdIndex} that should be played. */
    public int getNextAdIndexToPlay(int lastPlayedAdIndex) {
      // Pass -1 to start the scan at the first ad.
      int nextAdIndexToPlay = lastPlayedAdIndex + 1;
      // When played is set the loop never runs, so the result is always lastPlayedAdIndex + 1. A
      // result equal to states.length means no ad is left to play.
      while (nextAdIndexToPlay < states.length && !played) {
        // Only states 0 and 1 stop the scan; every other state is skipped.
        if (states[nextAdIndexToPlay] == 0
                || states[nextAdIndexToPlay] == 1) {
          break;
        }
        nextAdIndexToPlay++;
      }
      return nextAdIndexToPlay;
    }


    // Equals and hash code.

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      AdGroup adGroup = (AdGroup) obj;
      // Arrays are compared by content, so equal groups built from separate arrays are equal.
      return timeUs == adGroup.timeUs
              && adCount == adGroup.adCount
              && Arrays.equals(uris, adGroup.uris)
              && Arrays.equals(states, adGroup.states)
              && Arrays.equals(durationsUs, adGroup.durationsUs)
              && resumePositionUs == adGroup.resumePositionUs
              && played == adGroup.played;
    }

    @Override
    public int hashCode() {
      int result = adCount;
      // Folds the 64-bit time into 32 bits by XOR of its high and low halves, as Long.hashCode
      // does.
      result = 31 * result + (int) (timeUs ^ (timeUs >>> 32));
      result = 31 * result + Arrays.hashCode(uris);
      result = 31 * result + Arrays.hashCode(states);
      result = 31 * result + Arrays.hashCode(durationsUs);
      result = 31 * result + (int) (resumePositionUs ^ (resumePositionUs >>> 32));
      return 31 * result + (played ? 1 : 0);
    }
  }

  /**
   * Shared instance with no stored ad groups and nothing removed.
   */
  public static final AdPlaybackState EMPTY = new AdPlaybackState(new AdGroup[0], 0, -9223372036854775807L, 0);
  /**
   * Returned for removed indices. It has no ads, so getNextAdIndexToPlay(-1) on it returns 0,
   * which equals its states.length.
   */
  public static final AdGroup PLACEHOLDER_AD_GROUP =
          new AdGroup(0, 0, new int[0],  new Uri[0], new long[0], 0, false);
  public static final StateFactory STATE_FACTORY = new StateFactory(6);

  /**
   * The opaque identifier for ads with which this instance is associated, or {@code null} if unset.
   */
  @Nullable public final Object adsId = null;
  /** The time of the content at which ad playback state resumes, in microseconds. */
  public final long adResumePositionUs;
  /** The duration of the content period in microseconds. */
  public final long contentDurationUs;
  /** The number of ad groups. */
  public final int adGroupCount;
  /** The ad groups. */
  public final AdGroup[] adGroups;
  /**
   * The number of ad groups that have been removed from the beginning of {@link #adGroups}. Ad group
   * indices exposed by public methods in this class include these removed ad groups.
   */
  public final int removedAdGroupCount;


  /**
   * Creates a new instance with the given ad groups.
   *
   * @param adGroups The ad groups.
   * @param adResumePositionUs The resume position, in microseconds.
   * @param contentDurationUs The duration of the content period in microseconds.
   */
  public AdPlaybackState(AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
    this.adResumePositionUs = adResumePositionUs;
    this.contentDurationUs = contentDurationUs;
    // Removed groups still count. For example, 3 stored groups with 2 removed gives 5: indices 0
    // and 1 are removed, and 2 to 4 map to adGroups[0] to adGroups[2].
    this.adGroupCount = adGroups.length + removedAdGroupCount;
    this.adGroups = adGroups;
    this.removedAdGroupCount = removedAdGroupCount;

  }

  /** Returns the specified {@link AdGroup}. */
  public AdGroup getAdGroup(int adGroupIndex) {
    // Indices below removedAdGroupCount get the shared placeholder. An index at or beyond
    // adGroupCount throws ArrayIndexOutOfBoundsException.
    int index = adGroupIndex - removedAdGroupCount;
    return adGroupIndex < removedAdGroupCount ? PLACEHOLDER_AD_GROUP : adGroups[index];
  }


  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    AdPlaybackState other = (AdPlaybackState) obj;
    return Defaults.areEqual(adsId, other.adsId)
            && adGroupCount == other.adGroupCount
            && adResumePositionUs == other.adResumePositionUs
            && contentDurationUs == other.contentDurationUs
            && removedAdGroupCount == other.removedAdGroupCount
            && Arrays.equals(adGroups, other.adGroups);
  }

  @Override
  public int hashCode() {
    int result = adGroupCount;
    result = 31 * result + (adsId == null ? 0 : adsId.hashCode());
    // Casting keeps only the low 32 bits of each long. Hashes stay consistent with equals because
    // equal values still hash the same.
    result = 31 * result + (int) adResumePositionUs;
    result = 31 * result + (int) contentDurationUs;
    result = 31 * result + removedAdGroupCount;
    result = 31 * result + Arrays.hashCode(adGroups);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("AdPlaybackState(adsId=")
            .append(this.adsId)
            .append(", adResumePositionUs=")
            .append(this.adResumePositionUs)
            .append(", adGroups=[");

    // Lists only stored groups; removed groups and adCount are not printed.
    for(int i = 0; i < this.adGroups.length; ++i) {
      sb.append("adGroup(timeUs=").append(this.adGroups[i].timeUs).append(", ads=[");

      for(int j = 0; j < this.adGroups[i].states.length; ++j) {
        sb.append("ad(state=");
        // One character per state; any value outside 0 to 4 prints '?'.
        switch(this.adGroups[i].states[j]) {
          case 0:
            sb.append('_');
            break;
          case 1:
            sb.append('R');
            break;
          case 2:
            sb.append('S');
            break;
          case 3:
            sb.append('P');
            break;

          case 4:
            sb.append('!');
            break;
          default:
            sb.append('?');
        }

        // durationsUs needs at least as many entries as states, or this index throws.
        sb.append(", durationUs=").append(this.adGroups[i].durationsUs[j]).append(')');
        if (j < this.adGroups[i].states.length - 1) {
          sb.append(", ");
        }
      }

      sb.append("])");
      if (i < this.adGroups.length - 1) {
        sb.append(", ");
      }
    }

    sb.append("])");
    return sb.toString();
  }
}
