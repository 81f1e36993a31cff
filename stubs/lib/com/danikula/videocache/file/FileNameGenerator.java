// Stand-in for AndroidVideoCache (com.danikula.videocache, used by GSYVideoPlayer), written from the app's calls.
package com.danikula.videocache.file;

/** Names the cache file of a video url. */
public interface FileNameGenerator {
    String generate(String url);
}
