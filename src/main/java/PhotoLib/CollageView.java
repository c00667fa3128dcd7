package PhotoLib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The shape laid over the picture; CollageTouchListener moves, scales and turns it.
 */
public class CollageView extends ImageView {
    /**
     * The two-argument constructor is the one layout inflation calls.
     */
    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
