package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.io.File;

/**
 * Compares picture files of the icon studio's picture sheet by path and change time.
 */
public final class ImageDiffCallback extends DiffUtil.ItemCallback<File> {
    /**
     * The same path counts as the same item, even if the file behind it was replaced.
     */
    @Override
    public boolean areItemsTheSame(File oldItem, File newItem) {
        return oldItem.getAbsolutePath().equals(newItem.getAbsolutePath());
    }

    /**
     * A file rewritten in place shows up through its new time or size, so its row is bound again.
     */
    @Override
    public boolean areContentsTheSame(File oldItem, File newItem) {
        return oldItem.lastModified() == newItem.lastModified() && oldItem.length() == newItem.length();
    }
}
