/*
 * Implements the message-serializer operations for a generated message type by working only on the
 * unknown-field set each message keeps in zzt. Equality and hashing compare those sets, and the
 * serialized size is summed from their entries and cached. Merging is handed to MessageMerger, and
 * newInstance derives new messages from the default message given at construction. The ProtoUtil2
 * passed in is only stored.
 */
package unnamed;

public final class MessageSchema implements MessageSerializer {
    public final MessageLite messageDefault;
    public final ProtoUtil2 unknownSchema;

    public MessageSchema(final ProtoUtil2 unknownSchema, final MessageLite messageDefault) {
        final Object liteSchema = ProtoLoggers.instance;
        this.unknownSchema = unknownSchema;
        this.messageDefault = messageDefault;
    }

    @Override
    public final void makeImmutable(final Object o) {
        final UnknownFieldSet zzt = ((GeneratedMessageLite) o).zzt;
        if (zzt.isMutable) {
            zzt.isMutable = false;
        }
        final Object liteSchema = ProtoLoggers.instance;
        throw AppUtils.castError(o);
    }

    @Override
    public final void mergeFrom(final Object o, final Object o2) {
        MessageMerger.merge(o, o2);
    }

    @Override
    public final boolean isInitialized(final Object o) {
        throw AppUtils.castError(o);
    }

    @Override
    public final void mergeFromReader(final Object o, final ProtoReader protoReader,
                        final SingletonHolder singletonHolder) {
        ProtoUtil2.getUnknownFields(o);
        throw new ClassCastException();
    }

    @Override
    public final boolean equals(final GeneratedMessageLite generatedMessageLite,
                           final GeneratedMessageLite generatedMessageLite2) {
        // Equality, like hashCode below, looks only at the unknown-field sets and not at any other
        // message field.
        return generatedMessageLite.zzt.equals(generatedMessageLite2.zzt);
    }

    @Override
    public final void writeTo(final Object o, final AdCallbackAdapter adCallbackAdapter) {
        throw AppUtils.castError(o);
    }

    @Override
    public final int hashCode(final GeneratedMessageLite generatedMessageLite) {
        return generatedMessageLite.zzt.hashCode();
    }

    @Override
    public final int getSerializedSize(final GeneratedMessageLite generatedMessageLite) {
        final UnknownFieldSet zzt = generatedMessageLite.zzt;
        int n2;
        // Computed once and cached in memoizedSerializedSize.
        if ((n2 = zzt.memoizedSerializedSize) == -1) {
            // -1 marks a size not yet computed; a computed size of zero is cached too, since only
            // -1 starts the loop.
            final int a = zzt.count;
            int n = 0;
            for (int i = 0; i < a; ++i) {
                final int n3 = zzt.tags[i];
                // Dropping the low three wire-type bits leaves the field number; for example, tag
                // 88 gives field number 11.
                final int a2 = n3 >>> 3;
                final ByteString byteString = (ByteString) zzt.objects[i];
                // Each entry is costed as a message-set item: 8, 16 and 24 are the keys of fields
                // 1, 2 and 3, and the field-1 key size n4 is counted twice, once for the opening
                // key and once for the closing one.
                final int n4 = SizeUtil.varintSize(8);
                final int b = SizeUtil.varintSize(16);
                final int b2 = SizeUtil.varintSize(a2);
                final int b3 = SizeUtil.varintSize(24);
                final int f = byteString.size();
                // Worked example: field 11 with a 5-byte payload gives one-byte varints for 8, 16,
                // 11 and 24, so the entry costs 1 + 1 + (1 + 1) plus lengthDelimitedSize(5, 5, 1).
                n += n4 + n4 + (b + b2) + ByteSizeUtil.lengthDelimitedSize(f, f, b3);
            }
            zzt.memoizedSerializedSize = n;
            return n;
        }
        return n2;
    }

    @Override
    public final void mergeFromBytes(Object unknownSchema, final byte[] array, final int n, final int n2,
                        final ExtensionRegistry extensionRegistry) {
        final GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) unknownSchema;
        // A message still pointing at the shared DEFAULT_INSTANCE first gets a fresh set of its
        // own, so the shared default is not altered through this message.
        if (generatedMessageLite.zzt == UnknownFieldSet.DEFAULT_INSTANCE) {
            generatedMessageLite.zzt = UnknownFieldSet.create();
        }
        throw AppUtils.castError(unknownSchema);
    }

    @Override
    public final GeneratedMessageLite newInstance() {
        final MessageLite messageDefault = this.messageDefault;
        if (messageDefault instanceof GeneratedMessageLite) {
            return ((GeneratedMessageLite) messageDefault).newMutableInstance();
        }
        final GeneratedMessageLite$Builder generatedMessageLite$Builder = (GeneratedMessageLite$Builder) ((GeneratedMessageLite) messageDefault).dynamicMethod(5, null);
        if (!generatedMessageLite$Builder.instance.isMutable()) {
            return generatedMessageLite$Builder.instance;
        }
        generatedMessageLite$Builder.instance.makeImmutable();
        return generatedMessageLite$Builder.instance;
    }
}
