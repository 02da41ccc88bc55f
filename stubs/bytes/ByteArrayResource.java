/*
 * Stand-in for a shortened library name: Glide's BytesResource.
 */
package bytes;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import engine.ResourceHandle;

public final class ByteArrayResource extends BytesResource implements ResourceHandle {
    public ByteArrayResource(byte[] bytes) {
        super(bytes);
    }
}
