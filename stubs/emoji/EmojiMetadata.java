/*
 * Stand-in for an emoji's metadata: its metadata item and the cached glyph check (0 unknown,
 * 1 missing, 2 present).
 */
package emoji;

import flatbuffers.MetadataItem;

public class EmojiMetadata {
    public int hasGlyphState;
    private final MetadataItem metadataItem;

    public EmojiMetadata(MetadataItem metadataItem) {
        this.metadataItem = metadataItem;
    }

    public MetadataItem getMetadataItem() {
        return metadataItem;
    }
}
