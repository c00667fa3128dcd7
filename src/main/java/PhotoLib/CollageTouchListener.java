package PhotoLib;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the view it is set on; two fingers scale it by the change of their distance
 * and turn it by the change of their angle. Finger points are taken in the parent's coordinates,
 * so the view's own moves do not feed back into the gesture.
 */
public class CollageTouchListener implements View.OnTouchListener {
    /**
     * Last drag point, plus the pinch's start distance and angle (parent coordinates) and the
     * view's scale and rotation at that moment.
     */
    private float lastX, lastY, startDistance, startAngle, startScale, startRotation;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float[] p = pointsInParent(view, event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = p[0];
                lastY = p[1];
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Taken once per second finger; each move scales and turns relative to these, not
                // to the previous move.
                startDistance = (float) Math.hypot(p[0] - p[2], p[1] - p[3]);
                startAngle = angle(p);
                startScale = view.getScaleX();
                startRotation = view.getRotation();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays down drags on from where it is now.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                lastX = p[2 * stay];
                lastY = p[2 * stay + 1];
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    view.setTranslationX(view.getTranslationX() + p[0] - lastX);
                    view.setTranslationY(view.getTranslationY() + p[1] - lastY);
                    lastX = p[0];
                    lastY = p[1];
                } else if (startDistance > 0) {
                    // startDistance is 0 when both fingers land on one point, and the guard above
                    // keeps this from dividing by it. Example: 100 apart at start and 200 now,
                    // with start scale 1, gives 2.
                    float scale = startScale * (float) Math.hypot(p[0] - p[2], p[1] - p[3]) / startDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setRotation(startRotation + angle(p) - startAngle);
                }
                break;
        }
        // Consumes every event, so the MOVE and UP events after DOWN keep arriving here.
        return true;
    }

    private static float[] pointsInParent(View view, MotionEvent event) {
        float[] p = new float[4];
        // Only the first two pointers are read. With one pointer, the second point stays at 0, 0.
        for (int i = 0; i < Math.min(2, event.getPointerCount()); i++) {
            p[2 * i] = event.getX(i);
            p[2 * i + 1] = event.getY(i);
        }
        // The view matrix holds its translation, scale and rotation, so mapping through it cancels
        // the view's own motion.
        view.getMatrix().mapPoints(p);
        return p;
    }

    private static float angle(float[] p) {
        return (float) Math.toDegrees(Math.atan2(p[1] - p[3], p[0] - p[2]));
    }
}
