package touch;

/**
 * What the bubble's touch listener reports: a short press, each move, and a long press released
 * away from the remove target, with the finger's raw screen position.
 */
public interface BubbleTouchCallback {
    void onClick();

    void onMove();

    void onRelease(float rawX, float rawY);
}
