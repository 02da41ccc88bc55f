/*
 * Stand-in for a shortened library name: Glide's resource transcoder, here from a bitmap to bytes.
 */
package transcode;

import engine.ResourceHandle;
import load.LoadOptions;

public interface Transcoder {
    ResourceHandle compressBitmap(ResourceHandle bitmap, LoadOptions options);
}
