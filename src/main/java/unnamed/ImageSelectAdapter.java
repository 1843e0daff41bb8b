/*
 * Lists picture files as rows of a decoded thumbnail and the file name, and on a tap copies the
 * file into an icon_studio subfolder of the app's files directory named after the picture's own
 * parent folder. The rows come from the list given to the ListAdapter, which uses the supplied
 * diff callback to find changed rows. copyToStudio is static and needs only a context, so it can
 * be called without the adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import kotlin.io.FilesKt;
import launcher.novel.launcher.app.v2.R;

/**
 * The pictures of a Pictures/icon_studio/&lt;folder&gt; folder. Tapping one copies it into the
 * app's own icon_studio/&lt;folder&gt;, where the texture and decoration sheets list their
 * pictures.
 */
public final class ImageSelectAdapter extends ListAdapter<File, ImageSelectAdapter.Holder> {

    public ImageSelectAdapter(ImageDiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_studio_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final File file = getItem(position);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A thumbnail is enough; large pictures are read at a quarter or less.
        options.inSampleSize = file.length() > 512 * 1024 ? 4 : 1;
        // A file over 512 KiB, say 600 KiB, gets sample size 4, so a 4000 by 3000 picture decodes
        // as 1000 by 750. decodeFile returns null for a file it cannot decode, which leaves the
        // icon blank.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        holder.icon.setImageBitmap(bitmap);
        holder.name.setText(file.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToStudio(v.getContext(), file);
            }
        });
    }

    /** Copies the picture into the app's icon_studio folder of the same name as its own folder. */
    public static void copyToStudio(Context context, File picture) {
        File files = context.getExternalFilesDir(null);
        // Example: Pictures/icon_studio/leaves/a.png lands in icon_studio/leaves/a.png under the
        // files directory. The internal files directory is used when getExternalFilesDir returns
        // null.
        File folder = new File(files != null ? files : context.getFilesDir(), "icon_studio/" + picture.getParentFile().getName());
        try {
            // The result of mkdirs is not checked; a folder that cannot be made shows up as a
            // failed copy below.
            folder.mkdirs();
            // true overwrites an earlier copy of the same name; 8192 is the copy buffer size.
            FilesKt.copyTo(picture, new File(folder, picture.getName()), true, 8192);
            Toast.makeText(context, "已添加 " + picture.getName(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any exception from the copy is reported in a short toast with its message instead of
            // propagating.
            Toast.makeText(context, "添加失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** One picture's views. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.item_icon);
            this.name = itemView.findViewById(R.id.item_name);
        }
    }
}
