/*
 * Binding of activity_image_preview.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.paperapp.lenscape.R;

public final class ImagePreviewBinding {
    public final View root;
    public final ImageView image;
    public final TextView back;
    /** The like button; selected while the wallpaper is liked. */
    public final TextView favoriteButton;
    public final TextView saveButton;
    public final TextView setButton;
    /**
     * The download and the apply share this bar. ImagePreviewActivity's showProgress sets its
     * visibility from both flags.
     */
    public final ProgressBar progress;

    /**
     * Views are found by id under root, the view ImagePreviewActivity passes to setContentView. An
     * id absent from activity_image_preview leaves its field null.
     */
    public ImagePreviewBinding(View root) {
        this.root = root;
        this.image = root.findViewById(R.id.image);
        this.back = root.findViewById(R.id.back);
        this.favoriteButton = root.findViewById(R.id.favorite_button);
        this.saveButton = root.findViewById(R.id.save_button);
        this.setButton = root.findViewById(R.id.set_button);
        this.progress = root.findViewById(R.id.progress);
    }
}
