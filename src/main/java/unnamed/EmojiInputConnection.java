/*
 * Wraps an EditText's InputConnection so that both kinds of delete request first go to
 * ProtoUtil2.handleDelete, and reach the wrapped connection only when that returns false. When a
 * shared emoji instance exists and has loaded, the constructor also writes the emoji metadata
 * version and a replace-all flag of false into the EditorInfo extras.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.nio.ByteBuffer;

public final class EmojiInputConnection
        extends InputConnectionWrapper {
    public final ProtoUtil2 deleteHelper;
    public final EditText editText;

    public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo editorInfo) {
        // The false argument makes the wrapper immutable, so its target cannot later be swapped
        // through setTarget.
        super(inputConnection, false);
        ProtoUtil2 protoUtil2 = new ProtoUtil2(28);
        this.editText = editText;
        this.deleteHelper = protoUtil2;
        if (EmojiCompatHolder.instance != null) {
            EmojiCompatHolder emojiCompat = EmojiCompatHolder.get();
            // Extras are written only when the shared instance exists and its load state is 1;
            // otherwise, and for a null editorInfo, the editor gets none from here.
            if (emojiCompat.getLoadState() != 1) {
                return;
            }
            if (editorInfo == null) {
                return;
            }
            // Created on demand so the puts below never meet a null Bundle.
            if (editorInfo.extras == null) {
                editorInfo.extras = new Bundle();
            }
            LazyServiceHolder serviceHolder = emojiCompat.serviceHolder;
            serviceHolder.getClass();
            Bundle bundle = editorInfo.extras;
            RootTable metadata = (RootTable) serviceHolder.cachedSecondary.metadata;
            BufferTable table = metadata;
            // An offset of 0 means the metadata table has no entry in slot 4, and version 0 is
            // sent; otherwise the int is read from the buffer at offset plus the table's position.
            int offset = metadata.offsetOf(4);
            bundle.putInt("android.support.text.emoji.emojiCompat_metadataVersion", offset != 0 ? ((ByteBuffer) table.buffer).getInt(offset + table.position) : 0);
            editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editableText = this.editText.getEditableText();
        this.deleteHelper.getClass();
        // If handleDelete returns true, || short-circuits and the wrapped connection is never
        // asked to delete; the last argument is false here and true in the code-point variant
        // below, matching the unit each method's lengths are in.
        return ProtoUtil2.handleDelete(this, editableText, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editableText = this.editText.getEditableText();
        this.deleteHelper.getClass();
        return ProtoUtil2.handleDelete(this, editableText, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
